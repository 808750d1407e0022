/*
 * Drives the person window through its widgets and checks its messages, its form, its table and
 * the persona table. llenar fills the whole form with a fixed phone, address and age, so each test
 * varies only cedula, name and sex. assertFormulario compares the five text fields in CAMPOS
 * order, then the sex combo box, which reads Seleccione on a cleared form. Dialogs are answered
 * with responder, and its message is compared character for character, trailing spaces included.
 */
package GUI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Clases.Persona;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class JFpersonaTest extends Ventanas {

    /**
     * The order matters: assertFormulario pairs these names with the first five values it is
     * given.
     */
    static final String[] CAMPOS = {"txtcedu", "txtnom", "txtcel", "txtdirecc", "txtedad"};

    static void llenar(JFpersona per, String cedula, String nombres, String sexo) throws Exception {
        escribir(per, "txtcedu", cedula);
        escribir(per, "txtnom", nombres);
        escribir(per, "txtcel", "0987654321");
        escribir(per, "txtdirecc", "Calle Quito 4");
        escribir(per, "txtedad", "41");
        JComboBox<String> sexo2 = campo(per, "sexocmbx");
        enEdt(() -> sexo2.setSelectedItem(sexo));
    }

    static int filas(JFpersona per) throws Exception {
        return ((JTable) campo(per, "tablap")).getModel().getRowCount();
    }

    /**
     * Expects six values with the selected sex last; passing fewer throws an index error.
     */
    static void assertFormulario(JFpersona per, String... valores) throws Exception {
        for (int i = 0; i < CAMPOS.length; i++) {
            assertEquals(valores[i], texto(per, CAMPOS[i]), CAMPOS[i]);
        }
        assertEquals(valores[5], ((JComboBox<?>) campo(per, "sexocmbx")).getSelectedItem());
    }

    static void clicFila(JFpersona per, int fila) throws Exception {
        JTable tabla = campo(per, "tablap");
        // The row is selected before the click, because the window acts on the click itself.
        enEdt(() -> tabla.changeSelection(fila, 1, false, false));
        clic(tabla);
    }

    @Test
    void guardarRegistraLaPersonaYLaLista() throws Exception {
        JFpersona per = abrirPrograma();
        llenar(per, "1102", "Luis Perez", "M");
        // The save message reads as an update and ends in a space. Afterwards the form is cleared
        // and the table holds the new row.
        pulsar(per, "bttguardar");

        assertEquals("Datos Actualizado corentamente ", responder());
        Persona guardada = personas.Buscar1(1102).get(0);
        assertEquals("Luis Perez", guardada.getNombres());
        assertEquals(41, guardada.getEdad());
        assertEquals("M", guardada.getSexo());
        assertEquals(1, filas(per));
        assertFormulario(per, "", "", "", "", "", "Seleccione");
    }

    @Test
    void guardarRechazaCedulaRepetidaYDatosIncompletos() throws Exception {
        persona(1101, "Ana Maria");
        JFpersona per = abrirPrograma();

        // A cedula that is already stored is refused, and the stored name stays Ana Maria.
        llenar(per, "1101", "Otra Persona", "M");
        pulsar(per, "bttguardar");
        assertEquals("El id ya esta regitrado ", responder());
        assertEquals("Ana Maria", personas.Buscar1(1101).get(0).getNombres());

        // An empty name and the Seleccione placeholder each count as missing data, and nothing is
        // saved.
        llenar(per, "1102", "", "M");
        pulsar(per, "bttguardar");
        assertEquals("No as ingresado todos los datos", responder());

        llenar(per, "1102", "Luis Perez", "Seleccione");
        pulsar(per, "bttguardar");
        assertEquals("No as ingresado todos los datos", responder());
        assertEquals(1, personas.BuscarTodos().size());

        // 2512345678 is above Integer.MAX_VALUE (2147483647), so it cannot become an int cedula.
        // The window is expected to report a storing error, and the count stays at 1.
        llenar(per, "2512345678", "Luis Perez", "M");
        pulsar(per, "bttguardar");
        assertTrue(responder().startsWith("Error al Almacenar los datos"));
        assertEquals(1, personas.BuscarTodos().size());
    }

    @Test
    void buscarLlenaElFormularioOLoLimpia() throws Exception {
        persona(1101, "Ana Maria");
        persona(1102, "Luis Perez");
        JFpersona per = abrirPrograma();

        escribir(per, "txtbuscar", "1102");
        pulsar(per, "bttbuscar");
        // The found values are the fixed ones persona() stores: phone 0991234567, address Av. Loja
        // 12, age 34, sex F.
        assertFormulario(per, "1102", "Luis Perez", "0991234567", "Av. Loja 12", "34", "F");

        escribir(per, "txtbuscar", "9999");
        pulsar(per, "bttbuscar");
        assertEquals("Registro no encontrado", responder());
        // A failed search clears what the previous search filled in.
        assertFormulario(per, "", "", "", "", "", "Seleccione");
    }

    @Test
    void clicEnFilaLlenaYBloqueaElFormularioYEditarLoDesbloquea() throws Exception {
        persona(1101, "Ana Maria");
        persona(1102, "Luis Perez");
        JFpersona per = abrirPrograma();

        clicFila(per, 1);
        assertFormulario(per, "1102", "Luis Perez", "0991234567", "Av. Loja 12", "34", "F");
        // A clicked row is shown read-only: the name field is disabled and Guardar is hidden until
        // Editar is pressed.
        assertFalse(((JTextField) campo(per, "txtnom")).isEnabled());
        assertFalse(((JButton) campo(per, "bttguardar")).isVisible());

        pulsar(per, "btteditar");
        assertTrue(((JTextField) campo(per, "txtnom")).isEnabled());
        assertTrue(((JComboBox<?>) campo(per, "sexocmbx")).isEnabled());
        for (String boton : new String[] {"bttactualizar", "btteliminar", "bttcancelar"}) {
            assertTrue(((JButton) campo(per, boton)).isVisible(), boton);
        }
    }

    @Test
    void nuevoRegistroYLimpiarVacianElFormulario() throws Exception {
        persona(1101, "Ana Maria");
        JFpersona per = abrirPrograma();

        clicFila(per, 0);
        // Nuevo lifts the lock set by the row click and brings Guardar back.
        pulsar(per, "bttnuevo");
        assertFormulario(per, "", "", "", "", "", "Seleccione");
        assertTrue(((JTextField) campo(per, "txtcedu")).isEnabled());
        assertTrue(((JButton) campo(per, "bttguardar")).isVisible());

        llenar(per, "1102", "Luis Perez", "M");
        // Cancelar clears a filled form the same way Nuevo does.
        pulsar(per, "bttcancelar");
        assertFormulario(per, "", "", "", "", "", "Seleccione");
    }

    @Test
    void actualizarCambiaLaPersonaGuardada() throws Exception {
        persona(1101, "Ana Maria");
        JFpersona per = abrirPrograma();
        clicFila(per, 0);
        pulsar(per, "btteditar");

        // Clearing only the address is enough for the form to be refused as incomplete.
        escribir(per, "txtdirecc", "");
        pulsar(per, "bttactualizar");
        assertEquals("No as ingresado todos los datos", responder());

        // llenar also sets the address to Calle Quito 4, so the stored address changes along with
        // the name, and the table row shows the new name.
        llenar(per, "1101", "Ana Maria Lopez", "F");
        pulsar(per, "bttactualizar");
        assertEquals("Datos Actualizado corentamente  ;)", responder());
        Persona guardada = personas.Buscar1(1101).get(0);
        assertEquals("Ana Maria Lopez", guardada.getNombres());
        assertEquals("Calle Quito 4", guardada.getDireccion());
        assertEquals("Ana Maria Lopez", ((JTable) campo(per, "tablap")).getModel().getValueAt(0, 1));

        // Actualizar does not insert an unknown cedula: it reports no record, keeps the form as
        // typed, and the database still holds one person.
        llenar(per, "9999", "Otra Persona", "M");
        pulsar(per, "bttactualizar");
        assertEquals("No se encontró registro a actualizar", responder());
        assertEquals("9999", texto(per, "txtcedu"));
        assertEquals(1, personas.BuscarTodos().size());
    }

    @Test
    void eliminarConNoConservaYConSiBorra() throws Exception {
        persona(1101, "Ana Maria");
        JFpersona per = abrirPrograma();
        clicFila(per, 0);
        pulsar(per, "btteditar");

        pulsar(per, "btteliminar");
        // Answering No leaves the person stored.
        responder(JOptionPane.NO_OPTION);
        assertEquals(1, personas.BuscarTodos().size());

        pulsar(per, "btteliminar");
        responder(JOptionPane.YES_OPTION);
        assertEquals("Registro eliminado con exito", responder());
        assertTrue(personas.BuscarTodos().isEmpty());
        assertEquals(0, filas(per));

        // Deleting the same cedula again after confirming reports that nothing was found.
        escribir(per, "txtcedu", "1101");
        pulsar(per, "btteliminar");
        responder(JOptionPane.YES_OPTION);
        assertEquals("No se encontró registro a eliminar", responder());
    }

    @Test
    void camposAceptanSoloSusCaracteresYTienenMenu() throws Exception {
        JFpersona per = abrirPrograma();
        JTextField cedula = campo(per, "txtcedu");
        teclear(cedula, '1');
        // A letter in the cedula field brings a warning and is not added.
        teclear(cedula, 'a');
        assertEquals("Solo Numeros! :)", responder());
        assertEquals("1", cedula.getText());

        JTextField nombres = campo(per, "txtnom");
        teclear(nombres, 'A');
        teclear(nombres, ' ');
        teclear(nombres, '7');
        // The name field drops the 7 but keeps the letters and the space, giving "A b".
        teclear(nombres, 'b');
        assertEquals("A b", nombres.getText());

        for (String nombre : CAMPOS) {
            // Every text field in CAMPOS has a popup menu whose first three items are Cortar,
            // Copiar and Pegar.
            Component[] items = ((JTextField) campo(per, nombre)).getComponentPopupMenu().getComponents();
            assertEquals("Cortar", ((JMenuItem) items[0]).getText(), nombre);
            assertEquals("Copiar", ((JMenuItem) items[1]).getText(), nombre);
            assertEquals("Pegar", ((JMenuItem) items[2]).getText(), nombre);
        }
    }

    @Test
    void infoMuestraElPanelYSuIconoLoCierra() throws Exception {
        JFpersona per = abrirPrograma();
        // These two get a mouse click rather than doClick. Info shows paneinfo in place of pane1,
        // and the exit icon swaps them back.
        clic(campo(per, "bttinfo"));
        assertTrue(((JPanel) campo(per, "paneinfo")).isVisible());
        assertFalse(((JPanel) campo(per, "pane1")).isVisible());

        clic(campo(per, "bttsalir"));
        assertTrue(((JPanel) campo(per, "pane1")).isVisible());
        assertFalse(((JPanel) campo(per, "paneinfo")).isVisible());
    }
}
