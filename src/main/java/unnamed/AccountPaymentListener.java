/*
 * Tops up a client's account from the order screen. It takes the order on the current slot,
 * opening one if needed, and requires a client on it. It checks an operator password when
 * preferences ask for one, then prompts for an amount. For an account type tied to a product, with
 * a positive amount and a confirmed prompt, a fiscal receipt is printed under the waiter with a
 * payment type chosen in a selector. The account transaction is then recorded and the client view
 * refreshed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

import ro.ixsanix.restaurant.base.TranzactieContType;
import ro.ixsanix.restaurant.gui.orders.KeysTouchMain;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.utils.Order;
import ro.deversoft.utils.noarch.Logger;
import ro.deversoft.utils.noarch.Validators;

/**
 * Listener pentru alimentarea contului clientului
 *
 */
public final class AccountPaymentListener implements ActionListener {

    private KeysTouchMain mainWindow = null;
    private JComponent parentComponent = null;
    /**
     * Supplies productId, which when positive prefills the amount with that product's price and
     * enables the receipt step, and id, the first argument of the recorded transaction.
     */
    private AccountType accountInfo = null;

    public AccountPaymentListener(KeysTouchMain mainWindow, 
            JComponent parentComponent, AccountType accountInfo) {
        this.mainWindow = mainWindow;
        this.parentComponent = parentComponent;
        this.accountInfo = accountInfo;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        // An order is opened on the current slot when none exists; if opening also yields null the
        // top-up is abandoned without a message.
        Order order = mainWindow.getOrder(mainWindow._currentSlot);
        if (order == null) {
            order = mainWindow.openOrder(mainWindow._currentSlot);
        }
        if (order == null) {
            return;
        }
        int clientId = order.getIdClient();
        // A client id of -1 stops the top-up with an error before any password or amount is asked.
        if (clientId == -1) {
            Dialogs.showError(parentComponent, TextUtils.toDisplayText(Messages.alegetiUnClient), Messages.nuPotContinua);
            return;
        }
        Operator accepting = null;

        if (AppPreferences.getInstance().passwordForAccountTopUp) {
            accepting = OperatorManager.getInstance().askPassword(AppFrame.mainFrame, AppPreferences.getInstance().passwordLevel);
        }
        // Proceeds when the password was accepted or none is required; a password dialog that
        // returns no operator ends the action here.
        if (accepting != null || !AppPreferences.getInstance().passwordForAccountTopUp) {
            String initVal = "";
            if (this.accountInfo.productId > 0) {
                initVal = TextUtils.formatNumber(mainWindow.logic.getProductPrice(this.accountInfo.productId));
            }
            String val = JOptionPane.showInputDialog(this.parentComponent,
                    TextUtils.toDisplayText(Messages.valoare), initVal);

            try {
                if (!Validators.correctDouble(val)) {
                    return;
                }
                double value = AppUtils.parseDouble(val);

                List bonuri = new ArrayList();

                // A zero or negative amount skips the receipt prompt but is still recorded as a
                // transaction below.
                if (this.accountInfo.productId > 0 && value > 0 && Dialogs.confirm(parentComponent, Messages.tiparimBonFiscal, Messages.confirmare)) {
                    // the receipt is printed under the waiter: identified now when nobody is yet
                    if (mainWindow.waiter == null) {
                        mainWindow.identifyWaiter();
                    }
                    // If no waiter could be identified, neither the receipt nor the transaction is
                    // recorded.
                    if (mainWindow.waiter == null) {
                        return;
                    }
                    Vector myTipuri = PaymentTypeRegistry.getInstance().getAll();
                    
                    // selectam tipul de plata pentru bonul fiscal
                    PaymentTypeSelector ptsSelect = new PaymentTypeSelector(myTipuri);
                    PaymentType selectedTip = ptsSelect.selected;
                    
                    RestLogic.getInstance().printAccountReceipt(this.accountInfo.productId, value, KeysTouchMain.getSlotInfo(mainWindow,mainWindow._currentSlot), mainWindow.waiter.id, clientId, selectedTip, bonuri);
                }
                // bonuri starts empty and is passed to printAccountReceipt; when it holds an entry
                // afterwards, its first element is cast to PaymentType and attached to the
                // transaction, otherwise null is passed.
                AccountManager.getInstance().addTransaction(this.accountInfo.id, clientId, value, Messages.alimentareCont, -1, TranzactieContType.INCARCARE, (bonuri.size() > 0) ? (PaymentType) bonuri.get(0) : null);
                mainWindow.refreshClient();
            } catch (NumberFormatException nEx) {
                Logger.logException(this, nEx);
            }
        }
    }
}
