/*
 * Shows the card-data panel in a window and makes this object the panel's key listener, so that
 * key presses in the panel's fields reach keyPressed. When Escape is pressed, it prints the five
 * values from the panel's getters and closes the window. main builds everything on the Swing
 * thread, and setFoco runs only after the window is packed and visible.
 */
package calritia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import calritia.Paneles.JPnlVDM;

/**
 * Ejemplo: muestra JPnlVDM en una ventana; con Escape imprime los cinco valores y la cierra.
 */
public class JClsEjemplo extends KeyAdapter {

    private JFrame ventana = new JFrame("Datos de la tarjeta");
    /**
     * The field initializer passes this before the constructor body runs; keyPressed reads ventana
     * and panel only when a key arrives, and by then both are assigned.
     */
    private JPnlVDM panel = new JPnlVDM(this);

    @Override
    public void keyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            System.out.println("Nombre: " + panel.getNombreTH());
            System.out.println("Número: " + panel.getNumeroTarjeta());
            System.out.println("Mes: " + panel.getMes());
            System.out.println("Año: " + panel.getAnio());
            System.out.println("Código: " + panel.getCodigoSeg());
            // Disposing ends the example: with DISPOSE_ON_CLOSE and no other window open, the
            // program can then exit.
            ventana.dispose();
        }
    }

    public static void main(String[] args) {
        // Swing components must be created and shown on the event thread, so all setup is queued
        // there.
        SwingUtilities.invokeLater(() -> {
            JClsEjemplo ejemplo = new JClsEjemplo();
            ejemplo.ventana.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            ejemplo.ventana.add(ejemplo.panel);
            ejemplo.ventana.pack();
            ejemplo.ventana.setVisible(true);
            // The focus request comes after setVisible because a component that is not yet showing
            // cannot take keyboard focus.
            ejemplo.panel.setFoco();
        });
    }
}
