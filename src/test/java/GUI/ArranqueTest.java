/*
 * Starts the program through its main with two stored persons and one contagion. It checks the
 * person table, then the contagion window that its button opens, and the list of persons offered
 * there.
 */
package GUI;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.Test;

class ArranqueTest extends Ventanas {

    @Test
    void abreConLasPersonasYContagiosGuardados() throws Exception {
        persona(1101, "Ana Maria");
        persona(1102, "Luis Perez");
        contagio(1101);

        JFpersona per = abrirPrograma();
        TableModel tabla = ((JTable) campo(per, "tablap")).getModel();
        assertEquals(2, tabla.getRowCount());
        assertEquals("Cedula", tabla.getColumnName(0));
        assertEquals("1102", tabla.getValueAt(1, 0));
        assertEquals("Luis Perez", tabla.getValueAt(1, 1));
        // F comes from the fixed data that persona() stores for every test person.
        assertEquals("F", tabla.getValueAt(1, 5));

        pulsar(per, "bttcontagio");
        JFcontagio contg = campo(per, "contg");
        assertEquals(true, contg.isShowing());
        TableModel contagios = ((JTable) campo(contg, "tablap")).getModel();
        assertEquals(1, contagios.getRowCount());
        assertEquals("1101", contagios.getValueAt(0, 1));
        // contagio() stores the dates 2021-3-05 and 2021-3-19, and the table shows them in those
        // forms.
        assertEquals("2021-3-05", contagios.getValueAt(0, 2));
        assertEquals("2021-3-19", contagios.getValueAt(0, 3));
        assertEquals("-78.47", contagios.getValueAt(0, 5));
        JList<String> lista = campo(contg, "listper");
        // Only 1102 is listed, since 1101 already has a contagion.
        assertEquals(1, lista.getModel().getSize());
        assertEquals("1102 - Luis Perez", lista.getModel().getElementAt(0));
    }
}
