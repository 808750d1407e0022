/*
 * Reads and writes rows of the persona table through one JDBC connection, which the constructor
 * opens. Every lookup goes through consultar, which builds a Persona from each result row. Both
 * single-row writes go through guardar, which binds a Persona's six fields in one fixed order.
 * Registrar first looks the cedula up and inserts only when that lookup comes back empty.
 */
package Almacenamiento;

import Clases.Persona;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Stores the persons in the table persona, keyed by their cedula.
 */
public class BLPersona {

    /**
     * Opened once by the constructor and shared by every statement this instance prepares.
     */
    private final Connection con;

    public BLPersona() throws SQLException {
        con = Conexion.abrir();
    }

    public ArrayList<Persona> BuscarTodos() throws SQLException {
        return consultar("SELECT * FROM persona ORDER BY cedula", null);
    }

    public ArrayList<Persona> Buscar1(int cedula) throws SQLException {
        return consultar("SELECT * FROM persona WHERE cedula = ?", cedula);
    }

    public ArrayList<Persona> Buscar2(String cedula) throws SQLException {
        return consultar("SELECT * FROM persona WHERE cedula = ?", cedula);
    }

    /**
     * Returns false, and stores nothing, when the cedula is already stored.
     */
    public boolean Registrar(Persona per) throws SQLException {
        if (!Buscar1(per.getDNI()).isEmpty()) {
            return false;
        }
        return guardar("INSERT INTO persona (nombres, telefono, direccion, edad, sexo, cedula) VALUES (?, ?, ?, ?, ?, ?)", per);
    }

    public boolean Modificar(Persona per) throws SQLException {
        return guardar("UPDATE persona SET nombres = ?, telefono = ?, direccion = ?, edad = ?, sexo = ? WHERE cedula = ?", per);
    }

    public boolean Eliminar(String cedula) throws SQLException {
        try (PreparedStatement ps = con.prepareStatement("DELETE FROM persona WHERE cedula = ?")) {
            ps.setString(1, cedula);
            return ps.executeUpdate() > 0;
        }
    }

    /**
     * Both SQL texts end with the cedula as the sixth parameter. In the INSERT it is a stored
     * value and in the UPDATE it is the WHERE value, so one binding order serves both.
     */
    private boolean guardar(String sql, Persona per) throws SQLException {
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, per.getNombres());
            ps.setString(2, per.getTelefono());
            ps.setString(3, per.getDireccion());
            ps.setInt(4, per.getEdad());
            ps.setString(5, per.getSexo());
            ps.setInt(6, per.getDNI());
            // True only when at least one row changed, so Modificar on an unknown cedula returns
            // false.
            return ps.executeUpdate() > 0;
        }
    }

    private ArrayList<Persona> consultar(String sql, Object cedula) throws SQLException {
        ArrayList<Persona> lista = new ArrayList<>();
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            // BuscarTodos passes null, which runs the query with no parameter bound; any other
            // value fills the single ? through setObject.
            if (cedula != null) {
                ps.setObject(1, cedula);
            }
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    lista.add(new Persona(rs.getInt("cedula"), rs.getString("nombres"), rs.getString("telefono"),
                            rs.getString("direccion"), rs.getInt("edad"), rs.getString("sexo")));
                }
            }
        }
        return lista;
    }
}
