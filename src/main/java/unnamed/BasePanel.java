package unnamed;

import javax.swing.JPanel;

/**
 * A main screen: the start creates it, then calls doStuff().
 */
public abstract class BasePanel extends JPanel {
    public abstract void doStuff();

    public void refreshLocations() {
    }

    public void onUserLogin(Employee user) {
    }

    public void detach() {
    }

    /** Shows the table's order (null: free) on the plan, and the plan again. */
    public void refreshOrder(ro.ixsanix.utils.Order order) {
    }
}
