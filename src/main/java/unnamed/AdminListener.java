/*
 * Handles the administration button: each click hands the shared RestLogic instance straight to
 * ReportPrinter.print.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.logic.RestLogic;

final class AdminListener implements ActionListener {
    @Override
    public final void actionPerformed(ActionEvent event) {
        ReportPrinter.print(RestLogic.getInstance());
    }
}
