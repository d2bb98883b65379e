package unnamed;

import java.util.Vector;

import javax.swing.JPanel;

public abstract class PaymentPanelBase extends JPanel {
    /** Shows on each type's button what it paid. */
    public abstract void refreshButtons(Vector<Payment> plati);

    /** Shows the change (null: none). */
    public abstract void setRestAmount(Double rest);

    public abstract void resetPayment();

    public abstract void clickButton(int index);

    public void showChange(Double rest) {
        setRestAmount(rest);
    }
}
