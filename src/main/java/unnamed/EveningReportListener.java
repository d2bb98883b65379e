/*
 * Handles the evening report button. It asks for a login, then prints the report through
 * ReportPrinter, but only for a user in group_bo_users or when Config allows evening printing for
 * anyone.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

final class EveningReportListener implements ActionListener {
    private JPanel panel;
    private LocationsPanel locationsPanel;

    EveningReportListener(LocationsPanel locationsPanel, JPanel panel) {
        this.locationsPanel = locationsPanel;
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // A null employee from authenticate ends the action with a warning.
        Employee admin = AuthService.getInstance().authenticate(AuthScope.mainFrame, Config.getInstance().loginCode);
        if (admin == null) {
            DialogUtils.showWarning(this.locationsPanel.parent, Messages.utilizatorSauParolaIncorecta, Messages.nuPotContinua);
            return;
        }
        boolean allowed = false;
        if (admin != null) {
            // Either condition is enough: for example, a user outside group_bo_users can still
            // print when eveningPrintAllowed is true.
            allowed = AuthService.getInstance().hasGroup(admin.id, "group_bo_users") || Config.getInstance().eveningPrintAllowed;
            if (allowed) {
                ReportPrinter.print(this.panel, this.locationsPanel.logic, 1, admin);
            } else {
                DialogUtils.showWarning(this.locationsPanel.parent, Messages.nuAvetiDreptTiparireRaport, Messages.nuPotContinua);
            }
        }
    }
}
