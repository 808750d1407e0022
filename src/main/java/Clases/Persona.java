package Clases;

/**
 * A registered person. The cedula is the person's id: the contagion table's IdPersona column
 * holds it.
 */
public class Persona {

    private final int cedula;
    private final String nombres;
    private final String telefono;
    private final String direccion;
    private final int edad;
    private final String sexo;

    public Persona(int cedula, String nombres, String telefono, String direccion, int edad, String sexo) {
        this.cedula = cedula;
        this.nombres = nombres;
        this.telefono = telefono;
        this.direccion = direccion;
        this.edad = edad;
        this.sexo = sexo;
    }

    public int getDNI() {
        return cedula;
    }

    public int getIdPersona() {
        return cedula;
    }

    public String getNombres() {
        return nombres;
    }

    public String getTelefono() {
        return telefono;
    }

    public String getDireccion() {
        return direccion;
    }

    public int getEdad() {
        return edad;
    }

    public String getSexo() {
        return sexo;
    }

    /**
     * One field a line, as the contagion window's text area shows it.
     */
    @Override
    public String toString() {
        return "Cedula: " + cedula
                + "\nNombres: " + nombres
                + "\nTelefono: " + telefono
                + "\nDireccion: " + direccion
                + "\nEdad: " + edad
                + "\nSexo: " + sexo;
    }
}
