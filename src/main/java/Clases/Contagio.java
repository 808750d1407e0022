package Clases;

import java.util.Date;

/**
 * A contagion of one person, given by its cedula, with its dates and the coordinates where it was
 * registered.
 */
public class Contagio {

    private final int idcont;
    private final int persona;
    private final Date fechacontagio;
    private final Date fincontagio;
    private final double lat;
    private final double lon;

    public Contagio(int idcont, int persona, Date fechacontagio, Date fincontagio, double lat, double lon) {
        this.idcont = idcont;
        this.persona = persona;
        this.fechacontagio = fechacontagio;
        this.fincontagio = fincontagio;
        this.lat = lat;
        this.lon = lon;
    }

    public Contagio(int idcont, Date fechacontagio, Date fincontagio) {
        this(idcont, 0, fechacontagio, fincontagio, 0, 0);
    }

    public int getIdcont() {
        return idcont;
    }

    public int getPersona() {
        return persona;
    }

    public Date getFechacontagio() {
        return fechacontagio;
    }

    public Date getFincontagio() {
        return fincontagio;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    /**
     * The id and both dates, shown above the person's data in the contagion window.
     */
    @Override
    public String toString() {
        return "Id Contagio: " + idcont
                + "\nFecha de Contagio: " + fechacontagio
                + "\nFin de Contagio: " + fincontagio;
    }
}
