/*
 * Starts TouchMain2, TouchMain3 or TouchMain4 through AppLifecycle from the class name, each time
 * on a new in-memory H2 database. Every start seeds one order on table 2 for user 1 and opens the
 * Salon plan. open and press click tables, waiter buttons and order buttons while Ui.answer feeds
 * the dialogs on a thread that is joined after the click. Config is reset before and after each
 * test, and the plan files written during the run are deleted.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.Point;
import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.tigris.gef.base.Editor;

import ro.ixsanix.restaurant.gui.touch2.TouchMain2;
import ro.ixsanix.restaurant.logic.RestLogic;

/** The login and order flow of touch 2, 3 and 4: TouchMain2 from its start command, on the Salon's plan. */
public class OrderPanelTest {
    /**
     * Static counter, so every start, including several within one test, gets a new database name:
     * op1, op2 and so on. In H2, DB_CLOSE_DELAY=-1 keeps an in-memory database alive after its
     * last connection closes.
     */
    private static int databases;
    private TouchMain2 main;
    private RestLogic logic;
    private LocationPanel plan;

    private void start(String screen) throws Exception {
        // Drops the previous RestLogic connection before the new database URL is started.
        RestLogic.disconnect();
        Ui.seen.clear();
        AppLifecycle.start(new String[] {screen, "-db", "jdbc:h2:mem:op" + (++databases) + ";DB_CLOSE_DELAY=-1"}).setVisible(true);
        logic = RestLogic.getInstance();
        // The seeded order is the database's first, so the order opened by a test is queried as id
        // 2.
        logic.update("INSERT INTO orders (table_id, user_id) VALUES (2, 1)");
        main = (TouchMain2) AppFrame.mainFrame.getContentPane().getComponent(0);
        plan = Ui.find(main, LocationPanel.class);
        new LocationActions(plan, plan).open("Salon");
    }

    @Before
    public void reset() {
        Config.reset();
    }

    @After
    public void clean() {
        AppFrame.mainFrame.dispose();
        Config.reset();
        // Deletes the plan files after each test so the next start builds its plans anew.
        for (String f : new String[] {"locatii", "Salon"}) {
            new File(f + ".xml").delete();
        }
    }

    /** A table clicked on the plan; with nobody logged in, the waiter pressed and the code typed. */
    private void open(String table, String waiter, String... answers) throws Exception {
        // The answering thread starts before the click so the dialogs the click raises get the
        // answers; the join waits for that thread before the test goes on.
        Thread t = Ui.answer(answers);
        Editor e = plan.currentDiagram._graph.getEditor();
        // Names starting with T are looked up through findTable(2, ...) and passed straight to
        // onTableSelected, because the open plan is Salon's. Other names are clicked as figures on
        // that plan.
        if (table.startsWith("T")) {
            main.onTableSelected(logic.findTable(2, table));
        } else {
            e.listener.clicked(e, e.find(table), new Point(600, 600));
        }
        // A null waiter means someone is already logged in, so no waiter button is pressed.
        if (waiter != null) {
            Ui.button(main.waitersPanel, waiter).doClick();
        }
        t.join();
    }

    private void press(String text, String... answers) throws Exception {
        Thread t = Ui.answer(answers);
        Ui.button(main.orderPanel, text).doClick();
        t.join();
    }

    private Object value(String sql) {
        // Returns the first column of the first row; a query with no rows throws.
        return logic.query(sql).get(0)[0];
    }

    @Test
    public void loginOpensTablesByTheRulesOfTheLocation() throws Exception {
        start(TouchMain2.class.getName());
        // Code 1111 is wrong for Maria (dialog 1 says so, and nobody is logged in); 2222 opens the
        // table.
        open("Masa 1", "Maria", "1111", "OK");
        assertTrue(Ui.seen.get(1).contains(Messages.utilizatorSauParolaIncorecta));
        assertNull(main.currentUser);
        open("Masa 1", "Maria", "2222");
        assertTrue(main.orderPanel.isShowing());
        assertEquals("Maria Ionescu", main.orderPanel.waiter.name);
        press(Messages.plan);
        // While Maria is logged in, Masa 2, whose seeded order belongs to user 1, does not open
        // the order panel.
        open("Masa 2", null);
        assertFalse(main.orderPanel.isShowing());
        main.logoutUser();
        open("Masa 2", "Vasile", "9999");
        // The waiter shown is the order's own (user 1), not the one who logged in.
        assertEquals("Ion Popescu", main.orderPanel.waiter.name);
        main.logoutUser();
        open("Masa 3", "Vasile", "9999", "OK");
        assertTrue(Ui.seen.get(Ui.seen.size() - 1).contains(Messages.nuPutetiDeschideMese));
        // tipLocatie 2 lets a T table be opened through Ana.
        main.waitersPanel.tipLocatie = 2;
        open("T1", "Ana", "3333");
        assertEquals("T1", main.orderPanel.table.name);
    }

    @Test
    public void productsPlatouAndSaveAreStored() throws Exception {
        start(TouchMain2.class.getName());
        open("Masa 1", "Ion", "1111");
        press("Bauturi");
        press("Cafea");
        press("Platou");
        assertTrue(main.orderPanel.platouButton.getText().contains("Platou 1 gata"));
        press("Bere");
        press("Altele");
        press("Diverse", "12.5");
        assertTrue(Ui.seen.get(1).contains("Pret pentru Diverse"));
        press("Diverse", "abc", "OK");
        assertTrue(Ui.seen.get(Ui.seen.size() - 1).contains(Messages.valoareIncorecta));
        // Only items added after Platou carry platou 1. Diverse takes its price from the dialog
        // (12.5), and the rejected "abc" adds no row.
        assertEquals("[[Cafea, 6.0, 0, 1], [Bere, 8.5, 1, 1], [Diverse, 12.5, 1, 1]]", logic.query(
                "SELECT name, price, platou, user_id FROM order_items ORDER BY id").stream().map(java.util.Arrays::toString).toList().toString());
        main.orderPanel.config.loginForOrderSave = true;
        press(Messages.salveaza, "2222");
        assertFalse(main.orderPanel.isShowing());
        // Saving with loginForOrderSave asks for a code; Masa 1 then takes the second colour
        // getOrderColors gives for order 2.
        assertEquals(plan.getOrderColors(logic.getOrderById(2), main.currentUser)[1], plan.currentDiagram._graph.getEditor().find("Masa 1").fill);
    }

    @Test
    public void promotionServiceAndCodeGoOnTheOrder() throws Exception {
        start(TouchMain2.class.getName());
        open("Masa 1", "Ion", "1111");
        press("Bauturi");
        press("Cafea");
        press("Promotie", "0");
        // Cafea at 6.0 with the first promotion gives 5.4, which is 10% off.
        assertEquals(5.4, logic.getOrderTotal(main.orderPanel.order, -1), 0.001);
        press("Servire", "1");
        assertEquals(2, value("SELECT service_id FROM orders WHERE id = 2"));
        press("Cod", "ABC");
        press("Cod", "", "OK");
        assertTrue(Ui.seen.get(Ui.seen.size() - 1).contains(Messages.codIncorect));
        // The code is stored in lower case; an empty code is refused with codIncorect.
        assertEquals("abc", value("SELECT auth_code FROM tables WHERE id = 1"));
        // Once the order is at status 5 with no promotion, Promotie stores none.
        logic.update("UPDATE orders SET status = 5, promotion_id = NULL");
        press("Promotie");
        assertNull(value("SELECT promotion_id FROM orders WHERE id = 2"));
    }

    @Test
    public void browsersShowOrdersAndProductsAndSaveAnItem() throws Exception {
        start(TouchMain2.class.getName());
        open("Masa 1", "Ion", "1111");
        press("Bauturi");
        press("Cafea");
        // The answers pick through the orders browser and set the item's quantity to 3; the
        // products browser then sets it to 2.
        press("Comenzi", "1", "0", "0", "3");
        assertEquals(3.0, value("SELECT quantity FROM order_items"));
        press("Produse", "1", "0", "2");
        assertEquals(2.0, value("SELECT quantity FROM order_items"));
    }

    @Test
    public void groupPanelAndTheOtherScreens() throws Exception {
        // Set before start, which reads Config; the @Before reset has already run.
        Config.getInstance().groupOrders = true;
        start(TouchMain2.class.getName());
        open("Masa 1", "Ion", "1111");
        press("Grup");
        assertTrue(main.orderPanel.platouButton.getText().contains("Grup gata"));
        press("Auto", "B 12 ABC");
        assertEquals("B 12 ABC", value("SELECT details FROM orders WHERE id = 2"));
        // clean is called midway to dispose the frame and delete plan files before another screen
        // starts on a new database.
        clean();
        start("ro.ixsanix.restaurant.gui.touch3.TouchMain3");
        open("Masa 1", "Ion", "1111");
        assertTrue(main.orderPanel instanceof AltOrderPanel);
        press(Messages.salveaza);
        assertFalse(main.orderPanel.isShowing());
        clean();
        start("ro.ixsanix.restaurant.gui.touch4.TouchMain4");
        open("Masa 1", "Ion", "1111");
        assertTrue(main.orderPanel instanceof OrderScreen && main.orderPanel.isShowing());
    }
}
