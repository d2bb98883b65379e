package unnamed;

import javax.swing.JFrame;

/**
 * The frame that the login dialogs belong to: the main frame, under the names the callers use.
 */
public class AuthScope extends AppFrame {
    public static JFrame scope;
    public static JFrame LOGIN;
}
