/*
 * Reacts to a click on one row of the order table. After an optional password it shows the row's
 * output code and quantity, and applies the item to the current order under the order's operator.
 * It then reloads the table for the item's order.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.gui.orders.KeysTouchMain;

/**
 * Listener pentru o linie din tabelul comenzii
 *
 */
final class OrderItemAction implements ActionListener {

    private OrderRowActions owner;
    /**
     * Fixed at construction; the row is looked up in the table's current contents at click time,
     * so it names whatever line now occupies that index.
     */
    private int rowIndex;

    /**
     * Constructorul listener-ului
     * @param owner componenta care detine ecranul principal
     * @param rowIndex linia din tabelul comenzii
     */
    OrderItemAction(OrderRowActions owner, int rowIndex) {
        this.owner = owner;
        this.rowIndex = rowIndex;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        SaleItem saleItem = this.owner.mainWindow._orderTableModel.getSale(rowIndex);
        Operator user = OperatorManager.getInstance().getOperator(this.owner.mainWindow.getOrder(this.owner.mainWindow._currentSlot).getUser());
        AppPreferences pref = AppPreferences.getInstance();
        
        Operator accepting = null;
        if (pref.passwordForItems) {
            accepting = OperatorManager.getInstance().askPassword(AppFrame.mainFrame, AppPreferences.getInstance().passwordLevel);
        }
        if (accepting != null || !pref.passwordForItems) {
            // selectam codul de iesire al produsului si il afisam
            int codOut = saleItem.getOutputCode();
            
            // The output code is selected and its text put in the code field before updateCode is
            // called, so that call works on the item's code.
            OutputCodes.getInstance().select(codOut);
            String codIesire = OutputCodes.getInstance().getCode(codOut);
            this.owner.mainWindow.codValue.setText(codIesire);
            this.owner.mainWindow.updateCode();

            this.owner.mainWindow.kp.setValue(saleItem.quantity);

            // The whole quantity of the line is applied; the accepting operator is not passed,
            // only the order's operator.
            this.owner.mainWindow.logic.applyItem(this.owner.mainWindow.getOrder(this.owner.mainWindow._currentSlot),saleItem,user,"",saleItem.quantity,KeysTouchMain.getSlotInfo(this.owner.mainWindow,this.owner.mainWindow._currentSlot));
            this.owner.mainWindow._orderTableModel.setSales(
                    this.owner.mainWindow.logic.loadSaleItems(saleItem.orderId,KeysTouchMain.getItemGrouping(this.owner.mainWindow),-1,new SaleItemQuery()
                    ));
                this.owner.mainWindow.refreshOrder();
        }
    }
}
