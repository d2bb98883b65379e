package unnamed;

/**
 * Preferences of the keys order screen, read from the same file as {@link Config}.
 */
public class AppPreferences {
    static AppPreferences instance;

    public int passwordLevel = 1;
    public boolean passwordForItems;
    public boolean passwordForAccountTopUp;
    public boolean passwordForCancelOrder;
    public boolean passwordForExit;
    public boolean allowNegativeBalance;
    public boolean touchKeyboardForComments;
    public String valueFormat = "0.00";
    /** The sales table lists the items by name instead of in the order entered. */
    public boolean groupItems;

    public static AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences();
            Config.load(instance);
        }
        return instance;
    }
}
