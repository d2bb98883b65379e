/*
 * Starts the program: it connects RestLogic to the database, builds the main frame and fills it
 * with the screen class named by the first argument. A ProgramModule is configured first and
 * replaced by the class of its first panel. Closing the window asks for confirmation and then
 * disconnects the database and exits the JVM.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import ro.ixsanix.restaurant.logic.RestLogic;

/**
 * The start and the end of the program.
 * Usage: AppLifecycle SCREEN_OR_MODULE_CLASS [-db JDBC_URL] [-name value ...]
 */
public class AppLifecycle extends DialogUtils {

    public static void main(String[] args) throws Exception {
        // Without a class name there is no screen to build, so the program stops with status 1.
        if (args.length == 0) {
            System.err.println("Folosire: AppLifecycle CLASA_ECRAN_SAU_MODUL [-db URL_JDBC] [-nume valoare ...]");
            System.exit(1);
        }
        start(args).setVisible(true);
    }

    /** Opens the database and builds the main frame with the screen that the first argument names. */
    public static JFrame start(String[] args) throws Exception {
        // With no -db argument, the default is an H2 database in the working directory.
        RestLogic.connect(Arguments.getArgument("-db", args, "jdbc:h2:./restaurant"));
        JFrame frame = new JFrame("Restaurant");
        AppFrame.mainFrame = frame;
        // Closing is handled in the listener, so the window stays open unless the user confirms.
        frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                if (confirm(frame, Messages.doritiSaInchidetiProgramul, Messages.confirmare)) {
                    exit();
                }
            }
        });
        // The class needs a public no-argument constructor.
        Object screen = Class.forName(args[0]).getDeclaredConstructor().newInstance();
        if (screen instanceof ProgramModule) {
            ProgramModule module = (ProgramModule) screen;
            module.configure(args, new Hashtable());
            // Only the first panel the module lists is shown, and it also supplies the frame
            // title.
            PanelDescriptor first = (PanelDescriptor) module.getPanels().iterator().next();
            frame.setTitle(first.title);
            screen = Class.forName(first.className).getDeclaredConstructor().newInstance();
        }
        // doStuff runs before the screen is added, so a BasePanel sets itself up before it
        // appears.
        if (screen instanceof BasePanel) {
            ((BasePanel) screen).doStuff();
        }
        // Whatever was built must be a JPanel, or this cast throws.
        frame.getContentPane().add((JPanel) screen);
        frame.setSize(new Dimension(1024, 768));
        return frame;
    }

    /** Closes the database and ends the program. */
    public static void shutdown() {
        RestLogic.disconnect();
        System.exit(0);
    }

    public static void exit() {
        shutdown();
    }

    /**
     * Runs of separators yield no empty tokens, but blank tokens are kept as empty strings after
     * trimming, for example "a, b,,c" gives [a, b, c] and "a, ,b" gives [a, "", b].
     */
    public static Vector split(String text, char separator) {
        Vector result = new Vector();
        StringTokenizer st = new StringTokenizer(text, String.valueOf(separator));
        while (st.hasMoreTokens()) {
            result.add(st.nextToken().trim());
        }
        return result;
    }
}
