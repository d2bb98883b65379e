package unnamed;

import java.util.Vector;

/** Lists the payment types; leaves the one chosen, or null. */
public class PaymentTypeSelector {
    public PaymentType selected;

    public PaymentTypeSelector(Vector types) {
        int i = DialogUtils.choose(AppFrame.mainFrame, "Tip de plata", types);
        selected = i < 0 ? null : (PaymentType) types.get(i);
    }
}
