/*
 * Saves the current order for the current table through the order logic. When authProcessOrder is
 * set, authentication comes first, and a null result stops the save.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ProcessOrderListener implements ActionListener {
    private OrderScreen owner;

    ProcessOrderListener(OrderScreen screen) {
        this.owner = screen;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        Employee employee = null;
        if (owner.config.authProcessOrder) {
            employee = AuthService.getInstance().authenticate(AuthScope.mainFrame, Config.getInstance().authPrompt);
        }
        if (employee != null || !owner.config.authProcessOrder) {
            owner.logic.saveOrder(owner.order, owner.table);
        }
    }
}
