// Stand-in for the maker's utility library (ro.deversoft.utils.noarch): logs to standard error.
package ro.deversoft.utils.noarch;

public class Logger {
    public static void logException(Object source, Throwable e) {
        System.err.println("[" + (source == null ? "" : source.getClass().getSimpleName()) + "] " + e);
        e.printStackTrace();
    }

    public static void logDebugVerbose(String source, String message) {
        if (Boolean.getBoolean("debug")) {
            System.err.println("[" + source + "] " + message);
        }
    }
}
