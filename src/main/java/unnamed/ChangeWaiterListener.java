/*
 * Replaces the operator of the current order with one picked from the operator list. A
 * confirmation and an optional authentication step come first.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JPanel;

import ro.ixsanix.restaurant.logic.RestLogic;

final class ChangeWaiterListener implements ActionListener {
    private JPanel panel;
    private OrderScreen owner;

    ChangeWaiterListener(OrderScreen screen, JPanel panel) {
        this.owner = screen;
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // With no open order there is nothing to reassign, so the action ends before any question
        // is asked.
        if (owner.order == null) {
            return;
        }
        if (!AppLifecycle.confirm(panel, "Schimbam operatorul", Messages.confirmare)) {
            return;
        }
        Vector operators = RestLogic.getOperators();
        Employee employee = null;
        if (owner.config.authChangeWaiter) {
            employee = AuthService.getInstance().authenticate(AuthScope.mainFrame, Config.getInstance().authPrompt);
        }
        if (employee != null || !owner.config.authChangeWaiter) {
            // When isLaPlata() is true the operator is kept, and an empty operator list skips the
            // selection dialog.
            if (!owner.order.isLaPlata()) {
                if (operators.size() > 0) {
                    int selected = new OperatorSelectDialog(operators).selected;
                    owner.logic.setOperator(selected, owner.order);
                    // The view is refreshed after setOperator so that it shows the new operator.
                    owner.refreshView();
                }
            }
        }
    }
}
