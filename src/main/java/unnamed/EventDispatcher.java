package unnamed;

import ro.ixsanix.restaurant.logic.RestLogic;

/**
 * Carries out the changes asked from the shop screens.
 */
public class EventDispatcher {
    private static EventDispatcher instance = new EventDispatcher();

    public static EventDispatcher instance() {
        return instance;
    }

    public void dispatch(UiEvent event) {
        RestLogic.getInstance().update("DELETE FROM shop_units WHERE name = ?", event.unit);
    }
}
