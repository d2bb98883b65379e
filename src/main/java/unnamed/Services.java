package unnamed;

import ro.ixsanix.restaurant.logic.RestLogic;

/**
 * What a module's panels work with; the module sets it in configure.
 */
public class Services {
    private static Services instance;
    public RestLogic restLogic;

    public static Services getInstance() {
        if (instance == null) {
            instance = new Services();
        }
        return instance;
    }
}
