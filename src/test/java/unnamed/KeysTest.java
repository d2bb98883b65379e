/*
 * Exercises the keys order screen through its buttons, table and dialogs on a fresh database, with
 * printed output going to a temporary file that printed reads back. Tests set the waiter, search
 * text and keypad value, press buttons while replies answer the dialogs that follow, then check
 * table cells, database rows and printed text.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;
import javax.swing.JTable;

import org.junit.Before;
import org.junit.Test;

import ro.ixsanix.devices.Printer;
import ro.ixsanix.restaurant.gui.orders.KeysTouchMain;
import ro.ixsanix.restaurant.logic.RestLogic;

/** The keys order screen, through its controls. */
public class KeysTest {
    RestLogic logic;
    KeysTouchMain m;
    File out;

    @Before
    public void start() throws Exception {
        logic = Ui.freshDatabase();
        out = File.createTempFile("keys", ".txt");
        // Print and display output share one temporary file, so both show in what printed returns.
        Printer.printFile = Printer.displayFile = out.getPath();
        m = new KeysTouchMain();
    }

    /**
     * The answering thread starts before the click, which may block on a modal dialog; join waits
     * at most fifteen seconds.
     */
    void press(String button, String... answers) throws Exception {
        Thread t = Ui.answer(answers);
        Ui.button(m, button).doClick();
        t.join(15000);
    }

    /**
     * Sets operator 1 as the waiter first, so Adauga adds directly instead of asking for a code.
     */
    void add(String search, String qty) throws Exception {
        m.waiter = OperatorManager.getInstance().getOperator(1);
        if (search != null) {
            m.searchField.setText(search);
        }
        m.kp.setValue(Double.parseDouble(qty));
        press("Adauga");
    }

    Object cell(int row, int col) {
        return m._orderTableModel.getValueAt(row, col);
    }

    String printed() throws Exception {
        return new String(Files.readAllBytes(out.toPath()));
    }

    @Test
    public void addAsksTheWaiterFirst() throws Exception {
        m.searchField.setText("Mici");
        // With no waiter, the first Adauga only asks for a code and logs that waiter in, creating
        // no order; the second press adds one Mici.
        press("Adauga", "1111");
        assertEquals("Ion Popescu", m.waiter.name);
        assertNull(m.getOrder(m._currentSlot));
        press("Adauga");
        assertEquals("<html><b>Mici</b><br/><i></i></html>", cell(0, 0));
        assertEquals("1", cell(0, 1));
        assertEquals("3.50", cell(0, 2));
        assertEquals(1, m.getOrder(m._currentSlot).getUser());
    }

    @Test
    public void importAddsEachEntryWithItsQuantityAndComment() throws Exception {
        File xml = File.createTempFile("products", ".xml");
        Files.write(xml.toPath(), "<products><product code='101' qty='2' comment='fara ceapa'/><product code='107' qty='1.5'/></products>".getBytes());
        m.waiter = OperatorManager.getInstance().getOperator(1);
        // Polls every 50 ms for a showing dialog holding a file chooser, then selects and approves
        // the XML file on the event thread.
        new Thread(() -> {
            for (;; Ui.sleep(50)) {
                for (Window w : Window.getWindows()) {
                    JFileChooser c = w.isShowing() && w instanceof JDialog ? Ui.find((JDialog) w, JFileChooser.class) : null;
                    if (c != null) {
                        SwingUtilities.invokeLater(() -> {
                            c.setSelectedFile(xml);
                            c.approveSelection();
                        });
                        return;
                    }
                }
            }
        }).start();
        press("Import");
        // The comment shows in parentheses, and the second entry's value 12.75 is its quantity 1.5
        // times 8.50.
        assertEquals("<html><b>Ciorba de burta</b><br/><i>( fara ceapa )</i></html>", cell(0, 0));
        assertEquals("2", cell(0, 1));
        assertEquals("12.75", cell(1, 2));
    }

    @Test
    public void pretSetsThePriceOfTheNextAdd() throws Exception {
        // Pret with no product warns first; with Cafea searched, 7.5 becomes the next add's price,
        // so two units give 15.00.
        press(Messages.pret, "OK");
        assertTrue(Ui.seen.get(0).contains("Alegeti un produs"));
        m.searchField.setText("Cafea");
        press(Messages.pret, "7.5");
        assertEquals("7.5", m.pretValue.getText());
        add(null, "2");
        assertEquals("15.00", cell(0, 2));
        // Non-numeric text reports an error, and getPretProdus then gives -1.
        press(Messages.pret, "abc", "OK");
        assertTrue(Ui.seen.get(3).contains("Valoare incorecta"));
        assertEquals(-1, KeysTouchMain.getPretProdus(m), 0);
    }

    @Test
    public void confirmAllAndARowButtonApplyItems() throws Exception {
        add("Mici", "2");
        add("Bere", "1");
        press("Confirma tot");
        assertEquals(2L, logic.query("SELECT COUNT(*) FROM order_items WHERE kitchen").get(0)[0]);
        assertTrue(printed().contains("2 x Mici"));
        // With passwordForItems on, clicking column 3 of row 0 asks a password; 9999 reloads that
        // row's code and quantity and prints 2 x Mici again.
        AppPreferences.getInstance().passwordForItems = true;
        JTable table = Ui.find(m, JTable.class);
        Thread t = Ui.answer("9999");
        table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, table.getCellRect(0, 3, true).x + 9, 5, 1, false));
        t.join(15000);
        assertEquals("102", m.codValue.getText());
        assertEquals("2", m.kp.valueS);
        assertEquals(2, printed().split("2 x Mici").length - 1);
    }

    @Test
    public void anulareCancelsTheChosenOrder() throws Exception {
        add("Mici", "1");
        // Closes the order as cancelled and empties the table.
        press("Anulare", "0");
        assertEquals(Boolean.TRUE, logic.query("SELECT closed AND cancelled FROM orders").get(0)[0]);
        assertEquals(0, m._orderTableModel.getRowCount());
    }

    @Test
    public void contTopsUpTheClientsAccount() throws Exception {
        m.waiter = OperatorManager.getInstance().getOperator(1);
        // Without a client the top-up asks for one; with client 1 it adds an INCARCARE
        // transaction, prints a fiscal receipt and records payment type 2.
        press("Cont Fidelitate", "OK");
        assertTrue(Ui.seen.get(0).contains("Alegeti un client"));
        logic.update("UPDATE orders SET client_id = 1");
        press("Cont Fidelitate", "100", "Yes", "1");
        assertEquals(100.0, AccountManager.getInstance().getAccounts(1, 1).get(0).balance, 0);
        assertEquals("INCARCARE", logic.query("SELECT type FROM account_transactions").get(0)[0]);
        assertTrue(printed().contains("BON FISCAL"));
        assertEquals(2, logic.query("SELECT type_id FROM payments").get(0)[0]);
    }

    @Test
    public void contAsksTheWaiterForTheReceipt() throws Exception {
        logic.setClient(logic.createOrder(m._currentSlot, null), 1, "");
        // A wrong code records nothing; 1111 logs the waiter in and the top-up goes through.
        press("Cont Fidelitate", "100", "Yes", "0000");
        assertTrue(logic.query("SELECT id FROM account_transactions UNION ALL SELECT id FROM payments").isEmpty());
        press("Cont Fidelitate", "100", "Yes", "1111", "0");
        assertEquals("Ion Popescu", m.waiter.name);
        assertEquals("INCARCARE", logic.query("SELECT type FROM account_transactions").get(0)[0]);
        assertEquals(1, logic.query("SELECT type_id FROM payments").get(0)[0]);
        assertTrue(printed().contains("BON FISCAL"));
    }

    @Test
    public void paymentsRecordCapAndShowTheChange() throws Exception {
        add("Ceafa", "1");
        // Cash 10 leaves the order open; Protocol and the loyalty account are refused; the card's
        // 20 counts only up to the 14 still due, so payments sum to 24 and change is 20 - 14 =
        // 6.00.
        m.kp.setValue(10);
        press("Numerar");
        assertTrue(Ui.button(m, "Numerar").getText().contains("10.00"));
        assertNotNull(m.getOrder(m._currentSlot));
        press("Protocol", "OK");
        assertTrue(Ui.seen.get(0).contains("nu se poate folosi"));
        press("Cont fidelitate", "OK");
        assertTrue(Ui.seen.get(1).contains("Alegeti un client"));
        press("Card", "20");
        assertEquals(24.0, ((Number) logic.query("SELECT SUM(amount) FROM payments").get(0)[0]).doubleValue(), 0);
        assertTrue(printed().contains("Rest: 6.00"));
    }

    @Test
    public void aFullPaymentPrintsTheReceiptAndClosesTheOrder() throws Exception {
        // Each order is closed when fully paid: 2 Mici at 3.50 print TOTAL 7.00 with cash, and the
        // Bere order's 17.00 is paid wholly by Protocol.
        add("Mici", "2");
        press("Numerar", "OK");
        add("Bere", "2");
        press("Protocol", "OK", "Oaspeti");
        assertNull(m.getOrder(m._currentSlot));
        assertEquals(2L, logic.query("SELECT COUNT(DISTINCT i.order_id) FROM order_items i JOIN payments p ON p.order_id = i.order_id"
                + " JOIN orders o ON o.id = i.order_id WHERE o.closed AND NOT o.cancelled").get(0)[0]);
        assertTrue(printed().contains("Mici                       2.00 x     3.50 =       7.00\nTOTAL 7.00\nNumerar"));
        assertTrue(printed().matches("(?s).*TOTAL 17.00\nProtocol +17.00\n.*"));
    }

    @Test
    public void accountPaymentNeedsABalanceNotBelowZero() throws Exception {
        add("Mici", "1");
        logic.update("UPDATE orders SET client_id = 1");
        // The transaction leaves the balance at -1, so the payment is refused; with
        // allowNegativeBalance on, paying 3.5 gives -1 - 3.5 = -4.5.
        AccountManager.getInstance().addTransaction(1, 1, -1, "", -1, ro.ixsanix.restaurant.base.TranzactieContType.PLATA, null);
        press("Cont fidelitate", "OK");
        assertTrue(Ui.seen.get(0).contains("negativ"));
        AppPreferences.getInstance().allowNegativeBalance = true;
        press("Cont fidelitate", "3.5");
        assertEquals(-4.5, AccountManager.getInstance().getAccounts(1, 1).get(0).balance, 0);
    }

    @Test
    public void exitAsksThePasswordThenConfirmation() throws Exception {
        AppPreferences.getInstance().passwordForExit = true;
        // A wrong password stops after one dialog; 9999 reaches the closing confirmation, answered
        // No.
        press(Messages.exit, "0000");
        assertEquals(1, Ui.seen.size());
        press(Messages.exit, "9999", "No");
        assertTrue(Ui.seen.get(2).contains("inchideti"));
    }
}
