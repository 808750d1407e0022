/*
 * Drives the contagion window through its widgets and checks both what it shows and what the
 * contagio table then holds. Helpers set the two date choosers, pick a list entry or a table row
 * and then send a click for the window's mouse handler, and read the text area or the list. Each
 * test stores its persons and contagions first and opens the window through the person window. It
 * then acts and answers every dialog with responder, comparing the message it returns.
 */
package GUI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Clases.Contagio;

import com.toedter.calendar.JDateChooser;

import java.util.ArrayList;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListModel;

import org.junit.jupiter.api.Test;

class JFcontagioTest extends Ventanas {

    /**
     * Both dates are set in one step on the event thread; a null leaves a chooser empty, which the
     * tests use to stand for a missing date.
     */
    static void fechas(JFcontagio contg, Date inicio, Date fin) throws Exception {
        JDateChooser datec = campo(contg, "datec");
        JDateChooser datefin = campo(contg, "datefin");
        enEdt(() -> {
            datec.setDate(inicio);
            datefin.setDate(fin);
        });
    }

    /**
     * The window acts on clicks, so the entry is selected first and then clicked.
     */
    static void elegirPersona(JFcontagio contg, int indice) throws Exception {
        JList<String> lista = campo(contg, "listper");
        enEdt(() -> lista.setSelectedIndex(indice));
        clic(lista);
    }

    static void clicFila(JFcontagio contg, int fila) throws Exception {
        JTable tabla = campo(contg, "tablap");
        enEdt(() -> tabla.changeSelection(fila, 0, false, false));
        clic(tabla);
    }

    static String areaDeDatos(JFcontagio contg) throws Exception {
        return ((JTextArea) campo(contg, "txtap")).getText();
    }

    static ListModel<String> lista(JFcontagio contg) throws Exception {
        JList<String> lista = campo(contg, "listper");
        return lista.getModel();
    }

    @Test
    void registrarContagioDeUnaPersonaDeLaLista() throws Exception {
        persona(1101, "Ana Maria");
        persona(1102, "Luis Perez");
        JFcontagio contg = abrirContagios();

        // Index 1 picks 1102, as the stored persona value checked below confirms.
        elegirPersona(contg, 1);
        assertTrue(areaDeDatos(contg).contains("Nombres: Luis Perez"));
        // Nuevo makes the date chooser and the add button visible.
        pulsar(contg, "bttnuevo");
        assertTrue(((JDateChooser) campo(contg, "datec")).isVisible());
        assertTrue(((JButton) campo(contg, "bttagregar")).isVisible());

        fechas(contg, fecha(2021, 4, 10), fecha(2021, 4, 24));
        escribir(contg, "txtlat", "-2.5");
        escribir(contg, "txtlong", "-79.9");
        pulsar(contg, "bttagregar");
        assertEquals("Datos Almacenados con exito", responder());

        // The row is read back from the database, not from the window, to prove that the insert
        // used the chosen person's cedula and the entered coordinates.
        ArrayList<Contagio> guardados = contagios.BuscarTodos();
        assertEquals(1, guardados.size());
        Contagio c = guardados.get(0);
        assertEquals(1102, c.getPersona());
        assertEquals("2021-4-10", fecha(c.getFechacontagio()));
        assertEquals("2021-4-24", fecha(c.getFincontagio()));
        assertEquals(-2.5, c.getLat());
        assertEquals(-79.9, c.getLon());
        JTable tabla = campo(contg, "tablap");
        assertEquals("2021-4-10", tabla.getModel().getValueAt(0, 2));
        assertEquals("2021-4-24", tabla.getModel().getValueAt(0, 3));
    }

    @Test
    void registrarSinFechaAvisa() throws Exception {
        persona(1101, "Ana Maria");
        JFcontagio contg = abrirContagios();
        elegirPersona(contg, 0);
        pulsar(contg, "bttnuevo");

        // Only the end date is missing, yet the warning shows and no row is inserted.
        fechas(contg, fecha(2021, 4, 10), null);
        escribir(contg, "txtlat", "-2.5");
        escribir(contg, "txtlong", "-79.9");
        pulsar(contg, "bttagregar");
        assertEquals("No has seleccionado todos \n los datos necesarios", responder());
        assertTrue(contagios.BuscarTodos().isEmpty());
    }

    @Test
    void actualizarListaQuitaAQuienTieneContagioYAgregaPersonasNuevas() throws Exception {
        persona(1101, "Ana Maria");
        persona(1102, "Luis Perez");
        JFcontagio contg = abrirContagios();
        // Both persons are listed while neither has a contagion.
        assertEquals(2, lista(contg).getSize());

        // These rows are written straight to the database while the window is open. After the
        // refresh button is clicked, 1101 drops out for having a contagion and 1103 is added.
        contagio(1101);
        persona(1103, "Rosa Diaz");
        clic(campo(contg, "bttactualizarlst"));
        assertEquals(2, lista(contg).getSize());
        assertEquals("1102 - Luis Perez", lista(contg).getElementAt(0));
        assertEquals("1103 - Rosa Diaz", lista(contg).getElementAt(1));
    }

    @Test
    void clicEnFilaLlenaFechasCoordenadasYDatos() throws Exception {
        persona(1101, "Ana Maria");
        contagio(1101);
        // The id is read before the window opens, since the text area must start with it.
        int id = contagios.BuscarTodos().get(0).getIdcont();
        JFcontagio contg = abrirContagios();

        clicFila(contg, 0);
        assertEquals("2021-3-5", fecha(((JDateChooser) campo(contg, "datec")).getDate()));
        assertEquals("2021-3-19", fecha(((JDateChooser) campo(contg, "datefin")).getDate()));
        assertEquals("-1.4", texto(contg, "txtlat"));
        assertEquals("-78.47", texto(contg, "txtlong"));
        // The area holds the contagion's text followed by its person's, in the two toString
        // formats.
        assertTrue(areaDeDatos(contg).startsWith("Id Contagio: " + id + "\n"));
        assertTrue(areaDeDatos(contg).contains("Cedula: 1101\nNombres: Ana Maria"));

        pulsar(contg, "btteditar");
        assertTrue(((JButton) campo(contg, "btteliminar")).isVisible());
        assertTrue(((JButton) campo(contg, "bttcanbiarfech")).isVisible());

        // Cancelar empties the coordinates, the text area and the date chooser.
        pulsar(contg, "bttlcancelar");
        assertEquals("", texto(contg, "txtlat"));
        assertEquals("", areaDeDatos(contg));
        assertNull(((JDateChooser) campo(contg, "datec")).getDate());
    }

    @Test
    void actualizarFechasYCoordenadas() throws Exception {
        persona(1101, "Ana Maria");
        persona(1102, "Luis Perez");
        contagio(1101);
        JFcontagio contg = abrirContagios();
        clicFila(contg, 0);
        pulsar(contg, "btteditar");

        // A missing end date and, further down, an empty longitude both give the same no-dates
        // warning.
        fechas(contg, fecha(2021, 3, 5), null);
        pulsar(contg, "bttcanbiarfech");
        assertEquals("No has ingresado \n fechas ", responder());

        fechas(contg, fecha(2021, 3, 5), fecha(2021, 3, 30));
        escribir(contg, "txtlong", "");
        pulsar(contg, "bttcanbiarfech");
        assertEquals("No has ingresado \n fechas ", responder());

        // With every field filled the update succeeds, and both the database and the table show
        // the new end date, with the longitude stored as -80.1.
        escribir(contg, "txtlong", "-80.1");
        pulsar(contg, "bttcanbiarfech");
        assertEquals("Datos Actualizado corentamente  ;)", responder());
        Contagio c = contagios.BuscarTodos().get(0);
        assertEquals("2021-3-30", fecha(c.getFincontagio()));
        assertEquals(-80.1, c.getLon());
        assertEquals("2021-3-30", ((JTable) campo(contg, "tablap")).getModel().getValueAt(0, 3));

        clicFila(contg, 0);
        pulsar(contg, "btteditar");
        // Searching 1102, a person with no contagion, makes the next update report that no record
        // was found, and the stored end date stays 2021-3-30.
        escribir(contg, "txtbuscar", "1102");
        pulsar(contg, "bttbuscar");
        fechas(contg, fecha(2021, 3, 5), fecha(2021, 4, 2));
        pulsar(contg, "bttcanbiarfech");
        assertEquals("No se encontró registro a actualizar", responder());
        assertEquals("2021-3-30", fecha(contagios.BuscarTodos().get(0).getFincontagio()));
    }

    @Test
    void eliminarContagioConSi() throws Exception {
        persona(1101, "Ana Maria");
        contagio(1101);
        JFcontagio contg = abrirContagios();
        clicFila(contg, 0);
        pulsar(contg, "btteditar");

        pulsar(contg, "btteliminar");
        // The first dialog asks for confirmation and takes Yes; the second reports the deletion.
        responder(JOptionPane.YES_OPTION);
        assertEquals("Registro eliminado con exito", responder());
        assertTrue(contagios.BuscarTodos().isEmpty());
        assertEquals(0, ((JTable) campo(contg, "tablap")).getModel().getRowCount());
    }

    @Test
    void buscarPorCedulaMuestraLaPersona() throws Exception {
        persona(1101, "Ana Maria");
        JFcontagio contg = abrirContagios();

        escribir(contg, "txtbuscar", "1101");
        pulsar(contg, "bttbuscar");
        assertTrue(areaDeDatos(contg).startsWith("Cedula: 1101\nNombres: Ana Maria"));

        // 9999 matches no stored person, so a not-found dialog is expected.
        escribir(contg, "txtbuscar", "9999");
        pulsar(contg, "bttbuscar");
        assertEquals("Registro no encontrado", responder());
    }

    @Test
    void coordenadasTomanMenosYRechazanLetras() throws Exception {
        persona(1101, "Ana Maria");
        JFcontagio contg = abrirContagios();
        elegirPersona(contg, 0);
        pulsar(contg, "bttnuevo");

        JTextField lat = campo(contg, "txtlat");
        for (char c : "-1.4".toCharArray()) {
            teclear(lat, c);
        }
        // A letter typed into the latitude brings a warning and is not added, so the text stays
        // -1.4.
        teclear(lat, 'a');
        assertEquals("Estas ingresando un caracter no valido", responder());
        assertEquals("-1.4", lat.getText());

        JTextField lon = campo(contg, "txtlong");
        // The x typed inside the longitude is not kept, leaving -78.47.
        for (char c : "-78.4x7".toCharArray()) {
            teclear(lon, c);
        }
        assertEquals("-78.47", lon.getText());
    }
}
