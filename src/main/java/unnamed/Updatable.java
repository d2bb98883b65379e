/*
 * A single callback asking something to refresh itself.
 */
package unnamed;

public interface Updatable {
    void onRefresh();
}
