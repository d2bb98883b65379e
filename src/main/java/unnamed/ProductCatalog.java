/*
 * Reads menu products into Product objects, sorted by group name and then id, through a lazily
 * made single instance.
 */
package unnamed;

import java.util.Vector;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.logic.RestLogic;

/**
 * The products of the menu.
 */
public class ProductCatalog {
    private static ProductCatalog instance;

    public static ProductCatalog getInstance() {
        if (instance == null) {
            instance = new ProductCatalog();
        }
        return instance;
    }

    /** All the products (-1), or the one with that id, by group. */
    public Vector<Product> getItems(int id) {
        Vector<Product> result = new Vector<Product>();
        // The id is bound twice so one query serves both cases: with -1 the first test holds for
        // every row and all products come back, otherwise only the row with that id, or none.
        for (Object[] r : RestLogic.getInstance().query("SELECT id, name, price, group_name, code FROM products WHERE ? = -1 OR id = ? ORDER BY group_name, id", id, id)) {
            result.add(new Product((Integer) r[0], (String) r[1], ((Number) r[2]).doubleValue(), (String) r[3], (String) r[4]));
        }
        return result;
    }
}
