/*
 * Prints for an order the user picks from the logic's current orders, after a login when the
 * config asks for one. After picking, the user answers two separate confirmations: one prints a
 * note and refreshes the panel, the other prints a fiscal receipt. Either print can be chosen
 * without the other.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import ro.ixsanix.utils.Order;

final class PrintActionListener implements ActionListener {
  private LocationPanel locationPanel;

  PrintActionListener(LocationPanel locationPanel) {
    this.locationPanel = locationPanel;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    Employee employee = null;
    if (Config.getInstance().loginForPrint) {
      employee = AuthService.getInstance().login(AuthScope.mainFrame, Config.getInstance().currentUserId);
    }

    if (employee != null || !Config.getInstance().loginForPrint) {
      Vector orders;
      // With no orders, no selector is shown and nothing happens.
      if ((orders = this.locationPanel.logic.getOrders()).size() > 0) {
        OrderSelector orderSelector;
        Order order = (orderSelector = new OrderSelector(orders)).selected;
        OrderRecord orderRecord = orderSelector.table;
        // If no order was selected, the action ends before either confirmation appears.
        if (order == null) {
          return;
        }

        if (DialogUtils.confirm(this.locationPanel.parent, Messages.tiparimNota, Messages.confirmare)) {
          this.locationPanel.logic.printNote(order, orderRecord);
          this.locationPanel.refresh();
        }

        if (DialogUtils.confirm(this.locationPanel.parent, Messages.tiparimBonFiscal, Messages.confirmare)) {
          this.locationPanel.logic.printFiscalReceipt(order, true);
        }
      }
    }
  }
}
