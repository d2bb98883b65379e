package unnamed;

import java.util.Vector;

import ro.ixsanix.restaurant.logic.RestLogic;

/** The payments of the orders, under the name the payment handler uses. */
public class PaymentStore {
    private static PaymentStore instance;

    public static PaymentStore getInstance() {
        if (instance == null) {
            instance = new PaymentStore();
        }
        return instance;
    }

    public Vector<Payment> getPayments(int orderId, int typeId) {
        return RestLogic.getInstance().getOrderPayments(orderId, typeId);
    }
}
