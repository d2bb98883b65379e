/*
 * Cancels an order picked from the list of the logic's orders, after an operator password when
 * preferences require one, then reloads the order view.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import ro.ixsanix.restaurant.gui.orders.KeysTouchMain;
import ro.ixsanix.utils.Order;

/**
 * Listener pentru apasarea butonului de anulare comanda
 *
 */
public final class CancelOrderListener implements ActionListener {

    private KeysTouchMain mainWindow = null;

    public CancelOrderListener(KeysTouchMain mainWindow) {
        this.mainWindow = mainWindow;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        Operator accepting = null;

        if (AppPreferences.getInstance().passwordForCancelOrder) {
            accepting = OperatorManager.getInstance().askPassword(AppFrame.mainFrame, AppPreferences.getInstance().passwordLevel);
        }
        if (accepting != null || !AppPreferences.getInstance().passwordForCancelOrder) {

            Vector rez = this.mainWindow.logic.getOrders();
            // With no orders the click does nothing, and closing the selector without a choice
            // cancels nothing.
            if (rez.size() > 0) {
                OrderSelector ptsSelect = new OrderSelector(rez);
                Order selected = null;
                if ((selected = ptsSelect.selected) == null) {
                    return;
                }
                // The window is reloaded only after an order was actually cancelled.
                this.mainWindow.logic.cancelOrder(selected, true);
                this.mainWindow.reloadOrder();
            }
        }
    }
}
