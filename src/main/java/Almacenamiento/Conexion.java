/*
 * Opens a new JDBC connection on every call, reading url, user and password from the classpath
 * resource /db.properties each time.
 */
package Almacenamiento;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * The one place that opens connections, with the settings in /db.properties (url, user,
 * password).
 */
public class Conexion {

    public static Connection abrir() throws SQLException {
        Properties props = new Properties();
        try (InputStream in = Conexion.class.getResourceAsStream("/db.properties")) {
            props.load(in);
        } catch (IOException ex) {
            // A read failure is rethrown as SQLException, so callers deal with a single exception
            // type.
            throw new SQLException("No se pudo leer db.properties", ex);
        }
        return DriverManager.getConnection(props.getProperty("url"), props.getProperty("user"), props.getProperty("password"));
    }
}
