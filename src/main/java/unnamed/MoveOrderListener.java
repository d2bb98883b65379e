/*
 * Moves the current order for the current table through the order logic. When authMoveOrder is
 * set, authentication is required first, and a null result stops the move.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MoveOrderListener implements ActionListener {
    private OrderScreen owner;

    MoveOrderListener(OrderScreen screen) {
        this.owner = screen;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        Employee employee = null;
        if (owner.config.authMoveOrder) {
            employee = AuthService.getInstance().authenticate(AuthScope.mainFrame, Config.getInstance().authPrompt);
        }
        if (employee != null || !owner.config.authMoveOrder) {
            owner.logic.moveOrder(owner.order, owner.table);
        }
    }
}
