/*
 * Lets the user pick one of the available promotions for the current order after an optional
 * authentication step. The promotion is applied through the logic and its id recorded on the
 * order, then the totals are refreshed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

final class PromotionListener implements ActionListener {
    private OrderScreen owner;

    PromotionListener(OrderScreen screen) {
        this.owner = screen;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        Employee employee = null;
        if (owner.config.authPromotion) {
            employee = AuthService.getInstance().authenticate(AuthScope.mainFrame, Config.getInstance().authPrompt);
        }
        if (employee != null || !owner.config.authPromotion) {
            OrderScreen.openOrder(owner);
            Vector promotions;
            // The action does nothing when isLaPlata() is true or when no promotions exist.
            // Because of short-circuit evaluation, the list is not even loaded in the first case.
            if (!owner.order.isLaPlata() && (promotions = PromotionService.getInstance().getPromotions()).size() > 0) {
                PromotionSelectDialog dialog = new PromotionSelectDialog(promotions);
                int promotionId = dialog.selected;
                owner.logic.applyPromotion(owner.order, promotionId);
                owner.order.setIdPromotie(promotionId);
                owner.refreshTotals();
            }
        }
    }
}
