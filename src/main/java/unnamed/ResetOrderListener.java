/*
 * Resets the current order through the logic, then reloads its rows into the order table model and
 * refreshes the item view to match.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetOrderListener implements ActionListener {
    private OrderScreen owner;

    ResetOrderListener(OrderScreen screen) {
        this.owner = screen;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.logic.resetOrder(owner.order);
        // The rows are read again after the reset, so the table model shows the stored state
        // rather than the old rows.
        owner.orderTm.setRows(owner.logic.getOrderItems(owner.order.getId(), true, -1, new OrderItemsOption()));
        owner.refreshItems();
    }
}
