package unnamed;

/**
 * Number helpers.
 */
public class AppUtils {
    /** The number in the text, read with a dot or a comma as the decimal mark. */
    public static double parseDouble(String text) {
        return Double.parseDouble(text.trim().replace(',', '.'));
    }

    /** Zero to the cent. */
    public static boolean isZero(double value) {
        return Math.abs(value) < 0.005;
    }

    public static void exitApplication() {
        AppLifecycle.exit();
    }
}
