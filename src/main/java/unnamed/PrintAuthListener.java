/*
 * Prints a report once a code entered in a LoginDialog is authenticated and the employee is in
 * group_bo_users or Config.boAccess is set. The report id is built from every location, and the
 * print uses the panel's whatToPrint style. A refused login ends with no dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.deversoft.utils.noarch.Logger;

final class PrintAuthListener implements ActionListener 
{
    private LocationPanel panel;

    PrintAuthListener(LocationPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
        // trebuie sa introduc un cod pt a o tipari
        LoginDialog ld= new LoginDialog(
               AuthScope.mainFrame,Config.getInstance().loginTimeout,Messages.nuPotContinua,
               Messages.functieNeimplementata,
               Config.getInstance().loginMaxTries,
               Config.getInstance().loginShowCode,
               Config.getInstance().loginAllowBo);
        ld.setVisible(true);
        // The code is lowercased before the lookup, so the letter case it was typed in does not
        // matter.
        Employee emp = AuthService.getInstance().authenticate("","",
            ld.codAutentificare.toLowerCase(),Config.getInstance().authSource,true);
        // null = refuzat login, nu ma intereseaza
        if(emp != null)
        {
          boolean printReportAllowed = false;
          if( emp != null )
          {
              if(AuthService.getInstance().hasGroup(emp.id,"group_bo_users")
              || Config.getInstance().boAccess)
              {
                printReportAllowed = true;
              }
          }
          else 
            printReportAllowed = true;
          if(printReportAllowed)
          {
              try
              {
                  RestLogic lc = panel.logic;
                  int id = RestLogic.createReportId(lc.getLocations(-1));
                  panel.logic.printReport(panel.whatToPrint, emp,id);
                  // With a clickable waiter name, the style returns to plain (2) after a print,
                  // and the label font follows.
                  if(Config.getInstance().waiterNameClickable) {
                      panel.whatToPrint = 2;
                      panel.updateFontStyle();
                  }
              }
              catch (SQLException exc) {
                  // An SQLException from building the id or printing is only logged, and the style
                  // reset above is skipped.
                  Logger.logException(this,exc);
              }
          }
          else
              DialogUtils.showError(panel.parent,
              Messages.nuAvetiDreptTiparireRaport,Messages.nuPotContinua);
        }
    }
}
