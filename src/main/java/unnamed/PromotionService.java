package unnamed;

import java.util.Vector;

import ro.ixsanix.restaurant.logic.RestLogic;

/**
 * The promotions and their codes.
 */
public class PromotionService {
    private static PromotionService instance;

    public static PromotionService getInstance() {
        if (instance == null) {
            instance = new PromotionService();
        }
        return instance;
    }

    /** The promotions, as rows {id, name, discount}. */
    public Vector getPromotions() {
        return RestLogic.getInstance().query("SELECT id, name, discount FROM promotions ORDER BY id");
    }

    /** The promotion and client of a code, or null when the code is unknown. */
    public PromotionCode findByCode(String code) {
        Vector<Object[]> rows = RestLogic.getInstance().query("SELECT promotion_id, client_id FROM promotion_codes WHERE code = ?", code);
        if (rows.isEmpty()) {
            return null;
        }
        PromotionCode result = new PromotionCode();
        result.promotionId = (Integer) rows.get(0)[0];
        result.clientId = rows.get(0)[1] == null ? -1 : (Integer) rows.get(0)[1];
        return result;
    }
}
