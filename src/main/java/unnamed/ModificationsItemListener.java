/*
 * Takes a ShopItem handed over as an ActionHandler event and opens it in the item editor that
 * ShopModificationsPanel.itemEditor gives for the held panel; change events do nothing.
 */
package unnamed;

import ro.ixsanix.restaurant.gui.shop.ShopModificationsPanel;

public final class ModificationsItemListener implements ActionHandler {
    private ShopModificationsPanel panel;
    public ModificationsItemListener(ShopModificationsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void handle(Object obj) {
        // The cast throws ClassCastException when the object is not a ShopItem.
        ShopItem m = (ShopItem)obj;
        ShopModificationsPanel.itemEditor(this.panel).show(m);
    }

    @Override
    public final void handleChange(Object sender, Object obj, int i) {
    }
}
