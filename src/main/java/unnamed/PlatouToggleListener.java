/*
 * Toggles the order panel's platou flag. Switching it on loads the order's last platou id when
 * none is cached (-1), then increments it, so each switch-on gets a new id; for example, a last id
 * of 3 gives 4. The button is updated on both paths.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PlatouToggleListener implements ActionListener {
  private OrderPanel orderPanel;

  PlatouToggleListener(OrderPanel orderPanel) {
    this.orderPanel = orderPanel;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    if (this.orderPanel.platou) {
      this.orderPanel.platou = false;
    } else {
      this.orderPanel.platou = true;
      if (this.orderPanel.platouId == -1) {
        this.orderPanel.platouId = this.orderPanel.logic.getLastPlatouId(this.orderPanel.order);
      }

      ++this.orderPanel.platouId;
    }

    this.orderPanel.updatePlatouButton();
  }
}
