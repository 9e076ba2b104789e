/*
 * Text field whose document filter accepts only ASCII digits, up to maxDig of them; a non-digit
 * edit is dropped whole.
 */
package util;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;

/**
 * Campo que acepta solo dígitos (0-9), hasta maxDig de ellos.
 */
public class JNumberTextFieldMaxDig extends JTextField {

    public JNumberTextFieldMaxDig(int maxDig) {
        ((AbstractDocument) getDocument()).setDocumentFilter(new JFiltroMaxChar("[0-9]*", maxDig));
    }
}
