/*
 * Takes a ShopItem handed over as an ActionHandler event and opens it in the item editor that
 * ShopLiteModificationsPanel.itemEditor gives for the held panel; change events do nothing.
 */
package unnamed;

import ro.ixsanix.restaurant.gui.shop.ShopLiteModificationsPanel;

public final class LiteItemListener implements ActionHandler {
    private ShopLiteModificationsPanel panel;
    public LiteItemListener(ShopLiteModificationsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void handle(Object obj) {
        // The cast throws ClassCastException when the object is not a ShopItem.
        ShopItem m = (ShopItem)obj;
        ShopLiteModificationsPanel.itemEditor(this.panel).show(m);
    }

    @Override
    public final void handleChange(Object sender, Object obj, int i) {
    }
}
