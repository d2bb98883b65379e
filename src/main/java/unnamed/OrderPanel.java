package unnamed;

import java.util.Vector;

import javax.swing.JPanel;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.utils.Order;

/**
 * The order of a table: product buttons, the order's items and its actions.
 */
public class OrderPanel extends JPanel {
    public RestLogic logic;
    public Config config;
    public BasePanel main;
    public Order order;
    public OrderRecord table;
    public Employee waiter;

    public OrderPanel(RestLogic logic, BasePanel main, Vector tableList) {
        this(logic, main, Config.getInstance(), tableList, false, false, null);
    }

    public OrderPanel(RestLogic logic, BasePanel main, Config config, Vector tableList, boolean showDetails, boolean showImages, String layoutName) {
        this.logic = logic;
        this.main = main;
        this.config = config;
    }
}
