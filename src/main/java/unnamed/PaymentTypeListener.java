/*
 * Turns a press of a payment type's button into a payment of the host's current order. With no
 * order, an error is shown. Otherwise the host first says whether payment is allowed, and if it is
 * not, the press does nothing.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** A payment type's button: pays the current order with that type. */
public class PaymentTypeListener implements ActionListener {
    private PaymentPanelHost host;
    private PaymentType type;
    private Component rootPanel;

    public PaymentTypeListener(PaymentPanelHost host, PaymentType type, Component rootPanel) {
        this.host = host;
        this.type = type;
        this.rootPanel = rootPanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (!host.hasOrder()) {
            DialogUtils.showError(rootPanel, Messages.comandaGoala, Messages.nuPotContinua);
        } else if (host.isPaymentAllowed()) {
            host.processPayment(type, rootPanel);
        }
    }
}
