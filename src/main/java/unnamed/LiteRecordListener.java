/*
 * Opens a clicked shop record in the lite modifications panel's record editor; handle expects a
 * ShopRecord, and change notifications are ignored.
 */
package unnamed;

import ro.ixsanix.restaurant.gui.shop.ShopLiteModificationsPanel;

public final class LiteRecordListener implements ActionHandler {
    private ShopLiteModificationsPanel panel;
    public LiteRecordListener(ShopLiteModificationsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void handle(Object obj) {
        ShopRecord b = (ShopRecord)obj;
        ShopLiteModificationsPanel.recordEditor(this.panel).show(b);
    }

    @Override
    public final void handleChange(Object sender, Object obj, int i) {
    }
}
