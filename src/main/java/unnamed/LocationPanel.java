/*
 * Builds the main restaurant screen: a left column with a clock, the logged-in waiter label,
 * Config-driven menu buttons and an optional color legend, beside a right area that
 * showLocationsDiagram fills. Each button's listener holds this panel and reads or changes its
 * package fields such as logic, whatToPrint and locatieCurenta. Order records are passed to
 * RestLogic.applyOrder together with this panel, and getOrderColors picks order colors. Refreshes
 * run under the panel's lock on RestLogic's shared transaction, and LocationRefreshThread2 can
 * trigger them when lastRefresh grows stale.
 */
package unnamed;


import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;

import ro.ixsanix.restaurant.gui.touch2.TouchMain2;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.utils.Order;
import ro.deversoft.utils.noarch.FileUtils;
import ro.deversoft.utils.noarch.Logger;

public class LocationPanel extends JPanel implements OrderColorProvider, Updatable
{
  /**
   * Background colors per order state. getOrderColors and buildColorLegend both read these, so the
   * legend always matches the order colors.
   */
  private static Color fidelColor    = Color.ORANGE;
  private static Color laPlataColor  = Color.RED;
  private static Color protocolColor = Color.GREEN;
  private static Color regularColor  = Color.YELLOW;
  
  /**
   * Locations this panel serves, loaded in the constructor. buildMenuPanel scans them to decide
   * whether the bulk close button appears.
   */
  Collection<Location> locations;
  
  JPanel right;
  
  GridBagConstraints rightConstraints;
  
  TouchMain2 parent;

  private JLabel waiterName;

  private Employee waiterLoggedIn;

  private Insets insets = new Insets(7, 0, 7, 0);

  //heart beat pentru refresher... 
  volatile int locatieCurenta;

  /**
   * Time in milliseconds of the last refreshLocation. It is volatile because
   * LocationRefreshThread2 reads it off the Swing thread to decide when the next refresh is due.
   */
  volatile long lastRefresh;

  boolean editMode = false;

  DiagramPanel currentDiagram = null;
  int idDiagram = -1;
  int diagramLevel = -1;

  TableInterface tableInterf;

  MenuButton plan;
  /**
   * Created only when Config.showFullScreen is set, otherwise null. FullScreenListener reads its
   * text to know the current mode.
   */
  MenuButton fullScreenButton;
  
  RestLogic logic;
  
  // stilul fontului pentru numele ospatarului: 1 = bold, 2 = normal, 3 = italic
  int whatToPrint = 1;
  
  /**
   * Button texts for the full screen toggle. FullScreenListener compares the button text with
   * fullScreenLabel to pick the direction.
   */
  final static String fullScreenLabel =
    "<html><center>"+Messages.peTotEcranul+"<br></center></html>";

  final static String windowedLabel =
    "<html><center>"+Messages.modFereastra+"<br></center></html>";
    
  /**
   * Loads the locations, lays out the left menu column and the right content area, shows the
   * locations view, and optionally starts the refresh thread.
   */
  public LocationPanel(RestLogic logic, TouchMain2 main,Vector selectedLocations)
  {
    this.logic = logic;
    this.parent = main;
    this.logic = RestLogic.getInstance();
    locations = this.logic.getLocations(selectedLocations);
    if(locations.size()==0)
      locations = this.logic.getLocations(-1);
    tableInterf=new TableActions(this);
    setLayout(new GridBagLayout());

    GridBagConstraints gbc = new GridBagConstraints();
    gbc.fill = GridBagConstraints.BOTH;
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.insets = new Insets(2, 0, 2, 0);
    gbc.weightx = 0;
    gbc.weighty = 1.0;
    gbc.gridx = 0;
    gbc.gridy = 0;
    add(buildMenuPanel(), gbc);

    gbc.gridy = 1;
    gbc.weighty = 0.0;
    JPanel p = new JPanel();
    if(Config.getInstance().showColorLegend)
      p = buildColorLegend();
    add(p, gbc);
    
    gbc.gridx = 1;
    gbc.gridy = 0;
    // The right area spans both left rows and takes all extra width, since the left column has
    // weightx 0.
    gbc.gridheight = 2;
    gbc.weightx = 1;
    gbc.weighty = 1;
    right = new JPanel(new GridBagLayout());
    GridBagConstraints bc = new GridBagConstraints();
    bc.fill = GridBagConstraints.BOTH;
    bc.anchor = GridBagConstraints.CENTER;
    bc.insets = insets;
    bc.weightx = 1.0;
    bc.weighty = 1.0;
    bc.gridx = 0;
    bc.gridy = 0;
    rightConstraints = bc;
    add(right, gbc);

    // setup-ul panel-ului in modul de location view
    plan.doClick();
    
    if(Config.getInstance().autoRefresh)
    {
      Thread t = new LocationRefreshThread2(this);
      t.setName("LocationRefreshThread");
      t.start();
    }
  }

  @Override
  public final void onRefresh()
  {
    refresh();
  }

  /**
   * Applies one order record through RestLogic. The commit sits in finally, so it is attempted
   * even after applyOrder throws, and the shared transaction is closed last in every case. SQL
   * errors are logged, not rethrown.
   */
  public final void processOrder(OrderRecord o,Order order)
  {
    RestLogic lc = logic;
    try
    {
      lc.applyOrder(o,order,this);
    }
    catch (SQLException exc)
    {
      Logger.logException(lc,exc);
    }
    finally
    {
      try
      {
        lc.transaction.commit();
      }
      catch (SQLException exc)
      {
        Logger.logException(lc,exc);
      }
      lc.transaction.close();
    }
  }

  /**
   * Returns {foreground, background}. The background follows the first matching state in the order
   * La Plata, protocol, fidel, regular, and the foreground is the waiter color. Example: a La
   * Plata order for waiter id 12 gives 12 % 9 = 3, so the result is {GREEN, RED}, or {RED, GREEN}
   * when swapColors is set.
   */
  @Override
  public Color[] getOrderColors(Order o,Employee ospatar)
  {
    Color bgColor;
    if(o.isLaPlata())
      bgColor = laPlataColor;
    else if(o.isProtocol())
      bgColor = protocolColor;
    else if(o.isClientFidel())
      bgColor = fidelColor;
    else
      bgColor = regularColor;

    Color fgColor = colorForWaiter(ospatar);

    if(Config.getInstance().swapColors)
    {
      Color t = fgColor;
      fgColor = bgColor;
      bgColor = t;
    }
    Color retVal[] = new Color[2];
    retVal[0] = fgColor;
    retVal[1] = bgColor;
    return retVal;
  }

  /**
   * Maps the waiter id to one of nine colors by id % 9, so id 10 gives 1, which is BLUE. A
   * negative id yields a negative remainder, matches no case, and gets WHITE.
   */
  public static Color colorForWaiter(Employee ospatar)
  {
    int x = ospatar.id % 9;
    Color color = Color.WHITE;
    switch(x)
    {
      case 0: color = Color.YELLOW;break;
      case 1: color = Color.BLUE;break;
      case 2: color = Color.CYAN;break;
      case 3: color = Color.GREEN;break;
      case 4: color = Color.LIGHT_GRAY;break;
      case 5: color = Color.MAGENTA;break;
      case 6: color = Color.ORANGE;break;
      case 7: color = Color.PINK;break;
      case 8: color = Color.RED;break;
    }
    return color;
  }

  /**
   * Rebuilds the waiter label font with its current name and size and the style chosen by
   * whatToPrint. Callers set whatToPrint first and then call this.
   */
  final void updateFontStyle() {
      Font font = waiterName.getFont();
      Font newFont = null;
      switch(whatToPrint) {
          case 1:
              newFont = new Font(font.getName(),Font.BOLD,font.getSize());
              break;
          case 2:
              newFont = new Font(font.getName(),Font.PLAIN,font.getSize());
              break;
          case 3:
              newFont = new Font(font.getName(),Font.ITALIC,font.getSize());
              break;
      }
      waiterName.setFont(newFont);
  }
  
  /**
   * Stacks the left-column components top to bottom by incrementing gridy, adding optional buttons
   * according to Config flags. It also assigns waiterName, plan and fullScreenButton, so it must
   * run before anything that uses them.
   */
  private JPanel buildMenuPanel()
  {
    JPanel p = new JPanel(new GridBagLayout());

    GridBagConstraints gbc = new GridBagConstraints();
    gbc.fill = GridBagConstraints.BOTH;
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.insets = new Insets(3, 0, 3, 0);
    gbc.weightx = 0;
    gbc.weighty = 1.0;

    gbc.gridheight = 1;

    gbc.gridx = 0;
    gbc.gridy = 0;

    gbc.weighty = 0.0;
    p.add(new ClockLabel(), gbc);
    gbc.gridy++;

    gbc.weighty = 1.0;
    waiterName = new JLabel(Messages.neautentificat);
    waiterName.setFocusable(true);
    waiterName.setForeground(Color.RED);
    waiterName.setFont(new Font(null, Font.BOLD, Config.getInstance().fontSize));
    // A clickable name starts in plain style (2) instead of the bold set above, and its clicks go
    // to PanelFocusAction.
    if(Config.getInstance().waiterNameClickable)
    {
        whatToPrint = 2;
        updateFontStyle();
        ReportPrinter.bindLabel(waiterName,new PanelFocusAction(this));
    }
    p.add(waiterName, gbc);
    gbc.gridy++;

    gbc.gridy++;
    plan = new MenuButton("<html><center>"+Messages.plan+"<br></center></html>");
    plan.addActionListener(new ReloadListener(this));
    p.add(plan, gbc);
    gbc.gridy++;

    String modifyLabel = "<html><center>"+Messages.modifica+"<br></center></html>";
    String saveLabel = "<html><center>"+Messages.salveaza+"<br></center></html>";
    MenuButton menuButton = new MenuButton(modifyLabel);
    menuButton.addActionListener(new EditModeToggleListener(this,menuButton,saveLabel,modifyLabel));
    p.add(menuButton, gbc);

    JLabel lb = new JLabel("");
    p.add(lb, gbc);
    gbc.gridy++;

    menuButton = new MenuButton("<html><center>"+Messages.logout+"<br></center></html>");
    menuButton.addActionListener(new ParentRefreshListener(this));
    p.add(menuButton, gbc);

    lb = new JLabel("");
    p.add(lb, gbc);
    gbc.gridy++;

    if(Config.getInstance().reprintEnabled)
    {
      menuButton = new MenuButton("<html><center>"+Messages.retiparireNote+"<br></center></html>");
      menuButton.addActionListener(new PrintActionListener(this));
      p.add(menuButton, gbc);
      gbc.gridy++;
    }

    // newOrderMode picks which of the two X buttons appears, so with showNewOrder on exactly one
    // of them is added.
    if(Config.getInstance().showNewOrder && Config.getInstance().newOrderMode)
    {
      menuButton=new MenuButton("<html><center>X nou<br></center></html>");
      menuButton.addActionListener(new PrintReportListener3(this,this));
      p.add(menuButton, gbc);
      gbc.gridy++;
    }
    if(Config.getInstance().showNewOrder && !Config.getInstance().newOrderMode)
    {
      menuButton=new MenuButton("<html><center>X<br></center></html>");
      menuButton.addActionListener(new PrintReportListener2(this));
      p.add(menuButton, gbc);
      gbc.gridy++;
    }
    
    if(Config.getInstance().showHelp)
    {
      menuButton = new MenuButton("<html><center>"+Messages.ajutor+"<br></center></html>");
      menuButton.addActionListener(new PrintAuthListener(this));
      p.add(menuButton, gbc);
      gbc.gridy++;
    }

    // The bulk close button appears when at least one non-null location allows bulk closing and
    // Config enables it. CloseLaPlataListener checks the current location again when the button is
    // clicked.
    boolean bulkCloseFound = false;
    for(Location loc:locations)
    {
      if(loc != null)
      {
        if(loc.bulkCloseAllowed)
          bulkCloseFound = true;
      }
    }
    if(bulkCloseFound && Config.getInstance().bulkCloseEnabled)
    {
      menuButton = new MenuButton("<html><center>Inchide<br>Comenzi</center></html>");
      menuButton.addActionListener(new CloseLaPlataListener(this));
      p.add(menuButton, gbc);
      gbc.gridy++;
    }

    if(Config.getInstance().showEvening)
    {
      menuButton = new MenuButton("<html><center>"+Messages.seara+"<br></center></html>");
      menuButton.addActionListener(new ReportPrintListener(this,this));
      p.add(menuButton, gbc);
      gbc.gridy++;
    }

    if(Config.getInstance().showInventory)
    {
      menuButton = new MenuButton("<html><center>"+Messages.administrare+"<br></center></html>");
      menuButton.addActionListener(new InventoryModuleListener(this));
      p.add(menuButton, gbc);
      gbc.gridy++;
    }
    
    if(Config.getInstance().showFullScreen)
    {
      fullScreenButton = new MenuButton(fullScreenLabel);
      fullScreenButton.addActionListener(new FullScreenListener(this));
      p.add(fullScreenButton, gbc);
      gbc.gridy++;
    }

    // ultimul buton din panel
    menuButton = new MenuButton("<html><center>"+Messages.exit+"<br></center></html>");
    menuButton.addActionListener(new ExitListener2(this));
    p.add(menuButton, gbc);
    return p;
  }

  /**
   * Lays out two columns, swatch then label, in four rows: La Plata, fidel, regular, protocol. It
   * uses the same static colors as getOrderColors.
   */
  protected JPanel buildColorLegend()
  {
    JPanel p = new JPanel(new GridBagLayout());

    GridBagConstraints gc = new GridBagConstraints();
    gc.fill = GridBagConstraints.HORIZONTAL;
    gc.anchor = GridBagConstraints.CENTER;
    gc.insets = new Insets(3, 0, 3, 0);
    gc.weightx = 0.0;
    gc.weighty = 0.0;

    gc.gridx = 0;
    gc.gridy = 0;

    p.add(new ColorSwatch(laPlataColor), gc);
    gc.gridx = 1;
    p.add(new JLabel(Messages.laPlata), gc);
    gc.gridy++;
    gc.gridx = 0;
    p.add(new ColorSwatch(fidelColor), gc);
    gc.gridx = 1;
    p.add(new JLabel(Messages.clientiFideli), gc);
    gc.gridy++;
    gc.gridx = 0;
    p.add(new ColorSwatch(regularColor), gc);
    gc.gridx = 1;
    p.add(new JLabel(Messages.clienti), gc);
    gc.gridy++;
    gc.gridx = 0;
    p.add(new ColorSwatch(protocolColor), gc);
    gc.gridx = 1;
    p.add(new JLabel(Messages.protocol), gc);
    return p;
  }

  /**
   * Synchronized with refresh, so two refreshes never interleave on the shared transaction. Each
   * order record of the location is loaded and applied to this panel, and the transaction is
   * committed and closed in finally. lastRefresh is stamped even after a failure, which keeps the
   * refresh thread from firing again until the interval has passed.
   */
  final synchronized void refreshLocation(int locId)
  {
    RestLogic lc = logic;
    try
    {
      for(OrderRecord o : lc.getOrderRecords(locId))
      {
        Order order = lc.getOrder(o);
        lc.applyOrder(o,order,this);
      }
    }
    catch (SQLException exc)
    {
      Logger.logException(lc,exc);
    }
    finally
    {
      try
      {
        lc.transaction.commit();
      }
      catch (SQLException exc)
      {
        Logger.logException(lc,exc);
      }
      lc.transaction.close();
    }
    lastRefresh = System.currentTimeMillis();
  }

  /**
   * Refreshes whichever location locatieCurenta holds at call time. onRefresh delegates here.
   */
  public final synchronized void refresh()
  {
    refreshLocation(locatieCurenta);
  }

  /**
   * On login, the label shows the waiter's name, RestLogic gets the current waiter, and a login is
   * logged. On null, the label resets and a logout is logged for last, unless last is also null.
   */
  public final void setWaiter(Employee waiter, Employee last)
  {
    if(waiter != null)
    {
      waiterName.setText(waiter.name);
      RestLogic.setCurrentWaiter(waiter);
      AuthService br = AuthService.getInstance();
      br.logAction(waiter.id,Messages.login);
      waiterLoggedIn = waiter;
    }
    else
    {
      waiterName.setText(Messages.neautentificat);
      waiterLoggedIn = null;
      // aici loghez logout-ul
      if(last != null)
      {
        AuthService br = AuthService.getInstance();
        br.logAction(last.id,Messages.logout);
      }
    }
  }

  /**
   * Cycles the style 1 to 2 to 3 and back to 1, then reapplies the font. Any other value is left
   * as it is.
   */
  static void cycleWhatToPrint(LocationPanel panel)
  {
    switch(panel.whatToPrint)
    {
      case 1: panel.whatToPrint = 2;break;
      case 2: panel.whatToPrint = 3;break;
      case 3: panel.whatToPrint = 1;break;
    }
    panel.updateFontStyle();
  }

  /**
   * Shows the locations diagram read-only on the right. When locatii.xml is not registered, a
   * default graph is first written to that file and registered. The figures are then always loaded
   * from the file.
   */
  static void showLocationsDiagram(LocationPanel panel)
  {
    LocationActions listener = new LocationActions(panel, panel);
    DiagramPanel diagram = new DiagramPanel(Messages.locatii, listener);
    int id = RestLogic.findDocumentId("locatii.xml");
    if(id == -1)
    {
      // genereaza diagrama implicita cu toate locatiile
      RestLogic lc = panel.logic;
      String xml = "<graph>\n";
      Vector<Location> locs = lc.getLocations(-1);
      for(int i = 0; i < locs.size(); i++)
      {
        Location loc = locs.elementAt(i);
        // Escapes XML special characters, with & first so that the entities added after it are not
        // escaped again. String.valueOf turns a null name into "null".
        String name = String.valueOf(loc.name).replace("&", "&amp;").replace("<", "&lt;")
          .replace(">", "&gt;").replace("\"", "&quot;");
        // Places 100 x 100 squares in one row at y 200, spaced 150 apart. For example, the third
        // location (i = 2) sits at x = 200 + 300 = 500.
        xml = xml + "<table type=\"patrat\" name=\"" + name
          + "\" x=\"" + (200 + 150 * i) + "\" y=\"200\" width=\"100\" height=\"100\"/>\n";
      }
      xml = xml + "</graph>";
      try
      {
        FileUtils.writeTextToFile("locatii.xml", xml);
        id = panel.logic.registerDocument("locatii.xml", "");
      }
      catch (IOException exc)
      {
        // On a write failure, id stays -1 and is stored in idDiagram below.
        Logger.logException(lc,exc);
      }
    }
    FigureUtils.addFigures(diagram._graph.getEditor(),
      DiagramFile.getFigures("locatii.xml", new FigureFactory(diagram._graph, listener)));
    diagram.setEditable(false);
    panel.right.setVisible(false);
    panel.right.removeAll();
    panel.right.add(diagram, panel.rightConstraints);
    panel.right.setVisible(true);
    panel.currentDiagram = diagram;
    DiagramPanel.setZoom(Config.getInstance().diagramSetting);
    panel.idDiagram = id;
    panel.diagramLevel = 1;
  }
}
