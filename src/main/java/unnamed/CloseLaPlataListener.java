/*
 * Closes, in one batch, every order in status 5 at the panel's current location, behind a login in
 * group_bo_users and a confirmation dialog. All updates and their action-log entries run on
 * RestLogic's shared transaction, which is committed once after the loop or rolled back on an
 * SQLException. The transaction is closed in every case before the panel reloads.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.utils.Order;
import ro.deversoft.utils.noarch.Logger;

final class CloseLaPlataListener implements ActionListener
{
  private LocationPanel panel;

  CloseLaPlataListener(LocationPanel panel)
  {
    this.panel = panel;
  }

  @Override
  public final void actionPerformed(ActionEvent e)
  {
    Employee emp = AuthService.getInstance().authenticate(AuthScope.mainFrame,Config.getInstance().authSource,true);
    if(emp!=null)
    {
      boolean printReportAllowed = false;
      if(AuthService.getInstance().hasGroup(emp.id,"group_bo_users"))
        printReportAllowed = true;
      if(printReportAllowed)
      {
        Location loc = RestLogic.getInstance().getLocation(panel.locatieCurenta);
        // A null location also lands in the else branch below, so that error dialog covers both a
        // missing location and one with bulkCloseAllowed off.
        if(loc != null && loc.bulkCloseAllowed)
        {
            String msg= "Doriti sa inchideti toate comenzile in starea \"La Plata\" din locatia "+loc;
            if(DialogUtils.confirm(panel.parent,msg,Messages.confirmare))
            {
                RestLogic lc = RestLogic.getInstance();
				try
				{
                    for (Order o : lc.getOrderDao().findOrders(-1,loc.getId(),0))
                    {
                        // 5 = starea "La Plata"
                        if(o.getStatus() == 5)
                        {					  
                            lc.updateOrder(o, null,null);
                        lc.actionLog.addEntry(emp.id, "Inchis LaPlata Order : " + o.getId());
					    }
                    }
					// Committing once after the loop means a failure partway jumps to the rollback
					// instead of committing part of the batch.
					lc.transaction.commit();
				}
				catch(SQLException exc)
				{
                    Logger.logException(lc,exc);
					try
					{
						lc.transaction.rollback();
					}
					catch(SQLException exc2)
					{
                        Logger.logException(lc,exc2);
					}
				}
                finally
                {
                    lc.transaction.close();
                }
                // Runs after the finally block whether the commit or the rollback happened, so the
                // panel reloads the current location either way.
                panel.refresh();
            }
        }
        else
            DialogUtils.showError(panel.parent, "Locatia " + loc + " nu permite inchiderea bulk a comenzilor \"La Plata\"",Messages.nuPotContinua);
      }
      else DialogUtils.showWarning(Messages.neautentificat,Messages.nuPotContinua);
    }
    else
    {
        DialogUtils.showWarning(Messages.utilizatorSauParolaIncorecta,Messages.nuPotContinua);
    }
  }
}
