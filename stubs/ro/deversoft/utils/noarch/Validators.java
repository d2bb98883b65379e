// Stand-in for the maker's utility library (ro.deversoft.utils.noarch), which no registry serves:
// only the checks that this program calls.
package ro.deversoft.utils.noarch;

public class Validators {
    /** A text is correct when it is set and not blank. */
    public static boolean correctString(String s) {
        return s != null && s.trim().length() > 0;
    }

    public static boolean correctDouble(String s) {
        try {
            Double.parseDouble(s.trim());
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static boolean correctInteger(String s) {
        try {
            Integer.parseInt(s.trim());
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static boolean correctBoolean(String s) {
        return correctString(s) && (s.trim().equalsIgnoreCase("true") || s.trim().equalsIgnoreCase("false"));
    }
}
