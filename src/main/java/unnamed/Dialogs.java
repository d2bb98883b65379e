package unnamed;

/**
 * The program's dialogs, under the name the keys order screen uses.
 */
public class Dialogs extends DialogUtils {
}
