/*
 * Applies every line shown in the order table to the current slot's order, then reloads the lines
 * from the logic and refreshes the order and the slot.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import ro.ixsanix.restaurant.gui.orders.KeysTouchMain;
import ro.ixsanix.utils.Order;

/**
 * Listener care aplica operatia pe toate produsele din comanda curenta
 *
 */
public final class ConfirmAllListener implements ActionListener {

    private KeysTouchMain mainWindow = null;

    /**
     * Constructorul listener-ului
     * @param mainWindow fereastra principala a aplicatiei
     */
    public ConfirmAllListener(KeysTouchMain mainWindow) {
        this.mainWindow = mainWindow;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        Vector commands = this.mainWindow._orderTableModel.getSales();
        Order ord = this.mainWindow.getOrder(this.mainWindow._currentSlot);

        Operator user = OperatorManager.getInstance().getOperator(ord.getUser());
        AppPreferences pref = AppPreferences.getInstance();
        OrderSlotInfo ps = KeysTouchMain.getSlotInfo(this.mainWindow,this.mainWindow._currentSlot);
        Operator accepting = null;

        // A password is asked only for an existing order; a new order on the slot skips it, and
        // the condition below admits it as well.
        if (pref.passwordForItems && !ps.newOrder) {
            accepting = OperatorManager.getInstance().askPassword(AppFrame.mainFrame, AppPreferences.getInstance().passwordLevel);
        }
        if (accepting != null || !pref.passwordForItems || ps.newOrder) {
            for (Object command : commands) {
                SaleItem item = (SaleItem) command;
                // Items are applied under the order's own operator unless a password was accepted,
                // in which case the accepting operator is used.
                if (accepting != null){
                    user = accepting;
                }
                // The last argument is true only for an existing order, the same case in which a
                // password is required.
                this.mainWindow.logic.applyItemToOrder(ord, item, user, "", item.quantity,ps,null,!ps.newOrder);
            }
            // The table is rebuilt from stored data rather than kept as is, so it shows what
            // applyItemToOrder changed.
            this.mainWindow._orderTableModel.setSales(this.mainWindow.logic.loadSaleItems(ord.getId(), KeysTouchMain.getItemGrouping(this.mainWindow), -1, new SaleItemQuery()));
            this.mainWindow.refreshOrder();
            KeysTouchMain.refreshSlot(this.mainWindow);
        }
    }
}
