/*
 * Drives the shop editing screens end to end, once for each panel class in PANELS, each run
 * starting the application on its own fresh database. It selects entries in the panel's lists and
 * edits them through the opened editor. It then checks the stored row by querying the database
 * directly. Modal dialogs are answered by Ui's background thread, and the dialog texts it records
 * are checked as well.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.Test;

import ro.ixsanix.restaurant.gui.shop.ShopLiteModificationsPanel;
import ro.ixsanix.restaurant.gui.shop.ShopModificationsPanel;
import ro.ixsanix.restaurant.logic.RestLogic;

public class ShopTest {
    /**
     * Each test loops over both names, so every check must hold for the full panel and for the
     * lite one.
     */
    private static final String[] PANELS = {ShopModificationsPanel.class.getName(), ShopLiteModificationsPanel.class.getName()};

    /** The panel as its start command builds it, on a fresh database; its lists: items, records, units. */
    private static List<JList> start(String panel) throws Exception {
        // Ui.freshDatabaseUrl closes the previous connection and clears Config and Ui.seen, so
        // each loop pass starts from empty state.
        AppLifecycle.start(new String[] {panel, "-db", Ui.freshDatabaseUrl()});
        return Ui.all(AppFrame.mainFrame.getContentPane(), JList.class);
    }

    /**
     * Takes the first column of the first row, so the query must return at least one row.
     */
    private static Object value(String sql) {
        return RestLogic.getInstance().query(sql).get(0)[0];
    }

    @Test
    public void choosingAnItemOpensItAndSavesItsChange() throws Exception {
        for (String panel : PANELS) {
            start(panel).get(0).setSelectedIndex(0);
            // The content pane's first component is cast to ShopModificationsPanel for both panel
            // classes.
            JPanel editor = ShopModificationsPanel.itemEditor((ShopModificationsPanel) AppFrame.mainFrame.getContentPane().getComponent(0));
            List<JTextField> fields = Ui.all(editor, JTextField.class);
            assertEquals("Apa minerala 0.5", fields.get(0).getText());
            // The text is typed with a decimal comma, and the assertion expects 4.5 to be stored,
            // so saving must accept a comma separator.
            fields.get(1).setText("4,5");
            Ui.button(editor, Messages.salveaza).doClick();
            assertEquals(4.5, value("SELECT price FROM shop_items WHERE id = 1"));
        }
    }

    @Test
    public void choosingARecordOpensItAndSavesItsChange() throws Exception {
        for (String panel : PANELS) {
            // Index 1 is the second record, which the query below reads back as id 2.
            start(panel).get(1).setSelectedIndex(1);
            JPanel editor = ShopModificationsPanel.recordEditor((ShopModificationsPanel) AppFrame.mainFrame.getContentPane().getComponent(0));
            JTextField quantity = Ui.find(editor, JTextField.class);
            assertEquals("5.0", quantity.getText());
            quantity.setText("7");
            Ui.button(editor, Messages.salveaza).doClick();
            assertEquals(7.0, value("SELECT quantity FROM shop_records WHERE id = 2"));
        }
    }

    @Test
    public void deletingAUnitAsksAndOnYesRemovesIt() throws Exception {
        for (String panel : PANELS) {
            JList units = start(panel).get(2);
            units.setSelectedValue("kg", false);
            // The first delete below gets "No" and the second gets "Yes"; the answering thread
            // runs in the background and is not joined.
            Ui.answer("No", "Yes");
            Ui.button(AppFrame.mainFrame, Messages.sterge).doClick();
            assertEquals(3, units.getModel().getSize());
            assertEquals(3L, value("SELECT COUNT(*) FROM shop_units"));
            Ui.button(AppFrame.mainFrame, Messages.sterge).doClick();
            assertEquals(2, units.getModel().getSize());
            assertEquals(0L, value("SELECT COUNT(*) FROM shop_units WHERE name = 'kg'"));
            // Index 1 is the second dialog answered in this pass, since start cleared Ui.seen.
            assertTrue(Ui.seen.get(1).contains(Messages.unitateMasuraStergem));
        }
    }
}
