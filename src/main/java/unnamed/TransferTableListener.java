/*
 * Transfers a table's order to another table across two presses, with the screen's transferSource
 * field holding the state in between. The first press marks the current table as the source.
 * Before that it runs an optional authentication and rejects an order with isLaPlata() true unless
 * allowTransferAfterBill is set. The second press, on a different table, checks both orders the
 * same way and runs the transfer. It then reloads the order and refreshes the items, the order
 * view and the tables.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import ro.ixsanix.utils.Order;

final class TransferTableListener implements ActionListener {
    private JPanel panel;
    private OrderScreen owner;

    TransferTableListener(OrderScreen screen, JPanel panel) {
        this.owner = screen;
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        Employee employee;
        if (owner.transferSource == null) {
            employee = null;
            if (owner.config.authTransfer) {
                employee = AuthService.getInstance().authenticate(AuthScope.mainFrame, Config.getInstance().authPrompt);
            }
            // This check runs even when authentication failed, and a missing order prevents the
            // table from being marked as source.
            if (owner.order != null && owner.order.isLaPlata() && !owner.config.allowTransferAfterBill) {
                AppLifecycle.showError(panel, "Nu putem efectua transferuri dupa tiparirea notei.", "Nu pot continua.");
            } else if ((employee != null || !owner.config.authTransfer) && owner.order != null) {
                owner.transferSource = owner.table;
                owner.refreshView();
            }
        } else if (owner.table.id.equals(owner.transferSource.id)) {
            AppLifecycle.showError(panel, "Aceeasi masa!", Messages.nuPotContinua);
        } else {
            OrderScreen.openOrder(owner);
            Order sourceOrder;
            // sourceOrder may be null, and then only the target order is checked.
            if ((sourceOrder = owner.logic.getOrder(owner.transferSource)) != null && sourceOrder.isLaPlata() && !owner.config.allowTransferAfterBill) {
                AppLifecycle.showError(panel, "Masa " + owner.transferSource.name + " la plata.", "Nu pot continua.");
            } else if (owner.order != null && owner.order.isLaPlata() && !owner.config.allowTransferAfterBill) {
                AppLifecycle.showError(panel, "Masa " + owner.table.name + " la plata.", "Nu pot continua.");
            } else {
                // The TableTransfer constructor performs the transfer, and the object itself is
                // not kept.
                new TableTransfer(owner.logic, owner.transferSource, owner.table);
                OrderScreen.reloadAfterTransfer(owner);
                owner.orderTm.setRows(owner.logic.getOrderItems(owner.order.getId(), true, -1, new OrderItemsOption()));
                owner.refreshItems();
                owner.showOrder(owner.order);
                owner.refreshTables();
            }
        }
    }
}
