/*
 * Text field whose filter accepts any Unicode letter (\p{L}) and the plain space, up to maxChar
 * characters; digits and other symbols are dropped.
 */
package util;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;

/**
 * Campo que acepta solo letras (con acentos y ñ) y espacios, hasta maxChar de ellos.
 */
public class JTextTextFieldMaxCharAlfa extends JTextField {

    public JTextTextFieldMaxCharAlfa(int maxChar) {
        ((AbstractDocument) getDocument()).setDocumentFilter(new JFiltroMaxChar("[\\p{L} ]*", maxChar));
    }
}
