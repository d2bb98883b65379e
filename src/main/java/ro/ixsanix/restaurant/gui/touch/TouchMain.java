/*
 * Holds one child panel at a time (locations, order or waiters) and swaps it into a single cell as
 * users log in and out and tables are chosen. doStuff builds the three panels from the static
 * locations, tableList and waiterMode fields, so those must be set before it runs, and then shows
 * the location panel. updateUser reads the owner of the order on the table field and decides
 * whether to open the order for the given employee, for that owner, or to go back to the
 * locations. currentUser and table are shared with logoutUser, reloadOrder, showOrder and
 * refreshOrder.
 */
package ro.ixsanix.restaurant.gui.touch;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JPanel;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.utils.Order;

import unnamed.LocationsPanel;
import unnamed.OrderPanel;
import unnamed.WaitersPanel;
import unnamed.Detachable;
import unnamed.Employee;
import unnamed.AuthService;
import unnamed.BasePanel;
import unnamed.DialogUtils;
import unnamed.Messages;
import unnamed.OrderRecord;

/**
 * GUI-ul principal.
 */
public class TouchMain extends BasePanel implements Detachable {
    public RestLogic logic = RestLogic.getInstance();
    public Employee currentUser;
    /**
     * The table whose order updateUser, showOrder and refreshOrder act on; it is read but not set
     * in this class, so it must be assigned before those calls.
     */
    public OrderRecord table;

    private LocationsPanel locationPanel;
    public WaitersPanel waitersPanel;
    public OrderPanel orderPanel;
    public static Vector locations;
    public static Vector tableList;
    /**
     * Read once in doStuff; a boolean is passed by value, so changing it later does not reach the
     * waiters panel already built.
     */
    public static boolean waiterMode;
    
    /**
     * Intializeaza mecanismele si panourile interne.
     */
    @Override
    public void doStuff(){
        locationPanel = new LocationsPanel(logic, this, locations);
        orderPanel = new OrderPanel(logic, this, tableList);
        waitersPanel = new WaitersPanel(this, waiterMode);

        // The layout must be a GridBagLayout before showPanel, which adds the child with
        // GridBagConstraints.
        setLayout(new GridBagLayout());
        showPanel(locationPanel);
    }

    /**
     * Se reincarca locatiile.
     */
    @Override
    public final void refreshLocations() {
        // Reloads the location the location panel is currently showing.
        locationPanel.refreshLocation(locationPanel.locatieCurenta);
    }
    
    /**
     * Afiseaza un panou.
     * 
     * @param panel de afisat
     */
    public final void showPanel(JPanel panel) {
        this.setVisible(false);

        // Removing every child keeps at most one panel in the container.
        this.removeAll();

        // One cell at 0,0 with weight 1 in both directions and fill BOTH, so the child takes all
        // the space except a 7 pixel margin on each side.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.insets = new Insets(7, 7, 7, 7);
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;

        this.add(panel, gridBagConstraints);
        this.setVisible(true);
    }


    /**
     * Logout user
     *
     */
    public final void logoutUser() {
        // The previous user is kept so the location panel gets both the new null user and the one
        // that just left.
        Employee oldUser = currentUser;
        RestLogic.releaseUser(currentUser);
        currentUser = null;
        locationPanel.updateWaiter(currentUser, oldUser);
    }


    /**
     * Se logheaza ospatariul.
     * 
     * @param employee userul ospatar
     */
    public final void updateUser(Employee employee, Employee oldEmployee) {
        // user iesit din aplicatie
        if (employee == null && oldEmployee == null) {
            // Neither a new nor a previous user means everyone left; the table is not consulted
            // and the locations are shown.
            currentUser = null;
            locationPanel.updateWaiter(currentUser, currentUser);
            showPanel(locationPanel);
            return;
        }

        OrderRecord thisTable = table;
        Order order = logic.getOrder(thisTable);

        // Stays null when the table has no order.
        Integer masaUser = null;
        if (order != null)
            masaUser = order.getUser();

        if (employee != null) {
            currentUser = employee;
            locationPanel.updateWaiter(currentUser, currentUser);

            // Taken by someone else means an order exists whose user is null or differs from the
            // employee's login, e.g. employee login 5 on a table owned by 7.
            if (order != null && (masaUser == null || !masaUser.equals(employee.login))) { // masa ocupata de alt utilizator
                // With a previous user the table's owner becomes the current user and their order
                // opens (in the example above, as user 7); without one the locations are shown.
                if (oldEmployee != null) { // restaurare user anterior
                    Employee usrOld = AuthService.getInstance().getEmployee(masaUser);

                    currentUser = usrOld;
                    locationPanel.updateWaiter(currentUser, currentUser);
                    orderPanel.setOrder(thisTable, usrOld, order);
                    showPanel(orderPanel);
                } else {
                    showPanel(locationPanel);
                }
            } else {
                // Free table or the employee's own table; order is null for a free table.
                orderPanel.setOrder(thisTable, employee, order);
                showPanel(orderPanel);
            }
        } else {
            // Here employee is null and oldEmployee is not, since both null returned above.
            if (masaUser == null) {
                // nu sunteti logat si masa este libera
                DialogUtils.showError(this,
                                        Messages.nuPutetiDeschideMese, Messages.nuPotContinua);
                showPanel(locationPanel);
            } else {
                // a fost logat fara user
                Employee usr = AuthService.getInstance().getEmployee(masaUser);
                currentUser = usr;
                locationPanel.updateWaiter(currentUser, currentUser);
                orderPanel.setOrder(thisTable, usr, order);
                showPanel(orderPanel);
            }
        }
    }

    /**
     * Reincarca comanda, de ex. cand s-a schimbat de pe o masa pe alta.
     * @param order comanda de afisat.
     */
    public final void reloadOrder(Order order) {
        // Logs out first, so the location panel shown next has no waiter.
        logoutUser();
        showOrder(order);
    }

    /**
     * Afiseaza o noua comanda.
     * @param order comanda de afisat.
     */
    public final void showOrder(Order order) {
        locationPanel.updateTableButton(table, order);
        showPanel(locationPanel);
    }

    /**
     * Updates the table button with the order and shows the locations.
     *
     * @param order -
     */
    public final void refreshOrder(Order order) {
        locationPanel.updateTableButton(table, order);
        showPanel(locationPanel);
    }
}
