/*
 * Lets the user choose a promotion for the order, after a login when the config asks for one. The
 * current promotion is reset first, even when no new one is offered afterwards. A choice is
 * offered only when the order is not at payment and promotions exist. The selected id is applied
 * through the logic, stored on the order, and the order view is refreshed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

final class PromotionSelectListener implements ActionListener {
  private OrderPanel orderPanel;

  PromotionSelectListener(OrderPanel orderPanel) {
    this.orderPanel = orderPanel;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    Employee employee = null;
    if (this.orderPanel.config.loginForPromotion) {
      employee = AuthService.getInstance().login(AuthScope.mainFrame, Config.getInstance().currentUserId);
    }

    if (employee != null || !this.orderPanel.config.loginForPromotion) {
      OrderPanel.resetPromotion(this.orderPanel);
      Vector promotions;
      if (!this.orderPanel.order.isLaPlata() && (promotions = PromotionRepository.getInstance().getPromotions()).size() > 0) {
        int selected = (new PromotionSelector(promotions)).selected;
        this.orderPanel.logic.applyPromotion(this.orderPanel.order, selected);
        this.orderPanel.order.setIdPromotie(selected);
        this.orderPanel.refreshOrder();
      }
    }
  }
}
