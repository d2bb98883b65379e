/*
 * Builds the keys order screen: one button per table of every location, a search field and combo
 * to pick products, a sales table, a keypad and payment buttons. The chosen table, _currentSlot,
 * drives the rest. selectSlot clears the payment in progress and reloads that table's open order,
 * client and totals through RestLogic. Adding a product opens an order on the table when it has
 * none and writes the item at the price set with Pret, or else at the catalogue's. It then
 * refreshes the sales table, the total and the customer display. The static helpers give other
 * classes reach into private state such as the set price, the payment maps and the button
 * refreshes.
 */
package ro.ixsanix.restaurant.gui.orders;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableColumn;

import ro.deversoft.utils.noarch.Validators;
import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.utils.Order;
import unnamed.*;

/**
 * The keys order screen: the tables as slots, the sales table of the slot's order, the product search, a keypad
 * for quantities and sums, and the payment buttons.
 */
public class KeysTouchMain extends JPanel {
    public RestLogic logic = RestLogic.getInstance();
    public Table _currentSlot;
    public Operator waiter;
    public Keypad kp = new Keypad();
    public ProductCombo produseCombo = new ProductCombo();
    /** The product search field, where the focus goes back after each action. */
    public JTextField searchField = produseCombo.searchField;
    public Product identified;
    public SalesTableModel _orderTableModel = new SalesTableModel();
    public JTextField codValue = new JTextField(5);
    public JLabel pretValue = new JLabel(" ");
    public PaymentPanelBase platiPanel;
    private PaymentTypeHandler handler = new PaymentTypeHandler(this, this);
    private Hashtable<Integer, JButton> slotButtons = new Hashtable<Integer, JButton>();
    private JLabel waiterLabel = new JLabel(Messages.neautentificat);
    private JLabel clientLabel = new JLabel();
    private JLabel totalLabel = new JLabel();
    /**
     * -1 means no price has been set. identify resets it, and addProduct calls identify after each
     * add, so a price set with Pret applies to one add only.
     */
    private double pretProdus = -1;
    private Map paymentMaps = new Hashtable();

    public KeysTouchMain() {
        super(new BorderLayout());
        JPanel slots = new JPanel(new GridLayout(0, 1));
        // Keeps the first table met, taking locations and their tables in id order. The
        // constructor selects it once the whole screen is built.
        Table first = null;
        for (Location l : logic.getLocations(-1)) {
            for (Table t : logic.getTables(l.id)) {
                first = first == null ? t : first;
                JButton b = new JButton(t.name);
                b.addActionListener(e -> selectSlot(t));
                slotButtons.put(t.id, b);
                slots.add(b);
            }
        }
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(waiterLabel);
        top.add(new JLabel("Cauta"));
        top.add(searchField);
        top.add(produseCombo);
        top.add(new JLabel("Cod"));
        top.add(codValue);
        top.add(new JLabel(Messages.pret));
        top.add(pretValue);
        top.add(clientLabel);
        top.add(totalLabel);
        // search leaves no selection unless it finds exactly one match, so only an actual Product
        // selection is identified.
        produseCombo.addActionListener(e -> {
            if (produseCombo.getSelectedItem() instanceof Product) {
                identify((Product) produseCombo.getSelectedItem());
            }
        });
        // Enter in the code box looks the product up by its code.
        codValue.addActionListener(e -> updateCode());

        JTable table = new JTable(_orderTableModel);
        table.setRowHeight(36);
        OrderRowActions rowActions = new OrderRowActions(this);
        // An extra view column whose model index is one past the model's last column.
        // OrderRowActions draws it and also takes the table's mouse clicks.
        table.addColumn(new TableColumn(_orderTableModel.getColumnCount(), 80, rowActions, null));
        table.addMouseListener(rowActions);
        // Widths are in units of 80 pixels: a width of 2 gives 160. The loop also covers the added
        // column, so getColumnWidth is asked for that index too.
        for (int i = 0; i < table.getColumnCount(); i++) {
            table.getColumnModel().getColumn(i).setPreferredWidth(80 * _orderTableModel.getColumnWidth(i));
        }

        JPanel actions = new JPanel(new GridLayout(0, 1));
        button(actions, "Adauga", new AddProductListener(this));
        button(actions, "Import", new ImportFileListener(this, this));
        button(actions, Messages.pret, new PriceEditListener(this, this));
        button(actions, "Confirma tot", new ConfirmAllListener(this));
        button(actions, "Anulare", new CancelOrderListener(this));
        // One payment button per account type, labelled "Cont " and the type's name.
        for (AccountType t : AccountManager.getInstance().getAccountTypes()) {
            button(actions, "Cont " + t.name, new AccountPaymentListener(this, this, t));
        }
        button(actions, Messages.exit, new ExitListener3(this));
        JPanel right = new JPanel(new BorderLayout());
        right.add(kp, BorderLayout.NORTH);
        right.add(actions, BorderLayout.CENTER);

        // Only the payment types that the handler allows get a button.
        Vector<PaymentType> allowed = new Vector<PaymentType>();
        for (PaymentType t : PaymentTypeRegistry.getInstance().getAll()) {
            if (handler.isPaymentTypeAllowed(t)) {
                allowed.add(t);
            }
        }
        platiPanel = new PaymentButtonsPanel(handler, allowed, this);

        add(top, BorderLayout.NORTH);
        add(new JScrollPane(slots), BorderLayout.WEST);
        add(new JScrollPane(table), BorderLayout.CENTER);
        add(right, BorderLayout.EAST);
        add(platiPanel, BorderLayout.SOUTH);
        // An empty search text matches every name, so the combo starts with the whole product
        // list.
        produseCombo.resetSearch();
        // This must come last. selectSlot resets platiPanel and refreshes through it, so
        // platiPanel has to exist first.
        selectSlot(first);
    }

    private static void button(JPanel panel, String text, ActionListener listener) {
        JButton b = new JButton(text);
        b.addActionListener(listener);
        panel.add(b);
    }

    /**
     * Only the chosen table's button is yellow. The payment in progress is cleared before the new
     * table's order and client are shown.
     */
    private void selectSlot(Table slot) {
        _currentSlot = slot;
        for (JButton b : slotButtons.values()) {
            b.setBackground(b == slotButtons.get(slot.id) ? Color.YELLOW : null);
        }
        platiPanel.resetPayment();
        reloadOrder();
        refreshClient();
    }

    /**
     * Makes p the product the actions work on, shows its catalogue price and clears any price set
     * with Pret.
     */
    private void identify(Product p) {
        identified = p;
        pretProdus = -1;
        pretValue.setText(TextUtils.formatNumber(p.price));
    }

    public Order getOrder(Table slot) {
        return logic.getOrder(slot);
    }

    /** The open order of the slot; a new one under the waiter when it has none. */
    public Order openOrder(Table slot) {
        // Reuses the table's open order. Otherwise RestLogic creates one under the current waiter,
        // who is null while no one has signed in.
        Order o = getOrder(slot);
        return o != null ? o : logic.createOrder(slot, waiter);
    }

    public void identifyWaiter() {
        // Asks for an operator's password over the main frame. When no operator is returned,
        // waiter becomes null and the label shows the not-signed-in text.
        waiter = OperatorManager.getInstance().askPassword(AppFrame.mainFrame, 0);
        waiterLabel.setText(waiter == null ? Messages.neautentificat : waiter.name);
    }

    public void addProduct(Product p, double quantity) {
        addProduct(p, quantity, null);
    }

    /** Adds the product to the slot's order, at the price set with Pret if any, else the catalogue's. */
    public void addProduct(Product p, double quantity, String comment) {
        Order o = openOrder(_currentSlot);
        // Worked example: with Pret set to 12.5, the item is written at 12.5 even if the catalogue
        // says 10. identify then puts the set price back to -1, so the next add uses 10. The 0 is
        // the platou: none.
        logic.addItem(o, p, quantity, pretProdus >= 0 ? pretProdus : p.price, 0, waiter, comment);
        identify(p);
        reloadOrder();
        // The customer display gets the whole order's total, less its promotion.
        logic.sendToDisplay(new DisplayMessage(DisplayMessageType.TOTAL, logic.getOrderTotal(o, -1)));
    }

    /** Identifies the product whose code is typed. */
    public void updateCode() {
        // Matches the trimmed code exactly. If several products share it, the first by name wins.
        // An unknown code leaves the identified product as it was.
        Vector<Product> p = logic.getProducts("code = ?", codValue.getText().trim());
        if (!p.isEmpty()) {
            identify(p.get(0));
        }
    }

    public void reloadOrder() {
        Order o = getOrder(_currentSlot);
        // With no open order the sales table empties. Grouping by name follows the application
        // preference.
        _orderTableModel.setSales(o == null ? new Vector() : logic.loadSaleItems(o.id, getItemGrouping(this), -1, new SaleItemQuery()));
        refreshOrder();
        refreshSlot(this);
    }

    public void refreshOrder() {
        Order o = getOrder(_currentSlot);
        // The total already has the promotion's discount taken off; it is 0 when the table has no
        // order.
        totalLabel.setText("Total " + MoneyFormat.formatMoney(o == null ? 0 : logic.getOrderTotal(o, -1)));
        refreshPayments(this);
    }

    /** Shows the client of the slot's order and the balance of its accounts. */
    public void refreshClient() {
        Order o = getOrder(_currentSlot);
        String text = "";
        // -1 means the order has no client. The label shows the client's name, then one ", sold"
        // with the balance for each of the client's accounts; two accounts give two balances.
        if (o != null && o.idClient != -1) {
            text = (String) logic.query("SELECT name FROM clients WHERE id = ?", o.idClient).get(0)[0];
            for (Account a : AccountManager.getInstance().getAccounts(o.idClient, -1)) {
                text += ", sold " + MoneyFormat.formatMoney(a.balance);
            }
        }
        clientLabel.setText(text);
    }

    public static OrderSlotInfo getSlotInfo(KeysTouchMain m, Table slot) {
        Order o = m.getOrder(slot);
        // The flag is true when the table has no order, or when no item of its order has been sent
        // to the kitchen.
        return new OrderSlotInfo(slot, o == null || m.logic.query("SELECT 1 FROM order_items WHERE order_id = ? AND kitchen", o.id).isEmpty());
    }

    public static boolean getItemGrouping(KeysTouchMain m) {
        // Comes from the application preferences, so it is the same for every screen.
        return AppPreferences.getInstance().groupItems;
    }

    /** Marks the current slot's button red while it holds an open order. */
    public static void refreshSlot(KeysTouchMain m) {
        // Red while the current table has an open order, black once it has none. Only the current
        // table's button is updated; the others keep their last colour.
        m.slotButtons.get(m._currentSlot.id).setForeground(m.getOrder(m._currentSlot) == null ? Color.BLACK : Color.RED);
    }

    public static void refreshPayments(KeysTouchMain m) {
        // Redraws the payment buttons from the payments the handler holds.
        m.platiPanel.refreshButtons(m.handler.getPayments());
    }

    public static Map getPaymentMaps(KeysTouchMain m) {
        return m.paymentMaps;
    }

    /**
     * Lets the price listener set a price for the next add. -1 means use the catalogue price.
     */
    public static void setPretProdus(KeysTouchMain m, double price) {
        m.pretProdus = price;
    }

    public static double getPretProdus(KeysTouchMain m) {
        return m.pretProdus;
    }

    /** A payment type is allowed unless the setting lists the allowed ids (comma separated) without it. */
    public static boolean isAllowed(PaymentType type, String key) {
        String ids = Settings.getInstance().getString(key, "");
        return ids.length() == 0 || AppLifecycle.split(ids, ',').contains("" + type.id);
    }

    /** The keypad: valueS as typed, value its number (0 when it is none). */
    public static class Keypad extends JPanel {
        public String valueS = "";
        public double value;
        private JLabel display = new JLabel(" ");

        Keypad() {
            super(new BorderLayout());
            JPanel keys = new JPanel(new GridLayout(4, 3));
            for (String k : "7 8 9 4 5 6 1 2 3 0 . C".split(" ")) {
                JButton b = new JButton(k);
                // A key does not take the focus, so typing can go on in the box that had it.
                b.setFocusable(false);
                b.addActionListener(e -> set(k.equals("C") ? "" : valueS + k));
                keys.add(b);
            }
            add(display, BorderLayout.NORTH);
            add(keys, BorderLayout.CENTER);
        }

        private void set(String s) {
            valueS = s;
            value = Validators.correctDouble(s) ? AppUtils.parseDouble(s) : 0;
            display.setText(s + " ");
        }

        public void clear() {
            set("");
        }

        /**
         * Shows v formatted as prices are shown; value is then parsed back from that text.
         */
        public void setValue(double v) {
            set(TextUtils.formatNumber(v));
        }
    }

    /** The products whose name holds the text typed in the search field; a single one is chosen at once. */
    public class ProductCombo extends JComboBox<Object> {
        final JTextField searchField = new JTextField(10);

        ProductCombo() {
            // Each insert or removal in the search box runs the search again; attribute changes
            // are ignored.
            searchField.getDocument().addDocumentListener(new DocumentListener() {
                public void insertUpdate(DocumentEvent e) {
                    search();
                }

                public void removeUpdate(DocumentEvent e) {
                    search();
                }

                public void changedUpdate(DocumentEvent e) {
                }
            });
        }

        private void search() {
            // A case-insensitive substring match on the name, ordered by name: "piz" finds
            // "Pizza". A % or _ typed in the box acts as a LIKE wildcard.
            Vector<Product> p = logic.getProducts("LOWER(name) LIKE ?", "%" + searchField.getText().toLowerCase() + "%");
            setModel(new DefaultComboBoxModel<Object>(p.toArray()));
            // When exactly one product matches, it is selected. Selecting it fires the combo's
            // action listener, which identifies it. Any other count leaves nothing selected.
            setSelectedItem(p.size() == 1 ? p.get(0) : null);
        }

        public void resetSearch() {
            // Clearing a box that is already empty fires no document event, so search is called
            // directly to list every product.
            searchField.setText("");
            search();
        }
    }
}
