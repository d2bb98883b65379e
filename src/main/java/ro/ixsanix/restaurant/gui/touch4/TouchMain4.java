/*
 * Replaces the order panel TouchMain2 creates with an OrderScreen, built from the same settings
 * and registered as a RestLogic listener.
 */
package ro.ixsanix.restaurant.gui.touch4;

import ro.ixsanix.restaurant.gui.touch2.TouchMain2;

import unnamed.OrderScreen;
import unnamed.Config;

public class TouchMain4 extends TouchMain2 {
    @Override
    public final void createOrderPanel() {
        orderPanel = new OrderScreen(logic, this, Config.getInstance(), tableList, showDetails, showImages, layoutName);
        logic.addListener(orderPanel);
    }
}
