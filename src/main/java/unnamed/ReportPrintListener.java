/*
 * Prints a report through ReportPrinter after a login. Printing is allowed for group_bo_users
 * members or when Config.reportPrintAllowed is set. A failed login or missing rights shows a
 * warning rather than an error dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReportPrintListener implements ActionListener
{
  private LocationPanel panel;
  /**
   * This panel is handed to ReportPrinter.print. LocationPanel passes itself for both fields, so
   * the print and the style reset act on the same panel.
   */
  private LocationPanel printPanel;

  ReportPrintListener(LocationPanel panel,LocationPanel printPanel)
  {
    this.panel = panel;
    this.printPanel = printPanel;
  }

  @Override
  public final void actionPerformed(ActionEvent e)
  {
    Employee emp =AuthService.getInstance().authenticate(AuthScope.mainFrame,Config.getInstance().authSource,true);
    if(emp!=null)
    {
      boolean printReportAllowed = false;
      if(AuthService.getInstance().hasGroup(emp.id,"group_bo_users")
      || Config.getInstance().reportPrintAllowed)
        printReportAllowed = true;
      if(printReportAllowed)
      {
          ReportPrinter.print(this.printPanel,panel.logic,panel.whatToPrint,emp);
          // The style returns to plain (2) after printing when the waiter name is clickable.
          if(Config.getInstance().waiterNameClickable) {
              panel.whatToPrint = 2;
              panel.updateFontStyle();
          }
      }
      else DialogUtils.showWarning(Messages.nuAvetiDreptTiparireRaport,Messages.nuPotContinua);
    }
    else DialogUtils.showWarning(Messages.utilizatorSauParolaIncorecta, Messages.nuPotContinua);
  }
}
