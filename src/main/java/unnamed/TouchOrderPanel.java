package unnamed;

import java.util.Vector;

import ro.ixsanix.restaurant.gui.touch2.TouchMain2;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.utils.Order;

/**
 * The order panel of the touch 2 screens.
 */
public class TouchOrderPanel extends OrderPanel implements LogicListener {
    public TouchOrderPanel(RestLogic logic, TouchMain2 main, Config config, Vector tableList, boolean showDetails, boolean showImages, String layoutName) {
        super(logic, main, config, tableList, showDetails, showImages, layoutName);
    }

    public void onShown() {
    }

    public void onHidden() {
    }

    public void setOrder(OrderRecord table, Employee waiter, Order order) {
    }
}
