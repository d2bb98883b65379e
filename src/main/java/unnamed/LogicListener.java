package unnamed;

import ro.ixsanix.utils.Order;

/**
 * Told by RestLogic when an order is saved (null: a table left without an order).
 */
public interface LogicListener {
    void orderSaved(Order order);
}
