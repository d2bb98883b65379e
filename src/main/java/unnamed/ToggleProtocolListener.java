/*
 * Flips the protocol flag of the current order after an optional authentication step and refreshes
 * the totals.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToggleProtocolListener implements ActionListener {
    private OrderScreen owner;

    ToggleProtocolListener(OrderScreen screen) {
        this.owner = screen;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        Employee employee = null;
        if (owner.config.authProtocol) {
            employee = AuthService.getInstance().authenticate(AuthScope.mainFrame, Config.getInstance().authPrompt);
        }
        if (employee != null || !owner.config.authProtocol) {
            OrderScreen.openOrder(owner);
            if (!owner.order.isLaPlata()) {
                // The new value is computed once and written both through the logic and onto the
                // order object, so the two agree. When isLaPlata() is true the order is left
                // unchanged.
                boolean isProtocol = !owner.order.isProtocol();
                owner.logic.setProtocol(owner.order, isProtocol);
                owner.order.setProtocol(isProtocol);
                owner.refreshTotals();
            }
        }
    }
}
