package unnamed;

/**
 * Number helpers, under the name the order screens use.
 */
public class StringTools extends AppUtils {
}
