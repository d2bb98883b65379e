package unnamed;

import java.awt.Component;
import java.util.List;
import java.util.Map;

import ro.ixsanix.utils.Order;

public class PaymentDetails {
    /** Takes the payments pending under the label; returns {sum, sum, no comment}. */
    public static Object[] collect(PaymentType type, String label, int orderId, Map<String, List<PaymentEntry>> pending,
            double payed, Component owner, Map maps, Order order, int platou, PaymentPanelBase panel) {
        double sum = 0;
        for (PaymentEntry e : pending.remove(label)) {
            sum += e.amount;
        }
        return new Object[] {sum, sum, null};
    }
}
