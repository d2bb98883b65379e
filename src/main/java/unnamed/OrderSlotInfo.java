package unnamed;

/** A slot (table) of the keys order screen, and whether none of its order's items was applied yet. */
public class OrderSlotInfo {
    public Table slot;
    public boolean newOrder;

    public OrderSlotInfo(Table slot, boolean newOrder) {
        this.slot = slot;
        this.newOrder = newOrder;
    }
}
