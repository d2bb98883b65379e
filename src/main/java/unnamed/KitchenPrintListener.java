/*
 * Opens the print dialog for the items of the current order. It also passes whether the logic
 * reports that order as already sent to the kitchen. The employee is the screen's waiter unless
 * the config asks for a waiter to be selected.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPanel;

import ro.ixsanix.restaurant.logic.RestLogic;

final class KitchenPrintListener implements ActionListener {
    private JPanel panel;
    private OrderScreen owner;

    KitchenPrintListener(OrderScreen screen, JPanel panel) {
        this.owner = screen;
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        if (owner.order != null) {
            Hashtable has = new Hashtable();
            has.put("id_order_key", owner.order.getId());
            // The items are looked up with a filter map that holds only the order id, under
            // id_order_key.
            Vector v = owner.logic.findItems(has, true, 1);
            Employee employee = owner.waiter;
            if (owner.config.askWaiterForPrint) {
                employee = AuthService.getInstance().selectWaiter(AuthScope.mainFrame, true, true);
            }
            // When the waiter selection yields null, nothing is printed.
            if (employee != null) {
                new PrintDialog(panel, v, owner.order.getIdClient(), employee, "", null, RestLogic.getInstance().isSentToKitchen(owner.order.getId()));
            }
        } else {
            AppLifecycle.showError(panel, Messages.comandaGoala, Messages.nuPotContinua);
        }
    }
}
