/*
 * Builds a label for each order from its table, waiter and id, and offers the labels in a choice
 * dialog. A choice sets selected and table; a cancel leaves both null.
 */
package unnamed;

import java.util.Vector;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.utils.Order;

/** Lists the given orders (table, waiter); leaves the one chosen and its table, or null. */
public class OrderSelector {
    public Order selected;
    public Table table;

    public OrderSelector(Vector orders) {
        RestLogic logic = RestLogic.getInstance();
        Vector<String> items = new Vector<String>();
        // tables runs parallel to orders and items, so the chosen index picks the matching entry
        // in each.
        Vector<Table> tables = new Vector<Table>();
        for (Object o : orders) {
            Order order = (Order) o;
            Employee waiter = AuthService.getInstance().getEmployee(order.getUser());
            Table orderTable = order.tableId == null ? null : logic.getTable(order.tableId);
            tables.add(orderTable);
            // Missing parts are left out: order 7 with no table and no known waiter reads "comanda
            // 7".
            items.add((orderTable == null ? "" : orderTable + " - ")
                + (waiter == null ? "" : waiter.name + " - ") + "comanda " + order.id);
        }
        int i = DialogUtils.choose(AppFrame.mainFrame, "Comenzi deschise", items);
        if (i >= 0) {
            selected = (Order) orders.get(i);
            table = tables.get(i);
        }
    }
}
