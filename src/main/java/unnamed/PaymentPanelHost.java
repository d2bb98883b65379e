package unnamed;

import java.awt.Component;
import java.util.Vector;

public interface PaymentPanelHost {
  void addPaymentButtons(PaymentType paymentType, Component component);

  int getButtonMargin();

  boolean isPaymentAllowed();

  int getButtonFontSize();

  boolean isPaymentTypeAllowed(PaymentType paymentType);

  boolean isTipEnabled();

  void clearPayment();

  int getPaymentCount(boolean flag);

  Vector<Payment> getPaymentTypes();

  Object[] getPaymentLabels(PaymentType paymentType);

  void recordPayment(PaymentType paymentType, double amount, String text, double rest);
}
