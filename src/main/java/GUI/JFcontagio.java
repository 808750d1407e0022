/*
 * Swing window that records contagion cases for people stored through the BLPersona and Blcontagio
 * handlers, and lists, updates and deletes those cases. The constructor loads every contagion into
 * the table and every person without a contagion into the list. Picking a person copies its DNI
 * into the hidden txtidp field; the AGREGAR button then reveals the date and coordinate inputs,
 * and Registrar Contagio saves them through Guardar. Clicking a table row fills the same inputs
 * plus the hidden txtidc field for Actualizar or Eliminar. mostrarbtt and activedit are two
 * separate switches: one for button visibility and coordinate enabling, one for the visibility of
 * the input group.
 */
package GUI;

import Almacenamiento.BLPersona;
import Almacenamiento.Blcontagio;

import Clases.Contagio;
import Clases.ListPersonas;
import Clases.Persona;

import java.awt.Color;
import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.DefaultEditorKit;

public class JFcontagio extends javax.swing.JFrame {

    /**
     * Person handler. Cargarlistas uses it to load all persons, getdatoscont to fetch one person
     * by the id from table column 1, and Buscar to search by the text typed in txtbuscar.
     */
    BLPersona manejaper;
    /**
     * Contagion handler, shared by every read and write in this window: BuscarTodos feeds both the
     * table and the list filter, and the other calls register, modify, delete or fetch single
     * records.
     */
    Blcontagio manejacontg;
    /**
     * Model behind listper; RecuperaDatosPer reads it by the list's selected index, so its
     * positions must match the rows the list shows. Cargarlistas only adds to it, so a reload has
     * to clear it first.
     */
    ListPersonas list_model = new ListPersonas();
    int idper = 0;
    /**
     * Order matters here: the handlers exist before any data call, initComponents must run before
     * anything touches a component, and the edit widgets are hidden before the data loads. Load
     * failures are only printed to standard output, so the window still opens, possibly with an
     * empty table or list.
     */
    public JFcontagio() throws SQLException {
        manejacontg=new Blcontagio();
        manejaper = new BLPersona();
        initComponents();  
        jp.setVisible(true);    
        listtxts();
        mostrarbtt(false);
        activedit(false);
        // Both loads share one try block, so when RecuperaDatos throws, Cargarlistas is skipped
        // and the person list stays empty.
        try {
            RecuperaDatos();
            Cargarlistas();
        } catch ( IOException | ClassNotFoundException | SQLException ex) {
            System.out.println(ex.getMessage());
        }
        // txtap only shows text built by the code (person or contagion details), so the user can't
        // type into it.
        txtap.setEditable(false);
        // Replaces the placeholder list model set in initComponents with list_model, which
        // Cargarlistas has already filled.
        listper.setModel(list_model);
        // txtidp and txtidc carry the selected person DNI and contagion id between handlers; they
        // are disabled and hidden below, so the user never edits them directly.
        txtidp.setEnabled(false);
        // Until a person, search result or table row fills it, txtidp holds this non-numeric text
        // instead of an id.
        txtidp.setText("Id ");
        txtidc.setEnabled(false);
        txtidc.setVisible(false);
        txtidp.setVisible(false);
        // AGREGAR appears only after a person is clicked in the list (see listperMouseClicked).
        bttnuevo.setVisible(false);
    }

   /**
    * Builds every component and places it on jp at fixed pixel positions, then routes each
    * listener to a handler method below. Any later change of layout or listeners goes through this
    * method.
    */
   @SuppressWarnings("unchecked")
    private void initComponents() {

        jPopupMenu1 = new javax.swing.JPopupMenu();
        jMenu1 = new javax.swing.JMenu();
        jMenuBar1 = new javax.swing.JMenuBar();
        jMenu2 = new javax.swing.JMenu();
        jMenu3 = new javax.swing.JMenu();
        colorUtil1 = new org.jdesktop.swingx.color.ColorUtil();
        colorHighlighter1 = new org.jdesktop.swingx.decorator.ColorHighlighter();
        colorUtil2 = new org.jdesktop.swingx.color.ColorUtil();
        fondo = new javax.swing.JLabel();
        jp = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        lbfec = new javax.swing.JLabel();
        lbfin = new javax.swing.JLabel();
        txtbuscar = new javax.swing.JTextField();
        btteditar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tablap = new javax.swing.JTable();
        jScrollPane2 = new javax.swing.JScrollPane();
        listper = new javax.swing.JList<>();
        jScrollPane4 = new javax.swing.JScrollPane();
        txtap = new javax.swing.JTextArea();
        bttagregar = new javax.swing.JButton();
        bttbuscar = new javax.swing.JButton();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        txtidp = new javax.swing.JTextField();
        txtidc = new javax.swing.JTextField();
        datefin = new com.toedter.calendar.JDateChooser();
        bttlcancelar = new javax.swing.JButton();
        bttnuevo = new javax.swing.JButton();
        jLabel8 = new javax.swing.JLabel();
        lbfechas = new javax.swing.JLabel();
        btteliminar = new javax.swing.JButton();
        bttcanbiarfech = new javax.swing.JButton();
        jLabel9 = new javax.swing.JLabel();
        labdatos = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        labcord = new javax.swing.JLabel();
        txtlong = new javax.swing.JTextField();
        txtlat = new javax.swing.JTextField();
        bttmap = new javax.swing.JLabel();
        lablat = new javax.swing.JLabel();
        lablong = new javax.swing.JLabel();
        lbcdes = new javax.swing.JLabel();
        bttbcoord = new javax.swing.JLabel();
        datec = new com.toedter.calendar.JDateChooser();
        bttactualizarlst = new javax.swing.JLabel();
        fbackgraund = new javax.swing.JLabel();

        jMenu1.setText("jMenu1");

        jMenu2.setText("File");
        jMenuBar1.add(jMenu2);

        jMenu3.setText("Edit");
        jMenuBar1.add(jMenu3);

        fondo.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        fondo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/5c37cb15ab068bcc2ec1a3eb19313fc9-coronavirus-green-background-design.jpg"))); // NOI18N
        fondo.setToolTipText("");
        fondo.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        fondo.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        fondo.setDebugGraphicsOptions(javax.swing.DebugGraphics.NONE_OPTION);
        fondo.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        fondo.setIconTextGap(110);
        fondo.setInheritsPopupMenu(false);

        // Closing the window disposes only this frame and doesn't exit the application.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setAlwaysOnTop(true);
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        setLocationByPlatform(true);
        setResizable(false);
        // AbsoluteLayout places each child at the x, y, width and height given in its
        // AbsoluteConstraints; a width or height of -1 means the component's preferred size.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jp.setBackground(new java.awt.Color(102, 102, 102));
        jp.setAutoscrolls(true);
        jp.setNextFocusableComponent(this);
        jp.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel2.setForeground(new java.awt.Color(255, 255, 255));
        jLabel2.setText(" Cedula");
        jp.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 80, 51, 20));

        lbfec.setText("Fecha de Contagio");
        jp.add(lbfec, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 70, 140, 20));

        lbfin.setText("Fecha para fin de Aislamieto");
        jp.add(lbfin, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 70, 140, 20));

        txtbuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtbuscarActionPerformed(evt);
            }
        });
        txtbuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtbuscarKeyPressed(evt);
            }
        });
        jp.add(txtbuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 80, 140, -1));

        btteditar.setFont(new java.awt.Font("Lucida Sans", 1, 11)); // NOI18N
        btteditar.setForeground(new java.awt.Color(0, 102, 102));
        btteditar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icons/icons8_edit_property_15px.png"))); // NOI18N
        btteditar.setText("Editar-Eliminar ");
        btteditar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btteditarActionPerformed(evt);
            }
        });
        jp.add(btteditar, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 370, 150, -1));

        // With a row sorter, view row order can differ from model order, which is why
        // tablapMouseClicked converts the selected index before reading cells.
        tablap.setAutoCreateRowSorter(true);
        tablap.setBackground(new java.awt.Color(51, 255, 204));
        tablap.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        // Placeholder model only; RecuperaDatos replaces it with the six real columns during
        // construction.
        tablap.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        tablap.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablapMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tablap);

        jp.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 440, 640, 230));

        // Placeholder items; the constructor swaps this model for list_model.
        listper.setModel(new javax.swing.AbstractListModel<String>() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public String getElementAt(int i) { return strings[i]; }
        });
        // RecuperaDatosPer only reads getSelectedIndex, which is the first index of any selected
        // interval.
        listper.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        // The list can't take keyboard focus, so a person is picked by mouse click only, which is
        // the event listperMouseClicked handles.
        listper.setFocusable(false);
        listper.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                listperMouseClicked(evt);
            }
        });
        jScrollPane2.setViewportView(listper);

        jp.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 170, 220, 240));

        txtap.setBackground(new java.awt.Color(51, 255, 204));
        txtap.setColumns(20);
        txtap.setFont(new java.awt.Font("Consolas", 0, 14)); // NOI18N
        txtap.setRows(5);
        txtap.setToolTipText("");
        txtap.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtap.setCursor(new java.awt.Cursor(java.awt.Cursor.TEXT_CURSOR));
        jScrollPane4.setViewportView(txtap);

        jp.add(jScrollPane4, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 150, 370, 190));

        bttagregar.setFont(new java.awt.Font("Lucida Sans", 1, 11)); // NOI18N
        bttagregar.setForeground(new java.awt.Color(0, 102, 102));
        bttagregar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icons/icons8_add_list_15px.png"))); // NOI18N
        bttagregar.setText("Registrar Contagio");
        bttagregar.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        bttagregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bttagregarActionPerformed(evt);
            }
        });
        jp.add(bttagregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 340, -1, -1));

        bttbuscar.setBackground(new java.awt.Color(0, 153, 153));
        bttbuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icons/icons8_search_15px_1.png"))); // NOI18N
        bttbuscar.setBorder(null);
        bttbuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bttbuscarActionPerformed(evt);
            }
        });
        jp.add(bttbuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 80, 50, 20));

        jLabel5.setText("Lista de Personas");
        jp.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 40, 190, 30));

        jLabel6.setText("CONATGIOS");
        jp.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 370, -1, -1));

        txtidp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtidpActionPerformed(evt);
            }
        });
        jp.add(txtidp, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 30, -1));

        txtidc.setText("Id Contagio");
        txtidc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtidcActionPerformed(evt);
            }
        });
        jp.add(txtidc, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 430, 90, -1));

        datefin.setBackground(new java.awt.Color(0, 153, 255));
        // Pattern "yyyy-M-dd" writes the month without a leading zero and the day with two digits,
        // so March 5 shows as month 3 and day 05. RecuperaDatos formats table dates with the same
        // pattern and tablapMouseClicked parses them back with it, so the three must stay equal.
        datefin.setDateFormatString("yyyy-M-dd");
        datefin.setDebugGraphicsOptions(javax.swing.DebugGraphics.NONE_OPTION);
        datefin.setFont(new java.awt.Font("Malgun Gothic", 1, 11)); // NOI18N
        jp.add(datefin, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 100, 140, -1));

        bttlcancelar.setFont(new java.awt.Font("Lucida Sans", 1, 11)); // NOI18N
        bttlcancelar.setForeground(new java.awt.Color(0, 102, 102));
        bttlcancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icons/icons8_erase_15px.png"))); // NOI18N
        bttlcancelar.setText("Limpiar-Cancelar");
        bttlcancelar.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        bttlcancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bttlcancelarActionPerformed(evt);
            }
        });
        jp.add(bttlcancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 370, 130, 20));

        bttnuevo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icons/icons8_add_15px.png"))); // NOI18N
        bttnuevo.setText("AGREGAR");
        bttnuevo.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        bttnuevo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bttnuevoActionPerformed(evt);
            }
        });
        jp.add(bttnuevo, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 110, 130, 30));

        jLabel8.setBackground(new java.awt.Color(0, 204, 204));
        jLabel8.setFont(new java.awt.Font("Perpetua Titling MT", 1, 14)); // NOI18N
        jLabel8.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel8.setText("Registro de Contagios");
        jLabel8.setOpaque(true);
        jp.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 1030, 40));

        lbfechas.setFont(new java.awt.Font("Microsoft YaHei UI", 1, 14)); // NOI18N
        lbfechas.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbfechas.setText("Seleciona Fechas ");
        jp.add(lbfechas, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 40, 130, 30));

        btteliminar.setFont(new java.awt.Font("Lucida Sans", 1, 11)); // NOI18N
        btteliminar.setForeground(new java.awt.Color(0, 102, 102));
        btteliminar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icons/edit-delete-icon.png"))); // NOI18N
        btteliminar.setText("Eliminar ");
        btteliminar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btteliminarActionPerformed(evt);
            }
        });
        jp.add(btteliminar, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 370, 110, -1));

        bttcanbiarfech.setFont(new java.awt.Font("Lucida Sans", 1, 11)); // NOI18N
        bttcanbiarfech.setForeground(new java.awt.Color(0, 102, 102));
        bttcanbiarfech.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icons/icons8_update_15px.png"))); // NOI18N
        bttcanbiarfech.setText("Actualizar Fechas y Cordenadas");
        bttcanbiarfech.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bttcanbiarfechActionPerformed(evt);
            }
        });
        jp.add(bttcanbiarfech, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 380, -1, 20));

        jLabel9.setText("Seleciona");
        jp.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, 110, 10));

        labdatos.setFont(new java.awt.Font("Nirmala UI Semilight", 1, 14)); // NOI18N
        labdatos.setText("Datos");
        labdatos.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        labdatos.setInheritsPopupMenu(false);
        jp.add(labdatos, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 120, 300, 30));

        jLabel10.setBackground(new java.awt.Color(102, 0, 51));
        jLabel10.setText("Tabla Contagios");
        jLabel10.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jp.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 420, 100, -1));

        labcord.setFont(new java.awt.Font("Microsoft JhengHei UI", 1, 14)); // NOI18N
        labcord.setText("Cordenadas de Ubicación");
        jp.add(labcord, new org.netbeans.lib.awtextra.AbsoluteConstraints(790, 140, 190, 30));

        // txtlong and txtlat are filtered on key press by txtlongKeyPressed and txtlatKeyPressed,
        // which toggle editability instead of editing the text.
        txtlong.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtlongKeyPressed(evt);
            }
        });
        jp.add(txtlong, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 300, 170, 30));

        txtlat.setToolTipText("");
        txtlat.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                txtlatMouseClicked(evt);
            }
        });
        txtlat.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtlatActionPerformed(evt);
            }
        });
        txtlat.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtlatKeyPressed(evt);
            }
        });
        jp.add(txtlat, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 300, 160, 30));

        bttmap.setBackground(new java.awt.Color(204, 204, 204));
        bttmap.setFont(new java.awt.Font("Trebuchet MS", 1, 11)); // NOI18N
        bttmap.setForeground(new java.awt.Color(51, 51, 51));
        bttmap.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icons/icons8_google_maps_old_25px_1.png"))); // NOI18N
        bttmap.setText("Mostrar Mapa");
        bttmap.setToolTipText("");
        bttmap.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        bttmap.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        bttmap.setIconTextGap(5);
        // The map "button" is a JLabel, so clicks come through a mouse listener, and hover
        // feedback is a border swap.
        bttmap.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                bttmapMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                bttmapMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                bttmapMouseExited(evt);
            }
        });
        jp.add(bttmap, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 500, 130, 30));

        lablat.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lablat.setText("LATITUD");
        jp.add(lablat, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 280, 50, 20));

        lablong.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lablong.setText("LONGITUD");
        jp.add(lablong, new org.netbeans.lib.awtextra.AbsoluteConstraints(920, 280, -1, -1));

        lbcdes.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        lbcdes.setText("<html><p>Formato de Cordenadas:-1.4020887089605631, -78.47718401235083</p></html>");
        jp.add(lbcdes, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 190, 210, 80));

        bttbcoord.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        bttbcoord.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icons/icons8_location_25px.png"))); // NOI18N
        bttbcoord.setText("Buscar Cordenadas");
        bttbcoord.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        bttbcoord.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                bttbcoordMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                bttbcoordMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                bttbcoordMouseExited(evt);
            }
        });
        jp.add(bttbcoord, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 210, 160, 40));

        // Same pattern as datefin; tablapMouseClicked parses both date columns with this chooser's
        // pattern string.
        datec.setDateFormatString("yyyy-M-dd");
        datec.setFont(new java.awt.Font("Malgun Gothic", 1, 11)); // NOI18N
        jp.add(datec, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 100, 140, -1));

        bttactualizarlst.setBackground(new java.awt.Color(153, 0, 0));
        bttactualizarlst.setText("Actualizar");
        bttactualizarlst.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        // Clicking this label reloads the person list (bttactualizarlstMouseClicked); no other
        // handler in this window refreshes that list.
        bttactualizarlst.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                bttactualizarlstMouseClicked(evt);
            }
        });
        jp.add(bttactualizarlst, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 140, 70, -1));

        fbackgraund.setFont(new java.awt.Font("Lucida Sans", 1, 11)); // NOI18N
        fbackgraund.setForeground(new java.awt.Color(0, 102, 102));
        fbackgraund.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/-coronavirus-green-background-design.jpg"))); // NOI18N
        fbackgraund.setText("jLabel3");
        // Added last, so in Swing's z-order it sits beneath every earlier child. The negative
        // offset and the 1080x700 size cover the whole panel as a background.
        jp.add(fbackgraund, new org.netbeans.lib.awtextra.AbsoluteConstraints(-20, -20, 1080, 700));

        getContentPane().add(jp, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 1060, -1));

        // Sizes the frame to the preferred size of the absolute layout; the data loaders call pack
        // again after filling the table or list.
        pack();
    }

    private void txtbuscarActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Copies the clicked contagion row into the inputs, switches the window into edit mode and
     * then shows the contagion and person text. Cells are cast to String because RecuperaDatos
     * stores every cell as a String, in the order id, person id, start date, end date, latitude,
     * longitude.
     */
    private void tablapMouseClicked(java.awt.event.MouseEvent evt) {
        // the table can be sorted, so the selected view row is mapped to the model row
        int row = tablap.convertRowIndexToModel(tablap.getSelectedRow());
        String Id = (String) tablap.getModel().getValueAt(row, 0);
        txtidc.setText(Id);
        String idp = (String) tablap.getModel().getValueAt(row, 1);
        txtidp.setText(idp);
        String fechac = (String) tablap.getModel().getValueAt(row, 2);
        Date date = null;
        try {
            // Reuses the chooser's own pattern, matching the text RecuperaDatos wrote. If parsing
            // fails the error is logged and date stays null, so setDate below clears the chooser.
            date = new SimpleDateFormat(datec.getDateFormatString()).parse(fechac);
        } catch (ParseException ex) {
            Logger.getLogger(JFcontagio.class.getName()).log(Level.SEVERE, null, ex);
        }
        datec.setDate(date);
        String fechafin = (String) tablap.getModel().getValueAt(row, 3);
        Date date2 = null;
        try {
            // The end date is also parsed with datec's pattern; this works because both choosers
            // use the same pattern string.
            date2 = new SimpleDateFormat(datec.getDateFormatString()).parse(fechafin);
        } catch (ParseException ex) {
            Logger.getLogger(JFcontagio.class.getName()).log(Level.SEVERE, null, ex);
        }
        datefin.setDate(date2);
        String lat = (String) tablap.getModel().getValueAt(row, 4);
        txtlat.setText(lat);
        String lon = (String) tablap.getModel().getValueAt(row, 5);
        txtlong.setText(lon);
        // Edit mode: AGREGAR and Registrar Contagio are hidden and Editar-Eliminar is shown, so a
        // new registration can't start from a selected table row.
        bttnuevo.setVisible(false);
        btteditar.setVisible(true);
        bttagregar.enableInputMethods(false);
        labdatos.setText("DATOS->Selecionado Cotagio");
        activedit(true);
        bttagregar.setVisible(false);
         try {
             // Both ids return to int form because RecuperaDatos built them with String.valueOf on
             // ints. getdatoscont also rewrites txtidp with the DNI from the person lookup.
             getdatoscont(Integer.parseInt(idp), Integer.parseInt(Id));
         } catch (SQLException ex) {
             Logger.getLogger(JFcontagio.class.getName()).log(Level.SEVERE, null, ex);
         }
       
    }

    /**
     * Person-selection mode: loads the chosen person into txtidp and txtap, hides every action
     * button and the date and coordinate group, and shows only AGREGAR. The user must press
     * AGREGAR before the inputs and the Registrar button appear.
     */
    private void listperMouseClicked(java.awt.event.MouseEvent evt) {
        txtap.setColumns(6);
        int selection = listper.getSelectedIndex();
        RecuperaDatosPer(selection);
        mostrarbtt(false);
        activedit(false);
        bttnuevo.setVisible(true);
        labdatos.setText("DATOS->Selecionado Persona");
        

    }

    /**
     * Search errors are logged under JFpersona's logger name, as are the reload errors in
     * bttagregarActionPerformed.
     */
    private void bttbuscarActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            Buscar();
        } catch (SQLException ex) {
            Logger.getLogger(JFpersona.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Registers a new contagion when all five inputs are present, then clears the inputs and
     * reloads the table. The person list isn't reloaded, so the person just registered stays
     * listed until the Actualizar label is clicked.
     */
    private void bttagregarActionPerformed(java.awt.event.ActionEvent evt) {

        // Only presence is checked here. A blank coordinate or missing date blocks saving with a
        // dialog, and Guardar is left to parse the numbers.
        if (txtidp.getText().equals("") ||datec.getDate() == null || datefin.getDate() == null || txtlat.getText().equals("")||txtlong.getText().equals("")) {
            JOptionPane.showMessageDialog(this, "No has seleccionado todos \n los datos necesarios");
        } else {
            try {
                if (Guardar()) {
                    JOptionPane.showMessageDialog(this, "Datos Almacenados con exito");
                    Limpiar();
                    try {
                        RecuperaDatos();
                    } catch (ClassNotFoundException ex) {
                        Logger.getLogger(JFpersona.class.getName()).log(Level.SEVERE, null, ex);
                    } catch (IOException ex) {
                        Logger.getLogger(JFpersona.class.getName()).log(Level.SEVERE, null, ex);
                    } catch (SQLException ex) {
                        Logger.getLogger(JFpersona.class.getName()).log(Level.SEVERE, null, ex);
                    }
                } else {
                    JOptionPane.showMessageDialog(this, "Error al Almacenar los datos");
                }
            } catch (SQLException ex) {
                Logger.getLogger(JFcontagio.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(this, "Error al Almacenar los datos\n" + ex.getMessage());
            }     
        }
    }

    /**
     * Clears the inputs and hides the action buttons, but doesn't call activedit, so the date and
     * coordinate fields stay visible, with the coordinate fields disabled. txtidc keeps its last
     * value because Limpiar doesn't touch it.
     */
    private void bttlcancelarActionPerformed(java.awt.event.ActionEvent evt) {
        Limpiar();
        mostrarbtt(false);

    }

    /**
     * Reachable only after a table row click has shown this button. It reveals the date and
     * coordinate inputs together with Eliminar and the update button, and it re-enables the
     * coordinate fields that mostrarbtt(false) disabled.
     */
    private void btteditarActionPerformed(java.awt.event.ActionEvent evt) {
      datec.setVisible(true);
      datefin.setVisible(true);
      lbfechas.setVisible(true);
      lbfec.setVisible(true);
      lbfin.setVisible(true);
      btteliminar.setVisible(true);
      bttcanbiarfech.setVisible(true);
      txtlat.setEnabled(true);
      txtlong.setEnabled(true);
    }

   

    /**
     * activedit(true) shows the inputs and mostrarbtt(true) shows Registrar Contagio and enables
     * the coordinate fields; both calls are needed because each controls a different property.
     */
    private void bttnuevoActionPerformed(java.awt.event.ActionEvent evt) {
        activedit(true);
        mostrarbtt(true);
        

    }

    /**
     * Deletes the contagion whose id is in txtidc after a yes/no confirmation, then clears the
     * inputs and reloads the table. Closing the dialog without choosing returns neither option, so
     * nothing happens. The person list isn't reloaded here.
     */
    private void btteliminarActionPerformed(java.awt.event.ActionEvent evt) {
        int op = JOptionPane.showConfirmDialog(null, "Seguro que deseas eliminar?", "Warning", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

        if (op == JOptionPane.YES_OPTION) {
            try {
                Eliminar();
                Limpiar();
                RecuperaDatos();
            } catch (IOException | ClassNotFoundException | SQLException ex) {
                System.out.println(ex.getMessage());
                JOptionPane.showMessageDialog(rootPane, "Error al Eliminar los datos\n" + ex.getMessage());
            }
        } else if (op == JOptionPane.NO_OPTION) {
            btteliminar.enableInputMethods(false);
        }
    }

    /**
     * Updates the selected contagion through Actualizar once the person id, both dates and both
     * coordinates are present. On success the inputs are cleared and the table reloaded. Parsing
     * and database errors are all caught by the single Exception handler, printed and shown in a
     * dialog.
     */
    private void bttcanbiarfechActionPerformed(java.awt.event.ActionEvent evt) {
        // blnisNull is true when the end date or either coordinate text is missing.
        boolean blnisNull = (datefin.getDate() == null) || txtlat.getText().equals("") || txtlong.getText().equals("");

        if (txtidp.getText().equals("") || datec.getDate() == null || blnisNull) {
            JOptionPane.showMessageDialog(this, "No has ingresado \n fechas ");
        } else {
            try {
               
                // A false result means the person in txtidp has no contagion to update.
                if (!Actualizar()) {
                    JOptionPane.showMessageDialog(rootPane, "No se encontró registro a actualizar");
                } else {
                    JOptionPane.showMessageDialog(rootPane, "Datos Actualizado corentamente  ;)");
                    Limpiar();
                    RecuperaDatos();
                }

            } catch (Exception ex) {

                System.out.println(ex.getMessage());
                JOptionPane.showMessageDialog(rootPane, "Error al Actualizar los datos\n" + ex.getMessage());
            }

        }
    }


    private void txtidcActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Opens a fixed web page in the system browser through Desktop. IO and URI errors are caught,
     * and only their message is read, so the user sees nothing if the browser can't open.
     */
    private void bttmapMouseClicked(java.awt.event.MouseEvent evt) {
        String linkmap = "https://covid-map.example/";
        Desktop enlace = Desktop.getDesktop();
        try {

            enlace.browse(new URI(linkmap));
        } catch (IOException | URISyntaxException e) {

            e.getMessage();
        }
    }

    /**
     * Hover feedback for the label-as-button: a red line border appears while the pointer is over
     * it.
     */
    private void bttmapMouseEntered(java.awt.event.MouseEvent evt) {
        Border border = BorderFactory.createLineBorder(Color.red);
        bttmap.setBorder(border);
    }

    private void bttmapMouseExited(java.awt.event.MouseEvent evt) {
        // Setting null removes the border completely, including the one-pixel empty border given
        // in initComponents, so the border doesn't return to its initial state.
        bttmap.setBorder(null);
    }

    private void txtlatMouseClicked(java.awt.event.MouseEvent evt) {
    }

    private void bttbcoordMouseEntered(java.awt.event.MouseEvent evt) {
        Border border = BorderFactory.createLineBorder(Color.red);
        bttbcoord.setBorder(border);
    }

    private void bttbcoordMouseExited(java.awt.event.MouseEvent evt) {
        bttbcoord.setBorder(null);
    }

    /**
     * Opens a fixed Google Maps view in the browser so the user can look up coordinates to type
     * into the latitude and longitude fields. Errors are handled the same way as in
     * bttmapMouseClicked.
     */
    private void bttbcoordMouseClicked(java.awt.event.MouseEvent evt) {
        String linkmap = "https://www.google.com/maps/@-2.4581538,-80.1165253,5z";
        Desktop enlace = Desktop.getDesktop();
        try {
            enlace.browse(new URI(linkmap));
        } catch (IOException | URISyntaxException e) {
            e.getMessage();
        }
    }

    /**
     * A JTextField inserts characters on key-typed events, so consuming this key-pressed event
     * alone doesn't block input. The filter instead makes the field read-only for a rejected key
     * and editable again for an accepted one. Accepted keys are digits, backspace, delete, '.' and
     * '-'. Typing 'a' beeps, locks the field and shows a dialog; typing '5' next unlocks it and
     * inserts the 5. Keys without a character, such as Shift or the arrows, count as rejected too.
     */
    private void txtlatKeyPressed(java.awt.event.KeyEvent evt) {
        char c = evt.getKeyChar();
        if ((!Character.isDigit(c)) && (c != '\b') && (c != evt.VK_DELETE) && evt.getKeyChar()!='.'&& evt.getKeyChar()!='-') {
            evt.consume();
            getToolkit().beep();
             txtlat.setEditable(false);
          JOptionPane.showMessageDialog(null, "Estas ingresando un caracter no valido");
            
        } else {
            txtlat.setEditable(true);
        }
    }

    /**
     * Uses the same lock-and-unlock mechanism as txtlatKeyPressed: a rejected key makes the field
     * read-only until the next accepted key is pressed.
     */
    private void txtlongKeyPressed(java.awt.event.KeyEvent evt) {
        char c = evt.getKeyChar();
        // The latitude filter's keys, '-' included. Only a beep is given here, with no dialog.
        if ((!Character.isDigit(c)) && (c != '\b') && (c != evt.VK_DELETE) && evt.getKeyChar()!='.'&& evt.getKeyChar()!='-') {
            evt.consume();
            getToolkit().beep();
            txtlong.setEditable(false);
        } else {
            txtlong.setEditable(true);
        }
    }

    /**
     * Digits, backspace and delete only, with no beep or dialog, so the text sent to Buscar2 is
     * normally a numeric DNI. It uses the same read-only toggle as the coordinate fields.
     */
    private void txtbuscarKeyPressed(java.awt.event.KeyEvent evt) {

         char c = evt.getKeyChar();
        if ((!Character.isDigit(c)) && (c != '\b') && (c != evt.VK_DELETE)) {
            evt.consume();
            txtbuscar.setEditable(false);
           
        } else {
            txtbuscar.setEditable(true);
        }
    }

    private void txtlatActionPerformed(java.awt.event.ActionEvent evt) {
        
        
    }

   

    private void txtidpActionPerformed(java.awt.event.ActionEvent evt) {
        
        
    }

    /**
     * Rebuilds the person list. deleteall comes first because Cargarlistas only adds entries, so
     * without it every click would duplicate the list; persons who gained a contagion since the
     * last load drop out here.
     */
    private void bttactualizarlstMouseClicked(java.awt.event.MouseEvent evt) {
        list_model.deleteall();
        try {
           
            Cargarlistas();
        } catch (SQLException ex) {
            Logger.getLogger(JFcontagio.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(JFcontagio.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(JFcontagio.class.getName()).log(Level.SEVERE, null, ex);
        }
       
    }
    
    
    
    /**
     * Replaces the table model with a new six-column model filled from every stored contagion.
     * Each cell is stored as a String that tablapMouseClicked casts and parses back. Dates use the
     * chooser pattern, and coordinates use String.valueOf, so a latitude of -1.5 becomes "-1.5".
     * Because a new model is set on each call, the table's sort order resets after every reload.
     */
    public void RecuperaDatos( ) throws ClassNotFoundException, IOException, SQLException { 
        ArrayList<Contagio> lstc = manejacontg.BuscarTodos();
        Object[] columnas = {"Id", "IdPersona", "Fecha de Contagio", "Fecha Fin Contagio","Latitud","Longitud"};
        DefaultTableModel modelo = new DefaultTableModel(null, columnas);
        DateFormat dateFormat = new SimpleDateFormat("yyyy-M-dd");
        tablap.setModel(modelo);
        for (Contagio con : lstc) {
            String id = String.valueOf(con.getIdcont());
            // This local idper shadows the field of the same name; it holds the contagion's person
            // value as text for column 1.
            String idper = String.valueOf(con.getPersona());
            Date fechac = con.getFechacontagio();
            Date fechafin = con.getFincontagio();
            String lat = String.valueOf(con.getLat());
            String lon = String.valueOf(con.getLon());
            String date =   dateFormat.format(fechac);
            String date2 =   dateFormat.format(fechafin);
            String[] modeloTemp = {id, idper, date,date2,lat,lon};
            modelo.addRow(modeloTemp);
        }
        pack();
    }

  
    /**
     * Fills list_model with a copy of each stored person, then removes that copy again when any
     * contagion's person value equals the person's DNI. The list therefore treats
     * Contagio.getPersona as a DNI, the same value Guardar stores from txtidp. Every person is
     * checked against every contagion.
     */
    public void Cargarlistas( )throws SQLException, ClassNotFoundException, IOException {
        tablap.getEditingRow();
            
        ArrayList<Persona> lstper = manejaper.BuscarTodos();
        ArrayList<Contagio> lstc = manejacontg.BuscarTodos();
        // persons that already have a registered contagion are left out of the list
        lstper.forEach((inst) -> {
            int cedu = inst.getDNI();
            String nombres = inst.getNombres();
            String cel = inst.getTelefono();
            String direccion = inst.getDireccion();
            int edad = inst.getEdad();
            String sexo = inst.getSexo();
            Persona pe = new Persona(cedu, nombres, cel, direccion, edad, sexo);
            // The person is added first and removed only on a match, so delete receives the same
            // instance that addPersona got.
            list_model.addPersona(pe);
            lstc.forEach(c -> {
                int idcp = c.getPersona();
                if (cedu == idcp) {
                    list_model.delete(pe);
                }
            });

        });
       pack();
    }

     /**
      * Resets the visible inputs and the hidden txtidp, which leaves txtidp empty, so registering
      * again needs a new selection. txtidc, the list selection and the table are left as they are.
      */
     public void Limpiar() {
        txtbuscar.setText(null);
        txtap.setText(null);
        datec.setDate(null);
        datefin.setDate(null);
        txtidp.setText(null);
        txtlat.setText(null);
        txtlong.setText(null);
        
    }

/**
 * The index argument is overwritten by the list's current selection, so callers can pass anything.
 * With no selection (-1) the fields keep their previous contents. The list position maps directly
 * to the list_model position.
 */
public void RecuperaDatosPer( int index) {
  index = listper.getSelectedIndex();
        if (index != -1) {
            Persona per = list_model.getPersona(index);
           txtidp.setText(String.valueOf(per.getDNI()));
           txtap.setText(per.toString());
        }
       pack();   
}  
/**
 * Builds the detail text for a clicked table row: the person is fetched by idper and the contagion
 * by idcont. Each contagion found is rebuilt with only its id and two dates, and its text is
 * joined with the person's text after a blank line. If several contagions come back only the last
 * one is shown, and if none come back union stays null and txtap is emptied. txtidp is set to the
 * fetched person's DNI.
 */
public void getdatoscont(int idper,int idcont) throws SQLException{

        ArrayList<Persona> lstp = manejaper.Buscar1(idper);
        ArrayList<Contagio> lstc = manejacontg.BuscarContagio(idcont);
        String union = null;
        for (Persona inst : lstp) {
            
            inst.getIdPersona();
            int cedu = inst.getDNI();
            String nombres = inst.getNombres();
            String cel = inst.getTelefono();
            String direccion = inst.getDireccion();
            int edad = inst.getEdad();
            String sexo = inst.getSexo();
            Persona pe = new Persona(cedu, nombres, cel, direccion, edad, sexo);
            txtidp.setText(String.valueOf(pe.getDNI()));
             for (Contagio con : lstc) {
                int idc = con.getIdcont();
                con.getPersona();
                Date d1 = con.getFechacontagio();
                Date d2 = con.getFincontagio();
                // The three-argument Contagio constructor takes java.sql.Date values, so the util
                // dates are converted through their millisecond values.
                java.sql.Date sql1 = new java.sql.Date(d1.getTime());
                java.sql.Date sql2 = new java.sql.Date(d2.getTime());
                Contagio cont = new Contagio(idc,sql1, sql2);
                union=cont.toString()+"\n \n"+pe.toString();
            }
            txtap.setText(union);
        }
         
    }

public void cargartabla(){
        Object[] columnas = {"Id", "IdPersona", "Fecha de Contagio", "Fin de Contagio"};
        DefaultTableModel modelo = new DefaultTableModel(null, columnas);
        tablap.setModel(modelo);
}
    /**
     * Turns the current inputs into a new Contagio and returns the handler's success flag. Both
     * choosers must hold dates and the three text fields must parse as numbers;
     * bttagregarActionPerformed checks only that they aren't empty. The record is built with -1 as
     * its id, and the person id goes both into the object and into the second argument of
     * Registrarcontagio.
     */
    public boolean Guardar() throws SQLException {
        Date date1 = datec.getDate();
        Date date2 = datefin.getDate();
        java.sql.Date sql = new java.sql.Date(date1.getTime());
        java.sql.Date sql2 = new java.sql.Date(date2.getTime());
  double lat =Double.parseDouble(txtlat.getText());
   double logn=Double.parseDouble(txtlong.getText());
   int idp =Integer.parseInt(txtidp.getText());
        Contagio contg = new Contagio(-1,idp,sql,sql2,lat,logn);
        boolean retorno = manejacontg.Registrarcontagio(contg, Integer.parseInt(txtidp.getText()));
        return retorno;

    }
 void mostrar(){
     jp.setVisible(true);
     jp.getAccessibleContext();
 }
    /**
     * Builds a Contagio the same way Guardar does and passes it to ModificarContagio. The record
     * id is -1 and txtidc isn't read, so the handler can only tell which record to change from the
     * person id, dates and coordinates in this object.
     */
    public boolean Actualizar() throws ParseException, SQLException {

        Date date1 = datec.getDate();
        Date date2 = datefin.getDate(); 
        java.sql.Date sql = new java.sql.Date(date1.getTime());
        java.sql.Date sql2 = new java.sql.Date(date2.getTime());
       double lat =Double.parseDouble(txtlat.getText());
    double logn=Double.parseDouble(txtlong.getText());
    int idp =Integer.parseInt(txtidp.getText());
         Contagio contg = new Contagio(-1,idp,sql,sql2,lat,logn);
        boolean retorno = manejacontg.ModificarContagio(contg);
        return retorno;
    }

    /**
     * Deletes by the id in txtidc, which tablapMouseClicked fills from column 0, and reports the
     * handler's result in a dialog. The caller clears and reloads the table whichever result comes
     * back.
     */
    public void Eliminar( )throws SQLException {
        boolean blnresultado = manejacontg.EliminarCOntagio(Integer.valueOf(txtidc.getText()));
        if (blnresultado) {
            JOptionPane.showMessageDialog(rootPane, "Registro eliminado con exito");
        } else {
            JOptionPane.showMessageDialog(rootPane, "No se encontró registro a eliminar");
        }

    }

    /**
     * Looks up persons by the text in txtbuscar. When several match, each one overwrites txtap and
     * txtidp in turn, so the last match wins. Button visibility isn't changed, so AGREGAR appears
     * only if it was already showing.
     */
    public void Buscar( ) throws SQLException {    
        ArrayList<Persona> lstper = manejaper.Buscar2(txtbuscar.getText());
        if (lstper.size() > 0) {
            for (Persona per : lstper) {
                txtap.setText(per.toString());
                txtidp.setText(String.valueOf(per.getDNI()));

            }
        } else {
            JOptionPane.showMessageDialog(rootPane, "Registro no encontrado");
        }

    }
    
   
    /**
     * With false it hides all four action buttons and disables the coordinate fields. With true it
     * shows only Registrar Contagio and enables the coordinates, so Editar-Eliminar, Eliminar and
     * the update button are shown only by tablapMouseClicked and btteditarActionPerformed. It
     * returns its argument unchanged.
     */
    public boolean mostrarbtt(boolean bo){
       if(bo==false){
          bttagregar.setVisible(false);
          bttcanbiarfech.setVisible(false);
          btteditar.setVisible(false);
          btteliminar.setVisible(false);
          txtlat.setEnabled(false);
          txtlong.setEnabled(false);
       }
       if(bo==true){
           bttagregar.setVisible(true);
           txtlat.setEnabled(true);
          txtlong.setEnabled(true);
       }
         return bo;
    
    }
    
   /**
    * Shows or hides the whole date and coordinate input group, and returns its argument unchanged.
    * This switch controls visibility only; whether the coordinate fields are enabled is set by
    * mostrarbtt or btteditarActionPerformed, so a visible field can still be disabled.
    */
   public boolean activedit(boolean bo){
       if(bo==false){
           lbfechas.setVisible(false);
           datec.setVisible(false);
           datefin.setVisible(false);
           lbfec.setVisible(false);
           lbfin.setVisible(false);
           labcord.setVisible(false);
           txtlat.setVisible(false);
           txtlong.setVisible(false);
           bttbcoord.setVisible(false);
           lablat.setVisible(false);
           lablong.setVisible(false);
           lbcdes.setVisible(false);
       }
       if(bo==true){
           lbfechas.setVisible(true);
           datec.setVisible(true);
           datefin.setVisible(true);
           lbfec.setVisible(true);
           lbfin.setVisible(true);
           labcord.setVisible(true);
           txtlat.setVisible(true);
           txtlong.setVisible(true);
           labcord.setVisible(true);
           txtlat.setVisible(true);
           txtlong.setVisible(true);
           bttbcoord.setVisible(true);
           lablat.setVisible(true);
           lablong.setVisible(true);
           lbcdes.setVisible(true);
       }
       return bo;
   }
     /**
      * Attaches the Spanish cut, copy and paste popup menu to the three fields the user types
      * into.
      */
     public void listtxts(){
      Txtmenu(txtbuscar);
      Txtmenu(txtlat);
      Txtmenu(txtlong);
   }
     
      /**
       * Gives the field its own popup with cut, copy and paste actions from DefaultEditorKit.
       * Those actions work on the text component that currently has focus, and the accelerators
       * shown in the menu match the standard bindings of a text field.
       */
      public void Txtmenu(JTextField txt){
      
      JPopupMenu menu = new JPopupMenu();
        Action cut = new DefaultEditorKit.CutAction();
        cut.putValue(Action.NAME, "Cortar");
        cut.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke("control X"));
        menu.add(cut);
        Action copy = new DefaultEditorKit.CopyAction();
        copy.putValue(Action.NAME, "Copiar");
        copy.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke("control C"));
        menu.add(copy);
        Action paste = new DefaultEditorKit.PasteAction();
        paste.putValue(Action.NAME, "Pegar");
        paste.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke("control V"));
        menu.add(paste);
        txt.setComponentPopupMenu(menu);
      
  } 
   
   
      
   
    // Variables declaration - do not modify
    private javax.swing.JLabel bttactualizarlst;
    private javax.swing.JButton bttagregar;
    private javax.swing.JLabel bttbcoord;
    private javax.swing.JButton bttbuscar;
    private javax.swing.JButton bttcanbiarfech;
    private javax.swing.JButton btteditar;
    private javax.swing.JButton btteliminar;
    private javax.swing.JButton bttlcancelar;
    private javax.swing.JLabel bttmap;
    private javax.swing.JButton bttnuevo;
    private org.jdesktop.swingx.decorator.ColorHighlighter colorHighlighter1;
    private org.jdesktop.swingx.color.ColorUtil colorUtil1;
    private org.jdesktop.swingx.color.ColorUtil colorUtil2;
    private com.toedter.calendar.JDateChooser datec;
    private com.toedter.calendar.JDateChooser datefin;
    private javax.swing.JLabel fbackgraund;
    private javax.swing.JLabel fondo;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JMenu jMenu1;
    private javax.swing.JMenu jMenu2;
    private javax.swing.JMenu jMenu3;
    private javax.swing.JMenuBar jMenuBar1;
    private javax.swing.JPopupMenu jPopupMenu1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JPanel jp;
    private javax.swing.JLabel labcord;
    private javax.swing.JLabel labdatos;
    private javax.swing.JLabel lablat;
    private javax.swing.JLabel lablong;
    private javax.swing.JLabel lbcdes;
    private javax.swing.JLabel lbfec;
    private javax.swing.JLabel lbfechas;
    private javax.swing.JLabel lbfin;
    /**
     * Shows list_model once the constructor sets it; clicks go to listperMouseClicked.
     */
    private javax.swing.JList<String> listper;
    /**
     * Holds the model from RecuperaDatos, whose six columns tablapMouseClicked reads by index.
     */
    private javax.swing.JTable tablap;
    private javax.swing.JTextArea txtap;
    private javax.swing.JTextField txtbuscar;
    /**
     * Hidden contagion id from table column 0, read only by Eliminar.
     */
    private javax.swing.JTextField txtidc;
    /**
     * Hidden person DNI, set by list selection, search, table click and getdatoscont, and read by
     * the save and update paths.
     */
    private javax.swing.JTextField txtidp;
    private javax.swing.JTextField txtlat;
    private javax.swing.JTextField txtlong;
    // End of variables declaration
}
