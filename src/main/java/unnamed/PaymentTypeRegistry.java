/*
 * Reads every payment type from payment_types, ordered by id, through a lazily made single
 * instance. Each row's eight columns come in the order the PaymentType constructor reads them, so
 * the SELECT list and that constructor must change together.
 */
package unnamed;

import java.util.Vector;

import ro.ixsanix.restaurant.logic.RestLogic;

public class PaymentTypeRegistry {
    private static PaymentTypeRegistry instance;

    public static PaymentTypeRegistry getInstance() {
        if (instance == null) {
            instance = new PaymentTypeRegistry();
        }
        return instance;
    }

    public Vector<PaymentType> getAll() {
        Vector<PaymentType> result = new Vector<PaymentType>();
        for (Object[] r : RestLogic.getInstance().query("SELECT id, label, ecr_mapping, document_plata, promo_id,"
                + " account_type_id, request_comment, request_password FROM payment_types ORDER BY id")) {
            result.add(new PaymentType(r));
        }
        return result;
    }
}
