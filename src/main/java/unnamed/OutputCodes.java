package unnamed;

import java.util.Hashtable;
import java.util.Vector;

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
        Vector<Object[]> r = RestLogic.getInstance().query("SELECT code FROM products WHERE id = ?", productId);
        codes.put(productId, r.isEmpty() || r.get(0)[0] == null ? "" : (String) r.get(0)[0]);
    }

    public String getCode(int productId) {
        return codes.get(productId);
    }
}
