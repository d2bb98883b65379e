/*
 * Handles the X report button. It asks for a login; then, for a user in group_bo_users or when
 * Config allows printing for anyone, it creates a report number and passes it to
 * logic.printReport. Anyone else gets a warning.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.deversoft.utils.noarch.Logger;

final class PrintReportListener implements ActionListener {
    private LocationsPanel panel;
    PrintReportListener(LocationsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        Employee emp = AuthService.getInstance().authenticate(AuthScope.mainFrame, Config.getInstance().loginCode);
        if (emp == null) {
            DialogUtils.showWarning(this.panel.parent, Messages.utilizatorSauParolaIncorecta, Messages.nuPotContinua);
            return;
        }
        boolean allowed = false;
        if (emp != null) {
            allowed = AuthService.getInstance().hasGroup(emp.id, "group_bo_users") || Config.getInstance().printAllowed;
            if (allowed) {
                try {
                    // The report number comes from RestLogic.createReportId over
                    // logic.getLocations(-1), not only over this panel's locations.
                    int reportNumber = RestLogic.createReportId(this.panel.logic.getLocations(-1));
                    this.panel.logic.printReport(1, emp, reportNumber);
                } catch (SQLException ex) {
                    // A database error is only logged: nothing is printed and the user sees no
                    // message.
                    Logger.logException(this, ex);
                }
            } else {
                DialogUtils.showWarning(this.panel.parent, Messages.nuAvetiDreptTiparireRaport, Messages.nuPotContinua);
            }
        }
    }
}
