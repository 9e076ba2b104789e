/*
 * Builds JPnlVDM in a real visible JFrame and drives it with operating-system key presses from
 * Robot, so it needs a display. Every read or change of Swing state goes through edt. Because
 * focus moves and key events arrive asynchronously, the test polls with esperar instead of
 * asserting right away. Each test starts with focus on the name field and preset values in every
 * field except the month.
 */
package calritia.Paneles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Robot;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import util.JClsColoresInterfaz;

/**
 * Muestra JPnlVDM en un JFrame real, como el ejemplo, y lo maneja con el teclado (Robot).
 */
class JPnlVDMTest {

    /**
     * Holds every key event that the panel passes to the listener given to its constructor.
     */
    private final List<KeyEvent> oidos = new CopyOnWriteArrayList<>();
    private JPnlVDM panel;
    private JFrame ventana;
    private Robot robot;

    @BeforeEach
    void mostrar() throws Exception {
        // Robot sends real key events, so this setup fails where no display is available.
        robot = new Robot();
        edt(() -> {
            panel = new JPnlVDM(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    oidos.add(evt);
                }
            });
            // The month stays empty on purpose, so the tests can tell its field apart by its text:
            // "Ana María", the number, "", "29", "123".
            panel.setNombreTH("Ana María");
            panel.setNumeroTarjeta("4111111111111111");
            panel.setAnio("29");
            panel.setCodigoSeg("123");
            ventana = new JFrame();
            ventana.add(panel);
            ventana.pack();
            ventana.setVisible(true);
            panel.setFoco();
            return null;
        });
        // Focus lands asynchronously after setFoco, so setup waits for it; false means the text
        // does not have to be selected yet.
        esperarFoco("Ana María", false);
    }

    @AfterEach
    void cerrar() throws Exception {
        edt(() -> { ventana.dispose(); return null; });
    }

    @Test
    void setFocoPoneElFocoEnElNombre() throws Exception {
        assertEquals("Ana María", edt(() -> foco().getText()));
    }

    @Test
    void muestraLosColoresDeLaInterfaz() throws Exception {
        JClsColoresInterfaz colores = new JClsColoresInterfaz();
        edt(() -> {
            // The panel background is the dark color. The five fields should use that same dark
            // color as text, and the five labels should use the light color.
            assertEquals(colores.cFondoPieEncabezado, panel.getBackground());
            int etiquetas = 0, campos = 0;
            for (Component c : panel.getComponents()) {
                if (c instanceof JTextField && c.getForeground().equals(colores.cFondoPieEncabezado)) campos++;
                if (c instanceof JLabel && c.getForeground().equals(colores.cTexto1)) etiquetas++;
            }
            assertEquals(5, campos);
            assertEquals(5, etiquetas);
            return null;
        });
    }

    @Test
    void elKeyListenerOyeLasTeclasDeLosCampos() throws Exception {
        // F2 has no meaning for the fields, so if the listener receives it with a JTextField as
        // the source, the panel must pass field key events to that listener.
        tecla(KeyEvent.VK_F2);
        esperar(() -> oidos.stream().anyMatch(e -> e.getKeyCode() == KeyEvent.VK_F2 && e.getSource() instanceof JTextField));
    }

    @Test
    void navegaEnAnilloYSeleccionaElCampo() throws Exception {
        // Up from the first field wraps to the last (code "123"). Enter moves forward like Down
        // and wraps back to the name. Each field it reaches gets all its text selected.
        tecla(KeyEvent.VK_UP);
        esperarFoco("123", true);
        tecla(KeyEvent.VK_ENTER);
        esperarFoco("Ana María", true);
        tecla(KeyEvent.VK_UP);
        esperarFoco("123", true);
        tecla(KeyEvent.VK_DOWN);
        esperarFoco("Ana María", true);
    }

    @Test
    void revisaElMesAlPerderElFoco() throws Exception {
        // Two Downs go from name to number to the empty month field.
        tecla(KeyEvent.VK_DOWN);
        tecla(KeyEvent.VK_DOWN);
        esperarFoco("", false);
        JTextField mes = edt(this::foco);
        Color inicial = edt(mes::getBackground);
        // Leaving the month empty must not change its background.
        tecla(KeyEvent.VK_DOWN);
        esperarFoco("29", true);
        assertEquals(inicial, edt(mes::getBackground));
        // Expected after the month field loses focus: "13" stays and turns red, "7" is padded to
        // "07" and turns yellow, "00" stays and turns red.
        String[][] casos = {{"13", "13"}, {"7", "07"}, {"00", "00"}};
        Color[] fondos = {Color.RED, Color.YELLOW, Color.RED};
        for (int i = 0; i < casos.length; i++) {
            String valor = casos[i][0];
            edt(() -> { panel.setMes(valor); return null; });
            // Up from the year field goes back to the month with its text selected; Down leaves
            // it, which triggers the check.
            tecla(KeyEvent.VK_UP);
            esperarFoco(valor, true);
            tecla(KeyEvent.VK_DOWN);
            esperarFoco("29", true);
            assertEquals(casos[i][1], edt(panel::getMes));
            assertEquals(fondos[i], edt(mes::getBackground));
        }
    }

    @Test
    void llenaYLeeLosDatos() throws Exception {
        edt(() -> {
            panel.setNombreTH("José Núñez");
            panel.setNumeroTarjeta("5500000000000004");
            panel.setMes("07");
            panel.setAnio("29");
            // A four-digit code is accepted, so the code limit is at least 4.
            panel.setCodigoSeg("1234");
            assertEquals("José Núñez", panel.getNombreTH());
            assertEquals("5500000000000004", panel.getNumeroTarjeta());
            assertEquals("07", panel.getMes());
            assertEquals("29", panel.getAnio());
            assertEquals("1234", panel.getCodigoSeg());
            return null;
        });
    }

    @Test
    void rechazaLoQueRompeLosLimites() throws Exception {
        edt(() -> {
            // Each rejected value leaves the earlier one in place: 17 digits, a letter in the
            // code, or a digit in the name.
            panel.setNumeroTarjeta("41111111111111112");
            panel.setCodigoSeg("12a");
            panel.setNombreTH("Ana 2");
            assertEquals("4111111111111111", panel.getNumeroTarjeta());
            assertEquals("123", panel.getCodigoSeg());
            assertEquals("Ana María", panel.getNombreTH());
            // The name limit is exactly 40: 41 characters are rejected and 40 are accepted.
            panel.setNombreTH("A".repeat(41));
            assertEquals("Ana María", panel.getNombreTH());
            panel.setNombreTH("A".repeat(40));
            assertEquals("A".repeat(40), panel.getNombreTH());
            return null;
        });
    }

    @Test
    void rechazaUnaLetraTecleadaEnElNumero() throws Exception {
        edt(() -> { panel.setNumeroTarjeta(""); return null; });
        tecla(KeyEvent.VK_DOWN);
        esperarFoco("", false);
        // Only the A keystroke is dropped by the digit filter, so the field ends up as "417", not
        // empty.
        for (int codigo : new int[] {KeyEvent.VK_4, KeyEvent.VK_1, KeyEvent.VK_A, KeyEvent.VK_7}) {
            tecla(codigo);
        }
        esperar(() -> panel.getNumeroTarjeta().equals("417"));
    }

    private JTextField foco() {
        // The cast assumes the focus owner is one of the text fields; the result is null when
        // nothing in the app has focus, and esperarFoco checks for that first.
        return (JTextField) KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
    }

    private void tecla(int codigo) {
        robot.keyPress(codigo);
        robot.keyRelease(codigo);
    }

    // Espera el foco en el campo con ese texto y, si se pide, con todo el texto seleccionado.
    private void esperarFoco(String texto, boolean seleccionado) throws Exception {
        esperar(() -> foco() != null && foco().getText().equals(texto)
                && (!seleccionado || texto.equals(foco().getSelectedText())));
    }

    // Sondea en el hilo de Swing hasta 5 segundos.
    private void esperar(Callable<Boolean> condicion) throws Exception {
        // Checks every 20 ms, running each check on the Swing thread so that focus and text are
        // read where Swing updates them.
        for (long fin = System.currentTimeMillis() + 5000; System.currentTimeMillis() < fin; Thread.sleep(20)) {
            if (edt(condicion)) {
                return;
            }
        }
        // One last check after the deadline, so a timeout shows up as a failed assertion with a
        // message.
        assertTrue(edt(condicion), "no se cumplió a tiempo");
    }

    private static <T> T edt(Callable<T> tarea) throws Exception {
        // FutureTask lets invokeAndWait run a Callable and hand back its result. An assertion that
        // fails inside the task is rethrown by get as an ExecutionException, which still fails the
        // test.
        FutureTask<T> futuro = new FutureTask<>(tarea);
        SwingUtilities.invokeAndWait(futuro);
        return futuro.get();
    }
}
