package unnamed;

import java.util.Vector;

/**
 * Asks which promotion (rows {id, name, discount}); selected is its id, -1 for none.
 */
public class PromotionSelector {
    public int selected;

    public PromotionSelector(Vector promotions) {
        selected = ServiceSelector.chooseId("Promotie", promotions);
    }
}
