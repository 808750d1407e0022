/*
 * Reads and writes rows of the contagio table through one JDBC connection opened at construction.
 * Queries go through consultar, which builds a Contagio from each row. Both writes go through
 * guardar, which binds the two dates, the coordinates and a cedula in that order. The insert
 * leaves idcont out so the table supplies it, and the update picks rows by the persona column, not
 * by id.
 */
package Almacenamiento;

import Clases.Contagio;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Stores the contagions in the table contagio; each holds its person's cedula.
 */
public class Blcontagio {

    private final Connection con;

    public Blcontagio() throws SQLException {
        con = Conexion.abrir();
    }

    public ArrayList<Contagio> BuscarTodos() throws SQLException {
        return consultar("SELECT * FROM contagio ORDER BY idcont", null);
    }

    public ArrayList<Contagio> BuscarContagio(int idcont) throws SQLException {
        return consultar("SELECT * FROM contagio WHERE idcont = ?", idcont);
    }

    /**
     * A new contagion of the person with that cedula; the database gives its id.
     */
    public boolean Registrarcontagio(Contagio contg, int cedula) throws SQLException {
        // The Contagio's own persona value is not used here; the cedula argument fills the persona
        // column.
        return guardar("INSERT INTO contagio (fechacontagio, fincontagio, lat, lon, persona) VALUES (?, ?, ?, ?, ?)", contg, cedula);
    }

    /**
     * The contagion arrives without its id: the dates and coordinates of its person's contagion
     * are updated.
     */
    public boolean ModificarContagio(Contagio contg) throws SQLException {
        // Every row whose persona equals contg.getPersona() gets the new values, and the result is
        // false when that cedula has no row.
        return guardar("UPDATE contagio SET fechacontagio = ?, fincontagio = ?, lat = ?, lon = ? WHERE persona = ?", contg, contg.getPersona());
    }

    public boolean EliminarCOntagio(int idcont) throws SQLException {
        try (PreparedStatement ps = con.prepareStatement("DELETE FROM contagio WHERE idcont = ?")) {
            ps.setInt(1, idcont);
            return ps.executeUpdate() > 0;
        }
    }

    private boolean guardar(String sql, Contagio contg, int cedula) throws SQLException {
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            // Each java.util.Date becomes a java.sql.Date through its millisecond value, so a null
            // date throws here before the statement runs.
            ps.setDate(1, new Date(contg.getFechacontagio().getTime()));
            ps.setDate(2, new Date(contg.getFincontagio().getTime()));
            ps.setDouble(3, contg.getLat());
            ps.setDouble(4, contg.getLon());
            ps.setInt(5, cedula);
            return ps.executeUpdate() > 0;
        }
    }

    private ArrayList<Contagio> consultar(String sql, Integer idcont) throws SQLException {
        ArrayList<Contagio> lista = new ArrayList<>();
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            // A null idcont, as BuscarTodos passes, runs the query with no parameter bound.
            if (idcont != null) {
                ps.setInt(1, idcont);
            }
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    lista.add(new Contagio(rs.getInt("idcont"), rs.getInt("persona"), rs.getDate("fechacontagio"),
                            rs.getDate("fincontagio"), rs.getDouble("lat"), rs.getDouble("lon")));
                }
            }
        }
        return lista;
    }
}
