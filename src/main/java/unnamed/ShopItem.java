package unnamed;

import ro.ixsanix.restaurant.logic.RestLogic;

/**
 * An article that the shop sells, measured in one of its units.
 */
public class ShopItem {
    public int id;
    public String name;
    public double price;
    public String unit;

    public ShopItem(Object[] row) {
        id = (Integer) row[0];
        name = (String) row[1];
        price = (Double) row[2];
        unit = (String) row[3];
    }

    public void save() {
        RestLogic.getInstance().update("UPDATE shop_items SET name = ?, price = ?, unit = ? WHERE id = ?", name, price, unit, id);
    }

    @Override
    public String toString() {
        return name;
    }
}
