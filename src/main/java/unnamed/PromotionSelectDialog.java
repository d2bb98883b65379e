package unnamed;

import java.util.Vector;

/**
 * The promotion chooser, under the name the order screen uses.
 */
public class PromotionSelectDialog extends PromotionSelector {
    public PromotionSelectDialog(Vector promotions) {
        super(promotions);
    }
}
