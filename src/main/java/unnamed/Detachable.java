/*
 * One method, detach(), that implementing classes define for being detached.
 */
package unnamed;

public interface Detachable {
    void detach();
}
