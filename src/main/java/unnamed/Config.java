/*
 * Holds the program's settings as plain public fields with defaults and fills them from a
 * properties file by reflection. getInstance builds one instance on first use and loads it, and
 * reset drops it so that the next call reads the file again. load matches each public non-static
 * field's name to a key and converts the text by the field's type. A field keeps its default when
 * its key is absent or its value fails to convert.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.MessageFormat;
import java.util.Properties;

/**
 * The program's settings, read from restaurant.properties in the working folder (absent means defaults);
 * a field's name is its key.
 */
public class Config {
    /**
     * The name is relative, so the file is looked up in the process's working folder; because the
     * field is static, load skips it and never overwrites it from the file.
     */
    public static String fileName = "restaurant.properties";
    private static Config instance;

    // touch 2 plan and waiters
    public boolean touchMode;
    public int columns = 4;
    public int rowHeight = 60;
    public boolean showNames = true;
    public int spacing = 5;
    public int iconSize = 48;
    public int refreshInterval;
    public boolean autoRefresh;
    public int refreshSeconds = 30;
    public boolean showColorLegend = true;
    public boolean swapColors;
    public int fontSize = 16;
    public int labelFontSize = 16;
    public boolean waiterNameClickable;
    public boolean loginForPlanEdit = true;
    public int currentUserId = -1;
    public boolean hardwareReader;
    public boolean groupOrders;
    public int diagramSetting;
    public int diagramOption;
    // menu
    public boolean reprintEnabled = true;
    public boolean showNewOrder = true;
    public boolean newOrderMode;
    public boolean showHelp;
    public boolean bulkCloseEnabled;
    public boolean showEvening = true;
    public boolean showInventory = true;
    boolean inventoryPurchased; // not public: never read from the file; nothing here buys the module
    public boolean showFullScreen;
    public boolean fullScreenAuth;
    public boolean exitAuth;
    public boolean loginForPrint = true;
    public boolean boAccess;
    public boolean allowReportWithoutGroup;
    public boolean forcePrintMode;
    public boolean forceReportType;
    public boolean refreshAfterReport;
    public boolean reportPrintAllowed;
    public String authSource = "";
    public String authPrompt = "Introduceti codul";
    public int loginTimeout = 60;
    public int loginMaxTries = 3;
    public boolean loginShowCode;
    public boolean loginAllowBo = true;
    // touch 1
    public boolean showXReport = true;
    public boolean showEveningReport = true;
    public boolean showAdmin = true;
    public boolean requireLogin = true;
    public String loginCode = "Introduceti codul";
    public boolean printAllowed;
    public boolean eveningPrintAllowed;
    // order panels and order screen
    public boolean loginForOrderSave;
    public boolean loginForPromotion;
    public boolean authCodeCheck;
    public String authCodeTitle = "Cod autentificare";
    public String promoCodeTitle = "Cod promotional";
    public int codeDialogLimit = 20;
    public String codeDialogHint = "";
    public int codeDialogMode;
    public boolean allowTransferAfterBill;
    public boolean askWaiterForPrint;
    public boolean authAddTeamMember;
    public boolean authChangeWaiter;
    public boolean authMoveOrder;
    public boolean authProcessOrder;
    public boolean authPromotion;
    public boolean authPromotionCode;
    public boolean authProtocol;
    public boolean authTransfer;
    public boolean editSelectedClient;
    // customer display
    public MessageFormat primaryDateFormat = new MessageFormat("{0,date,dd.MM.yyyy}");
    public MessageFormat primaryTimeFormat = new MessageFormat("{0,time,HH:mm}");
    public MessageFormat primaryTotalFormat = new MessageFormat("Total: {0,number,0.00}");
    public MessageFormat secondaryDateFormat = new MessageFormat("{0,date,dd.MM.yyyy}");
    public MessageFormat secondaryTimeFormat = new MessageFormat("{0,time,HH:mm:ss}");
    public MessageFormat secondaryTotalFormat = new MessageFormat("Rest: {0,number,0.00}");

    /**
     * The first call creates the settings and loads them; later calls return that same object
     * until reset.
     */
    public static Config getInstance() {
        if (instance == null) {
            instance = new Config();
            load(instance);
        }
        return instance;
    }

    /** Forgets the settings read, so that the next use reads the file again. */
    public static void reset() {
        instance = null;
        AppPreferences.instance = null;
        Settings.instance = null;
    }

    static Properties properties() {
        Properties p = new Properties();
        // try-with-resources closes the stream even when load fails.
        try (InputStream in = new FileInputStream(fileName)) {
            p.load(in);
        } catch (IOException e) {
            // no file: the defaults stand
        }
        return p;
    }

    /** Sets each public field of the target whose name is a key of the file. */
    static void load(Object target) {
        Properties p = properties();
        // getFields returns only public fields, inherited ones included, so package-private and
        // private fields stay at their defaults.
        for (Field f : target.getClass().getFields()) {
            String value = p.getProperty(f.getName());
            // A missing key leaves the field's default; static fields such as fileName are
            // skipped.
            if (value == null || Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            // Trailing blanks are dropped, so "columns=6 " sets columns to 6.
            value = value.trim();
            try {
                // Only int, boolean, double, String and MessageFormat fields are converted; a
                // field of any other type keeps its value.
                if (f.getType() == int.class) {
                    f.setInt(target, Integer.parseInt(value));
                } else if (f.getType() == boolean.class) {
                    // Boolean.parseBoolean gives true only for "true" in any letter case, so "yes"
                    // or "1" sets false.
                    f.setBoolean(target, Boolean.parseBoolean(value));
                } else if (f.getType() == double.class) {
                    f.setDouble(target, Double.parseDouble(value));
                } else if (f.getType() == String.class) {
                    f.set(target, value);
                } else if (f.getType() == MessageFormat.class) {
                    // The text is the pattern, for example "Rest: {0,number,0.00}"; a malformed
                    // pattern throws IllegalArgumentException, which is caught below.
                    f.set(target, new MessageFormat(value));
                }
            } catch (Exception e) {
                // A bad value such as "columns=abc" is reported, the field keeps its default, and
                // the remaining keys still load.
                System.err.println("Valoare incorecta pentru " + f.getName() + ": " + value);
            }
        }
    }
}
