package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;

import ro.ixsanix.restaurant.logic.RestLogic;

/** The menus' evening report, the inventory module's door, the main frame's full screen. */
public class ReportPrinter {
    /** The evening report of the day, with a new report number. */
    static void print(JPanel panel, RestLogic logic, int type, Employee emp) {
        logic.printReport("RAPORT SEARA", type, emp, RestLogic.createReportId(logic.getLocations(-1)));
    }

    /** Touch 1's Administrare: the inventory module's door. */
    static void print(RestLogic logic) {
        openInventory(logic);
    }

    /** The inventory module is sold separately and is not part of this program. */
    static void openInventory(RestLogic logic) {
        if (!Config.getInstance().inventoryPurchased) {
            DialogUtils.showError(AppFrame.mainFrame, Messages.achizitionatiModululDeGestiune, Messages.nuPotContinua);
        }
    }

    static void enterFullScreen() {
        AppFrame.mainFrame.getGraphicsConfiguration().getDevice().setFullScreenWindow(AppFrame.mainFrame);
    }

    static void exitFullScreen() {
        AppFrame.mainFrame.getGraphicsConfiguration().getDevice().setFullScreenWindow(null);
    }

    static void bindLabel(JLabel label, final Callback callback) {
        label.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                callback.focusParent();
            }
        });
    }
}
