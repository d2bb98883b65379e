/*
 * Drives the touch screens' menu buttons end to end. Each test calls start with a screen class and
 * a lambda that sets Config flags, seeds orders through order, and then presses buttons by their
 * text. It checks the print file's content, the dialog texts recorded in Ui.seen, or rows in the
 * database. start must run before press or order, because it sets frame, out, logic and panel,
 * which they use; end then disposes the frame and puts the static printer path back.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.Font;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.function.Consumer;

import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.After;
import org.junit.Test;

import ro.ixsanix.devices.Printer;
import ro.ixsanix.restaurant.gui.touch2.TouchMain2;
import ro.ixsanix.restaurant.logic.RestLogic;

/** The left menu of touch 2, through its buttons. */
public class MenuTest {
    JFrame frame;
    RestLogic logic;
    LocationPanel panel;
    File out;

    /**
     * Order matters here: the flags are applied to Config.getInstance() and Printer.printFile is
     * pointed at a new temp file before AppLifecycle.start builds the screen, so the screen starts
     * with those flags and its prints land in out. Each start uses the URL from
     * Ui.freshDatabaseUrl, and the asserts expect report numbers to begin at 1 in every test.
     */
    void start(Class screen, Consumer<Config> flags) throws Exception {
        String db = Ui.freshDatabaseUrl();
        flags.accept(Config.getInstance());
        out = File.createTempFile("print", ".txt");
        Printer.printFile = out.getPath();
        frame = AppLifecycle.start(new String[] {screen.getName(), "-db", db});
        frame.setVisible(true);
        logic = RestLogic.getInstance();
        // Tests reach this panel's fields directly (parent, locatieCurenta, whatToPrint) to set
        // state that would otherwise take several clicks.
        panel = Ui.find(frame.getContentPane(), LocationPanel.class);
    }

    @After
    public void end() {
        frame.dispose();
        // Printer.printFile is static, so without this reset the next test class would start out
        // printing to this test's temp file.
        Printer.printFile = "print.txt";
    }

    /** Presses the menu button, answering its dialogs; returns what was printed. */
    String press(String button, String... answers) throws Exception {
        Ui.answerDuring(() -> Ui.button(frame, button).doClick(), answers);
        // Returns the whole print file after the click, not just what this press added, so callers
        // check it with contains or endsWith.
        return new String(Files.readAllBytes(out.toPath()));
    }

    /**
     * Seeds one order for the table, with user 1 and the given status, plus a single item of 4 x
     * Mici at 3.5. That is 14.00 per order, so two seeded orders total 28.00. The id returned by
     * logic.update is used as the new order's id. The tests use status 5 for orders to be closed
     * as LaPlata.
     */
    int order(int table, int status) {
        int id = logic.update("INSERT INTO orders (table_id, user_id, status) VALUES (?, 1, ?)", table, status);
        logic.update("INSERT INTO order_items (order_id, name, quantity, price, user_id) VALUES (?, 'Mici', 4, 3.5, 1)", id);
        return id;
    }

    @Test
    public void logout() throws Exception {
        start(TouchMain2.class, c -> { });
        Employee ion = AuthService.getInstance().getEmployee(1);
        panel.parent.currentUser = ion;
        panel.setWaiter(ion, null);
        press("Logout");
        assertTrue(Ui.texts(panel).contains(Messages.neautentificat));
        assertEquals(1, logic.query("SELECT 1 FROM action_log WHERE employee_id = 1 AND action = 'Logout'").size());
    }

    @Test
    public void waiterNameStepsReportType() throws Exception {
        start(TouchMain2.class, c -> c.waiterNameClickable = true);
        JLabel name = null;
        for (JLabel l : Ui.all(panel, JLabel.class)) {
            // Keeps the last label whose text is neautentificat; name stays null if there is none.
            name = Messages.neautentificat.equals(l.getText()) ? l : name;
        }
        // Starting from the label's initial style, four clicks are expected to give ITALIC, BOLD,
        // PLAIN, then ITALIC again, so the cycle has three steps.
        int[] styles = {Font.ITALIC, Font.BOLD, Font.PLAIN, Font.ITALIC};
        for (int style : styles) {
            name.dispatchEvent(new MouseEvent(name, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
            assertEquals(style, name.getFont().getStyle());
        }
        order(1, 1);
        // Printed while the style is ITALIC, the X report comes out per product, and afterwards
        // the label is back to PLAIN.
        assertTrue(press(">X<", "9999").contains("RAPORT X nr. 1 (pe produse)\n"));
        assertEquals(Font.PLAIN, name.getFont().getStyle());
    }

    @Test
    public void reprintNote() throws Exception {
        start(TouchMain2.class, c -> { });
        order(2, 1);
        String printed = press("Retiparire", "1111", "0", "Yes", "Yes");
        assertTrue(printed, printed.contains("NOTA DE PLATA - comanda 1, Masa 2, Ion Popescu"));
        assertTrue(printed, printed.matches("(?s).*Mici .*4.00 x .*3.50 = .*14.00.*TOTAL 14.00.*BON FISCAL.*TOTAL 14.00\n"));
    }

    @Test
    public void reports() throws Exception {
        start(TouchMain2.class, c -> c.showHelp = true);
        order(1, 1);
        order(7, 5);
        // Both seeded orders count, including the status 5 one on table 7.
        assertTrue(press(">X<", "9999").contains("RAPORT X nr. 1 (totaluri)\n"));
        press(">X<", "2222", "OK");
        // The Ui.seen indexes count every dialog seen so far in the test, so each later index has
        // to account for the earlier presses.
        assertTrue(Ui.seen.get(2).contains(Messages.nuAvetiDreptTiparireRaport));
        press(">X<", "0000", "OK");
        assertTrue(Ui.seen.get(4).contains(Messages.utilizatorSauParolaIncorecta));
        String printed = press("Ajutor", "9999");
        assertTrue(printed, printed.contains("RAPORT X nr. 2 (totaluri)\n"));
        // Two orders at 14.00 each give TOTAL 28.00.
        assertTrue(printed, printed.endsWith("2.00      28.00\nTOTAL 28.00\n"));
        // One reports row is expected for each of the two X reports printed with code 9999.
        assertEquals(2, logic.query("SELECT 1 FROM reports WHERE employee_id = 3").size());
    }

    @Test
    public void noteMakesTheOrderLaPlataForTheBulkClose() throws Exception {
        start(TouchMain2.class, c -> c.bulkCloseEnabled = true);
        int id = order(2, 1);
        new LocationActions(panel, panel).open("Salon");
        press("Retiparire", "1111", "0", "Yes", "No");
        // Printing the note with No as the last answer moves the order to status 5 and turns Masa
        // 2 red on the Salon plan; Inchide then closes it, leaving table 2 without an order.
        assertEquals(5, logic.getOrderById(id).status);
        assertEquals(java.awt.Color.RED, DiagramPanel.editorOf(panel).find("Masa 2").fill);
        press("Inchide", "9999", "Yes");
        assertNull(logic.getOrder(logic.getTable(2)));
    }

    @Test
    public void reportLeavesOutCancelledOrders() throws Exception {
        start(TouchMain2.class, c -> { });
        order(1, 1);
        logic.cancelOrder(logic.getOrderById(order(2, 1)), true);
        // The cancelled order is left out, so only one order's 14.00 remains.
        assertTrue(press(">X<", "9999").endsWith("1.00      14.00\nTOTAL 14.00\n"));
    }

    @Test
    public void reportTakesOffThePromotion() throws Exception {
        start(TouchMain2.class, c -> { });
        order(1, 1);
        logic.applyPromotion(logic.getOrderById(order(2, 1)), 1);
        panel.whatToPrint = 3;
        String printed = press(">X<", "9999");
        // With whatToPrint set to 3 the report lists products: 8.00 is the 4 + 4 Mici. 26.60 is
        // 14.00 plus 12.60, so promotion 1 takes 1.40 off the second order's 14.00.
        assertTrue(printed, printed.endsWith("Mici                         8.00      26.60\nTOTAL 26.60\n"));
    }

    @Test
    public void newXAllowedBySetting() throws Exception {
        start(TouchMain2.class, c -> { c.newOrderMode = true; c.allowReportWithoutGroup = true; });
        order(1, 1);
        String printed = press("X nou", "1111");
        assertTrue(printed, printed.contains("RAPORT X nr. 1 (totaluri)\n"));
    }

    @Test
    public void closeLaPlata() throws Exception {
        start(TouchMain2.class, c -> c.bulkCloseEnabled = true);
        int paying = order(1, 5);
        order(2, 1);
        order(7, 5);
        // With location 1 current, Inchide closes only the status 5 order on table 1; the status 1
        // order on table 2 stays, and exactly one log row is written.
        panel.locatieCurenta = 1;
        press("Inchide", "9999", "Yes");
        assertNull(logic.getOrder(logic.getTable(1)));
        assertNotNull(logic.getOrder(logic.getTable(2)));
        assertEquals("Inchis LaPlata Order : " + paying, logic.query("SELECT action FROM action_log").lastElement()[0]);
        assertEquals(1, logic.query("SELECT 1 FROM action_log").size());
        // With location 2 current, closing is refused with a Terasa message, and the order on
        // table 7 stays open.
        panel.locatieCurenta = 2;
        press("Inchide", "9999", "OK");
        assertTrue(Ui.seen.get(3).contains("Terasa nu permite"));
        assertNotNull(logic.getOrder(logic.getTable(7)));
    }

    @Test
    public void eveningReport() throws Exception {
        start(TouchMain2.class, c -> c.reportPrintAllowed = true);
        order(1, 1);
        assertTrue(press("Seara", "2222").contains("RAPORT SEARA nr. 1 (totaluri)\n"));
    }

    @Test
    public void administrareNeedsPurchase() throws Exception {
        File props = File.createTempFile("restaurant", ".properties");
        // A temporary properties file with inventoryPurchased=true is loaded through the static
        // Config.fileName. The finally block restores the name and resets Config so later tests do
        // not read it.
        Files.write(props.toPath(), "inventoryPurchased=true\n".getBytes());
        Config.fileName = props.getPath();
        try {
            start(TouchMain2.class, c -> { });
            press("Administrare", "OK");
            assertTrue(Ui.seen.get(0).contains(Messages.achizitionatiModululDeGestiune));
        } finally {
            Config.fileName = "restaurant.properties";
            Config.reset();
        }
    }

    @Test
    public void fullScreenToggles() throws Exception {
        start(TouchMain2.class, c -> { c.showFullScreen = true; c.fullScreenAuth = true; });
        press(Messages.peTotEcranul);
        assertSame(frame, frame.getGraphicsConfiguration().getDevice().getFullScreenWindow());
        // Because fullScreenAuth is set, leaving full screen asks for a code; afterwards the
        // full-screen button is shown again.
        press(Messages.modFereastra, "1111");
        assertNull(frame.getGraphicsConfiguration().getDevice().getFullScreenWindow());
        assertTrue(Ui.button(frame, Messages.peTotEcranul) != null);
    }

    @Test
    public void touch1PrintButtons() throws Exception {
        // Runs the same checks on the older touch screen, where tables are buttons, so Masa 2
        // turns red through its background colour.
        start(ro.ixsanix.restaurant.gui.touch.TouchMain.class, c -> c.eveningPrintAllowed = true);
        order(2, 1);
        Ui.button(frame, "Salon").doClick();
        String printed = press("Retiparire", "1111", "0", "Yes", "Yes");
        assertTrue(printed, printed.contains("NOTA DE PLATA") && printed.contains("BON FISCAL"));
        assertEquals(java.awt.Color.RED, Ui.button(frame, "Masa 2").getBackground());
        press(">X<", "2222", "OK");
        assertTrue(Ui.seen.get(5).contains(Messages.nuAvetiDreptTiparireRaport));
        assertTrue(press(">X<", "9999").contains("RAPORT X nr. 1 (totaluri)"));
        // Report numbers here run across report types: the X report is nr. 1, and the evening
        // report after it is nr. 2.
        assertTrue(press("Seara", "1111").contains("RAPORT SEARA nr. 2 (totaluri)"));
        press("Administrare", "OK");
        assertTrue(Ui.seen.get(8).contains(Messages.achizitionatiModululDeGestiune));
    }

    @Test
    public void refreshFollowsOrders() throws Exception {
        start(TouchMain2.class, c -> c.refreshInterval = 1);
        new LocationActions(panel, panel).open("Salon");
        order(1, 5);
        // The order is inserted into the database without any click; with refreshInterval 1 the
        // test polls until the plan repaints Masa 1 red.
        Ui.waitUntil(() -> java.awt.Color.RED.equals(DiagramPanel.editorOf(panel).find("Masa 1").fill));
        assertEquals(java.awt.Color.RED, DiagramPanel.editorOf(panel).find("Masa 1").fill);
    }

    @Test
    public void exitAsks() throws Exception {
        start(TouchMain2.class, c -> { });
        // Exit is answered No, and the first dialog seen must be the close confirmation.
        press("Exit", "No");
        assertTrue(Ui.seen.get(0).contains(Messages.doritiSaInchidetiProgramul));
    }
}
