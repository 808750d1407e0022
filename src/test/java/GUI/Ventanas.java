package GUI;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import Almacenamiento.BLPersona;
import Almacenamiento.Blcontagio;
import Almacenamiento.Conexion;
import Clases.Contagio;
import Clases.Persona;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * What the window tests share: an empty test database before each test, the program started as
 * its main starts it, clicks and keys sent to its widgets, and answers to its dialogs.
 */
abstract class Ventanas {

    static BLPersona personas;
    static Blcontagio contagios;

    @BeforeEach
    void vaciarBase() throws Exception {
        if (personas == null) {
            personas = new BLPersona();
            contagios = new Blcontagio();
        }
        try (Connection con = Conexion.abrir(); Statement st = con.createStatement()) {
            st.executeUpdate("DELETE FROM contagio");
            st.executeUpdate("DELETE FROM persona");
        }
    }

    @AfterEach
    void cerrarVentanas() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    static void persona(int cedula, String nombres) throws Exception {
        personas.Registrar(new Persona(cedula, nombres, "0991234567", "Av. Loja 12", 34, "F"));
    }

    static void contagio(int cedula) throws Exception {
        contagios.Registrarcontagio(new Contagio(-1, cedula, fecha(2021, 3, 5), fecha(2021, 3, 19), -1.4, -78.47), cedula);
    }

    static Date fecha(int anio, int mes, int dia) {
        return new GregorianCalendar(anio, mes - 1, dia).getTime();
    }

    static String fecha(Date date) {
        Calendar cal = new GregorianCalendar();
        cal.setTime(date);
        return cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DAY_OF_MONTH);
    }

    /** Starts the program through JFpersona's own main and returns its window. */
    static JFpersona abrirPrograma() throws Exception {
        JFpersona.main(new String[0]);
        esperar();
        for (Frame f : Frame.getFrames()) {
            if (f instanceof JFpersona && f.isShowing()) {
                return (JFpersona) f;
            }
        }
        throw new AssertionError("JFpersona no se abrio");
    }

    /** Opens the contagion window with the person window's Contagio-Fechas button. */
    static JFcontagio abrirContagios() throws Exception {
        JFpersona per = abrirPrograma();
        pulsar(per, "bttcontagio");
        return campo(per, "contg");
    }

    @SuppressWarnings("unchecked")
    static <T> T campo(Object ventana, String nombre) throws Exception {
        Field f = ventana.getClass().getDeclaredField(nombre);
        f.setAccessible(true);
        return (T) f.get(ventana);
    }

    static void escribir(Object ventana, String nombre, String texto) throws Exception {
        JTextField txt = campo(ventana, nombre);
        enEdt(() -> txt.setText(texto));
    }

    static String texto(Object ventana, String nombre) throws Exception {
        JTextField txt = campo(ventana, nombre);
        return txt.getText();
    }

    static void pulsar(Object ventana, String boton) throws Exception {
        AbstractButton b = campo(ventana, boton);
        accion(b::doClick);
    }

    /** A mouse click on a widget whose handler listens for clicks; a row or item is selected first. */
    static void clic(Component c) throws Exception {
        accion(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false, MouseEvent.BUTTON1)));
    }

    /** A key typed into a field: its key-pressed event, then its key-typed event. */
    static void teclear(JTextField txt, char c) throws Exception {
        accion(() -> {
            long t = System.currentTimeMillis();
            txt.setCaretPosition(txt.getText().length());
            txt.dispatchEvent(new KeyEvent(txt, KeyEvent.KEY_PRESSED, t, 0, KeyEvent.getExtendedKeyCodeForChar(c), c));
            txt.dispatchEvent(new KeyEvent(txt, KeyEvent.KEY_TYPED, t, 0, KeyEvent.VK_UNDEFINED, c));
        });
    }

    /** Runs a step of the window that may open a modal dialog, and returns once it waits on one or ends. */
    static void accion(Runnable r) throws Exception {
        SwingUtilities.invokeLater(r);
        esperar();
    }

    static void enEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    static void esperar() throws Exception {
        SwingUtilities.invokeAndWait(() -> { });
    }

    /** Answers the dialog that is showing with the given option and returns its message. */
    static String responder(int opcion) throws Exception {
        JOptionPane pane = null;
        for (int i = 0; i < 100 && pane == null; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()
                        && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                    pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                }
            }
            if (pane == null) {
                Thread.sleep(50);
            }
        }
        assertNotNull(pane, "no se mostro ningun dialogo");
        JOptionPane dialogo = pane;
        enEdt(() -> dialogo.setValue(opcion));
        esperar();
        return String.valueOf(dialogo.getMessage());
    }

    static String responder() throws Exception {
        return responder(JOptionPane.OK_OPTION);
    }
}
