package unnamed;

import ro.ixsanix.utils.Order;

/** A slot (table) of the keys order screen, its open order, and whether none of its items was applied yet. */
public class OrderSlotInfo {
    public Table slot;
    public Order order;
    public boolean newOrder;

    public OrderSlotInfo(Table slot, Order order, boolean newOrder) {
        this.slot = slot;
        this.order = order;
        this.newOrder = newOrder;
    }
}
