/*
 * A Swing list model over an internal list of Persona that fires the matching added or removed
 * event after each change, so an attached JList redraws the affected rows.
 */
package Clases;

import java.util.ArrayList;

import javax.swing.AbstractListModel;

/**
 * The persons shown in the contagion window's list, each entry as its cedula and name.
 */
public class ListPersonas extends AbstractListModel<String> {

    private final ArrayList<Persona> personas = new ArrayList<>();

    public void addPersona(Persona per) {
        personas.add(per);
        fireIntervalAdded(this, personas.size() - 1, personas.size() - 1);
    }

    public void delete(Persona per) {
        // indexOf compares with equals, which Persona does not override, so only that same object
        // is found and removed.
        int index = personas.indexOf(per);
        if (index != -1) {
            personas.remove(index);
            fireIntervalRemoved(this, index, index);
        }
    }

    public void deleteall() {
        // The size is taken before clear so the removed range 0..size-1 can be reported; an empty
        // list fires nothing.
        int size = personas.size();
        if (size > 0) {
            personas.clear();
            fireIntervalRemoved(this, 0, size - 1);
        }
    }

    public Persona getPersona(int index) {
        return personas.get(index);
    }

    @Override
    public int getSize() {
        return personas.size();
    }

    @Override
    public String getElementAt(int index) {
        Persona per = personas.get(index);
        return per.getDNI() + " - " + per.getNombres();
    }
}
