package unnamed;

import java.util.Vector;

/**
 * Feeds a browser: each request (level) gives a list for the argument chosen on the level before; the last saves.
 */
public interface DataProvider {
    Vector getData(int request, Object argument);
}
