/*
 * Tests OrderScreen under TouchMain4. Before each test, it starts on a new in-memory database,
 * sends prints to a temp file, clicks Salon and then Masa 1 on the plan, logs employee 1 in, and
 * keeps the resulting order screen. Each test presses the screen's own buttons with answers ready
 * for its dialogs, then checks database values, the screen's texts or the print file. Unlike
 * OrderPanelTest, press does not wait on the answering thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.tigris.gef.base.Editor;

import ro.ixsanix.devices.Printer;
import ro.ixsanix.restaurant.gui.touch4.TouchMain4;
import ro.ixsanix.restaurant.logic.RestLogic;

public class OrderScreenTest {
    /**
     * Static counter giving each test's database a new name: os1, os2 and so on.
     */
    private static int databases;
    private TouchMain4 main;
    private LocationPanel plan;
    private OrderScreen screen;
    private RestLogic logic;

    /** TouchMain4 from its start command; on the plan Salon, then Masa 1: Ion (1) logs in and its order screen shows. */
    @Before
    public void start() throws Exception {
        RestLogic.disconnect();
        Config.reset();
        Ui.seen.clear();
        // The static path is put back to print.txt in end.
        Printer.printFile = File.createTempFile("print", ".txt").getPath();
        AppLifecycle.start(new String[] {TouchMain4.class.getName(), "-db", "jdbc:h2:mem:os" + (++databases) + ";DB_CLOSE_DELAY=-1"}).setVisible(true);
        logic = RestLogic.getInstance();
        main = (TouchMain4) AppFrame.mainFrame.getContentPane().getComponent(0);
        plan = Ui.find(main, LocationPanel.class);
        click("Salon");
        click("Masa 1");
        // The login is done by calling onUserLogin directly with employee 1, so no waiter dialog
        // is involved.
        main.onUserLogin(AuthService.getInstance().getEmployee(1));
        screen = (OrderScreen) main.orderPanel;
    }

    @After
    public void end() {
        AppFrame.mainFrame.dispose();
        Printer.printFile = "print.txt";
    }

    private void click(String figure) {
        Editor editor = DiagramPanel.editorOf(plan);
        editor.listener.clicked(editor, editor.find(figure), new Point(600, 600));
    }

    /** Presses OrderScreen's button (its own: the last one with that text), the dialogs answered. */
    private void press(String text, String... answers) {
        Ui.answer(answers);
        List<AbstractButton> buttons = Ui.all(screen, AbstractButton.class);
        // Searches from the last button back, because OrderScreen's own button with this text is
        // the last one. A text that is not found fails with an AssertionError naming it.
        for (int i = buttons.size() - 1; i >= 0; i--) {
            if (buttons.get(i).getText().equals(text)) {
                buttons.get(i).doClick();
                return;
            }
        }
        throw new AssertionError(text);
    }

    private Object value(String sql) {
        return logic.query(sql).get(0)[0];
    }

    /** An order on the shown table with Ceafa (24) and Papanasi (16). */
    private void items() {
        // Adds Ceafa 24 and Papanasi 16 to the order openOrder gives, 40.00 in all, then refreshes
        // so the table shows both rows.
        int id = OrderScreen.openOrder(screen).id;
        logic.update("INSERT INTO order_items (order_id, name, price) VALUES (?, 'Ceafa', 24), (?, 'Papanasi', 16)", id, id);
        screen.refreshView();
    }

    private String printed() throws Exception {
        return new String(Files.readAllBytes(new File(Printer.printFile).toPath()));
    }

    private String label() {
        return Ui.texts(screen);
    }

    @Test
    public void clientChosenOrAddedIsSetOnTheOrder() {
        press("Client", "0");
        // The first client in the list is Exemplu SRL, with id 1.
        assertEquals(1, value("SELECT client_id FROM orders"));
        assertTrue(label().contains("Client: Exemplu SRL"));
        press("Client nou", "1", "No", "Firma Noua");
        assertEquals(true, value("SELECT juridica FROM clients WHERE name = 'Firma Noua'"));
        assertEquals(value("SELECT id FROM clients WHERE name = 'Firma Noua'"), value("SELECT client_id FROM orders"));
        screen.config.editSelectedClient = true;
        press("Client", "0", "Exemplu SA");
        // With editSelectedClient on, choosing client 0 and typing Exemplu SA leaves exactly one
        // client with that name.
        assertEquals(1L, value("SELECT COUNT(*) FROM clients WHERE name = 'Exemplu SA'"));
    }

    @Test
    public void teamGetsAnotherWaiterOnce() {
        // The first choice is refused with the pick-another-member message (dialog 1); choosing 1
        // makes the order's user a team employee with members 1,2.
        press("Echipa", "0", "OK");
        press("Echipa", "1");
        int team = (Integer) value("SELECT user_id FROM orders");
        assertEquals("1,2", AuthService.getInstance().getEmployee(team).members);
        press("Echipa", "1", "OK");
        assertTrue(Ui.seen.get(1).contains("Alegeti alt membru al echipei"));
        // Adding the same member again is refused, at dialog 4.
        assertTrue(Ui.seen.get(4).contains("Echipa contine deja acest membru"));
    }

    @Test
    public void changeWaiterExceptLaPlata() {
        items();
        press("Schimba ospatar", "Yes", "1");
        assertEquals(2, value("SELECT user_id FROM orders"));
        // Only the in-memory order is set to status 5, and the second press leaves user_id at 2.
        screen.order.status = 5;
        press("Schimba ospatar", "Yes");
        assertEquals(2, value("SELECT user_id FROM orders"));
    }

    @Test
    public void autoStoresTheCarNumber() {
        press("Auto", "B 12 ABC");
        assertEquals("B 12 ABC", value("SELECT details FROM orders"));
    }

    @Test
    public void kitchenPrintsTheNewItems() throws Exception {
        press("Bucatarie", "OK");
        // An empty order prints nothing and shows comandaGoala.
        assertTrue(Ui.seen.get(0).contains(Messages.comandaGoala));
        items();
        press("Bucatarie", "OK");
        String printed = printed();
        assertTrue(printed.contains("1 x Ceafa") && printed.contains("1 x Papanasi"));
        assertEquals(true, logic.isSentToKitchen(screen.order.id));
        logic.update("INSERT INTO order_items (order_id, name) VALUES (?, 'Cafea')", screen.order.id);
        screen.config.askWaiterForPrint = true;
        press("Bon bucatarie", "1", "2222", "OK");
        // With askWaiterForPrint, the waiter given by code 2222 heads the ticket, and only the
        // Cafea added after the first kitchen print is listed.
        assertTrue(printed().endsWith(", Masa 1, Maria Ionescu\n1 x Cafea\n"));
    }

    @Test
    public void loadCreditTakesANumber() throws Exception {
        press("Incarcare casa", "abc", "OK");
        press("Incarcare casa", "150");
        // abc is refused first, and then 150 prints as 150.00.
        assertTrue(Ui.seen.get(1).contains("Valoare incorecta"));
        assertTrue(printed().contains("Incarcare casa: 150.00"));
    }

    @Test
    public void moveAndReset() {
        items();
        press("Reset");
        // Reset empties the table model shown; items() then refills it before the move.
        assertEquals(0, screen.orderTm.getRowCount());
        items();
        press("Muta", "0");
        assertEquals(2, value("SELECT table_id FROM orders"));
    }

    @Test
    public void promotionByCodeAndFromTheList() {
        items();
        press("Cod promotie", "promo10", "OK");
        assertTrue(Ui.seen.get(1).contains("Cafea gratuita"));
        assertEquals(1, value("SELECT promotion_id FROM orders"));
        // The promotion found by code takes 4.00 off 40.00; the list's promotion 1 then gives
        // 34.00, i.e. 6.00 off.
        assertTrue(label().contains("Total: 36.00") && label().contains("Exemplu SRL"));
        press("Promotii", "1");
        assertTrue(label().contains("Total: 34.00"));
    }

    @Test
    public void protocolTogglesAndColoursThePlan() {
        press("Protocol");
        assertEquals(true, value("SELECT protocol FROM orders"));
        press("Proceseaza");
        // Proceseaza returns to the plan, where Masa 1 takes the colour getOrderColors gives for
        // its order and employee 1.
        assertEquals(plan, main.getComponent(0));
        Editor editor = DiagramPanel.editorOf(plan);
        assertEquals(plan.getOrderColors(logic.getOrder(logic.getTable(1)), AuthService.getInstance().getEmployee(1))[1],
                editor.find("Masa 1").fill);
    }

    @Test
    public void transferMovesTheSourceItemsHere() {
        items();
        press("Transfer");
        // Transferring from the same table is refused; after Masa 2 is clicked, Masa 1 at status 5
        // is refused until allowTransferAfterBill is set.
        press("Transfer de la Masa 1", "OK");
        assertTrue(Ui.seen.get(0).contains("Aceeasi masa!"));
        logic.update("UPDATE orders SET status = 5");
        click("Masa 2");
        press("Transfer de la Masa 1", "OK");
        assertTrue(Ui.seen.get(1).contains("Masa 1 la plata"));
        screen.config.allowTransferAfterBill = true;
        press("Transfer de la Masa 1");
        assertEquals(2, screen.orderTm.getRowCount());
        // Both items, Ceafa and Papanasi, now belong to table 2's order.
        assertEquals(2L, value("SELECT COUNT(*) FROM order_items i JOIN orders o ON o.id = i.order_id WHERE o.table_id = 2"));
    }

    @Test
    public void oneAndFiveSetTheSelectedQuantity() {
        items();
        press("5", "OK");
        // Without a selected row the button asks to choose a product; row 1 is Papanasi, which
        // then gets quantity 5.
        assertTrue(Ui.seen.get(0).contains(Messages.alegetiUnProdus));
        Ui.all(screen, JTable.class).get(0).setRowSelectionInterval(1, 1);
        press("5");
        assertEquals(5.0, value("SELECT quantity FROM order_items WHERE name = 'Papanasi'"));
    }
}
