/*
 * Handles the note reprint button. After a login when Config requires one, the user picks one of
 * logic's orders through OrderSelector, then answers two confirmations: one to reprint that
 * order's note and one to print its fiscal receipt.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import ro.ixsanix.utils.Order;

final class PrintBillListener implements ActionListener {
    private LocationsPanel panel;
    PrintBillListener(LocationsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        Employee authOk = null;
        if (Config.getInstance().requireLogin) {
            authOk = AuthService.getInstance().authenticate(AuthScope.mainFrame, Config.getInstance().loginCode);
        }
        // Continues when the login succeeded or no login is required; a failed login that was
        // required does nothing and shows no message.
        if (authOk != null || !Config.getInstance().requireLogin) {
            Vector orders = this.panel.logic.getOrders();
            // With no orders, nothing happens.
            if (orders.size() > 0) {
                OrderSelector selector = new OrderSelector(orders);
                Order selectedOrder = selector.selected;
                Table selectedTable = selector.table;
                if (selectedOrder != null) {
                    // The two questions are independent, so the user may print the note, the
                    // receipt, both or neither; only the note triggers a refresh of the shown
                    // location.
                    boolean isNota = DialogUtils.confirm(this.panel.parent, Messages.tiparimNota, "Nota de plata");
                    if (isNota) {
                        this.panel.logic.printNote(selectedOrder, selectedTable);
                        this.panel.refreshLocation(this.panel.locatieCurenta);
                    }
                    boolean isBon = DialogUtils.confirm(this.panel.parent, Messages.tiparimBonFiscal, Messages.bonFiscal);
                    if (isBon) {
                        this.panel.logic.printFiscalReceipt(selectedOrder, true);
                    }
                }
            }
        }
    }
}
