/*
 * Maps an int value to another int.
 */
package unnamed;

public interface ModeMapper2 {
    int mapValue(int i);
}
