/*
 * Opens the print dialog for the items of the current order, under the screen's waiter or under a
 * waiter selected when the config asks for it. A missing order shows an error.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

final class PrintKitchenListener implements ActionListener {
    private Component component;
    private OrderScreen owner;

    PrintKitchenListener(OrderScreen screen, Component component) {
        this.owner = screen;
        this.component = component;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        if (owner.order != null) {
            Hashtable has = new Hashtable();
            has.put("id_order_key", owner.order.getId());
            // The lookup filter holds only the order id, under id_order_key.
            Vector v = owner.logic.findItems(has, true, 1);
            Employee employee = owner.waiter;
            if (owner.config.askWaiterForPrint) {
                employee = AuthService.getInstance().selectWaiter(AuthScope.mainFrame, true, true);
            }
            // A null employee from the selection skips the print dialog.
            if (employee != null) {
                // The last argument is always false here, whatever state the order is in.
                new PrintDialog(component, v, owner.order.getIdClient(), employee, "", null, false);
            }
        } else {
            AppLifecycle.showError(component, Messages.comandaGoala, Messages.nuPotContinua);
        }
    }
}
