package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import ro.ixsanix.restaurant.logic.RestLogic;

/**
 * Test helper: a fresh in-memory database, and answers to the modal dialogs that an action opens.
 */
public class Ui {
    private static int databases;
    /** The texts of the dialogs answered (labels, then the text field's), in order. */
    public static final List<String> seen = new ArrayList<String>();

    public static RestLogic freshDatabase() throws Exception {
        RestLogic.connect(freshDatabaseUrl());
        return RestLogic.getInstance();
    }

    /** Closes the database, forgets the settings and the dialogs seen; the address of a new in-memory database. */
    public static String freshDatabaseUrl() {
        RestLogic.disconnect();
        Config.reset();
        seen.clear();
        return "jdbc:h2:mem:test" + (++databases) + ";DB_CLOSE_DELAY=-1";
    }

    /**
     * Answers the next dialogs, one answer each, in a background thread: a text field gets the answer typed and OK
     * pressed; a list gets the item at the answer's index chosen and OK pressed; otherwise the button whose text is
     * the answer ("Yes", "No", "OK") is pressed. Returns the thread, to be joined after the action.
     */
    public static Thread answer(final String... answers) {
        Thread t = new Thread(() -> {
            for (String a : answers) {
                JDialog d = waitForDialog();
                JTextComponent field = find(d, JTextComponent.class);
                seen.add(texts(d) + (field == null ? "" : field.getText()));
                SwingUtilities.invokeLater(() -> respond(d, a));
                long end = System.currentTimeMillis() + 5000;
                while (d.isShowing() && System.currentTimeMillis() < end) {
                    sleep(20);
                }
            }
        });
        t.setDaemon(true);
        t.start();
        return t;
    }

    /** Answers one dialog, on the Swing thread. */
    private static void respond(JDialog d, String a) {
        JTextComponent field = find(d, JTextComponent.class);
        JList list = find(d, JList.class);
        if (list != null) {
            list.setSelectedIndex(Integer.parseInt(a));
            a = "OK";
        } else if (field != null && !(find(d, JOptionPane.class) != null && a.matches("Yes|No|OK|Cancel"))) {
            field.setText(a);
            a = "OK";
        }
        press(d, a);
    }

    /** Runs the action, answering the dialogs that it opens. */
    public static void answerDuring(Runnable action, String... answers) throws InterruptedException {
        Thread t = answer(answers);
        action.run();
        t.join();
    }

    private static JDialog waitForDialog() {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    sleep(100);
                    return (JDialog) w;
                }
            }
            sleep(20);
        }
        throw new AssertionError("no dialog appeared");
    }

    private static void press(Container c, String text) {
        List<AbstractButton> buttons = all(c, AbstractButton.class);
        for (AbstractButton b : buttons) {
            if (text.equalsIgnoreCase(b.getText()) || ("Yes".equals(text) && "Da".equals(b.getText()))) {
                b.doClick();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** All the texts of labels in the container, joined. */
    public static String texts(Container c) {
        StringBuilder sb = new StringBuilder();
        for (JLabel l : all(c, JLabel.class)) {
            sb.append(l.getText()).append(' ');
        }
        return sb.toString();
    }

    public static <T> T find(Container c, Class<T> type) {
        List<T> l = all(c, type);
        return l.isEmpty() ? null : l.get(0);
    }

    public static <T> List<T> all(Container c, Class<T> type) {
        List<T> result = new ArrayList<T>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                result.add(type.cast(child));
            }
            if (child instanceof Container) {
                result.addAll(all((Container) child, type));
            }
        }
        return result;
    }

    /** The button whose text contains the given text. */
    public static AbstractButton button(Container c, String text) {
        for (AbstractButton b : all(c, AbstractButton.class)) {
            if (b.getText() != null && b.getText().contains(text)) {
                return b;
            }
        }
        return null;
    }

    /** Waits until the condition holds, ten seconds at the most. */
    public static void waitUntil(java.util.function.BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean() && System.currentTimeMillis() < end;) {
            sleep(50);
        }
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
