/*
 * A Swing window for registering people. It lists stored persons in a table, fills a six-field
 * form from a clicked row or a search, and saves, updates or deletes a person through a BLPersona
 * instance. After a save or update that the store accepts, and after any delete that does not
 * throw, the form is cleared with Limpiar and the table is rebuilt by RecuperaDatos from
 * BuscarTodos. Button visibility works as the form's mode: Nuevo shows Guardar, a table click
 * locks the fields and shows Editar, and Editar unlocks them and shows Actualizar, Eliminar and
 * Limpiar_Cancelar. A left menu opens a shared JFcontagio window, a browser map page, an exit
 * prompt and an info panel that swaps places with the form panel.
 */
package GUI;

import Almacenamiento.BLPersona;

import Clases.Persona;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Font;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.net.URISyntaxException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.table.DefaultTableModel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Every widget is a field, so the handlers share state only through these widgets, the store
 * object and the contagion window.
 */
public class JFpersona extends javax.swing.JFrame {

    /**
     * Store access for Persona records. It is set in the constructor before initComponents and
     * used by RecuperaDatos, Guardar, Actualizar, Eliminar, Buscar and noduplic.
     */
    BLPersona ManejaPer;
    /**
     * Created together with this frame and kept for its lifetime. callmenu hands it the form's
     * text fields, and the Contagio button shows this same instance each time instead of creating
     * a new one.
     */
    JFcontagio contg = new JFcontagio();

    /**
     * If BLPersona cannot be built, the constructor throws, so main logs the error and no window
     * appears. A failed first table load is only printed, and the window then opens showing the
     * generated placeholder table.
     */
    public JFpersona() throws SQLException, ClassNotFoundException {
        ManejaPer = new BLPersona();
        // Must run before the calls below, which all touch widget fields that stay null until
        // initComponents creates them.
        initComponents();
        // The form panel and the info panel overlap in the content pane, so the code shows only
        // one of them at a time.
        pane1.setVisible(true);
        paneinfo.setVisible(false);
        callmenu();
        // Only the phone, cedula and age fields get the digit filter; name and address accept any
        // text.
        Numvalidator(txtcel);
        Numvalidator(txtcedu);
        Numvalidator(txtedad);
        // Start in new-record mode. Guardar stays visible, while update, delete, edit and cancel
        // appear only after a row is picked or Editar is pressed.
        bttactualizar.setVisible(false);
        btteliminar.setVisible(false);
        btteditar.setVisible(false);
        bttcancelar.setVisible(false);
        try {
            RecuperaDatos();
        } catch (IOException | ClassNotFoundException | SQLException ex) {
            System.out.println(ex.getMessage());
        }

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every widget is created before any is configured, because listeners and layout code
        // below refer to several of them.
        jLabel4 = new JLabel();
        jPanel1 = new JPanel();
        bttmap = new JButton();
        bttcontagio = new JButton();
        bttsalirprograma = new JButton();
        bttinfo = new JLabel();
        pane1 = new JPanel();
        jLabel1 = new JLabel();
        bttbuscar = new JButton();
        bttcancelar = new JButton();
        jLabel8 = new JLabel();
        bttguardar = new JButton();
        btteditar = new JButton();
        lblnew = new JLabel();
        txtbuscar = new JTextField();
        bttnuevo = new JButton();
        btteliminar = new JButton();
        bttactualizar = new JButton();
        jScrollPane2 = new JScrollPane();
        tablap = new JTable();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();
        jLabel13 = new JLabel();
        jLabel14 = new JLabel();
        sexocmbx = new JComboBox<>();
        txtedad = new JTextField();
        txtdirecc = new JTextField();
        txtcel = new JTextField();
        txtcedu = new JTextField();
        txtnom = new JTextField();
        jLabel2 = new JLabel();
        paneinfo = new JPanel();
        labinfoo = new JLabel();
        bttsalir = new JLabel();
        github = new JLabel();

        jLabel4.setText("Mapa de Contagios");

        // Closing the window ends the whole JVM, so the JFcontagio window held in contg closes
        // with it.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Proyecto Practicum 2");
        setBackground(new Color(102, 255, 0));
        setLocation(new Point(500, 500));
        setLocationByPlatform(true);
        setModalExclusionType(null);
        setResizable(false);
        setType(Type.POPUP);
        // Positions are absolute throughout: each add below gives x, y, width and height, and -1
        // means the component's preferred size.
        getContentPane().setLayout(new AbsoluteLayout());

        jPanel1.setBackground(new Color(102, 0, 0));
        jPanel1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jPanel1MouseClicked(evt);
            }
        });
        jPanel1.setLayout(new AbsoluteLayout());

        bttmap.setBackground(new Color(102, 0, 0));
        bttmap.setFont(new Font("Myanmar Text", 0, 10)); // NOI18N
        bttmap.setIcon(new ImageIcon(getClass().getResource("/icons/icons8_google_maps_old_25px.png"))); // NOI18N
        bttmap.setText("Mapa(Localizacion)");
        bttmap.setBorderPainted(false);
        bttmap.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bttmapActionPerformed(evt);
            }
        });
        jPanel1.add(bttmap, new AbsoluteConstraints(0, 150, 160, 30));

        bttcontagio.setBackground(new Color(102, 0, 0));
        bttcontagio.setFont(new Font("Myanmar Text", 0, 12)); // NOI18N
        bttcontagio.setIcon(new ImageIcon(getClass().getResource("/icons/icons8_coronavirus_25px.png"))); // NOI18N
        bttcontagio.setText("Contagio-\nFechas");
        bttcontagio.setBorderPainted(false);
        bttcontagio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bttcontagioActionPerformed(evt);
            }
        });
        jPanel1.add(bttcontagio, new AbsoluteConstraints(0, 70, 160, 30));

        bttsalirprograma.setBackground(new Color(102, 0, 0));
        bttsalirprograma.setFont(new Font("Myanmar Text", 0, 12)); // NOI18N
        bttsalirprograma.setIcon(new ImageIcon(getClass().getResource("/icons/icons8_exit_25px.png"))); // NOI18N
        bttsalirprograma.setText("Salir");
        bttsalirprograma.setBorderPainted(false);
        bttsalirprograma.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                bttsalirprogramaMouseClicked(evt);
            }
        });
        bttsalirprograma.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bttsalirprogramaActionPerformed(evt);
            }
        });
        jPanel1.add(bttsalirprograma, new AbsoluteConstraints(0, 240, 120, 30));

        bttinfo.setIcon(new ImageIcon(getClass().getResource("/icons/icons8_about_20px.png"))); // NOI18N
        bttinfo.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                bttinfoMouseClicked(evt);
            }
        });
        jPanel1.add(bttinfo, new AbsoluteConstraints(40, 360, -1, -1));

        // This is the 160-pixel menu column on the left. The form panel starts at x = 160, so the
        // two sit side by side.
        getContentPane().add(jPanel1, new AbsoluteConstraints(0, 0, 160, 420));

        pane1.setBackground(new Color(102, 0, 51));
        pane1.setForeground(new Color(255, 0, 102));
        pane1.setLayout(new AbsoluteLayout());

        jLabel1.setBackground(new Color(51, 255, 204));
        jLabel1.setFont(new Font("Papyrus", 1, 14)); // NOI18N
        jLabel1.setForeground(new Color(51, 51, 51));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Registro de Personas");
        jLabel1.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        jLabel1.setOpaque(true);
        // Title bar spanning the full 990-pixel width of pane1.
        pane1.add(jLabel1, new AbsoluteConstraints(0, 0, 990, 30));

        bttbuscar.setBackground(new Color(0, 153, 153));
        bttbuscar.setFont(new Font("Courier New", 1, 12)); // NOI18N
        bttbuscar.setIcon(new ImageIcon(getClass().getResource("/icons/search-b-icon.png"))); // NOI18N
        bttbuscar.setText("Buscar");
        bttbuscar.setToolTipText("");
        bttbuscar.setBorder(new SoftBevelBorder(BevelBorder.LOWERED, null, Color.darkGray, null, null));
        bttbuscar.setBorderPainted(false);
        bttbuscar.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                bttbuscarMouseEntered(evt);
            }
            public void mouseExited(MouseEvent evt) {
                bttbuscarMouseExited(evt);
            }
        });
        bttbuscar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bttbuscarActionPerformed(evt);
            }
        });
        pane1.add(bttbuscar, new AbsoluteConstraints(600, 60, 90, 20));

        bttcancelar.setText("Limpiar_Cancelar");
        bttcancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bttcancelarActionPerformed(evt);
            }
        });
        // Limpiar_Cancelar, Eliminar and Actualizar share the row at y = 330. The constructor
        // hides all three until Editar reveals them.
        pane1.add(bttcancelar, new AbsoluteConstraints(230, 330, -1, -1));

        jLabel8.setFont(new Font("Leelawadee", 1, 12)); // NOI18N
        jLabel8.setForeground(new Color(240, 240, 240));
        jLabel8.setText("N° Cedula");
        pane1.add(jLabel8, new AbsoluteConstraints(350, 50, 60, 20));

        bttguardar.setBackground(new Color(0, 153, 153));
        bttguardar.setFont(new Font("Courier New", 1, 12)); // NOI18N
        bttguardar.setIcon(new ImageIcon(getClass().getResource("/icons/Save-as-icon.png"))); // NOI18N
        bttguardar.setText("Guardar");
        bttguardar.setToolTipText("");
        bttguardar.setBorder(new SoftBevelBorder(BevelBorder.LOWERED, null, Color.darkGray, null, null));
        bttguardar.setBorderPainted(false);
        bttguardar.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                bttguardarMouseEntered(evt);
            }
            public void mouseExited(MouseEvent evt) {
                bttguardarMouseExited(evt);
            }
        });
        bttguardar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bttguardarActionPerformed(evt);
            }
        });
        pane1.add(bttguardar, new AbsoluteConstraints(150, 280, 90, 30));

        btteditar.setBackground(new Color(0, 153, 153));
        btteditar.setFont(new Font("Courier New", 1, 12)); // NOI18N
        btteditar.setIcon(new ImageIcon(getClass().getResource("/icons/edit-delete-icon.png"))); // NOI18N
        btteditar.setText("Editar/Eliminar");
        btteditar.setToolTipText("");
        btteditar.setBorder(new SoftBevelBorder(BevelBorder.LOWERED, null, Color.darkGray, null, null));
        btteditar.setBorderPainted(false);
        btteditar.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                btteditarMouseEntered(evt);
            }
            public void mouseExited(MouseEvent evt) {
                btteditarMouseExited(evt);
            }
        });
        btteditar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btteditarActionPerformed(evt);
            }
        });
        // Edit button next to Nuevo Registro. It is revealed by a table click or a search.
        pane1.add(btteditar, new AbsoluteConstraints(570, 310, -1, 20));
        pane1.add(lblnew, new AbsoluteConstraints(480, 260, 90, 20));

        txtbuscar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtbuscarKeyPressed(evt);
            }
        });
        // Search text read by Buscar. Its key handler is empty, so a search runs only from the
        // Buscar button.
        pane1.add(txtbuscar, new AbsoluteConstraints(420, 50, 170, 30));

        bttnuevo.setBackground(new Color(0, 153, 153));
        bttnuevo.setFont(new Font("Courier New", 1, 12)); // NOI18N
        bttnuevo.setIcon(new ImageIcon(getClass().getResource("/icons/nuevo.png"))); // NOI18N
        bttnuevo.setText("Nuevo Registro");
        bttnuevo.setToolTipText("");
        bttnuevo.setBorder(new SoftBevelBorder(BevelBorder.LOWERED, null, Color.darkGray, null, null));
        bttnuevo.setBorderPainted(false);
        bttnuevo.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                bttnuevoMouseEntered(evt);
            }
            public void mouseExited(MouseEvent evt) {
                bttnuevoMouseExited(evt);
            }
        });
        bttnuevo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bttnuevoActionPerformed(evt);
            }
        });
        pane1.add(bttnuevo, new AbsoluteConstraints(400, 310, -1, 20));

        btteliminar.setText("Eliminar");
        btteliminar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btteliminarActionPerformed(evt);
            }
        });
        pane1.add(btteliminar, new AbsoluteConstraints(80, 330, -1, -1));

        bttactualizar.setText("Actualizar");
        bttactualizar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bttactualizarActionPerformed(evt);
            }
        });
        pane1.add(bttactualizar, new AbsoluteConstraints(150, 330, -1, -1));

        // Clicking a header sorts the rows. The view order can then differ from the model order,
        // so tablapMouseClicked converts the selected row before reading values.
        tablap.setAutoCreateRowSorter(true);
        tablap.setBackground(SystemColor.control);
        tablap.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // Placeholder 4x4 model whose cells are all non-editable. RecuperaDatos replaces it with a
        // plain DefaultTableModel, whose cells are editable by default, so this lock and these
        // titles last only until the first successful load.
        tablap.setModel(new DefaultTableModel(
                new Object[][] {
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[] {
                    "Title 1", "Title 2", "Title 3", "null"
                }
        ) {
             boolean[] canEdit = new boolean [] {
                 false, false, false, false
             };

             public boolean isCellEditable(int rowIndex, int columnIndex) {
                 return canEdit [columnIndex];
             }
         });
        tablap.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
        tablap.setCellEditor(null);
        tablap.setDoubleBuffered(true);
        tablap.setGridColor(new Color(0, 204, 204));
        tablap.setName("Personas"); // NOI18N
        tablap.setOpaque(false);
        tablap.setSelectionBackground(new Color(137, 17, 9));
        tablap.setShowGrid(false);
        tablap.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tablapMouseClicked(evt);
            }
        });
        jScrollPane2.setViewportView(tablap);
        // These preferred widths apply to the placeholder columns. When setModel installs a new
        // model, JTable rebuilds its columns from that model, and these widths are not carried
        // over.
        if (tablap.getColumnModel().getColumnCount() > 0) {
            tablap.getColumnModel().getColumn(0).setPreferredWidth(5);
            tablap.getColumnModel().getColumn(2).setPreferredWidth(30);
        }

        pane1.add(jScrollPane2, new AbsoluteConstraints(340, 90, 650, 190));

        jLabel9.setFont(new Font("Leelawadee UI", 1, 12)); // NOI18N
        jLabel9.setText("Nombres ");
        pane1.add(jLabel9, new AbsoluteConstraints(20, 80, -1, -1));

        jLabel10.setFont(new Font("Leelawadee UI", 1, 12)); // NOI18N
        jLabel10.setText("N.Cedula");
        pane1.add(jLabel10, new AbsoluteConstraints(20, 40, -1, -1));

        jLabel11.setFont(new Font("Leelawadee UI", 1, 12)); // NOI18N
        jLabel11.setText("Telefono");
        pane1.add(jLabel11, new AbsoluteConstraints(20, 120, -1, -1));

        jLabel12.setFont(new Font("Leelawadee UI", 1, 12)); // NOI18N
        jLabel12.setText("Dirección");
        pane1.add(jLabel12, new AbsoluteConstraints(20, 150, -1, -1));

        jLabel13.setFont(new Font("Leelawadee UI", 1, 12)); // NOI18N
        jLabel13.setText("Edad ");
        pane1.add(jLabel13, new AbsoluteConstraints(20, 210, -1, -1));

        jLabel14.setFont(new Font("Leelawadee UI", 1, 12)); // NOI18N
        jLabel14.setText("Sexo");
        pane1.add(jLabel14, new AbsoluteConstraints(20, 240, -1, -1));

        // Index 0 is the placeholder Seleccione. Limpiar restores it, and the completeness checks
        // in the save and update handlers reject it as no choice.
        sexocmbx.setModel(new DefaultComboBoxModel<>(new String[] { "Seleccione", "M", "F"}));
        sexocmbx.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                sexocmbxActionPerformed(evt);
            }
        });
        pane1.add(sexocmbx, new AbsoluteConstraints(80, 240, -1, -1));
        pane1.add(txtedad, new AbsoluteConstraints(80, 200, 40, -1));
        pane1.add(txtdirecc, new AbsoluteConstraints(20, 170, 310, -1));
        pane1.add(txtcel, new AbsoluteConstraints(90, 120, 170, -1));
        pane1.add(txtcedu, new AbsoluteConstraints(90, 40, 130, -1));

        txtnom.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtnomActionPerformed(evt);
            }
        });
        txtnom.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtnomKeyPressed(evt);
            }
        });
        pane1.add(txtnom, new AbsoluteConstraints(90, 80, 180, -1));

        jLabel2.setFont(new Font("Leelawadee UI", 1, 12)); // NOI18N
        jLabel2.setIcon(new ImageIcon(getClass().getResource("/img/pngtree-covid19-effect-people-wearing-mask-coronavirus-png-image_5336895.jpg"))); // NOI18N
        // The background image is added last. In Swing the component added first is drawn on top,
        // so this label lies beneath every field and button of pane1.
        pane1.add(jLabel2, new AbsoluteConstraints(0, 0, 1080, 400));

        // Form panel placed at x = 160, to the right of the menu column.
        getContentPane().add(pane1, new AbsoluteConstraints(160, 0, 990, 400));

        paneinfo.setBackground(new Color(51, 255, 255));
        paneinfo.setLayout(new AbsoluteLayout());

        labinfoo.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        labinfoo.setHorizontalAlignment(SwingConstants.LEFT);
        labinfoo.setVerticalAlignment(SwingConstants.TOP);
        paneinfo.add(labinfoo, new AbsoluteConstraints(10, 10, 740, 190));

        bttsalir.setIcon(new ImageIcon(getClass().getResource("/icons/icons8_delete_25px.png"))); // NOI18N
        bttsalir.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                bttsalirMouseClicked(evt);
            }
        });
        paneinfo.add(bttsalir, new AbsoluteConstraints(750, 120, 30, 40));

        github.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        github.setToolTipText("");
        github.setVerticalAlignment(SwingConstants.TOP);
        github.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                githubMouseClicked(evt);
            }
        });
        paneinfo.add(github, new AbsoluteConstraints(50, 200, 620, 100));

        // The info panel covers the form area from (170, 50). Its labels stay empty until
        // bttinfoMouseClicked fills them.
        getContentPane().add(paneinfo, new AbsoluteConstraints(170, 50, 790, 310));

        // Sizes the frame to its components. RecuperaDatos calls pack again after every reload.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void sexocmbxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_sexocmbxActionPerformed
    }//GEN-LAST:event_sexocmbxActionPerformed

    /**
     * Copies the six column values of the clicked row into the form. Indexes 0 to 5 follow the
     * column order RecuperaDatos builds: Cedula, Nombres, Telefono, Direccion, Edad, Sexo. Each
     * value can be cast to String because RecuperaDatos adds String arrays.
     */
    private void tablapMouseClicked(MouseEvent evt) {//GEN-FIRST:event_tablapMouseClicked

        // the table may be sorted, so map the view row to the model row
        int row = tablap.convertRowIndexToModel(tablap.getSelectedRow());

        String cedu = ((String) tablap.getModel().getValueAt(row, 0));
        txtcedu.setText(cedu);

        String Nombre = ((String) tablap.getModel().getValueAt(row, 1));
        txtnom.setText(Nombre);

        String telefono = ((String) tablap.getModel().getValueAt(row, 2));
        txtcel.setText(telefono);

        String direcc = ((String) tablap.getModel().getValueAt(row, 3));
        txtdirecc.setText(direcc);

        String edad = ((String) tablap.getModel().getValueAt(row, 4));
        txtedad.setText(edad);

        String sexo = ((String) tablap.getModel().getValueAt(row, 5));
        // Selection by value works because the stored sex strings are meant to match the items M
        // and F. For this non-editable combo, a value that is not in the list leaves the current
        // selection unchanged.
        sexocmbx.setSelectedItem(sexo);

        // Switches to view mode: saving is hidden and the fields are disabled, so the only next
        // step offered is Editar.
        bttguardar.setVisible(false);

        bloqueartxts(true);

        bttactualizar.setVisible(false);
        btteliminar.setVisible(false);
        btteditar.setVisible(true);
    }//GEN-LAST:event_tablapMouseClicked

    /**
     * Deletes the cedula currently in the form after a Yes answer. Eliminar reports found or not
     * found itself, and either way the form is then cleared and the table reloaded. An exception
     * from any of the three steps skips the later ones and shows an error dialog.
     */
    private void btteliminarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btteliminarActionPerformed

        int option = JOptionPane.showConfirmDialog(null, "Seguro que deseas eliminar?", "Warning", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (option == JOptionPane.YES_OPTION) {
            try {
                Eliminar();
                Limpiar();
                RecuperaDatos();
            } catch (IOException | ClassNotFoundException | SQLException ex) {
                System.out.println(ex.getMessage());
                JOptionPane.showMessageDialog(rootPane, "Error al Eliminar los datos\n" + ex.getMessage());
            }

        } else if (option == JOptionPane.NO_OPTION) {
            btteliminar.enableInputMethods(false);
        }
    }//GEN-LAST:event_btteliminarActionPerformed

    /**
     * Every field must be non-empty and a sex chosen. A cedula that is not stored, and any
     * exception from parsing or from the store, are reported in a dialog and the form is kept.
     */
    private void bttactualizarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bttactualizarActionPerformed
        // getText returns an empty string for a field that Limpiar cleared with setText(null), so
        // a freshly cleared form fails this check.
        if (txtnom.getText().equals("") || txtcedu.getText().equals("") || txtcel.getText().equals("") || txtdirecc.getText().equals("") || txtedad.getText().equals("") || sexocmbx.getSelectedItem().equals("Seleccione")) {
            JOptionPane.showMessageDialog(this, "No as ingresado todos los datos");
        } else {
            try {
                // A false result from the store is taken to mean no record has that cedula. Only a
                // true result clears the form and reloads the table.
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
    }//GEN-LAST:event_bttactualizarActionPerformed

    /**
     * Unlocks all six inputs, which a table click disabled, then clears them and returns to
     * new-record mode with Guardar showing.
     */
    private void bttnuevoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bttnuevoActionPerformed

        txtcedu.setEnabled(true);
        txtnom.setEnabled(true);
        txtcel.setEnabled(true);
        txtdirecc.setEnabled(true);
        txtedad.setEnabled(true);
        sexocmbx.setEnabled(true);

        Limpiar();
        bttguardar.setVisible(true);
        btteditar.setVisible(false);
        btteliminar.setVisible(false);
    }//GEN-LAST:event_bttnuevoActionPerformed

    /**
     * keyPressed fires before keyTyped, so switching editability here decides whether the coming
     * character is inserted. Typing "a5" inserts a, then pressing 5 makes the field read-only and
     * the 5 is dropped. The next letter, whitespace or control key makes the field editable again
     * before its own character arrives. A bare Shift press gives an undefined key char, which is
     * none of these, so it also sets read-only; the letter pressed next restores editing.
     */
    private void txtnomKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtnomKeyPressed
        char c = evt.getKeyChar();
        if (!Character.isLetter(c) && !Character.isWhitespace(c) && !Character.isISOControl(c)) {
            txtnom.setEditable(false);
        } else {
            txtnom.setEditable(true);
        }
    }//GEN-LAST:event_txtnomKeyPressed

    private void txtbuscarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtbuscarKeyPressed


    }//GEN-LAST:event_txtbuscarKeyPressed

    private void bttnuevoMouseEntered(MouseEvent evt) {//GEN-FIRST:event_bttnuevoMouseEntered
    }//GEN-LAST:event_bttnuevoMouseEntered

    private void bttnuevoMouseExited(MouseEvent evt) {//GEN-FIRST:event_bttnuevoMouseExited
    }//GEN-LAST:event_bttnuevoMouseExited

    private void btteditarMouseEntered(MouseEvent evt) {//GEN-FIRST:event_btteditarMouseEntered

    }//GEN-LAST:event_btteditarMouseEntered

    private void btteditarMouseExited(MouseEvent evt) {//GEN-FIRST:event_btteditarMouseExited
    }//GEN-LAST:event_btteditarMouseExited

    /**
     * Unlocks the six inputs so the shown record can be changed, and reveals Actualizar, Eliminar
     * and Limpiar_Cancelar. Editar itself stays visible.
     */
    private void btteditarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btteditarActionPerformed

        txtcedu.setEnabled(true);
        txtnom.setEnabled(true);
        txtcel.setEnabled(true);
        txtdirecc.setEnabled(true);
        txtedad.setEnabled(true);
        sexocmbx.setEnabled(true);

        bttcancelar.setVisible(true);
        bttactualizar.setVisible(true);

        btteliminar.setVisible(true);
    }//GEN-LAST:event_btteditarActionPerformed

    private void bttguardarMouseEntered(MouseEvent evt) {//GEN-FIRST:event_bttguardarMouseEntered

    }//GEN-LAST:event_bttguardarMouseEntered

    private void bttguardarMouseExited(MouseEvent evt) {//GEN-FIRST:event_bttguardarMouseExited
    }//GEN-LAST:event_bttguardarMouseExited

    /**
     * Same completeness check as Actualizar. A false result from Guardar is reported to the user
     * as an already-registered id, and an exception, such as a cedula too long to parse, as an
     * error.
     */
    private void bttguardarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bttguardarActionPerformed
        if (txtnom.getText().equals("") || txtcedu.getText().equals("") || txtcel.getText().equals("") || txtdirecc.getText().equals("") || txtedad.getText().equals("") || sexocmbx.getSelectedItem().equals("Seleccione")) {
            JOptionPane.showMessageDialog(this, "No as ingresado todos los datos");
        } else {
            try {
                if (!Guardar()) {
                    JOptionPane.showMessageDialog(rootPane, "El id ya esta regitrado ");
                } else {
                    // On success the form is cleared and the table rebuilt, so the new person
                    // appears as a row.
                    JOptionPane.showMessageDialog(rootPane, "Datos Actualizado corentamente ");
                    Limpiar();
                    RecuperaDatos();
                }
            } catch (Exception ex) {
                System.out.println(ex.getMessage());
                JOptionPane.showMessageDialog(rootPane, "Error al Almacenar los datos\n" + ex.getMessage());
            }
        }
    }//GEN-LAST:event_bttguardarActionPerformed

    private void bttbuscarMouseEntered(MouseEvent evt) {//GEN-FIRST:event_bttbuscarMouseEntered
    }//GEN-LAST:event_bttbuscarMouseEntered

    private void bttbuscarMouseExited(MouseEvent evt) {//GEN-FIRST:event_bttbuscarMouseExited
    }//GEN-LAST:event_bttbuscarMouseExited

    /**
     * Fills the form from Buscar's match, then reloads the full table. Both calls share one try,
     * so an SQL error from Buscar skips the reload and is only printed. Editar is shown in every
     * case, including when nothing matched and the form was cleared.
     */
    private void bttbuscarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bttbuscarActionPerformed
        try {
            Buscar();

            RecuperaDatos();
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
        btteditar.setVisible(true);
    }//GEN-LAST:event_bttbuscarActionPerformed

    /**
     * Clears the inputs and hides Actualizar and Eliminar. The inputs keep whatever enabled state
     * they had, and Editar and Limpiar_Cancelar stay visible.
     */
    private void bttcancelarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bttcancelarActionPerformed
        Limpiar();
        btteliminar.setVisible(false);
        bttactualizar.setVisible(false);

    }//GEN-LAST:event_bttcancelarActionPerformed

    /**
     * Shows the single JFcontagio created with this frame, so its state carries over between
     * openings.
     */
    private void bttcontagioActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bttcontagioActionPerformed
        contg.setVisible(true);
    }//GEN-LAST:event_bttcontagioActionPerformed

    /**
     * Opens the map page in the system browser through java.awt.Desktop. An I/O failure or a
     * malformed URI is shown in a dialog rather than thrown.
     */
    private void bttmapActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bttmapActionPerformed
        // mapa de ubicaciones
        final String linkmap = "https://mapa.example/";
        Desktop enlace = Desktop.getDesktop();
        try {
            enlace.browse(new java.net.URI(linkmap));
        } catch (IOException | URISyntaxException e) {
            JOptionPane.showMessageDialog(rootPane, "No se pudo abrir el enlace"
                    + "Revisa tu navegador o conexion 64");
            e.getMessage();
        }
    }//GEN-LAST:event_bttmapActionPerformed

    private void txtnomActionPerformed(ActionEvent evt) {//GEN-FIRST:event_txtnomActionPerformed
    }//GEN-LAST:event_txtnomActionPerformed

    /**
     * Asks before exiting. Answering No or closing the dialog leaves the program running.
     */
    private void bttsalirprogramaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bttsalirprogramaActionPerformed

        int option = JOptionPane.showConfirmDialog(null, "Salir?", "", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (option == JOptionPane.YES_OPTION) {
            System.exit(0);
        }
    }//GEN-LAST:event_bttsalirprogramaActionPerformed

    private void bttsalirprogramaMouseClicked(MouseEvent evt) {//GEN-FIRST:event_bttsalirprogramaMouseClicked
    }//GEN-LAST:event_bttsalirprogramaMouseClicked

    private void jPanel1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jPanel1MouseClicked

    }//GEN-LAST:event_jPanel1MouseClicked

    /**
     * Closes the info panel and brings the form back.
     */
    private void bttsalirMouseClicked(MouseEvent evt) {//GEN-FIRST:event_bttsalirMouseClicked
        pane1.setVisible(true);
        paneinfo.setVisible(false);
    }//GEN-LAST:event_bttsalirMouseClicked

    /**
     * Hides the form and shows the info panel, refilling its two labels each time. A JLabel
     * renders text that starts with <html> as formatted HTML.
     */
    private void bttinfoMouseClicked(MouseEvent evt) {//GEN-FIRST:event_bttinfoMouseClicked
        pane1.setVisible(false);
        paneinfo.setVisible(true);
        this.labinfoo.setText("<html><h2>Sofware par Registro Persona contagiadas de Covid-19 </h2>"
                + "<p> UTPL  **Proyecto Practicum 2** <br>--Juan Perez-- 5°Ciclo Informatica--"
                + " <br>--Oct 2020 --Feb 2021</p>"
                + "<p><h3>Proyecto</h3>Pequeño software que permite regitrar, localizar y representar personas\n"
                + "contagiadas de COVID19.<br></p></html>");

        this.github.setText("<html><p>  "
                + "<a href= https://code.example/proyecto>Github</a>  </p>"
                + "    </html>");
    }//GEN-LAST:event_bttinfoMouseClicked

    /**
     * A JLabel does not act on an HTML link by itself. A click anywhere on the label opens the
     * project page through Desktop, and any failure is shown in a dialog.
     */
    private void githubMouseClicked(MouseEvent evt) {//GEN-FIRST:event_githubMouseClicked
        String link = "https://code.example/proyecto";
        Desktop enlace = Desktop.getDesktop();
        try {
            enlace.browse(new java.net.URI(link));
        } catch (IOException | URISyntaxException e) {
            JOptionPane.showMessageDialog(rootPane, "No se pudo abrir el enlace"
                    + "Revisa tu navegaor o conexion 64");
            e.getMessage();
        }

    }//GEN-LAST:event_githubMouseClicked

    /**
     * Switches to the Nimbus look and feel when it is installed, keeping the default if it is
     * missing or fails to load. It then builds and shows the frame on the event dispatch thread.
     */
    public static void main(String args[]) {

        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel. */
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(JFpersona.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(JFpersona.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(JFpersona.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(JFpersona.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // The constructor can throw SQLException or ClassNotFoundException when BLPersona
            // cannot be built. Both are logged here and no window is shown.
            public void run() {
                try {
                    new JFpersona().setVisible(true);
                } catch (SQLException ex) {
                    Logger.getLogger(JFpersona.class.getName()).log(Level.SEVERE, null, ex);
                } catch (ClassNotFoundException ex) {
                    Logger.getLogger(JFpersona.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        });
    }

    /**
     * Rebuilds the table from scratch. It fetches every Persona, installs a new six-column model
     * and adds one String row for each person, turning the int DNI and age into text with
     * String.valueOf. Guardar parses a cedula typed as 0912345678 to 912345678, so that row shows
     * 912345678. Installing a new model also drops the current selection and sort order, because
     * the auto-created row sorter is replaced.
     */
    public void RecuperaDatos() throws ClassNotFoundException, IOException, SQLException {

        ArrayList<Persona> lstper = ManejaPer.BuscarTodos();
        Object[] columnas = {"Cedula", "Nombres", "Telefono", "Direccion", "Edad", "Sexo"};
        DefaultTableModel modelo = new DefaultTableModel(null, columnas);
        tablap.setModel(modelo);
        for (Persona per : lstper) {
            String cedu = String.valueOf(per.getDNI());
            String nombres = per.getNombres();
            String telefono = per.getTelefono();
            String direccion = per.getDireccion();
            String edad = String.valueOf(per.getEdad());
            String sexo = per.getSexo();
            String[] modeloTemp = {cedu, nombres, telefono, direccion, edad, sexo};

            modelo.addRow(modeloTemp);
        }

        pack();
    }

    /**
     * Builds a Persona from the form, asks the store to modify it and returns the store's answer.
     * Cedula and age go through Integer.parseInt, so a value above 2147483647 throws
     * NumberFormatException to the caller, which shows it as an error.
     */
    public boolean Actualizar() throws SQLException {

        Persona per = new Persona(Integer.parseInt(txtcedu.getText()), txtnom.getText(), txtcel.getText(), txtdirecc.getText(), Integer.parseInt(txtedad.getText()), String.valueOf(sexocmbx.getSelectedItem()));

        boolean retorno = ManejaPer.Modificar(per);

        return retorno;
    }

    /**
     * Passes the cedula text as typed, without parsing, to the store's delete and reports the
     * boolean result itself. Callers get no return value, so they clear and reload in both cases.
     */
    public void Eliminar() throws SQLException {
        boolean blnresultado = ManejaPer.Eliminar(txtcedu.getText());
        if (blnresultado) {
            JOptionPane.showMessageDialog(rootPane, "Registro eliminado con exito");
        } else {
            JOptionPane.showMessageDialog(rootPane, "No se encontró registro a eliminar");
        }
    }

    /**
     * setText(null) empties each field, and index 0 puts the sex back on the Seleccione
     * placeholder. The search box and the button visibility are left as they are.
     */
    public void Limpiar() {
        txtcedu.setText(null);
        txtnom.setText(null);
        txtdirecc.setText(null);
        txtcel.setText(null);
        txtedad.setText(null);
        sexocmbx.setSelectedIndex(0);
    }

    /**
     * Builds the Persona the same way as Actualizar but sends it to Registrar. The sex is cast
     * instead of converted with String.valueOf, which gives the same string for these String
     * items.
     */
    public boolean Guardar() throws SQLException {
        System.out.println("Enviar a Insertar");

        // obtengo instancia nueva Persona
        Persona per = new Persona(Integer.parseInt(txtcedu.getText()), txtnom.getText(), txtcel.getText(), txtdirecc.getText(), Integer.parseInt(txtedad.getText()), (String) sexocmbx.getSelectedItem());
        boolean retorno = ManejaPer.Registrar(per);

        return retorno;
    }

    /**
     * Fills the form from the store's matches for the search text. When several persons match,
     * each one overwrites the fields in turn, so the form ends up showing the last. No match shows
     * a dialog and clears the form.
     */
    public void Buscar() throws SQLException {
        ArrayList<Persona> lstper = ManejaPer.Buscar2(txtbuscar.getText());
        if (lstper.size() > 0) {
            for (Persona per : lstper) {
                txtcedu.setText(String.valueOf(per.getDNI()));
                txtnom.setText(per.getNombres());
                txtcel.setText(per.getTelefono());
                txtdirecc.setText(per.getDireccion());
                txtedad.setText(String.valueOf(per.getEdad()));
                sexocmbx.setSelectedItem(per.getSexo());
            }
        } else {
            JOptionPane.showMessageDialog(rootPane, "Registro no encontrado");
            Limpiar();
        }
    }

    /**
     * Installs an empty seven-column model that begins with an Id column. That is one column more
     * than the six-column layout RecuperaDatos builds and tablapMouseClicked reads by index.
     */
    public void cargartabla() {
        Object[] columnas = {"Id", "Cedula", "Nombres", "Telefono", "Direccion", "Edad", "Sexo"};
        DefaultTableModel modelo = new DefaultTableModel(null, columnas);
        tablap.setModel(modelo);

    }

    public void dataok() {

    }

    /**
     * Disables the six form inputs and returns false. The argument is set to true at the start, so
     * whatever the caller passes, the inputs end up disabled.
     */
    public boolean bloqueartxts(boolean bo) {
        bo = true;
        if (bo == false) {
            return true;
        }
        txtcedu.setEnabled(false);
        txtnom.setEnabled(false);
        txtcel.setEnabled(false);
        txtdirecc.setEnabled(false);
        txtedad.setEnabled(false);
        sexocmbx.setEnabled(false);
        return false;
    }

    /**
     * Shows Eliminar only when the given field holds text; an empty field hides it.
     */
    public void mostrareliminar(JTextField txt) {
        if (txt.getText().equals("")) {
            btteliminar.setVisible(false);
        } else {
            btteliminar.setVisible(true);
        }

    }

    /**
     * keyTyped is the event that carries the inserted character, so consuming it here drops the
     * character before it reaches the field. Backspace ('\b') and Delete are let through. A
     * warning dialog opens for every rejected key.
     */
    public void Numvalidator(JTextField txtField) {
        txtField.addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent e) {

                char c = e.getKeyChar();

                if ((!Character.isDigit(c)
                        && (c != '\b') && (c != KeyEvent.VK_DELETE))) {
                    e.consume();
                    // The dialog is modal and has no parent, so it centers on screen and blocks
                    // further typing until it is closed.
                    JOptionPane.showMessageDialog(null, "Solo Numeros! :)", "Nota", JOptionPane.WARNING_MESSAGE);
                }

            }
        });
    }

    /**
     * Hands each of the five text fields to the contagion window's Txtmenu. The sex combo is not
     * passed.
     */
    public void callmenu() {
        contg.Txtmenu(txtcedu);
        contg.Txtmenu(txtnom);
        contg.Txtmenu(txtcel);
        contg.Txtmenu(txtdirecc);
        contg.Txtmenu(txtedad);
    }

    /**
     * Fetches every stored person and shows a dialog for each one whose DNI, as text, equals the
     * cedula field. The comparison is exact: a stored 912345678 does not match a field holding
     * 0912345678.
     */
    public void noduplic(boolean b) throws SQLException {
        ArrayList<Persona> ls = ManejaPer.BuscarTodos();

        ls.forEach((inst) -> {
            int cedu = inst.getDNI();
            String nombres = inst.getNombres();
            String cel = inst.getTelefono();
            String direccion = inst.getDireccion();
            int edad = inst.getEdad();
            String sexo = inst.getSexo();
            Persona per = new Persona(cedu, nombres, cel, direccion, edad, sexo);
            if (txtcedu.getText().equals(String.valueOf(cedu))) {
                JOptionPane.showMessageDialog(null, "El Id Ya esta regitrado");
            }
        });

    }


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton bttactualizar;
    private JButton bttbuscar;
    private JButton bttcancelar;
    private JButton bttcontagio;
    private JButton btteditar;
    private JButton btteliminar;
    private JButton bttguardar;
    /**
     * A label used as a button. Its mouse click, not an action event, opens the info panel.
     */
    private JLabel bttinfo;
    private JButton bttmap;
    private JButton bttsalirprograma;
    private JButton bttnuevo;
    /**
     * Label inside the info panel whose click returns to the form.
     */
    private JLabel bttsalir;
    /**
     * Shows the project link as HTML. Its click handler, not the markup, opens the browser.
     */
    private JLabel github;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel2;
    private JLabel jLabel4;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JScrollPane jScrollPane2;
    private JLabel labinfoo;
    private JLabel lblnew;
    private JPanel pane1;
    private JPanel paneinfo;
    /**
     * The first item is the Seleccione placeholder, followed by M and F.
     */
    private JComboBox<String> sexocmbx;
    /**
     * Shows the rows built by RecuperaDatos. Its model is replaced on every reload.
     */
    private JTable tablap;
    private JTextField txtbuscar;
    /**
     * Cedula input. It accepts digits only through Numvalidator, is parsed to int by Guardar and
     * Actualizar, and is sent as raw text by Eliminar.
     */
    private JTextField txtcedu;
    private JTextField txtcel;
    private JTextField txtdirecc;
    /**
     * Age input. It accepts digits only and is parsed to int when a Persona is built.
     */
    private JTextField txtedad;
    private JTextField txtnom;
    // End of variables declaration//GEN-END:variables
}
