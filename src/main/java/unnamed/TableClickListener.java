/*
 * Handles a click on one table. With no logged-in waiter it switches to the waiters panel;
 * otherwise it loads the table's order, or null when there is none, into the order panel and shows
 * that panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.gui.touch.TouchMain;
import ro.ixsanix.utils.Order;

final class TableClickListener implements ActionListener {
    private Table table;
    private LocationsPanel panel;
    TableClickListener(LocationsPanel panel, Table table) {
        this.panel = panel;
        this.table = table;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        TouchMain touchMain = this.panel.parent;
        // The table is set before branching, so whichever panel follows works on this table.
        touchMain.table = table;
        if (touchMain.currentUser == null) {
            touchMain.showPanel(touchMain.waitersPanel);
            touchMain.waitersPanel.waitersPanel.requestFocus();
        } else {
            Order order = touchMain.logic.getOrder(table);
            // only the waiter who owns the order may open it
            if (order == null || order.getUser() == touchMain.currentUser.id) {
                touchMain.orderPanel.loadOrder(table, touchMain.currentUser, order);
                touchMain.showPanel(touchMain.orderPanel);
            }
        }
    }
}
