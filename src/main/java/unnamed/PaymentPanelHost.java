/*
 * Operations that an owner supplies to payment panels: button margin and font size, permission
 * checks, the current order and its payments and amounts, and recording or clearing a payment.
 */
package unnamed;

import java.awt.Component;
import java.util.Vector;

public interface PaymentPanelHost {
  void processPayment(PaymentType paymentType, Component component);

  int getButtonMargin();

  boolean isPaymentAllowed();

  int getButtonFontSize();

  boolean isPaymentTypeAllowed(PaymentType paymentType);

  boolean hasOrder();

  void clearPayment();

  int getClientId(boolean flag);

  Vector<Payment> getPayments();

  Object[] getPaymentAmount(PaymentType paymentType);

  void recordPayment(PaymentType paymentType, double amount, String comment, double total);
}
