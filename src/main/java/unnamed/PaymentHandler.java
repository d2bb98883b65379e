package unnamed;

import java.awt.Component;

/**
 * A host of the payment buttons that records the payment of the type pressed.
 */
public interface PaymentHandler extends PaymentPanelHost {
    void processPayment(PaymentType paymentType, Component parentComponent);

    @Override
    default void addPaymentButtons(PaymentType paymentType, Component component) {
        processPayment(paymentType, component);
    }
}
