package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.logic.RestLogic;

/** The codes of the products that the order items point to: select reads one, getCode gives it. */
public class OutputCodes {
    private static OutputCodes instance;
    private Hashtable<Integer, String> codes = new Hashtable<Integer, String>();

    public static OutputCodes getInstance() {
        if (instance == null) {
            instance = new OutputCodes();
        }
        return instance;
    }

    public void select(int productId) {
        Vector<Product> p = RestLogic.getInstance().getProducts("id = ?", productId);
        codes.put(productId, p.isEmpty() || p.get(0).code == null ? "" : p.get(0).code);
    }

    public String getCode(int productId) {
        return codes.get(productId);
    }
}
