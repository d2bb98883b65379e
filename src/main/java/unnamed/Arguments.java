package unnamed;

/**
 * Reads the "-name value" options of the command line.
 */
public class Arguments {
    public static String getArgument(String name, String[] args, String defaultValue) {
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals(name)) {
                return args[i + 1];
            }
        }
        return defaultValue;
    }
}
