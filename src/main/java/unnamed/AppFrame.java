package unnamed;

import javax.swing.JFrame;

/**
 * Holds the program's main frame.
 */
public class AppFrame {
    public static JFrame mainFrame;
}
