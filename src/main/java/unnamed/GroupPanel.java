/*
 * A touch order panel variant for groups. It hides the transfer, person-count and change-waiter
 * buttons and labels the platou button from the inherited platou flag. That button is always
 * enabled, and an Auto button opens the car-number details editor for the panel's order.
 */
package unnamed;

import java.util.Vector;

import javax.swing.JButton;

import ro.ixsanix.restaurant.gui.touch2.TouchMain2;
import ro.ixsanix.restaurant.logic.RestLogic;

public final class GroupPanel extends TouchOrderPanel {
    private final String platouString = "<html><center>Grup</center></html>";
    private final String platouStringStop = "<html><center><strong><font color=\"red\">Grup gata</font></strong></center></html>";

    public GroupPanel(RestLogic logic, TouchMain2 main, Config config, Vector tableList, boolean showDetails, boolean showImages, String layoutName) {
        super(logic, main, config, tableList, showDetails, showImages, layoutName);
        // These flags are set after the super constructor returns, so they take effect only where
        // the parent reads them later.
        showTransferButton = false;
        showNumarPersoaneButton = false;
        showSchimbaOspatarButton = false;
    }

    @Override
    public final void updatePlatouButton() {
        // True selects the stop label and false the default one, so the text follows the flag at
        // each call.
        if (platou) {
            platouButton.setText(platouStringStop);
        } else {
            platouButton.setText(platouString);
        }
    }

    @Override
    public final void enableButtons() {
        // This override only enables the platou button and does not call the parent version.
        platouButton.setEnabled(true);
    }

    @Override
    public final JButton createAutoButton() {
        JButton button = new JButton("<html><center>Auto<br>&nbsp;</center></html>");
        // The panel is both the owner whose order is edited and the parent component of the input
        // dialog.
        button.addActionListener(new GroupCarNumberListener(this, this));
        return button;
    }

    @Override
    public final String getBackLabel() {
        return "Inapoi";
    }
}
