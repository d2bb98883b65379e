package unnamed;

/**
 * Number helpers, under the name the order screens use.
 */
public class StringTools extends AppUtils {
    public static java.util.Vector split(String text, char separator) {
        return AppLifecycle.split(text, separator);
    }
}
