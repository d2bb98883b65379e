/*
 * Prints a report for the X button after a login, when the employee is in group_bo_users or
 * Config.boAccess is set. Wrong credentials and missing rights each get their own error dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.deversoft.utils.noarch.Logger;

final class PrintReportListener2 implements ActionListener 
{
    private LocationPanel panel;

    PrintReportListener2(LocationPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) 
    {
        Employee emp = AuthService.getInstance().authenticate(AuthScope.mainFrame,
        Config.getInstance().authSource,true);
        if(emp != null) 
        {
            boolean printReportAllowed = false;
            if(emp!=null && (AuthService.getInstance().hasGroup(emp.id, "group_bo_users") || Config.getInstance().boAccess) )
            {
             printReportAllowed = true;
            }
            if(printReportAllowed)
            {
                try
                {
                    // A local copy lets forcePrintMode print in bold (1) without changing the
                    // panel. For example, with whatToPrint 3 the report prints as 1, and the panel
                    // is then reset to 2.
                    int currentWhatToPrint = panel.whatToPrint;
                    if(Config.getInstance().waiterNameClickable && Config.getInstance().forcePrintMode)
                        currentWhatToPrint = 1;
                    // The id comes from all locations, not only the ones this panel serves.
                    int id = RestLogic.createReportId(panel.logic.getLocations(-1));
                    panel.logic.printReport(currentWhatToPrint, emp,id);
                    if(Config.getInstance().waiterNameClickable) {
                        panel.whatToPrint = 2;
                        panel.updateFontStyle();
                    }
                }
                catch (SQLException exc) {
                    // SQL errors from building the id or printing are only logged, and the style
                    // reset above is then skipped.
                    Logger.logException(this,exc);
                }
            }
            else 
            {
                DialogUtils.showError(panel.parent,
                        Messages.nuAvetiDreptTiparireRaport,Messages.nuPotContinua);
            }
        }
        else 
        {
            DialogUtils.showError(panel.parent,Messages.utilizatorSauParolaIncorecta,
            Messages.nuPotContinua); 
        }
    }
}
