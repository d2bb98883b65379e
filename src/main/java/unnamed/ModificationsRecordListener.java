/*
 * Opens a clicked shop record in the modifications panel's record editor; handle expects a
 * ShopRecord, and change notifications are ignored.
 */
package unnamed;

import ro.ixsanix.restaurant.gui.shop.ShopModificationsPanel;

public final class ModificationsRecordListener implements ActionHandler {
    private ShopModificationsPanel panel;
    public ModificationsRecordListener(ShopModificationsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void handle(Object obj) {
        ShopRecord b = (ShopRecord)obj;
        ShopModificationsPanel.recordEditor(this.panel).show(b);
    }

    @Override
    public final void handleChange(Object sender, Object obj, int i) {
    }
}
