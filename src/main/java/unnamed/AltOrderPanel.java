/*
 * Passes every constructor argument unchanged to TouchOrderPanel and adds no behaviour of its own,
 * so it acts as that panel does.
 */
package unnamed;

import java.util.Vector;

import ro.ixsanix.restaurant.gui.touch2.TouchMain2;
import ro.ixsanix.restaurant.logic.RestLogic;

/**
 * The order panel of TouchMain3.
 */
public class AltOrderPanel extends TouchOrderPanel {
    public AltOrderPanel(RestLogic logic, TouchMain2 main, Config config, Vector tableList, boolean showDetails, boolean showImages, String layoutName) {
        super(logic, main, config, tableList, showDetails, showImages, layoutName);
    }
}
