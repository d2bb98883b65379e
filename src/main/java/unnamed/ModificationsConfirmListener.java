/*
 * Asks for confirmation before passing an event to the shared EventDispatcher, then refreshes the
 * modifications panel's units view; declining drops the event.
 */
package unnamed;

import ro.ixsanix.restaurant.gui.shop.ShopModificationsPanel;

public final class ModificationsConfirmListener implements ActionHandler {
    private ShopModificationsPanel panel;
    public ModificationsConfirmListener(ShopModificationsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void handle(Object event) {
        if (!DialogUtils.confirm(AuthScope.mainFrame, Messages.unitateMasuraStergem, Messages.confirmare)) {
            return;
        }
        EventDispatcher.instance().dispatch((UiEvent)event);
        // The refresh comes after the dispatch, so the view is rebuilt from the state the event
        // left.
        ShopModificationsPanel.unitsView(this.panel).refresh();
    }

    @Override
    public final void handleChange(Object sender, Object obj, int i) {
    }
}
