package unnamed;

import ro.ixsanix.restaurant.logic.RestLogic;

/**
 * A stock record of the shop: the quantity of an article in stock.
 */
public class ShopRecord {
    public int id;
    public String itemName;
    public double quantity;

    public ShopRecord(Object[] row) {
        id = (Integer) row[0];
        itemName = (String) row[1];
        quantity = (Double) row[2];
    }

    public void save() {
        RestLogic.getInstance().update("UPDATE shop_records SET quantity = ? WHERE id = ?", quantity, id);
    }

    @Override
    public String toString() {
        return itemName + ": " + quantity;
    }
}
