package ro.ixsanix.restaurant.gui.touch3;

import ro.ixsanix.restaurant.gui.touch2.TouchMain2;

import unnamed.AltOrderPanel;
import unnamed.Config;

/**
 * The GUI for the touchscreen version of the restaurant.
 */
public class TouchMain3 extends TouchMain2 {
    @Override
    public final void createOrderPanel() {
        orderPanel = new AltOrderPanel(logic, this, Config.getInstance(), tableList, showDetails, showImages, layoutName);
        logic.addListener(orderPanel);
    }
}
