/*
 * Lets a timer ask a screen to reload its locations.
 */
package unnamed;

public interface Refreshable {
    void refreshLocations();
}
