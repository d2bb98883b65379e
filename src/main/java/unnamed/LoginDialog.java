/*
 * Modal dialog that reads a typed code. Both public constructors pass only the title, the message
 * and a show-code flag on to the private one, which builds the field and the buttons.
 * codAutentificare changes only when the input is accepted.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Modal dialog that asks a code; after it closes, codAutentificare holds what was entered ("" when cancelled).
 */
public class LoginDialog extends JDialog {
    public String codAutentificare = "";
    private JTextField field;

    public LoginDialog(Frame owner, int timeout, String title, String message, int maxTries, boolean showCode, boolean allowBo) {
        this(owner, title, message, showCode);
    }

    public LoginDialog(Frame owner, String title, int limit, String hint, int mode) {
        this(owner, title, hint, true);
    }

    private LoginDialog(Frame owner, String title, String message, boolean showCode) {
        super(owner, title, true);
        // With showCode the code is shown as typed; otherwise a JPasswordField masks it.
        field = showCode ? new JTextField(15) : new JPasswordField(15);
        // Pressing Enter in the field accepts, just as OK does.
        field.addActionListener(e -> accept());
        JButton ok = new JButton("OK");
        ok.addActionListener(e -> accept());
        JButton cancel = new JButton("Renunta");
        // Cancel only closes, so codAutentificare keeps its empty default.
        cancel.addActionListener(e -> dispose());
        JPanel buttons = new JPanel();
        buttons.add(ok);
        buttons.add(cancel);
        // A null message becomes an empty label, so the layout keeps its north slot.
        getContentPane().add(new JLabel(message == null ? "" : message), BorderLayout.NORTH);
        getContentPane().add(field, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // pack sizes the dialog to its parts before it is centred on the owner.
        pack();
        setLocationRelativeTo(owner);
    }

    private void accept() {
        // getText also works on the password field and returns the typed code as a String.
        codAutentificare = field.getText();
        dispose();
    }
}
