/*
 * Builds the touch screen's floor plan: a left column of action buttons with a colour legend, and
 * a right area showing one location's tables as a grid of buttons. Each button's colour and text
 * come from the table's current order through updateTableButton. showLocation swaps the right area
 * between per-location grids that are all built up front, and refreshLocation recolours them. Both
 * record state, locatieCurenta and lastRefresh, that LocationRefreshThread polls from its own
 * thread. The listener classes reach back through the package-private logic and parent fields, and
 * a logic listener is registered that detach must remove.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import ro.ixsanix.restaurant.gui.touch.TouchMain;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.utils.Order;

public final class LocationsPanel extends JPanel implements Detachable {
    /**
     * These background colours mark table buttons by order state; the same constants fill the
     * legend swatches, so changing one changes both.
     */
    private static Color fidelityColor = Color.ORANGE;
    private static Color paidColor = Color.RED;
    public static final Color protocolColor = Color.GREEN;
    private static Color clientColor = Color.YELLOW;
    private static Color freeColor = Color.WHITE;
    private Collection<Location> locations;
    /**
     * Maps each location id to its grid of table buttons; showLocation moves these grids into the
     * right-hand panel.
     */
    private Hashtable locationsPanels = new Hashtable();
    /**
     * Maps each Table to its button; updateTableButton finds buttons here, so a Table returned by
     * logic must match a stored key by equals and hashCode.
     */
    private Hashtable meseButtons = new Hashtable();
    private Hashtable locationsButtons = new Hashtable();
    private JPanel right;
    private GridBagConstraints rightConstraints;
    RestLogic logic;
    TouchMain parent;
    private JLabel waiterName;
    private Insets insets = new Insets(7, 7, 7, 7);
    private LogicListener waitersListener;
    /**
     * Id of the location now shown; it is set by showLocation and read from the refresh thread,
     * hence volatile.
     */
    public volatile int locatieCurenta;
    /**
     * Time in milliseconds of the last refreshLocation, which the refresh thread compares with the
     * configured interval.
     */
    volatile long lastRefresh;

    public LocationsPanel(RestLogic logic, TouchMain touchMain, Vector selectedLocations) {
        Thread locationRefreshThread;
        this.logic = logic;
        this.parent = touchMain;
        // If the selected locations yield none, fall back to logic.getLocations(-1) so the panel
        // still has locations.
        this.locations = logic.getLocations(selectedLocations);
        if (this.locations.size() == 0) {
            this.locations = logic.getLocations(-1);
        }
        JPanel currentLocationPanel = null;
        for (Location currentLocation : this.locations) {
            currentLocationPanel = new GridPanel(new GridBagLayout());
            currentLocationPanel.setBorder(new TitledBorder(currentLocation.name));
            GridBagConstraints constraints = new GridBagConstraints();
            constraints.fill = GridBagConstraints.BOTH;
            constraints.anchor = GridBagConstraints.CENTER;
            constraints.insets = this.insets;
            constraints.weightx = 1.0;
            constraints.weighty = 1.0;
            Collection<Table> tables = this.logic.getTables(currentLocation.id());
            // gridy starts at -1 so the row check lifts the first table into row 0; for example,
            // the sixth table finds gridx 5, 5 % 5 == 0, and starts row 1 at column 0.
            constraints.gridy = -1;
            constraints.gridx = 0;
            for (Table currentTable : tables) {
                // five table buttons per row
                if (constraints.gridx % 5 == 0) {
                    constraints.gridy += 1;
                    constraints.gridx = 0;
                }
                TableClickListener tableClickListener = new TableClickListener(this, currentTable);
                JButton tableButton = new TouchButton("<html><center><br>&nbsp;" + currentTable.tableName + "<br>&nbsp;</center></html>");
                tableButton.addActionListener(tableClickListener);
                this.meseButtons.put(currentTable, tableButton);
                // Each button is coloured from its table's current order while the grid is built,
                // before any refresh.
                Order order = this.logic.getOrder(currentTable);
                this.updateTableButton(currentTable, order);
                currentLocationPanel.add(tableButton, constraints);
                constraints.gridx += 1;
            }
            this.locationsPanels.put(currentLocation.id(), currentLocationPanel);
        }
        this.setLayout(new GridBagLayout());
        GridBagConstraints mainConstraints = new GridBagConstraints();
        mainConstraints.fill = GridBagConstraints.BOTH;
        mainConstraints.anchor = GridBagConstraints.CENTER;
        mainConstraints.insets = new Insets(2, 2, 2, 2);
        mainConstraints.weightx = 0.0;
        mainConstraints.weighty = 1.0;
        mainConstraints.gridx = 0;
        mainConstraints.gridy = 0;
        // In the left column, the actions panel in row 0 takes the spare height and the legend in
        // row 1 keeps its natural height.
        this.add(this.createActionsPanel(), mainConstraints);
        mainConstraints.gridy += 1;
        mainConstraints.weighty = 0.0;
        JPanel legendPanel = new JPanel(new GridBagLayout());
        GridBagConstraints legendConstraints = new GridBagConstraints();
        legendPanel.setBorder(new TitledBorder(Messages.legenda));
        legendConstraints.fill = GridBagConstraints.HORIZONTAL;
        legendConstraints.anchor = GridBagConstraints.CENTER;
        legendConstraints.insets = new Insets(3, 2, 3, 2);
        legendConstraints.weightx = 0.0;
        legendConstraints.weighty = 0.0;
        legendConstraints.gridx = 0;
        legendConstraints.gridy = 0;
        // Legend rows pair a swatch with a label in the order paidColor, fidelityColor,
        // clientColor, protocolColor; freeColor has no row.
        legendPanel.add(new ColorSwatch(paidColor), legendConstraints);
        legendConstraints.gridx += 1;
        legendPanel.add(new JLabel(Messages.laPlata), legendConstraints);
        legendConstraints.gridy += 1;
        legendConstraints.gridx = 0;
        legendPanel.add(new ColorSwatch(fidelityColor), legendConstraints);
        legendConstraints.gridx += 1;
        legendPanel.add(new JLabel(Messages.clientiFideli), legendConstraints);
        legendConstraints.gridy += 1;
        legendConstraints.gridx = 0;
        legendPanel.add(new ColorSwatch(clientColor), legendConstraints);
        legendConstraints.gridx += 1;
        legendPanel.add(new JLabel(Messages.clienti), legendConstraints);
        legendConstraints.gridy += 1;
        legendConstraints.gridx = 0;
        legendPanel.add(new ColorSwatch(protocolColor), legendConstraints);
        legendConstraints.gridx += 1;
        legendPanel.add(new JLabel(Messages.protocol), legendConstraints);
        this.add(legendPanel, mainConstraints);
        mainConstraints.gridx += 1;
        mainConstraints.gridy = 0;
        // The right-hand panel sits in column 1, spans both left rows and takes all spare width.
        mainConstraints.gridheight = 2;
        mainConstraints.weightx = 1.0;
        mainConstraints.weighty = 1.0;
        this.right = new JPanel(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.fill = GridBagConstraints.BOTH;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = this.insets;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        constraints.gridx = 0;
        constraints.gridy = 0;
        this.rightConstraints = constraints;
        int defaultLocationId = -1;
        // Hashtable key order is not insertion order, so the location shown first is whichever id
        // the iterator yields; with no locations nothing is shown and locatieCurenta stays 0.
        Iterator locationIterator = this.locationsPanels.keySet().iterator();
        if (locationIterator.hasNext()) {
            defaultLocationId = (Integer) locationIterator.next();
            this.showLocation(defaultLocationId);
        }
        this.add(this.right, mainConstraints);
        // a saved order shows on its table, and the plan again
        this.waitersListener = saved -> {
            // The check is by identity: only the very order object held by the order panel counts,
            // and only while that panel is showing.
            if (saved == parent.orderPanel.order && parent.orderPanel.isShowing()) {
                parent.showOrder(this.logic.getOrder(parent.table));
            }
        };
        this.logic.addListener(this.waitersListener);
        // The refresh thread starts only when autoRefresh is set, and it keeps a reference to this
        // panel.
        if (Config.getInstance().autoRefresh) {
            locationRefreshThread = new LocationRefreshThread(this);
            locationRefreshThread.setName("LocationRefreshThread");
            locationRefreshThread.start();
        }
    }

    @Override
    public final void detach() {
        // Unregistering stops logic from calling back into this panel once it is discarded.
        this.logic.removeListener(this.waitersListener);
    }

    /**
     * Builds the actions column from top to bottom: clock, waiter label, one button per location,
     * a spacer, Logout, note reprint, the X, evening and admin buttons as Config allows, then
     * Exit.
     */
    private JPanel createActionsPanel() {
        JPanel bottomLeft = new JPanel(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();
        bottomLeft.setBorder(new TitledBorder(Messages.actiuni));
        constraints.fill = GridBagConstraints.BOTH;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(3, 2, 3, 2);
        constraints.weightx = 0.0;
        constraints.weighty = 1.0;
        constraints.gridheight = 1;
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.weighty = 0.0;
        bottomLeft.add(new ClockLabel(), constraints);
        constraints.gridy += 1;
        // From the waiter label down, every row has weighty 1.0, so these rows share the spare
        // height while the clock row keeps its size.
        constraints.weighty = 1.0;
        this.waiterName = new JLabel(Messages.neautentificat);
        this.waiterName.setForeground(Color.RED);
        this.waiterName.setFont(new Font(null, Font.BOLD, Config.getInstance().labelFontSize));
        bottomLeft.add(this.waiterName, constraints);
        constraints.gridy += 1;
        for (Location currentLocation : locations) {
            TouchButton btn = new TouchButton("<html><center>" + currentLocation.name + "<br></center></html>");
            this.locationsButtons.put(btn, currentLocation.name);
            LocationClickListener clickListener = new LocationClickListener(this, currentLocation);
            btn.addActionListener(clickListener);
            bottomLeft.add(btn, constraints);
            constraints.gridy += 1;
        }
        bottomLeft.add(new JLabel(""), constraints);
        constraints.gridy += 1;
        TouchButton logoutButton = new TouchButton("<html><center>Logout<br></center></html>");
        LogoutListener logoutListener = new LogoutListener(this);
        logoutButton.addActionListener(logoutListener);
        bottomLeft.add(logoutButton, constraints);
        bottomLeft.add(new JLabel(""), constraints);
        constraints.gridy += 1;
        TouchButton printBillButton = new TouchButton("<html><center>Retiparire note<br></center></html>");
        PrintBillListener printBillListener = new PrintBillListener(this);
        printBillButton.addActionListener(printBillListener);
        bottomLeft.add(printBillButton, constraints);
        constraints.gridy += 1;
        if (Config.getInstance().showXReport) {
            TouchButton printXButton = new TouchButton("<html><center>X<br></center></html>");
            PrintReportListener printReportListener = new PrintReportListener(this);
            printXButton.addActionListener(printReportListener);
            bottomLeft.add(printXButton, constraints);
            constraints.gridy += 1;
        }
        if (Config.getInstance().showEveningReport) {
            TouchButton eveningButton = new TouchButton("<html><center>Seara<br></center></html>");
            // The panel is passed twice: once as the LocationsPanel whose logic and parent the
            // listener uses, and once as the JPanel handed to ReportPrinter.
            EveningReportListener eveningReportListener = new EveningReportListener(this, this);
            eveningButton.addActionListener(eveningReportListener);
            bottomLeft.add(eveningButton, constraints);
            constraints.gridy += 1;
        }
        if (Config.getInstance().showAdmin) {
            TouchButton adminButton = new TouchButton("<html><center>Administrare<br></center></html>");
            AdminListener adminListener = new AdminListener();
            adminButton.addActionListener(adminListener);
            bottomLeft.add(adminButton, constraints);
            constraints.gridy += 1;
        }
        TouchButton shutDownButton = new TouchButton("<html><center>Exit<br></center></html>");
        ExitListener exitListener = new ExitListener(this);
        shutDownButton.addActionListener(exitListener);
        bottomLeft.add(shutDownButton, constraints);
        return bottomLeft;
    }

    /**
     * Requires id to be a key of locationsPanels; the method puts that grid in the right panel,
     * refreshes its buttons and records it as current.
     */
    void showLocation(int id) {
        JPanel panel = (JPanel)this.locationsPanels.get(id);
        this.right.removeAll();
        this.right.add(panel, this.rightConstraints);
        // Hiding the panel during the refresh and showing it again makes Swing lay out and repaint
        // the new grid.
        this.right.setVisible(false);
        this.refreshLocation(id);
        this.right.setVisible(true);
        // locatieCurenta is set last, so the refresh thread keeps targeting the old location until
        // the switch is done.
        this.locatieCurenta = id;
    }

    /**
     * Recolours every table of the location from logic.getOrder, then stamps lastRefresh, which
     * delays the next automatic refresh by the configured interval.
     */
    public final synchronized void refreshLocation(int locationId) {
        Collection<Table> tables = this.logic.getTables(locationId);
        for (Table table : tables) {
            Order order = this.logic.getOrder(table);
            this.updateTableButton(table, order);
        }
        this.lastRefresh = System.currentTimeMillis();
    }

    /**
     * Tables without a button in this panel are ignored. With an order, isLaPlata wins over
     * isProtocol, which wins over the fidelity-versus-client choice; for example, an order that is
     * both isLaPlata and isProtocol shows paidColor. The owner's name goes on a second line when
     * AuthService knows the user.
     */
    public final void updateTableButton(OrderRecord table, Order order) {
        JButton button = (JButton) this.meseButtons.get(table);
        if (button == null) {
            return;
        }
        if (order != null) {
            Color color;
            if (order.isLaPlata()) {
                color = paidColor;
            } else if (order.isProtocol()) {
                color = protocolColor;
            } else {
                color = order.isClientFidel() ? fidelityColor : clientColor;
            }
            button.setBackground(color);
            Employee authUser = AuthService.getInstance().getEmployee(order.getUser());
            String userText = "";
            if (authUser != null) {
                userText = "<br>" + authUser.name;
            }
            button.setText("<html><center>" + table.tableName + userText + "</center></html>");
            // Hiding the button and showing it again makes Swing revalidate and repaint it with
            // the new text and colour.
            button.setVisible(false);
            button.setVisible(true);
        } else {
            button.setBackground(freeColor);
            button.setText("<html><center>" + table.tableName + "<br></center></html>");
            button.setVisible(false);
            button.setVisible(true);
        }
    }

    /**
     * A non-null waiter counts as a login: the label changes, RestLogic gets the current waiter
     * and a login entry is logged. A null waiter counts as a logout: the label resets and a logout
     * entry is logged for last, if given.
     */
    public final void updateWaiter(Employee waiter, Employee last) {
        if (waiter != null) {
            this.waiterName.setText(waiter.name);
            RestLogic.setCurrentWaiter(waiter);
            AuthService.getInstance().logAction(waiter.id, Messages.login);
        } else {
            this.waiterName.setText(Messages.neautentificat);
            if (last != null) {
                AuthService.getInstance().logAction(last.id, Messages.logout);
            }
        }
    }
}
