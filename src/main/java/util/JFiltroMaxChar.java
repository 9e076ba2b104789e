/*
 * Accepts or rejects each edit to a text field's document as a whole. Both inserts and
 * replacements go through one check. The check builds the text the field would hold after the edit
 * and lets the edit through only if that text is at most maxChar long and fully matches the
 * pattern. A rejected edit changes nothing.
 */
package util;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Filtro del documento de un campo: acepta un cambio (tecleado, pegado o setText) solo si el
 * texto que resulta cumple el patrón y no pasa de maxChar caracteres; si no, lo rechaza entero.
 */
class JFiltroMaxChar extends DocumentFilter {

    private final String patron;
    private final int maxChar;

    JFiltroMaxChar(String patron, int maxChar) {
        this.patron = patron;
        this.maxChar = maxChar;
    }

    @Override
    public void insertString(FilterBypass fb, int offset, String texto, AttributeSet attr) throws BadLocationException {
        // An insert is a replace of zero characters, so both paths share one check.
        replace(fb, offset, 0, texto, attr);
    }

    @Override
    public void replace(FilterBypass fb, int offset, int largo, String texto, AttributeSet attrs) throws BadLocationException {
        String actual = fb.getDocument().getText(0, fb.getDocument().getLength());
        // Example: the field holds "41", the user types "a" at offset 2, largo 0, so nuevo is
        // "41a"; that fails "[0-9]*" and the edit is dropped.
        String nuevo = actual.substring(0, offset) + (texto == null ? "" : texto) + actual.substring(offset + largo);
        // matches needs the whole text to fit the pattern. Deletions use DocumentFilter's
        // inherited remove and are never checked.
        if (nuevo.length() <= maxChar && nuevo.matches(patron)) {
            super.replace(fb, offset, largo, texto, attrs);
        }
    }
}
