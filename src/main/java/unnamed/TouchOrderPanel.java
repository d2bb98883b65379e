package unnamed;

import java.util.Vector;

import ro.ixsanix.restaurant.gui.touch2.TouchMain2;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.utils.Order;

/**
 * The order panel of the touch 2 screens: once its order is saved, the plan shows again, its tables read anew.
 */
public class TouchOrderPanel extends OrderPanel implements LogicListener {
    public TouchOrderPanel(RestLogic logic, TouchMain2 main, Config config, Vector tableList, boolean showDetails, boolean showImages, String layoutName) {
        super(logic, main, config, tableList, showDetails, showImages, layoutName);
    }

    /** Shown: its order is the one in work. */
    public void onShown() {
        logic.setOrderId(order == null ? -1 : order.id);
    }

    /** Hidden: no order is in work. */
    public void onHidden() {
        logic.setOrderId(-1);
    }

    @Override
    public void orderSaved(Order saved) {
        if (saved == order && isShowing()) {
            main.refreshOrder(logic.getOrder(table));
            main.refreshLocations();
        }
    }
}
