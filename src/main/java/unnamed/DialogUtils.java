/*
 * Thin wrappers over JOptionPane for errors, warnings, information, yes/no questions and text
 * input, plus a list chooser built on a modal JDialog. Each call blocks until the user answers and
 * returns the answer directly.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

/**
 * The program's dialogs.
 */
public class DialogUtils {
    public static void showError(Component parent, String message, String title) {
        JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
    }

    public static void showWarning(Component parent, String message, String title) {
        JOptionPane.showMessageDialog(parent, message, title, JOptionPane.WARNING_MESSAGE);
    }

    public static void showWarning(String message, String title) {
        showWarning(AppFrame.mainFrame, message, title);
    }

    public static void showInfo(Component parent, String message, String title) {
        JOptionPane.showMessageDialog(parent, message, title, JOptionPane.INFORMATION_MESSAGE);
    }

    public static boolean confirm(Component parent, String message, String title) {
        // Closing the dialog counts as no.
        return JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
    }

    /** Asks a text; null when cancelled or, if required, left empty. */
    public static String inputText(Component parent, String message, boolean required, String initial) {
        // With no selection values the dialog shows a free text field; the message also serves as
        // the title.
        String s = (String) JOptionPane.showInputDialog(parent, message, message, JOptionPane.QUESTION_MESSAGE, null, null, initial);
        // When required, text of only spaces counts as empty; otherwise the text comes back
        // untrimmed, and cancel gives null.
        return required && (s == null || s.trim().length() == 0) ? null : s;
    }

    /**
     * Shows the items in a modal list; returns the index of the one chosen, or -1.
     */
    public static int choose(Component parent, String title, Vector items) {
        // The owner is the parent itself when it is a window, else its enclosing window; with no
        // parent, the dialog has no owner.
        Window owner = parent == null ? null : (parent instanceof Window ? (Window) parent : SwingUtilities.getWindowAncestor(parent));
        // APPLICATION_MODAL makes setVisible below block until the dialog is disposed, so choice
        // is read only after the user is done.
        final JDialog dialog = new JDialog(owner, title, JDialog.ModalityType.APPLICATION_MODAL);
        final JList list = new JList(items);
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // A one-element array lets the listener lambda store the index, since captured locals must
        // be effectively final; closing the dialog or pressing Renunta leaves -1.
        final int[] choice = {-1};
        JButton ok = new JButton("OK");
        ok.addActionListener(e -> {
            // Pressing OK with nothing selected also gives -1.
            choice[0] = list.getSelectedIndex();
            dialog.dispose();
        });
        JButton cancel = new JButton("Renunta");
        cancel.addActionListener(e -> dialog.dispose());
        JPanel buttons = new JPanel();
        buttons.add(ok);
        buttons.add(cancel);
        dialog.getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
        dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
        dialog.setSize(400, 350);
        dialog.setLocationRelativeTo(parent);
        dialog.setVisible(true);
        return choice[0];
    }
}
