package unnamed;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Objects;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import ro.deversoft.utils.noarch.Validators;
import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.utils.Order;

/**
 * The order of a table: the menu's group and product buttons, the order's items and total, and its actions.
 */
public class OrderPanel extends JPanel {
    public RestLogic logic;
    public Config config;
    public BasePanel main;
    public Order order;
    public OrderRecord table;
    public Employee waiter;
    /** Whether the next products go into a platou (a course), and its number (-1: not yet taken). */
    public boolean platou;
    public int platouId = -1;
    public int idServire = -1;
    public JButton platouButton;
    /** GroupPanel turns these buttons off; the order panels here have none of them. */
    public boolean showTransferButton = true;
    public boolean showNumarPersoaneButton = true;
    public boolean showSchimbaOspatarButton = true;
    private JLabel info = new JLabel();
    private JList items = new JList();

    public OrderPanel(RestLogic logic, BasePanel main, Vector tableList) {
        this(logic, main, Config.getInstance(), tableList, false, false, null);
    }

    public OrderPanel(RestLogic logic, BasePanel main, Config config, Vector tableList, boolean showDetails, boolean showImages, String layoutName) {
        super(new BorderLayout(5, 5));
        this.logic = logic;
        this.main = main;
        this.config = config;
        JPanel products = new JPanel(new GridLayout(0, 3, 5, 5));
        JPanel groups = new JPanel(new GridLayout(0, 1, 5, 5));
        Vector<MenuEntry> menu = new Vector<MenuEntry>();
        for (Product p : ProductCatalog.getInstance().getItems(-1)) {
            if (menu.isEmpty() || !Objects.equals(menu.lastElement().name, p.group)) {
                menu.add(new MenuEntry(p.group, null));
                groups.add(button(p.group, new ProductButtonListener(this, products, menu.lastElement())));
            }
            menu.lastElement().entries.add(new MenuEntry(p.name, p));
        }
        JPanel actions = new JPanel(new GridLayout(1, 0, 5, 5));
        platouButton = button("", new PlatouToggleListener(this));
        actions.add(platouButton);
        actions.add(button("Promotie", new PromotionSelectListener(this)));
        actions.add(button("Servire", new ServiceSelectListener(this)));
        actions.add(button("Cod", new AuthCodeListener(this, this)));
        actions.add(button("Comenzi", e -> browse(new OrderViewDataSource(this), 3)));
        actions.add(button("Produse", e -> browse(new TableDataProvider(this), 2)));
        JButton auto = createAutoButton();
        if (auto != null) {
            actions.add(auto);
        }
        actions.add(button(Messages.salveaza, new OrderSaveListener(this)));
        actions.add(button(getBackLabel(), e -> main.refreshOrder(logic.getOrder(table))));
        add(info, BorderLayout.NORTH);
        add(groups, BorderLayout.WEST);
        add(products, BorderLayout.CENTER);
        add(new JScrollPane(items), BorderLayout.EAST);
        add(actions, BorderLayout.SOUTH);
        updatePlatouButton();
    }

    protected static JButton button(String text, ActionListener listener) {
        JButton button = new TouchButton(text);
        button.addActionListener(listener);
        return button;
    }

    /** Shows the order of a table, taken by a waiter (null: the table is free). */
    public void setOrder(OrderRecord table, Employee waiter, Order order) {
        this.table = table;
        this.waiter = waiter;
        this.order = order;
        logic.setOrderId(order == null ? -1 : order.id);
        platou = false;
        platouId = -1;
        idServire = order == null ? -1 : (Integer) logic.query("SELECT COALESCE(service_id, -1) FROM orders WHERE id = ?", order.id).get(0)[0];
        refreshOrder();
    }

    public void loadOrder(Table table, Employee waiter, Order order) {
        setOrder(table, waiter, order);
    }

    /** Opens the table's order under the panel's waiter; with refresh, shows it. */
    public Order createOrder(boolean refresh) {
        order = logic.createOrder(table, waiter);
        logic.setOrderId(order.id);
        if (refresh) {
            refreshOrder();
        }
        return order;
    }

    /** Shows the order's items, its total, waiter and service. */
    public void refreshOrder() {
        showItems();
        Vector<Object[]> service = logic.getServiceTypes(idServire);
        info.setText(table.name + " - " + (waiter == null ? "" : waiter.name) + (idServire < 0 || service.isEmpty() ? "" : " - " + service.get(0)[1])
                + String.format("   Total: %.2f", order == null ? 0 : logic.getOrderTotal(order, -1)));
        updatePlatouButton();
        enableButtons();
    }

    /** Shows the items of the table's open orders in the list. */
    protected void showItems() {
        Vector lines = new Vector();
        for (Object row : loadItems(this, table)) {
            Vector r = (Vector) row;
            lines.add(r.get(2) + " x " + r.get(1) + "  " + r.get(3) + ((Integer) r.get(4) > 0 ? "  (platou " + r.get(4) + ")" : ""));
        }
        items.setListData(lines);
    }

    /** A group shows its products in the panel; a product goes into the order (one without a price at the value typed). */
    public void selectEntry(JPanel panel, MenuEntry entry, Double quantity) {
        if (entry.product == null) {
            panel.removeAll();
            for (MenuEntry e : entry.entries) {
                panel.add(button(e.name, new ProductButtonListener(this, panel, e)));
            }
            panel.revalidate();
            panel.repaint();
            return;
        }
        if (order == null) {
            createOrder(false);
        }
        if (entry.product.price == 0) {
            logic.setPlatou(platou ? platouId : 0);
            new PriceInputListener(this, panel, TextUtils.format(Messages.pretPentru, new String[] {entry.name}), entry.product).actionPerformed(null);
        } else {
            logic.addItem(order, entry.product, quantity == null ? 1 : quantity, entry.product.price, platou ? platouId : 0, waiter);
        }
        refreshOrder();
    }

    public void updatePlatouButton() {
        platouButton.setText(platou ? "<html><center><strong><font color=\"red\">Platou " + platouId + " gata</font></strong></center></html>"
                : "<html><center>Platou</center></html>");
    }

    /** An order la plata takes no new platou. */
    public void enableButtons() {
        platouButton.setEnabled(order == null || !order.isLaPlata());
    }

    /** The button of the car number: only GroupPanel has one. */
    public JButton createAutoButton() {
        return null;
    }

    public String getBackLabel() {
        return Messages.plan;
    }

    /** The waiter of the panel is the one working. */
    public void refreshUserOp() {
        RestLogic.setCurrentWaiter(waiter);
    }

    /** Browses a provider's lists, level by level; the item chosen last gets its quantity changed and saved. */
    private void browse(DataProvider data, int levels) {
        Object choice = null;
        for (int level = 0; level < levels; level++) {
            Vector list = data.getData(level, choice);
            int i = DialogUtils.choose(this, Messages.detalii, list);
            if (i < 0) {
                return;
            }
            choice = list.get(i);
        }
        Vector item = (Vector) choice;
        String quantity = DialogUtils.inputText(this, Messages.cantitate, true, String.valueOf(item.get(2)));
        if (Validators.correctDouble(quantity)) {
            item.set(2, AppUtils.parseDouble(quantity));
            data.getData(levels, item);
        }
    }

    /** The open orders, as rows {id, waiter}. */
    static Vector loadOrders(OrderPanel p) {
        return rows(p.logic.query("SELECT o.id, e.name FROM orders o LEFT JOIN employees e ON e.id = o.user_id WHERE NOT o.closed ORDER BY o.id"));
    }

    /** The table of an order row. */
    static Vector loadTables(OrderPanel p, Object order) {
        Vector tables = new Vector();
        tables.add(p.logic.getTable(p.logic.getOrderById((Integer) ((Vector) order).get(0)).tableId));
        return tables;
    }

    /** The items of the open orders of a table, or of a product, as rows {id, name, quantity, price, platou}. */
    static Vector loadItems(OrderPanel p, Object tableOrProduct) {
        boolean product = tableOrProduct instanceof Product;
        return rows(p.logic.query("SELECT i.id, i.name, i.quantity, i.price, i.platou FROM order_items i JOIN orders o ON o.id = i.order_id"
                + " WHERE NOT o.closed AND " + (product ? "i.product_id" : "o.table_id") + " = ? ORDER BY i.id",
                product ? ((Product) tableOrProduct).id : ((OrderRecord) tableOrProduct).id));
    }

    private static Vector rows(Vector<Object[]> query) {
        Vector rows = new Vector();
        for (Object[] r : query) {
            rows.add(new Vector(Arrays.asList(r)));
        }
        return rows;
    }

    /** Stores the quantity of an item row. */
    static void saveItem(OrderPanel p, Object item) {
        p.logic.setItemQuantity((Integer) ((Vector) item).get(0), (Double) ((Vector) item).get(2));
        p.refreshOrder();
    }

    /** Takes the table's order afresh from the database (opened if there is none yet) before a promotion. */
    static void resetPromotion(OrderPanel p) {
        p.order = p.order == null ? p.createOrder(false) : p.logic.getOrderById(p.order.id);
    }

    /** Sets the service chosen (-1: none) on the order, which is opened for it if needed. */
    static void applyService(OrderPanel p) {
        if (p.order == null && p.idServire >= 0) {
            p.createOrder(false);
        }
        if (p.order != null) {
            p.logic.setService(p.order, p.idServire);
        }
        p.refreshOrder();
    }
}
