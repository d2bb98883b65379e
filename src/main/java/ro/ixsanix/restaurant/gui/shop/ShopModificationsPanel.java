/*
 * Builds a three-column screen of the shop's articles, stock records and units of measure, each
 * column a list above an editor or view. Selecting an article or a record, or pressing delete on a
 * unit, hands the value to one of three handlers given by handlers(), which a subclass can
 * replace. The static accessors let those handlers reach the editors. doStuff reloads all three
 * lists from the database, and the article editor calls it again after each save.
 */
package ro.ixsanix.restaurant.gui.shop;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import ro.ixsanix.restaurant.logic.RestLogic;
import unnamed.ActionHandler;
import unnamed.AppUtils;
import unnamed.BasePanel;
import unnamed.DialogUtils;
import unnamed.Messages;
import unnamed.ModificationsItemListener;
import unnamed.ModificationsConfirmListener;
import unnamed.ModificationsRecordListener;
import unnamed.ShopItem;
import unnamed.ShopRecord;
import unnamed.UiEvent;

/**
 * The shop's modifications screen: its articles, its stock records and its units of measure.
 */
public class ShopModificationsPanel extends BasePanel {
    private RestLogic logic = RestLogic.getInstance();
    private JList items = new JList();
    private JList records = new JList();
    private ItemEditor itemEditor = new ItemEditor();
    private RecordEditor recordEditor = new RecordEditor();
    private UnitsView unitsView = new UnitsView();

    public ShopModificationsPanel() {
        setLayout(new GridLayout(1, 3));
        // handlers() runs inside this constructor, so an override runs before the subclass's own
        // fields are set. The array order is fixed: item list, record list, unit deletion.
        final ActionHandler[] handlers = handlers();
        items.addListSelectionListener(e -> {
            // Only a settled selection reaches the handler; events fired while the selection is
            // still moving, and a null selection, are skipped.
            if (!e.getValueIsAdjusting() && items.getSelectedValue() != null) {
                handlers[0].handle(items.getSelectedValue());
            }
        });
        records.addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting() && records.getSelectedValue() != null) {
                handlers[1].handle(records.getSelectedValue());
            }
        });
        unitsView.delete.addActionListener(e -> {
            if (unitsView.list.getSelectedValue() != null) {
                // The unit reaches the handler as its name, wrapped in a UiEvent.
                handlers[2].handle(new UiEvent((String) unitsView.list.getSelectedValue()));
            }
        });
        add(column(Messages.articole, items, itemEditor));
        add(column(Messages.stoc, records, recordEditor));
        add(column(Messages.unitatiDeMasura, unitsView.list, unitsView));
    }

    /** The handlers of the item list, the record list and the unit deletion. */
    protected ActionHandler[] handlers() {
        return new ActionHandler[] {new ModificationsItemListener(this), new ModificationsRecordListener(this), new ModificationsConfirmListener(this)};
    }

    @Override
    public void doStuff() {
        Vector v = new Vector();
        // Each row is {id, name, price, unit}, ordered by name, and ShopItem is built from it.
        for (Object[] row : logic.query("SELECT id, name, price, unit FROM shop_items ORDER BY name")) {
            v.add(new ShopItem(row));
        }
        items.setListData(v);
        v = new Vector();
        // Records are joined to their articles so that each row carries the article's name, and
        // they are listed by that name.
        for (Object[] row : logic.query("SELECT r.id, i.name, r.quantity FROM shop_records r JOIN shop_items i ON i.id = r.item_id ORDER BY i.name")) {
            v.add(new ShopRecord(row));
        }
        records.setListData(v);
        unitsView.refresh();
    }

    public static ItemEditor itemEditor(ShopModificationsPanel panel) {
        return panel.itemEditor;
    }

    public static RecordEditor recordEditor(ShopModificationsPanel panel) {
        return panel.recordEditor;
    }

    public static UnitsView unitsView(ShopModificationsPanel panel) {
        return panel.unitsView;
    }

    private static JPanel column(String title, JList list, JPanel bottom) {
        JPanel p = new JPanel(new BorderLayout());
        p.add(new JLabel(title), BorderLayout.NORTH);
        p.add(new JScrollPane(list), BorderLayout.CENTER);
        p.add(bottom, BorderLayout.SOUTH);
        return p;
    }

    /** The number in the field, or null after telling that it is none. */
    private Double number(JTextField field) {
        try {
            return AppUtils.parseDouble(field.getText());
        } catch (NumberFormatException e) {
            DialogUtils.showError(this, Messages.valoareIncorecta, Messages.atentie);
            return null;
        }
    }

    private static JTextField field(JPanel p, String label) {
        JTextField f = new JTextField();
        p.add(new JLabel(label));
        p.add(f);
        return f;
    }

    /**
     * Edits the article given to show. Saving does nothing until an article has been shown, or
     * while the price is not a number.
     */
    public class ItemEditor extends JPanel {
        private ShopItem item;
        private JTextField name = field(this, Messages.denumire);
        private JTextField price = field(this, Messages.pret);
        private JTextField unit = field(this, Messages.unitate);

        ItemEditor() {
            setLayout(new GridLayout(0, 2));
            JButton save = new JButton(Messages.salveaza);
            save.addActionListener(e -> {
                Double p = number(price);
                if (item != null && p != null) {
                    item.name = name.getText();
                    item.price = p;
                    item.unit = unit.getText();
                    item.save();
                    // Reloads every list so that a changed name takes its new place in the name
                    // order.
                    doStuff();
                }
            });
            add(save);
        }

        public void show(ShopItem m) {
            item = m;
            name.setText(m.name);
            // The price is shown with String.valueOf: 12.5 as "12.5", 10 as "10.0".
            price.setText(String.valueOf(m.price));
            unit.setText(m.unit);
        }
    }

    public class RecordEditor extends JPanel {
        private ShopRecord record;
        private JLabel item = new JLabel();
        private JTextField quantity;

        /**
         * The record's article is shown as a read-only label; only the quantity can be edited.
         */
        RecordEditor() {
            setLayout(new GridLayout(0, 2));
            add(new JLabel(Messages.produs));
            add(item);
            quantity = field(this, Messages.cantitate);
            JButton save = new JButton(Messages.salveaza);
            save.addActionListener(e -> {
                Double q = number(quantity);
                if (record != null && q != null) {
                    record.quantity = q;
                    record.save();
                    // The list is only redrawn, not reloaded, because the edited record is the
                    // same object the list holds.
                    records.repaint();
                }
            });
            add(save);
        }

        public void show(ShopRecord b) {
            record = b;
            item.setText(b.itemName);
            quantity.setText(String.valueOf(b.quantity));
        }
    }

    /**
     * Its list is placed in the column's centre by the constructor, while this panel, holding only
     * the delete button, sits below it.
     */
    public class UnitsView extends JPanel {
        private JList list = new JList();
        private JButton delete = new JButton(Messages.sterge);

        UnitsView() {
            add(delete);
        }

        public void refresh() {
            Vector v = new Vector();
            // Only the names are listed, so the delete handler receives plain strings.
            for (Object[] row : logic.query("SELECT name FROM shop_units ORDER BY name")) {
                v.add(row[0]);
            }
            list.setListData(v);
        }
    }
}
