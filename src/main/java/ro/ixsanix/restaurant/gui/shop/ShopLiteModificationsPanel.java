package ro.ixsanix.restaurant.gui.shop;

import unnamed.ActionHandler;
import unnamed.LiteItemListener;
import unnamed.LiteRecordListener;
import unnamed.LiteUnitConfirmListener;

/**
 * The shop's modifications screen of the lite edition: the full one, with the lite handlers.
 */
public class ShopLiteModificationsPanel extends ShopModificationsPanel {
    @Override
    protected ActionHandler[] handlers() {
        return new ActionHandler[] {new LiteItemListener(this), new LiteRecordListener(this), new LiteUnitConfirmListener(this)};
    }
}
