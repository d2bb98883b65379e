/*
 * Opens the inventory module with the panel's RestLogic, or shows an error and stops when Config
 * marks the module as not purchased.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InventoryModuleListener implements ActionListener
{
  private LocationPanel panel;

  InventoryModuleListener(LocationPanel t)
  {
    panel = t;
  }

  @Override
  public final void actionPerformed(ActionEvent e)
  {
    if(!Config.getInstance().inventoryPurchased)
    {
      DialogUtils.showError(panel.parent,Messages.achizitionatiModululDeGestiune,
      Messages.nuPotContinua);
      return;
    }
    ReportPrinter.openInventory(panel.logic);
  }
}
