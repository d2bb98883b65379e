/*
 * Backs the payment buttons of the order screen, with processPayment as the entry point. It checks
 * that the new payment type can be mixed with payments already recorded and asks a password when
 * the type wants one. For account-based types it checks the client's account. It then gets the
 * amount through getPaymentAmount, collects a comment if needed and records the payment through
 * recordPayment. Once nothing is left to pay, it prints the fiscal receipt and updates the order.
 * Queries read the order on the window's current slot, and pendingPayments keeps per-order maps
 * created on first use.
 */
package unnamed;

import java.awt.Component;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JOptionPane;

import ro.ixsanix.restaurant.gui.orders.KeysTouchMain;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.utils.Order;
import ro.deversoft.utils.noarch.Validators;

/**
 * Handler pentru tipurile de plata din ecranul de comenzi.
 * 
 */
public final class PaymentTypeHandler implements PaymentPanelHost {

    private Component owner = null;
    /**
     * Keyed by order id; each value maps a payment label to its entries, and a label already
     * present routes getPaymentAmount to PaymentDetails.collect.
     */
    private Map<Integer, Map<String, List<PaymentEntry>>> pendingPayments = null;
    private KeysTouchMain mainWindow = null;

    public PaymentTypeHandler(KeysTouchMain mainWindow, Component owner) {
        this.mainWindow = mainWindow;
        this.owner = owner;
        this.pendingPayments = new Hashtable<Integer, Map<String, List<PaymentEntry>>>();
    }

    /**
     * Verifica compatibilitatea cu platile existente si inregistreaza plata cu tipul dat
     */
    @Override
    public final void processPayment(PaymentType tipPlata, Component parentComponent) {
        List<Payment> plati = this.getPayments();

        // Types are compared only on whether each has a valid ECR mapping: a recorded payment with
        // a mapping and a new type without one stops with an error before anything is asked or
        // recorded.
        for (Payment plata : plati) {
            if (Validators.correctString(plata.ecrMapping) != Validators.correctString(tipPlata.ecrMapping)) {
                Dialogs.showError(parentComponent
                        , TextUtils.format(Messages.tipDePlataIncompatibil,
                        new String[]{tipPlata.label, plata.label})
                        , Messages.nuPotContinua);
                return;
            }
        }

        Operator accepting = null;
        // The password dialog is followed by a short pause; an interrupted pause is ignored.
        if (tipPlata.requestPassword) {
            accepting = OperatorManager.getInstance().askPassword(AppFrame.mainFrame, AppPreferences.getInstance().passwordLevel);
            try {
                Thread.sleep(500);
            } catch (InterruptedException ie) {
            }
        }

        if (!tipPlata.requestPassword || accepting != null) {
            // An idTipCont other than -1 marks an account payment, which needs a client and an
            // account of that type.
            if (tipPlata.idTipCont != -1) {
                // plata cu cont
                int idClient = this.getClientId(false);
                if (idClient <= 0) {
                    Dialogs.showError(AppFrame.mainFrame, Messages.alegetiUnClient
                            , Messages.nuPotContinua);
                    return;
                }
                Vector conturi = AccountManager.getInstance().getAccounts(idClient, tipPlata.idTipCont);
                if (conturi.size() > 0) {
                    Account cont = (Account) conturi.get(0);
                    // Only the first account found is checked; a zero balance passes, and a
                    // negative one blocks unless negative balances are allowed.
                    if (cont.balance < 0 && !AppPreferences.getInstance().allowNegativeBalance) {
                        Dialogs.showError(AppFrame.mainFrame, Messages.soldPeMinus
                                , Messages.nuPotContinua);
                        return;
                    }
                } else {
                    Dialogs.showError(AppFrame.mainFrame, Messages.contInexistentPtClient
                            , Messages.nuPotContinua);
                    return;
                }
            }
            Object[] tData = this.getPaymentAmount(tipPlata);

            // getPaymentAmount returns {amount, amount, comment}; a non-null comment counts as
            // already provided.
            double value = (Double) tData[0];
            boolean commentGiven = false;
            String payComment = "";
            if (tData[2] != null) {
                payComment = (String) tData[2];
                commentGiven = true;
            }

            // A zero amount needs no comment. With the touch keyboard, cancelling the dialog
            // abandons the payment; otherwise the plain dialog is repeated until the validator
            // accepts the text.
            while (tipPlata.requestComment && !commentGiven && !AppUtils.isZero(value)) {
                if (AppPreferences.getInstance().touchKeyboardForComments) {
                    String s = Dialogs.inputText(AppFrame.mainFrame, Messages.detalii, false, null);
                    if (s == null) {
                        return;
                    }
                    commentGiven = true;
                    payComment = s;
                } else {
                    String s = JOptionPane.showInputDialog(parentComponent, Messages.detalii, "");
                    if (Validators.correctString(s)) {
                        commentGiven = true;
                        payComment = s;
                    }
                }
            }
            // The same value is passed as both the amount and the total value.
            this.recordPayment(tipPlata, value, payComment, value);
            // Paid in full: the fiscal receipt, then the order is closed and the slot freed.
            Order order = mainWindow.getOrder(mainWindow._currentSlot);
            double total = MathUtils.round(mainWindow.logic.getOrderTotal(order, -1), 2);
            if (MathUtils.round(RestLogic.getAmountDue(order, -1, total, 0), 2) <= 0) {
                mainWindow.logic.printFiscalReceipt(order, false);
                mainWindow.logic.updateOrder(order, this.getPayments(), order.getIdClient());
                mainWindow.reloadOrder();
            }
            // Runs whether or not the order was closed, clearing the keypad so a typed amount is
            // not picked up by the next payment.
            this.clearPayment();
        }
    }

    @Override
    public final int getButtonMargin() {
        return 1;
    }

    @Override
    public final boolean isPaymentAllowed() {
        return true;
    }

    /**
     * Metoda care intoarce fontul etichetelor butoanelor de plati
     */
    @Override
    public final int getButtonFontSize() {
        // Read from the touch2TipPlataFontSize setting, with 10 passed to getInt as the default.
        return Settings.getInstance().getInt("touch2TipPlataFontSize", 10);
    }

    /**
     * Metoda care verifica daca tipul de plata este permis in acest ecran
     */
    @Override
    public final boolean isPaymentTypeAllowed(PaymentType tip) {
        return KeysTouchMain.isAllowed(tip, "keysTipuriDePlata");
    }

    /**
     * Metoda care verifica daca exista o comanda pe slotul curent
     */
    @Override
    public final boolean hasOrder() {
        if (mainWindow.getOrder(mainWindow._currentSlot) != null) {
            return true;
        }
        return false;
    }

    /**
     * Goleste tastatura si reimprospateaza comanda
     */
    @Override
    public final void clearPayment() {
        this.mainWindow.kp.clear();
        this.mainWindow.searchField.requestFocus();
        this.mainWindow.refreshOrder();
    }

    /**
     * Metoda care intoarce id-ul clientului comenzii curente, sau -1 daca nu exista comanda
     */
    @Override
    public final int getClientId(boolean restrict) {
        Order curent = mainWindow.getOrder(mainWindow._currentSlot);
        if (curent == null) {
            return -1;
        }
        return curent.getIdClient();
    }

    /**
     * Metoda care intoarce platile facute pentru comanda curenta
     */
    @Override
    public final Vector<Payment> getPayments() {
        // Payments are read from PaymentStore for the order id with -1 as second argument; without
        // an order an empty vector is returned, so the compatibility loop in processPayment has
        // nothing to check.
        Order order = mainWindow.getOrder(mainWindow._currentSlot);
        if (order != null) {
            return PaymentStore.getInstance().getPayments(order.getId(), -1);
        } else {
            return new Vector();
        }
    }

    /**
     * Calculeaza suma de plata pentru tipul dat
     *
     * @param type tipul de plata
     * @return {suma, suma, comentariu}
     */
    @Override
    public final Object[] getPaymentAmount(PaymentType type) {
        Order ord = mainWindow.getOrder(mainWindow._currentSlot);
        // A type with a promotion first applies its promo code to the order and refreshes the
        // order and payment buttons, so the amount below is computed on the order after the
        // promotion.
        if (type.idPromo > 0) {
            mainWindow.logic.applyPromotionCode(ord, ord.getIdClient(), type.idPromo);
            mainWindow.reloadOrder();
            KeysTouchMain.refreshPayments(mainWindow);
        }

        String label = type.label;
        int tranzId = ord.getId();
        // Makes sure the window's payment map has an entry for this order id, storing an empty map
        // on first use.
        Map plati = (Map) KeysTouchMain.getPaymentMaps(mainWindow).getOrDefault(tranzId, new HashMap());
        KeysTouchMain.getPaymentMaps(mainWindow).put(tranzId, plati);

        double basePayed = 0;
        Vector<Payment> inregistrari = mainWindow.logic.getOrderPayments(tranzId,-1);
        // basePayed sums the amounts already recorded for this same payment type, rounded to two
        // decimals; only PaymentDetails.collect uses it.
        for (Payment inregistrare : inregistrari) {
            if (inregistrare.typeId == type.id) {
                basePayed += inregistrare.amount;
            }
        }
        basePayed = MathUtils.round(basePayed, 2);

        Map<String, List<PaymentEntry>> mlist = null;
        // gasim deja plata in lista de gestiune
        if ((mlist = this.pendingPayments.get(tranzId)) == null) {
            mlist = RestLogic.getInstance().createPaymentMap();
            this.pendingPayments.put(tranzId, mlist);
        }
        // A label already pending for this order hands the whole amount collection to
        // PaymentDetails.collect, whose result is returned unchanged.
        if (mlist.containsKey(label)) {
            return PaymentDetails.collect(type, label, tranzId, mlist,
                    basePayed, this.owner, KeysTouchMain.getPaymentMaps(mainWindow), ord, -1, mainWindow.platiPanel);
        }
        double tranzTotal = RestLogic.getInstance().getOrderTotal(ord, -1);
        tranzTotal = MathUtils.round(tranzTotal, 2);

        double paymentResult = MathUtils.round(RestLogic.getAmountDue(ord, type.id, tranzTotal, 0), 2);
        double amountDue = paymentResult;

        // A valid keypad entry takes precedence over the dialog; the dialog is prefilled with the
        // amount due, and an invalid answer leaves the amount due as the payment.
        if (Validators.correctDouble(this.mainWindow.kp.valueS)) {
            paymentResult = this.mainWindow.kp.value;
        } else {
            String initVal = TextUtils.formatNumber(amountDue);

            String amount = JOptionPane.showInputDialog(AppFrame.mainFrame,
                    TextUtils.format(Messages.introducetiSuma, new String[0]),
                    initVal);
            if (Validators.correctDouble(amount)) {
                paymentResult = AppUtils.parseDouble(amount);
            }
        }
        // afisam restul
        double rest = paymentResult - amountDue;
        // The change is hidden only when it equals minus the order total, for example a keypad 0
        // against 50.00 due on a 50.00 order: 0 - 50.00 = -50.00.
        if (rest != -tranzTotal) {
            this.mainWindow.platiPanel.showChange(rest);
        } else {
            this.mainWindow.platiPanel.showChange(null);
        }

        // Overpayment is capped at the amount due unless the type is a payment document, though
        // the change above was shown from the uncapped value: 50.00 keyed against 37.50 due shows
        // 12.50 and returns 37.50.
        if (paymentResult > amountDue && !type.documentDePlata) {
            paymentResult = amountDue;
        }
        return new Double[]{paymentResult, paymentResult, null};
    }

    /**
     * Metoda care inregistreaza plata pe comanda curenta
     *
     * @param type tipul de plata
     * @param amount suma platita
     * @param comment comentariul platii
     * @param totalValue valoarea totala a platii
     */
    @Override
    public final void recordPayment(PaymentType type, double amount, String comment, double totalValue) {
        Payment p = new Payment(type.id, amount, type.ecrMapping, type.label, comment, 0, totalValue);
        // The payment carries the type's id, ECR mapping and label and is attached to the current
        // slot's order through RestLogic.addPayment.
        RestLogic.addPayment(mainWindow.getOrder(mainWindow._currentSlot), p);
    }
}
