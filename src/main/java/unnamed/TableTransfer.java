package unnamed;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.utils.Order;

/**
 * Moves the items of the source table's open order to the open order of the target table and closes the source's.
 */
public class TableTransfer {
    public TableTransfer(RestLogic logic, OrderRecord source, OrderRecord target) {
        Order from = logic.getOrder(source);
        Order to = logic.getOrder(target);
        if (from != null && to != null) {
            logic.update("UPDATE order_items SET order_id = ? WHERE order_id = ?", to.id, from.id);
            logic.updateOrder(from, null, null);
        }
    }
}
