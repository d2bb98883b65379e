package unnamed;

import java.util.Vector;

/**
 * Asks which service type (rows {id, name}); idServire is its id, -1 for none.
 */
public class ServiceSelector {
    public int idServire;

    public ServiceSelector(Vector services) {
        idServire = chooseId("Servire", services);
    }

    /** The id (first column) of the row chosen by its name (second column), or -1. */
    static int chooseId(String title, Vector rows) {
        Vector names = new Vector();
        for (Object r : rows) {
            names.add(((Object[]) r)[1]);
        }
        int i = DialogUtils.choose(AuthScope.mainFrame, title, names);
        return i < 0 ? -1 : (Integer) ((Object[]) rows.get(i))[0];
    }

    /** The list's dialog is already closed once a choice is made. */
    public void dispose() {
    }
}
