/*
 * Builds a Swing panel of five card-data text fields (holder name, card number, expiry month,
 * expiry year, security code), each paired with a label, plus a "Dato obligatorio" note beside the
 * last row. The constructor stores a caller-supplied KeyListener, builds and lays out the
 * components with it attached, then applies the shared colour scheme. Enter or Down moves focus
 * forward through the fields in a ring (1→2→3→4→5→1), Up moves backward, and the month field is
 * checked and zero-padded when it loses focus. Callers fill and read the fields only through the
 * plain string setters and getters.
 */
package calritia.Paneles;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import util.JClsColoresInterfaz;
import util.JNumberTextFieldMaxDig;
import util.JTextTextFieldMaxCharAlfa;

public class JPnlVDM extends JPanel {

    // Muestra los campos de datos de la tarjeta.
    private JClsColoresInterfaz ColoresInterfaz = new JClsColoresInterfaz();

    /**
     * The order matters: kl is assigned before initComponents because that method registers kl on
     * every label and field, and interfazColor runs afterwards because the components it colours
     * are null until initComponents creates them.
     */
    public JPnlVDM(KeyListener klescucha) {
        this.kl = klescucha;
        this.addKeyListener(kl);
        initComponents();
        interfazColor();
        setVisible(true);
    }

    /**
     * Labels get the cTexto1 colour, while the panel background and the text of all five fields
     * use the same cFondoPieEncabezado colour.
     */
    private void interfazColor(){
        
        this.setBackground(ColoresInterfaz.cFondoPieEncabezado);
        jLabel1.setForeground(ColoresInterfaz.cTexto1);
        jLabel2.setForeground(ColoresInterfaz.cTexto1);
        jLabel3.setForeground(ColoresInterfaz.cTexto1);
        jLabel4.setForeground(ColoresInterfaz.cTexto1);
        jLabel5.setForeground(ColoresInterfaz.cTexto1);
        
        jTextField1.setForeground(ColoresInterfaz.cFondoPieEncabezado);
        jTextField2.setForeground(ColoresInterfaz.cFondoPieEncabezado);
        jTextField3.setForeground(ColoresInterfaz.cFondoPieEncabezado);
        jTextField4.setForeground(ColoresInterfaz.cFondoPieEncabezado);
        jTextField5.setForeground(ColoresInterfaz.cFondoPieEncabezado);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new JLabel();
        // The custom field classes receive 40, 16, 2, 2 and 4 as constructor arguments for fields
        // 1 to 5 respectively.
        jTextField1 = new JTextTextFieldMaxCharAlfa(40);
        jLabel2 = new JLabel();
        jTextField2 = new JNumberTextFieldMaxDig(16);
        jLabel3 = new JLabel();
        jTextField3 = new JNumberTextFieldMaxDig(2);
        jLabel4 = new JLabel();
        jTextField4 = new JNumberTextFieldMaxDig(2);
        jTextField5 = new JNumberTextFieldMaxDig(4);
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();

        // The title is drawn in white bold Calibri 16, and the panel itself is made non-focusable
        // so focus lands on the fields.
        setBorder(BorderFactory.createTitledBorder(null, "Ingrese los siguientes valores:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Calibri", 1, 16), Color.white)); // NOI18N
        setFocusable(false);

        jLabel1.setFont(new Font("Calibri", 1, 14)); // NOI18N
        jLabel1.setText("Nombre del Tarjetahabiente:");
        jLabel1.setFocusable(false);
        jLabel1.addKeyListener(kl);

        jTextField1.setFont(new Font("Calibri", 1, 14)); // NOI18N
        jTextField1.setHorizontalAlignment(JTextField.LEFT);
        jTextField1.addKeyListener(kl);
        // With focus traversal keys disabled, Tab and Shift+Tab are delivered as ordinary key
        // events instead of moving focus, so navigation depends on the key handlers attached here
        // and on kl.
        jTextField1.setFocusTraversalKeysEnabled(false);
        jTextField1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTextField1KeyPressed(evt);
            }
        });

        jLabel2.setFont(new Font("Calibri", 1, 14)); // NOI18N
        jLabel2.setText("Número de Tarjeta:");
        jLabel2.setFocusable(false);
        jLabel2.addKeyListener(kl);

        jTextField2.setFont(new Font("Calibri", 1, 14)); // NOI18N
        jTextField2.setHorizontalAlignment(JTextField.CENTER);
        jTextField2.addKeyListener(kl);
        jTextField2.setFocusTraversalKeysEnabled(false);
        jTextField2.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTextField2KeyPressed(evt);
            }
        });

        jLabel3.setFont(new Font("Calibri", 1, 14)); // NOI18N
        jLabel3.setText("Mes de Expiración:");
        jLabel3.setFocusable(false);
        jLabel3.addKeyListener(kl);

        jTextField3.setFont(new Font("Calibri", 1, 14)); // NOI18N
        jTextField3.setHorizontalAlignment(JTextField.CENTER);
        jTextField3.addKeyListener(kl);
        jTextField3.setFocusTraversalKeysEnabled(false);
        // Validation of the month runs only on focus loss, so text set through setMes is not
        // checked or padded until the user leaves that field.
        jTextField3.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                jTextField3FocusLost(evt);    
            }
        });
        jTextField3.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTextField3KeyPressed(evt);
            }
        });

        jLabel4.setFont(new Font("Calibri", 1, 14)); // NOI18N
        jLabel4.setText("Año de Expiración:");
        jLabel4.setFocusable(false);
        jLabel4.addKeyListener(kl);

        jTextField4.setFont(new Font("Calibri", 1, 14)); // NOI18N
        jTextField4.setHorizontalAlignment(JTextField.CENTER);
        jTextField4.addKeyListener(kl);
        jTextField4.setFocusTraversalKeysEnabled(false);
        jTextField4.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTextField4KeyPressed(evt);
            }
        });

        jTextField5.setFont(new Font("Calibri", 1, 14)); // NOI18N
        jTextField5.setHorizontalAlignment(JTextField.CENTER);
        jTextField5.addKeyListener(kl);
        jTextField5.setFocusTraversalKeysEnabled(false);
        jTextField5.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTextField5KeyPressed(evt);
            }
        });

        jLabel5.setFont(new Font("Calibri", 1, 14)); // NOI18N
        jLabel5.setText("Código de Seguridad:");
        jLabel5.setFocusable(false);
        jLabel5.addKeyListener(kl);

        jLabel6.setFont(new Font("Calibri", 1, 12)); // NOI18N
        jLabel6.setForeground(Color.white);
        jLabel6.setText("Dato obligatorio");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, a 39-pixel indent right-aligns labels 2 to 5 against each other, label 1
        // sits at the leading edge, and the fields form one column; the name field stretches from
        // 254 pixels, while the card and security code fields stay at fixed 146 and 70 pixel
        // widths.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(39, 39, 39)
                        .add(layout.createParallelGroup(GroupLayout.TRAILING)
                            .add(jLabel4)
                            .add(jLabel3)
                            .add(jLabel2)
                            .add(jLabel5)))
                    .add(jLabel1))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jTextField2, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE)
                    .add(jTextField1, GroupLayout.DEFAULT_SIZE, 254, Short.MAX_VALUE)
                    .add(layout.createParallelGroup(GroupLayout.TRAILING, false)
                        .add(GroupLayout.LEADING, jTextField4)
                        .add(GroupLayout.LEADING, jTextField3, GroupLayout.DEFAULT_SIZE, 39, Short.MAX_VALUE))
                    .add(jTextField5, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE))
                .add(205, 205, 205)
                .add(jLabel6)
                .addContainerGap())
        );
        // Vertically, each row aligns its label and field on a common baseline with related gaps
        // between rows; the note shares the security code row.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel1)
                    .add(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel2)
                    .add(jTextField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel3)
                    .add(jTextField3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel4)
                    .add(jTextField4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel5)
                    .add(jLabel6)
                    .add(jTextField5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
        );
    }//GEN-END:initComponents

    /**
     * Last field in the ring: Up returns to the year field, and Enter or Down wraps to the name
     * field; any other key is ignored here but still reaches kl.
     */
    private void jTextField5KeyPressed(KeyEvent evt) {
        switch (evt.getKeyCode()) {
            // Each target field has its text selected before focus is requested, so typing after
            // the jump replaces the old value.
            case KeyEvent.VK_UP: 
                jTextField4.selectAll();
                jTextField4.requestFocusInWindow();
                break;
            case KeyEvent.VK_ENTER: 
            case KeyEvent.VK_DOWN:
                jTextField1.selectAll();
                jTextField1.requestFocusInWindow();
                break;
        }
    }

    /**
     * Year field: Up goes to the month field, Enter or Down to the security code field.
     */
    private void jTextField4KeyPressed(KeyEvent evt) {
        switch (evt.getKeyCode()) {
            case KeyEvent.VK_UP: 
                jTextField3.selectAll();
                jTextField3.requestFocusInWindow();
                break;
            case KeyEvent.VK_ENTER: 
            case KeyEvent.VK_DOWN:
                jTextField5.selectAll();
                jTextField5.requestFocusInWindow();
                break;
        }
    }

    /**
     * Month field: Up goes to the card number field, Enter or Down to the year field.
     */
    private void jTextField3KeyPressed(KeyEvent evt) {
        switch (evt.getKeyCode()) {
            case KeyEvent.VK_UP: 
                jTextField2.selectAll();
                jTextField2.requestFocusInWindow();
                break;
            case KeyEvent.VK_ENTER: 
            case KeyEvent.VK_DOWN:
                jTextField4.selectAll();
                jTextField4.requestFocusInWindow();
                break;
        }
    }

    /**
     * Card number field: Up goes to the name field, Enter or Down to the month field.
     */
    private void jTextField2KeyPressed(KeyEvent evt) {
        switch (evt.getKeyCode()) {
            case KeyEvent.VK_UP: 
                jTextField1.selectAll();
                jTextField1.requestFocusInWindow();
                break;
            case KeyEvent.VK_ENTER: 
            case KeyEvent.VK_DOWN:
                jTextField3.selectAll();
                jTextField3.requestFocusInWindow();
                break;
        }
    }

    /**
     * First field in the ring: Up wraps around to the security code field, and Enter or Down moves
     * to the card number field.
     */
    private void jTextField1KeyPressed(KeyEvent evt) {
        switch (evt.getKeyCode()) {
            case KeyEvent.VK_UP: 
                jTextField5.selectAll();
                jTextField5.requestFocusInWindow();
                break;
            case KeyEvent.VK_ENTER: 
            case KeyEvent.VK_DOWN:
                jTextField2.selectAll();
                jTextField2.requestFocusInWindow();
                break;
        }
    }

    /**
     * Only values 1 to 12 are accepted: for example "7" becomes "07" with a yellow background and
     * datosIngresados true, while "13", "0" or "00" turn the field red and set the flag false;
     * empty text leaves the colour unchanged and sets the flag false.
     */
    private void jTextField3FocusLost(FocusEvent evt) {
        //Validación
        if (!jTextField3.getText().equals("")) {
            // Integer.valueOf throws NumberFormatException for text that is not a decimal integer,
            // and nothing in this method catches it.
            int mes = Integer.valueOf(jTextField3.getText());
            if ((0 < mes) && (mes < 13)) {
                // A single digit is padded to two, so getMes returns "07" rather than "7" once
                // focus has left the field.
                if (jTextField3.getText().length() == 1) {
                    jTextField3.setText("0" + jTextField3.getText());
                }
                datosIngresados = true;
                jTextField3.setBackground(Color.YELLOW);
            } else {
                jTextField3.setBackground(Color.RED);
                datosIngresados = false;
            }
        } else {
            datosIngresados = false;
        }
    }

    /**
     * The setters write the text directly, with no length, digit or range check applied by this
     * panel.
     */
    public void setNombreTH(String Nombre) {
        jTextField1.setText(Nombre);
    }

    public void setNumeroTarjeta(String Numero) {
        jTextField2.setText(Numero);
    }

    public void setMes(String Mes) {
        jTextField3.setText(Mes);
    }

    public void setAnio(String Anio) {
        jTextField4.setText(Anio);
    }

    public void setCodigoSeg(String CodigoSeg) {
        jTextField5.setText(CodigoSeg);
    }

    /**
     * The getters return the current field text unchanged, so the month is padded only if its
     * field has already lost focus.
     */
    public String getNombreTH() {
        return jTextField1.getText();
    }

    public String getNumeroTarjeta() {
        return jTextField2.getText();
    }

    public String getMes() {
        return jTextField3.getText();
    }

    public String getAnio() {
        return jTextField4.getText();
    }

    public String getCodigoSeg() {
        return jTextField5.getText();
    }

    /**
     * Unlike the key handlers, this moves focus to the name field without selecting its text.
     */
    public void setFoco() {
        System.out.println("Entra a poner el foco");
        jTextField1.requestFocusInWindow();
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    /**
     * The five fields hold instances of the custom field classes but are typed as JTextField, so
     * this class uses only the JTextField API on them.
     */
    private JTextField jTextField1;
    private JTextField jTextField2;
    private JTextField jTextField3;
    private JTextField jTextField4;
    private JTextField jTextField5;
    /**
     * The external listener shared by the panel and every label and field, so the caller sees key
     * presses alongside the internal navigation handlers.
     */
    private KeyListener kl;
    /**
     * Set only by the month focus handler: true after a valid month, false after an empty or
     * out-of-range one; it reflects no other field.
     */
    private boolean datosIngresados;
    // End of variables declaration//GEN-END:variables
}
