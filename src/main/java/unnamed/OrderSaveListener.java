/*
 * Saves the panel's order for its table when the button fires, first asking for a login if the
 * panel's configuration requires one; if that login produces no employee, nothing is saved.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OrderSaveListener implements ActionListener {
  private OrderPanel orderPanel;

  OrderSaveListener(OrderPanel orderPanel) {
    this.orderPanel = orderPanel;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    Employee employee = null;
    if (this.orderPanel.config.loginForOrderSave) {
      employee = AuthService.getInstance().login(AuthScope.mainFrame, Config.getInstance().currentUserId);
    }

    if (employee != null || !this.orderPanel.config.loginForOrderSave) {
      this.orderPanel.logic.saveOrder(this.orderPanel.order, this.orderPanel.table);
    }
  }
}
