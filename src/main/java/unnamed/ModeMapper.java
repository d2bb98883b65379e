/*
 * Maps a mode value: 1 becomes 3, and any other input, including 0 and negative values, becomes 1.
 */
package unnamed;

final class ModeMapper implements ModeMapper2 {
    @Override
    public final int mapValue(int i) {
        switch (i) {
            case 1:
                return 3;
            default:
                return 1;
        }
    }
}
