package unnamed;

import java.util.Vector;

/**
 * A list as text: the title, then one line per item, each after the prefix.
 */
public class ListFormatter {
    public static String format(String title, String prefix, Vector items) {
        StringBuilder sb = new StringBuilder(title);
        for (Object item : items) {
            sb.append('\n').append(prefix).append(item);
        }
        return sb.toString();
    }
}
