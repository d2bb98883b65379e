/*
 * Runs the touch screen from its start command on a fresh in-memory database, then works it
 * through button presses. Ui answers any dialogs a press opens, and the test checks the visible
 * plan, the showing panel and the database rows. The shared fields are set by start, and each test
 * must call start before anything else; end disposes the frame after every test.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.GridBagLayout;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import ro.ixsanix.restaurant.gui.touch.TouchMain;
import ro.ixsanix.restaurant.logic.RestLogic;

/** Touch 1 from its start command: plan, waiter login, order, logout, refresh. */
public class TouchMainTest {
    JFrame frame;
    TouchMain main;
    LocationsPanel plan;
    RestLogic logic;

    /**
     * Applies the setting flags after freshDatabaseUrl, because that call resets Config and would
     * otherwise wipe them. It then shows the frame and opens the "Salon" location.
     */
    void start(Consumer<Config> flags) throws Exception {
        String db = Ui.freshDatabaseUrl();
        flags.accept(Config.getInstance());
        frame = AppLifecycle.start(new String[] {TouchMain.class.getName(), "-db", db});
        frame.setVisible(true);
        main = (TouchMain) frame.getContentPane().getComponent(0);
        plan = Ui.find(main, LocationsPanel.class);
        logic = RestLogic.getInstance();
        press("Salon");
    }

    @After
    public void end() {
        frame.dispose();
    }

    /**
     * Starts the answering thread before the click and joins it afterwards, so every answer has
     * been given by the time press returns.
     */
    void press(String button, String... answers) throws Exception {
        Ui.answerDuring(() -> Ui.button(frame, button).doClick(), answers);
    }

    int count(String sql, Object... params) {
        // Counts the rows returned, so a query of "SELECT 1" gives the number of matching rows.
        return logic.query(sql, params).size();
    }

    @Test
    public void locationShowsItsTablesColouredByOrder() throws Exception {
        start(c -> { });
        // Gives tables 1 to 5 an order with status 1, an order with status 5, a protocol order, an
        // order with a client, and no order; the loop below expects yellow, red, green, orange and
        // white in that order.
        logic.update("INSERT INTO orders (table_id, user_id, status) VALUES (1, 1, 1), (2, 2, 5)");
        logic.update("INSERT INTO orders (table_id, user_id, protocol, client_id) VALUES (3, 1, TRUE, NULL), (4, 1, FALSE, 1)");
        press("Terasa");
        assertTrue(Ui.button(frame, "T1").isShowing());
        assertNull(Ui.button(frame, "Masa 1"));
        press("Salon");
        Color[] colours = {Color.YELLOW, Color.RED, Color.GREEN, Color.ORANGE, Color.WHITE};
        for (int i = 0; i < colours.length; i++) {
            assertEquals(colours[i], Ui.button(frame, "Masa " + (i + 1)).getBackground());
        }
        assertTrue(Ui.button(frame, "Masa 2").getText().contains("Maria Ionescu"));
        AbstractButton sixth = Ui.button(frame, "Masa 6");
        // gridy 1 means the sixth table is placed on the second row of the plan's grid.
        assertEquals(1, ((GridBagLayout) sixth.getParent().getLayout()).getConstraints(sixth).gridy);
    }

    @Test
    public void waiterLogsInWithTheirCodeOnTheirTables() throws Exception {
        start(c -> { });
        logic.update("INSERT INTO orders (table_id, user_id) VALUES (2, 2)");
        press("Masa 1");
        assertTrue(main.waitersPanel.isShowing());
        // The wrong code 2222 brings up a second dialog, which is closed with "OK", and no user is
        // logged in.
        press("Ion Popescu", "2222", "OK");
        assertNull(main.currentUser);
        press("Ion Popescu", "1111");
        assertTrue(main.orderPanel.isShowing());
        assertTrue(Ui.texts(plan).contains("Ion Popescu"));
        assertEquals(1, count("SELECT 1 FROM action_log WHERE employee_id = 1 AND action = 'Login'"));
        press("Plan");
        // Table 2 belongs to another waiter, so pressing it leaves the plan showing.
        press("Masa 2");
        assertTrue(plan.isShowing());
        press("Logout");
        press("Masa 2");
        press("Ion Popescu", "1111");
        assertTrue(plan.isShowing());
        press("Logout");
        press("Masa 3");
        // Table 3 has no order, and this login is refused with the nuPutetiDeschideMese message,
        // which is the last dialog recorded.
        press("Vasile Sef", "9999", "OK");
        assertTrue(Ui.seen.get(Ui.seen.size() - 1).contains(Messages.nuPutetiDeschideMese));
        assertNull(main.currentUser);
        press("Masa 2");
        // On table 2, which already has an order, the same login opens that order, and its waiter
        // stays "Maria Ionescu".
        press("Vasile Sef", "9999");
        assertTrue(main.orderPanel.isShowing());
        assertEquals("Maria Ionescu", main.orderPanel.waiter.name);
    }

    @Test
    public void productsAreStoredAndShownOnThePlan() throws Exception {
        start(c -> { });
        press("Masa 1");
        press("Ion Popescu", "1111");
        press("Supe");
        press("Ciorba");
        press(Messages.salveaza);
        assertTrue(plan.isShowing());
        assertEquals(1, count("SELECT 1 FROM order_items i JOIN orders o ON o.id = i.order_id WHERE o.table_id = 1 AND o.user_id = 1"));
        assertEquals(Color.YELLOW, Ui.button(frame, "Masa 1").getBackground());
        assertTrue(Ui.button(frame, "Masa 1").getText().contains("Ion Popescu"));
        press("Logout");
        assertTrue(Ui.texts(plan).contains(Messages.neautentificat));
        assertEquals(1, count("SELECT 1 FROM action_log WHERE employee_id = 1 AND action = 'Logout'"));
        press("Exit", "No");
        // Index 1 is this test's second dialog: the first was the code prompt, and the second is
        // the exit question, which is answered "No".
        assertTrue(Ui.seen.get(1).contains(Messages.doritiSaInchidetiProgramul));
    }

    @Test
    public void autoRefreshFollowsOrdersMadeElsewhere() throws Exception {
        start(c -> { c.autoRefresh = true; c.refreshSeconds = 1; });
        boolean[] offSwingThread = {false};
        // Records whether any change to the table's background ever happens off the Swing event
        // thread.
        Ui.button(frame, "Masa 2").addPropertyChangeListener("background", e -> offSwingThread[0] |= !SwingUtilities.isEventDispatchThread());
        logic.update("INSERT INTO orders (table_id, user_id, status) VALUES (2, 1, 5)");
        // waitUntil returns silently after ten seconds, so the assertEquals that follows is what
        // fails when the refresh never comes.
        Ui.waitUntil(() -> Color.RED.equals(Ui.button(frame, "Masa 2").getBackground()));
        assertEquals(Color.RED, Ui.button(frame, "Masa 2").getBackground());
        assertFalse(offSwingThread[0]);
    }
}
