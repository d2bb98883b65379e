/*
 * Prints a report after a login that is always asked for, whatever the settings. The user may
 * print when in group_bo_users, or when not in it but Config allows reports without the group.
 * Both flags are passed on to printReport. A failed login and a missing right each show their own
 * error dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import ro.deversoft.utils.noarch.Logger;

final class PrintReportListener3 implements ActionListener {
  private LocationPanel printPanel;
  private LocationPanel locationPanel;

  PrintReportListener3(LocationPanel locationPanel, LocationPanel printPanel) {
    this.locationPanel = locationPanel;
    this.printPanel = printPanel;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    Employee employee = AuthService.getInstance().login(AuthScope.mainFrame, Config.getInstance().currentUserId, true);
    boolean backOfficeUser = false;
    boolean allowedBySetting = false;
    if (employee != null) {
      boolean canPrint = false;
      if (employee != null) {
        if (AuthService.getInstance().hasGroup(employee.id, "group_bo_users")) {
          backOfficeUser = true;
        }

        if (!backOfficeUser && Config.getInstance().allowReportWithoutGroup) {
          allowedBySetting = true;
        }

        if (allowedBySetting || backOfficeUser) {
          canPrint = true;
        }
      }

      if (canPrint) {
        try {
          int printType = this.locationPanel.whatToPrint;
          // When both refresh-after-report and force-report-type are set, type 1 is printed
          // instead of the panel's choice.
          if (Config.getInstance().refreshAfterReport && Config.getInstance().forceReportType) {
            printType = 1;
          }
          this.locationPanel.logic.printReport(printType, employee, this.printPanel, backOfficeUser, allowedBySetting);
          if (Config.getInstance().refreshAfterReport) {
            // With refresh-after-report, the panel's print choice becomes 2 after printing and
            // updateFontStyle is called.
            this.locationPanel.whatToPrint = 2;
            this.locationPanel.updateFontStyle();
          }
        } catch (SQLException e) {
          // A database error is only logged, and the print choice is left unchanged because the
          // lines after printReport do not run.
          Logger.logException(this, e);
        }

      } else {
        DialogUtils.showError(this.locationPanel.parent, Messages.nuAvetiDreptTiparireRaport, Messages.nuPotContinua);
      }
    } else {
      DialogUtils.showError(this.locationPanel.parent, Messages.utilizatorSauParolaIncorecta, Messages.nuPotContinua);
    }
  }
}
