/*
 * Touchscreen GUI that swaps a location, waiters or order panel into one growing MigLayout cell.
 * doStuff builds the panels through the overridable createLocationPanel and createOrderPanel,
 * optionally creates a hardware ObjectPort and starts a RefreshTimer when an interval is
 * configured. A table click goes to onTableSelected, which stores the table, publishes its order
 * id to RestLogic and then opens the order, asks for a login on the waiters panel, or does
 * nothing, depending on waiter mode, the current user and group membership by location type.
 * onUserLogin finishes a login for that stored table, choosing whose name the order opens under.
 * showUserOrder is the single place that opens an order and, in touch mode, refuses tables whose
 * name does not start with the user's display name.
 */
package ro.ixsanix.restaurant.gui.touch2;

import java.util.Vector;

import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.utils.Order;

import unnamed.LocationPanel;
import unnamed.TouchOrderPanel;
import unnamed.GroupPanel;
import unnamed.TouchWaitersPanel;
import unnamed.CardListener;
import unnamed.Detachable;
import unnamed.Employee;
import unnamed.AuthService;
import unnamed.Refreshable;
import unnamed.BasePanel;
import unnamed.ObjectPort;
import unnamed.Location;
import unnamed.DialogUtils;
import unnamed.Messages;
import unnamed.OrderRecord;
import unnamed.Config;
import unnamed.RefreshTimer;

/**
 * The GUI for the touchscreen version of the restaurant.
 *
 */
public class TouchMain2 extends BasePanel implements Detachable, Refreshable {
    /**
     * Protected so subclasses overriding createOrderPanel can pass it to their panel.
     */
    protected RestLogic logic = RestLogic.getInstance();
    public Employee currentUser;
    /**
     * Set only by onTableSelected; onUserLogin, showOrder and refreshOrder read it, and
     * onUserLogin dereferences it directly, so a table must be selected first.
     */
    private OrderRecord table;
    protected LocationPanel locationPanel;
    public TouchWaitersPanel waitersPanel;
    public TouchOrderPanel orderPanel;
    /**
     * These static settings are read when the panels are built in doStuff, so they must be set
     * before it runs.
     */
    public static Vector locations;
    public static Vector<String> tableList;
    public static boolean waiterMode;
    public static boolean showDetails;
    public static boolean showImages;
    public static boolean allowCancel;
    public static boolean showTotals;
    public static boolean printReceipts;
    public static boolean autoRefresh;
    public static boolean fullScreen;
    public static boolean compactMode;
    public static String layoutName;


    /**
     * Subclasses override this to supply another order panel; Config.groupOrders picks GroupPanel
     * over TouchOrderPanel.
     */
    protected void createOrderPanel() {
        orderPanel = Config.getInstance().groupOrders ? new GroupPanel(logic, this, Config.getInstance(), tableList, showDetails, showImages, layoutName)
                : new TouchOrderPanel(logic, this, Config.getInstance(), tableList, showDetails, showImages, layoutName);
        // Registered with RestLogic so the order panel receives its listener calls.
        RestLogic.getInstance().addListener(orderPanel);
    }

    /**
     * Creates the panel listing all locations.
     */
    protected void createLocationPanel() {
        locationPanel = new LocationPanel(logic, this, locations);
    }


    /**
     * Initializes the panels.
     */
    @Override
    public void doStuff() {
        // create the location panel
        createLocationPanel();

        // create the order panel
        createOrderPanel();
        // Without a hardware reader no port is created here, and onTableSelected skips card login
        // while objectPort is null.
        if (Config.getInstance().hardwareReader) {
            logic.objectPort = new ObjectPort();
        }

        waitersPanel = new TouchWaitersPanel(this, waiterMode, Config.getInstance().columns, Config.getInstance().rowHeight, Config.getInstance().showNames,
                                             Config.getInstance().spacing, Config.getInstance().iconSize);

        // Insets are top, left, bottom, right in pixels; the grow column and row let the single
        // child fill the panel.
        setLayout(new MigLayout("insets 2 4 2 4", "grow", "grow"));

        refreshPanels();

        int refreshInterval = Config.getInstance().refreshInterval;
        // An interval of zero or less starts no timer.
        if (refreshInterval > 0) {
            new RefreshTimer(this, refreshInterval).start();
        }
    }

    /**
     * Shows the location panel.
     */
    private void refreshPanels() {
        showPanel(locationPanel);
        // In touch mode the order panel is told it is hidden each time the locations come back.
        if (Config.getInstance().touchMode) {
            orderPanel.onHidden();
        }
    }


    /**
     * Refresh the locations.
     */
    @Override
    public final void refreshLocations() {
        locationPanel.onRefresh();
    }

    /**
     * Shows a panel.
     *
     * @param panel to show.
     */
    private void showPanel(JPanel panel) {
        setVisible(false);

        removeAll();

        // The grow constraint lets the child fill the only cell.
        add(panel, "grow");
        setVisible(true);
    }

    /**
     * Select an order - called when a table is clicked.  Will call setOrderId on the RestLogic.
     * 
     * @param table - the table to select.
     */
    public final void onTableSelected(OrderRecord table) {
        this.table = table;

        Order order = logic.getOrder(table);
        if (order != null) {
            // Minus one is published when the table has no order.
            RestLogic.getInstance().setOrderId(order.getId());
        } else {
            RestLogic.getInstance().setOrderId(-1);
        }

        // In waiter mode an occupied table switches the current user to the order's owner, who
        // must be in group_receptioneri for location type 2 or group_fo_users for type 1;
        // otherwise nothing is shown, but the user has still changed, and the return skips the
        // login flow.
        if (waiterMode && order != null) {
            int tipLocatie = waitersPanel.tipLocatie;
            currentUser = AuthService.getInstance().getEmployee(order.getUser());
            if ((tipLocatie == 2 && AuthService.getInstance().hasGroup(currentUser.login, "group_receptioneri")) ||
                    tipLocatie == 1 && AuthService.getInstance().hasGroup(currentUser.login, "group_fo_users")) {
                showUserOrder(table, currentUser, order);
            }
            return;
        }

        // No user yet: show the waiters panel so someone logs in; onUserLogin then continues with
        // the stored table.
        if (currentUser == null) {
            waitersPanel.reset();
            showPanel(waitersPanel);
            // the card listener is registered only once
            if (waitersPanel.loginWithCardEvent == null) {
                StringBuffer buffer = new StringBuffer();
                ObjectPort objectPort = RestLogic.getInstance().objectPort;
                if (objectPort != null) {
                    waitersPanel.loginWithCardEvent = new CardListener(waitersPanel, buffer);
                    objectPort.addObjectListener(waitersPanel.loginWithCardEvent, 701);
                }
            }
            if (Config.getInstance().touchMode) {
                orderPanel.onHidden();
            }
            waitersPanel.waitersPanel.requestFocus();
        } else { // user != null

            int tipLocatie = waitersPanel.tipLocatie;

            // The same group check by location type; a user failing it gets no response and the
            // current panel stays.
            if ((tipLocatie == 2 && AuthService.getInstance().hasGroup(currentUser.login, "group_receptioneri")) ||
                    (tipLocatie == 1 && AuthService.getInstance().hasGroup(currentUser.login, "group_fo_users"))) {
                // Opens under the current user for a free table, their own table or any location
                // of type 2; otherwise it opens under the owner only when that owner is known and
                // accessible to the current user.
                if (order == null || order.getUser() == currentUser.login || tipLocatie == 2) {
                    showUserOrder(table, currentUser, order);
                } else {
                    if (AuthService.getInstance().isKnownUser(order.getUser()) && AuthService.getInstance().canAccessUser(currentUser.login, order.getUser())) {
                        int orderUser = order.getUser();
                        showUserOrder(table, AuthService.getInstance().getEmployee(orderUser), order);
                    }
                }
            }
        }
    }

    /**
     * Shows the order for a table and a user.
     *
     * @param table -
     * @param user -
     * @param order -
     */
    private void showUserOrder(OrderRecord table, Employee user, Order order) {
        // Example: table "bar 3" with display name "Bar" opens, since the lowercase table name
        // starts with "bar"; table "terrace 1" logs the user out.
        if (Config.getInstance().touchMode) {
            // if the table name doesn't start with the user's name, log out
            if (!table.tableName.toLowerCase().startsWith(user.displayName.toLowerCase())) {
                logoutUser();
                // After logoutUser the location panel is set to no waiter as both the new and the
                // previous user.
                currentUser = null;
                locationPanel.setWaiter(currentUser, currentUser);
                refreshPanels();
            } else {
                orderPanel.setOrder(table, user, order);
                showPanel(orderPanel);
                // In touch mode the order panel is notified after it is added.
                orderPanel.onShown();
            }
        } else {
            orderPanel.setOrder(table, user, order);
            showPanel(orderPanel);
        }
    }


    /**
     * Logs out the user.
     *
     */
    public final void logoutUser() {
        Employee oldUser = currentUser;
        RestLogic.releaseUser(currentUser);
        currentUser = null;
        // Receives the new null user and the one who left.
        locationPanel.setWaiter(currentUser, oldUser);
    }


     /**
     * Logs in a user.
     *
     * @param user - user to set.
     */
    @Override
    public final void onUserLogin(Employee user) {
        // A null user clears the current user and returns to the locations.
        if (user != null) {
            AuthService authService = AuthService.getInstance();
            boolean isFoUser = authService.hasGroup(user.login, "group_fo_users");
            boolean isBoUser = authService.hasGroup(user.login, "group_bo_users");
            boolean isReceptioner = authService.hasGroup(user.login, "group_receptioneri");
            OrderRecord thisTable = table;
            // The location type of the stored table selects the rules; for types other than 1 and
            // 2 the login changes nothing.
            Location loc = logic.getLocation(thisTable.locationId);


            if (loc.locationType == 2) {
                Order order = logic.getOrder(thisTable);

                Integer masaUser = null;
                if (order != null) {
                    masaUser = order.getUser();
                }

                // For type 2 the login sticks even when the table is then refused and the
                // locations are shown.
                currentUser = user;
                locationPanel.setWaiter(currentUser, currentUser);

                if (order == null) { // masa libera
                    // Free table: receptionists open it, back office users get an error, others go
                    // back.
                    if (isReceptioner) {
                        showUserOrder(thisTable, user, order);
                    } else if (isBoUser) {
                        // n-aveti voie sa deschideti masa
                        DialogUtils.showError(this,
                                Messages.nuPutetiDeschideMese, Messages.nuPotContinua);
                        refreshPanels();
                    } else {
                        refreshPanels();
                    }
                } else { // masa ocupata
                    if (isReceptioner) {
                        showUserOrder(thisTable, user, order);
                    } else if (isBoUser) {
                        // Back office users open an occupied table as its owner.
                        Employee usr = AuthService.getInstance().getEmployee(masaUser);
                        currentUser = usr;
                        locationPanel.setWaiter(currentUser, currentUser);
                        showUserOrder(thisTable, usr, order);
                    } else {
                        refreshPanels();
                    }
                }
            } else if (loc.locationType == 1) {
                Order order = logic.getOrder(thisTable);

                Integer masaUser = null;
                if (order != null) {
                    masaUser = order.getUser();
                }

                // The employee owning the table's order, or null when the table is free or has no
                // owner.
                Employee newUser = null;
                if (masaUser != null) {
                    newUser = AuthService.getInstance().getEmployee(masaUser);
                }

                // A user in neither the fo nor the bo group gets no response at a type 1 location
                // and the current user is unchanged.
                if (isFoUser) {
                     if (order == null) { // masa libera
                        // setWaiter receives the new user and the previous currentUser before the
                        // field is replaced.
                        locationPanel.setWaiter(user, currentUser);
                        currentUser = user;
                        showUserOrder(thisTable, user, order);
                    } else { // masa ocupata
                         if (masaUser != null && // was there a user
                                masaUser.equals(user.login)) { // same user
                                    locationPanel.setWaiter(user, currentUser);
                                    currentUser = user;
                                    showUserOrder(thisTable, user, order);
                        } else { // table belongs to another user
                            // Example: fo user 5 on a table owned by 7 opens it as user 7 when 7
                            // is known and accessible to 5, or when 5 is also a back office user.
                            if ((AuthService.getInstance().isKnownUser(masaUser) && (AuthService.getInstance().canAccessUser(user.login, masaUser))) || isBoUser) {
                                locationPanel.setWaiter(newUser, currentUser);
                                currentUser = newUser;
                                showUserOrder(thisTable, newUser, order);
                            } else {
                                refreshPanels();
                            }
                        }
                    }
                }
                // back office user
                else if (isBoUser) {
                    // Back office users may not open a table without an owner; they open an owned
                    // one as its owner.
                    if (masaUser == null) { // masa fara ospatar
                        // n-aveti voie sa deschideti masa
                        DialogUtils.showError(this,
                                Messages.nuPutetiDeschideMese, Messages.nuPotContinua);

                        refreshPanels();
                    } else {
                        locationPanel.setWaiter(newUser, currentUser);
                        currentUser = newUser;
                        showUserOrder(thisTable, newUser, order);
                    }
                }
            }
        } else {
            currentUser = null;
            locationPanel.setWaiter(currentUser, currentUser);
            refreshPanels();
        }
    }

    /**
     * Reload the order.
     *
     * @param order -
     */
    public final void reloadOrder(Order order) {
        // Logs out first, so the locations are shown without a waiter.
        logoutUser();
        showOrder(order);
    }

    /**
     * Shows the order.
     *
     * @param order -
     */

    public final void showOrder(Order order) {
        // Updates the stored table with the order, shows the locations and also refreshes the
        // location panel, which refreshOrder does not do.
        locationPanel.processOrder(table, order);
        refreshPanels();
        locationPanel.refresh();
    }

    /**
     * Updates the table with the order and shows the locations.
     *
     * @param order -
     */
    public final void refreshOrder(Order order) {
        locationPanel.processOrder(table, order);
        refreshPanels();
    }

    /**
     * Returns the user logged in on the given panel.
     *
     * @param main -
     */
    public static Employee getCurrentUser(TouchMain2 main) {
        return main.currentUser;
    }
}
