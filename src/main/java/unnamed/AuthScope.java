package unnamed;

/**
 * The frame that the login dialogs belong to: the main frame.
 */
public class AuthScope extends AppFrame {
}
