-- Tables of the program; safe to load twice. Load into the database named in db.properties.
CREATE TABLE IF NOT EXISTS persona (
    cedula INT NOT NULL PRIMARY KEY,
    nombres VARCHAR(100) NOT NULL,
    telefono VARCHAR(20) NOT NULL,
    direccion VARCHAR(200) NOT NULL,
    edad INT NOT NULL,
    sexo CHAR(1) NOT NULL
);

CREATE TABLE IF NOT EXISTS contagio (
    idcont INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    persona INT NOT NULL,
    fechacontagio DATE NOT NULL,
    fincontagio DATE NOT NULL,
    lat DOUBLE NOT NULL,
    lon DOUBLE NOT NULL,
    FOREIGN KEY (persona) REFERENCES persona (cedula) ON DELETE CASCADE
);
