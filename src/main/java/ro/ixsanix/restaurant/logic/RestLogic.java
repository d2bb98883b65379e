package ro.ixsanix.restaurant.logic;

import java.awt.Color;
import java.io.InputStreamReader;
import java.io.Reader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import org.h2.tools.RunScript;
import org.tigris.gef.base.Editor;
import org.tigris.gef.presentation.Fig;

import unnamed.DiagramFile;

import ro.ixsanix.devices.Printer;
import ro.ixsanix.restaurant.store.cl.LocationsImpl;
import ro.ixsanix.restaurant.store.cl.TablesImpl;
import ro.ixsanix.utils.Order;
import ro.deversoft.utils.noarch.Logger;

import unnamed.AuthService;
import unnamed.DiagramPanel;
import unnamed.Employee;
import unnamed.Location;
import unnamed.LocationPanel;
import unnamed.LogicListener;
import unnamed.ObjectPort;
import unnamed.OrderRecord;
import unnamed.Table;
import unnamed.AccountManager;
import unnamed.DisplayMessage;
import unnamed.OrderSlotInfo;
import unnamed.Payment;
import unnamed.PaymentEntry;
import unnamed.PaymentType;
import unnamed.SaleItem;
import unnamed.SaleItemQuery;
import unnamed.TextUtils;
import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.base.TranzactieContType;

/**
 * The one entry to the restaurant's data.
 */
public class RestLogic {
    private static RestLogic instance;
    private static Connection connection;

    public Transaction transaction = new Transaction();
    public ObjectPort objectPort;
    public ActionLog actionLog = new ActionLog();
    private Vector<LogicListener> listeners = new Vector<LogicListener>();
    private int orderId = -1;
    private int platou;
    private static Employee currentWaiter;

    public static RestLogic getInstance() {
        if (instance == null) {
            instance = new RestLogic();
        }
        return instance;
    }

    /**
     * Opens the database; on first use creates the schema and loads the seed data.
     */
    public static void connect(String url) throws Exception {
        disconnect();
        connection = DriverManager.getConnection(url, "sa", "");
        connection.setAutoCommit(false);
        ResultSet rs = connection.getMetaData().getTables(null, null, "EMPLOYEES", null);
        if (!rs.next()) {
            for (String script : new String[] {"/schema.sql", "/data.sql"}) {
                Reader reader = new InputStreamReader(RestLogic.class.getResourceAsStream(script), "UTF-8");
                RunScript.execute(connection, reader);
            }
            connection.commit();
        }
        rs.close();
    }

    public static void disconnect() {
        try {
            if (connection != null) {
                connection.close();
            }
        } catch (SQLException e) {
            Logger.logException(null, e);
        }
        connection = null;
        instance = null;
    }

    /** The unit of work on the shared connection. */
    public static class Transaction {
        public void commit() throws SQLException {
            connection.commit();
        }

        public void rollback() throws SQLException {
            connection.rollback();
        }

        /** Ends the unit of work: what was not committed is dropped. */
        public void release() {
            try {
                connection.rollback();
            } catch (SQLException e) {
                Logger.logException(this, e);
            }
        }

        public void close() {
            release();
        }
    }

    /** The log of the employees' actions. */
    public class ActionLog {
        public void addEntry(int employeeId, String action) {
            update("INSERT INTO action_log (employee_id, action) VALUES (?, ?)", employeeId, action);
        }
    }

    public PreparedStatement prepare(String sql) {
        try {
            return connection.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs a query; each row is an array of its columns. */
    public Vector<Object[]> query(String sql, Object... params) {
        Vector<Object[]> rows = new Vector<Object[]>();
        try (PreparedStatement ps = connection.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            ResultSet rs = ps.executeQuery();
            int n = rs.getMetaData().getColumnCount();
            while (rs.next()) {
                Object[] row = new Object[n];
                for (int i = 0; i < n; i++) {
                    row[i] = rs.getObject(i + 1);
                }
                rows.add(row);
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    /** Runs a change and commits it; returns the generated key of an insert, else the count of rows. */
    public int update(String sql, Object... params) {
        try (PreparedStatement ps = prepare(sql)) {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            int count = ps.executeUpdate();
            ResultSet keys = ps.getGeneratedKeys();
            if (sql.trim().toUpperCase().startsWith("INSERT") && keys.next()) {
                count = keys.getInt(1);
            }
            connection.commit();
            return count;
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- locations

    private Vector<Location> locations(String where, Object... params) {
        Vector<Location> result = new Vector<Location>();
        for (Object[] r : query("SELECT id, name, type, bulk_close FROM locations " + where + " ORDER BY id", params)) {
            result.add(new Location((Integer) r[0], (String) r[1], (Integer) r[2], (Boolean) r[3]));
        }
        return result;
    }

    /** The locations of a type; -1 for all. */
    public Vector<Location> getLocations(int type) {
        return type == -1 ? locations("") : locations("WHERE type = ?", type);
    }

    /** The locations among the selected ones (Location objects or names); none selected gives none. */
    public Vector<Location> getLocations(Vector selected) {
        Vector<Location> result = new Vector<Location>();
        for (Location l : getLocations(-1)) {
            if (selected != null && (selected.contains(l) || selected.contains(l.name))) {
                result.add(l);
            }
        }
        return result;
    }

    public Location getLocation(int id) {
        Vector<Location> l = locations("WHERE id = ?", id);
        return l.isEmpty() ? null : l.get(0);
    }

    public Location findLocation(String name) {
        Vector<Location> l = locations("WHERE name = ?", name);
        return l.isEmpty() ? null : l.get(0);
    }

    // ---- tables

    private Vector<Table> tables(String where, Object... params) {
        Vector<Table> result = new Vector<Table>();
        for (Object[] r : query("SELECT id, location_id, name FROM tables " + where + " ORDER BY id", params)) {
            result.add(new Table((Integer) r[0], (Integer) r[1], (String) r[2]));
        }
        return result;
    }

    public Vector<Table> getTables(int locationId) {
        return tables("WHERE location_id = ?", locationId);
    }

    public Vector<OrderRecord> getOrderRecords(int locationId) {
        return new Vector<OrderRecord>(getTables(locationId));
    }

    public Table getTable(int id) {
        Vector<Table> t = tables("WHERE id = ?", id);
        return t.isEmpty() ? null : t.get(0);
    }

    public OrderRecord findTable(int locationId, String name) {
        Vector<Table> t = tables("WHERE location_id = ? AND name = ?", locationId, name);
        return t.isEmpty() ? null : t.get(0);
    }

    // ---- orders

    private Vector<Order> orders(String where, Object... params) {
        Vector<Order> result = new Vector<Order>();
        for (Object[] r : query("SELECT o.id, o.table_id, o.user_id, o.status, o.protocol, o.client_id, o.details,"
                + " c.fidel, o.promotion_id FROM orders o LEFT JOIN clients c ON c.id = o.client_id " + where + " ORDER BY o.id", params)) {
            Order o = new Order();
            o.id = (Integer) r[0];
            o.tableId = (Integer) r[1];
            o.user = (Integer) r[2];
            o.status = (Integer) r[3];
            o.protocol = (Boolean) r[4];
            o.idClient = r[5] == null ? -1 : (Integer) r[5];
            o.details = (String) r[6];
            o.clientFidel = Boolean.TRUE.equals(r[7]);
            o.idPromotie = r[8] == null ? -1 : (Integer) r[8];
            result.add(o);
        }
        return result;
    }

    /** The open order of a table, or null. */
    public Order getOrder(OrderRecord table) {
        if (table == null) {
            return null;
        }
        Vector<Order> o = orders("WHERE o.table_id = ? AND NOT o.closed", table.id);
        return o.isEmpty() ? null : o.get(0);
    }

    public Order getOrderById(int id) {
        Vector<Order> o = orders("WHERE o.id = ?", id);
        return o.isEmpty() ? null : o.get(0);
    }

    /** The open orders of all tables. */
    public Vector<Order> getOrders() {
        return orders("WHERE NOT o.closed");
    }

    public void setOrderId(int id) {
        orderId = id;
    }

    /** The platou that the order panel puts products in (0: none). */
    public void setPlatou(int platou) {
        this.platou = platou;
    }

    // ---- waiters

    public static void releaseUser(Employee user) {
        if (currentWaiter == user) {
            currentWaiter = null;
        }
    }

    public static void setCurrentWaiter(Employee waiter) {
        currentWaiter = waiter;
    }

    // ---- listeners

    public void addListener(LogicListener l) {
        listeners.add(l);
    }

    public void removeListener(LogicListener l) {
        listeners.remove(l);
    }

    // ---- touch 2 plans

    /** The id of the document stored under a file name, or -1. */
    public static int findDocumentId(String fileName) {
        Vector<Object[]> r = getInstance().query("SELECT id FROM documents WHERE file_name = ?", fileName);
        return r.isEmpty() ? -1 : (Integer) r.get(0)[0];
    }

    /** Registers a plan's document with the content of its file, so every terminal reads the same plan. */
    public int registerDocument(String fileName, String name) {
        byte[] content = null;
        try {
            content = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(fileName));
        } catch (java.io.IOException e) {
            Logger.logException(this, e);
        }
        return update("INSERT INTO documents (file_name, name, content) VALUES (?, ?, ?)", fileName, name, content);
    }

    /** Writes the first plan of a location: a figure per table. */
    public void createLocationDocument(String fileName, int locationId) {
        Editor editor = new Editor();
        for (Table t : getTables(locationId)) {
            int i = editor.figs.size();
            editor.figs.add(new Fig("patrat", t.name, new java.awt.Rectangle(20 + 120 * (i % 5), 20 + 120 * (i / 5), 100, 100)));
        }
        DiagramFile.saveFigures(fileName, editor);
    }

    /** Links the location to its plan's document. */
    public void bindLocation(LocationPanel panel, Location location) {
        update("UPDATE locations SET document_id = ? WHERE id = ?", findDocumentId(location.name + ".xml"), location.id);
    }

    public int addLocation(String name, int documentId, String notes) {
        return update("INSERT INTO locations (name, document_id, notes) VALUES (?, ?, ?)", name, documentId, notes);
    }

    public int addTable(String name, int teams, boolean openClose, String notes, int locationId) {
        return update("INSERT INTO tables (location_id, name, teams, open_close, notes) VALUES (?, ?, ?, ?, ?)",
            locationId, name, teams, openClose ? 1 : 0, notes);
    }

    public void deleteTable(OrderRecord table) {
        update("DELETE FROM tables WHERE id = ?", table.id);
    }

    public LocationsImpl getLocationsImpl() {
        return new LocationsImpl();
    }

    public TablesImpl getTablesImpl() {
        return new TablesImpl();
    }

    /** Shows a table's order on the panel's plan: free, or in the order's colours with its waiter's name. */
    public void applyOrder(OrderRecord table, Order order, LocationPanel panel) throws SQLException {
        Editor editor = DiagramPanel.editorOf(panel);
        Fig fig = editor.find(table.name);
        if (fig != null) {
            Employee waiter = order == null ? null : AuthService.getInstance().getEmployee(order.getUser());
            Color[] c = order == null ? new Color[] {Color.BLACK, Color.WHITE} : panel.getOrderColors(order, waiter);
            fig.line = c[0];
            fig.fill = c[1];
            fig.text = waiter == null ? "" : waiter.name;
            editor.repaint();
        }
    }

    // ---- order panels (touch 2, 3)

    /** Opens an order on a table for a waiter. */
    public Order createOrder(OrderRecord table, Employee waiter) {
        return getOrderById(update("INSERT INTO orders (table_id, user_id) VALUES (?, ?)", table.id, waiter == null ? null : waiter.id));
    }

    /** Adds a product to an order: quantity, price, platou (0: none) and the waiter who took it. */
    public void addItem(Order order, Product product, double quantity, double price, int platou, Employee waiter) {
        addItem(order, product, quantity, price, platou, waiter, null);
    }

    public void addItem(Order order, Product product, double quantity, double price, int platou, Employee waiter, String comment) {
        update("INSERT INTO order_items (order_id, product_id, name, quantity, price, platou, user_id, comment) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                order.id, product.id, product.name, quantity, price, platou, waiter == null ? null : waiter.id, comment);
    }

    /** Adds a product at a typed value to the order in work (setOrderId), in the platou in work (setPlatou). */
    public void addProductWithValue(Product product, double value, Employee waiter) {
        addItem(getOrderById(orderId), product, 1, value, platou, waiter);
    }

    public int getLastPlatouId(Order order) {
        return order == null ? 0 : ((Number) query("SELECT COALESCE(MAX(platou), 0) FROM order_items WHERE order_id = ?", order.id).get(0)[0]).intValue();
    }

    /** Stores the order's table, waiter, state and details, and tells the listeners. */
    public void saveOrder(Order order, OrderRecord table) {
        if (order != null) {
            update("UPDATE orders SET table_id = ?, user_id = ?, status = ?, details = ? WHERE id = ?", table.id, order.user, order.status, order.details, order.id);
        }
        for (LogicListener l : new Vector<LogicListener>(listeners)) {
            l.orderSaved(order);
        }
    }

    public void saveDetails(Order order) {
        update("UPDATE orders SET details = ? WHERE id = ?", order.details, order.id);
    }

    /** The service types as rows {id, name}: all (-1) or the one with that id. */
    public Vector<Object[]> getServiceTypes(int id) {
        return query("SELECT id, name FROM services WHERE ? = -1 OR id = ? ORDER BY id", id, id);
    }

    public void setService(Order order, int serviceId) {
        update("UPDATE orders SET service_id = ? WHERE id = ?", serviceId < 0 ? null : serviceId, order.id);
    }

    /** Sets the order's promotion (-1: none); the total takes its discount. */
    public void applyPromotion(Order order, int promotionId) {
        update("UPDATE orders SET promotion_id = ? WHERE id = ?", promotionId < 0 ? null : promotionId, order.id);
    }

    /** Stores the code given for a table. */
    public void applyAuthCode(int tableId, String code) {
        update("UPDATE tables SET auth_code = ? WHERE id = ?", code, tableId);
    }

    // ---- menu, printing and reports

    /** The number of the next report: one more than the last one stored (one numbering for all locations). */
    public static int createReportId(Vector<Location> locations) {
        Object last = getInstance().query("SELECT MAX(number) FROM reports").get(0)[0];
        return last == null ? 1 : (Integer) last + 1;
    }

    public void printReport(int type, Employee emp, int number) throws SQLException {
        printReport("RAPORT X", type, emp, number);
    }

    /** The X report of "X nou": its number is taken here. */
    public void printReport(int type, Employee emp, LocationPanel panel, boolean backOffice, boolean bySetting)
            throws SQLException {
        printReport(type, emp, createReportId(getLocations(-1)));
    }

    /**
     * The sales of the day (orders created today, not cancelled, less their promotion as on the bill), stored as
     * report number; type 1 the totals, 2 per waiter, 3 per product.
     */
    public void printReport(String title, int type, Employee emp, int number) {
        String[] groupBy = {"'Comenzi'", "COALESCE(e.name, '-')", "i.name"};
        String[] names = {"totaluri", "pe ospatari", "pe produse"};
        String count = type == 3 ? "SUM(i.quantity)" : "COUNT(DISTINCT o.id)";
        StringBuilder sb = new StringBuilder(title + " nr. " + number + " (" + names[type - 1] + ")\n"
            + new java.text.SimpleDateFormat("dd.MM.yyyy HH:mm").format(new java.util.Date()) + ", " + emp.name + "\n");
        double total = 0;
        for (Object[] r : query("SELECT " + groupBy[type - 1] + ", " + count + ", SUM(i.quantity * i.price * (100 - COALESCE(p.discount, 0)) / 100)"
                + " FROM order_items i JOIN orders o ON o.id = i.order_id LEFT JOIN employees e ON e.id = o.user_id"
                + " LEFT JOIN promotions p ON p.id = o.promotion_id WHERE o.created >= CURRENT_DATE AND NOT o.cancelled"
                + (type == 1 ? "" : " GROUP BY " + groupBy[type - 1] + " ORDER BY " + groupBy[type - 1]))) {
            double value = r[2] == null ? 0 : ((Number) r[2]).doubleValue();
            sb.append(String.format("%-24s %8.2f %10.2f%n", r[0], ((Number) r[1]).doubleValue(), value));
            total += value;
        }
        sb.append(String.format("TOTAL %.2f", total));
        update("INSERT INTO reports (number, type, employee_id) VALUES (?, ?, ?)", number, type, emp.id);
        Printer.print(sb.toString());
    }

    /** Prints the note; the order is then "La plata" (status 5). */
    public void printNote(Order order, OrderRecord table) {
        printOrder("NOTA DE PLATA", order, table);
        update("UPDATE orders SET status = 5 WHERE id = ?", order.id);
        order.status = 5;
    }

    public void printFiscalReceipt(Order order, boolean reprint) {
        printOrder("BON FISCAL", order, order.tableId == null ? null : getTable(order.tableId));
    }

    /** The order's items and total, with its table and waiter, to the printer. */
    private void printOrder(String title, Order order, OrderRecord table) {
        StringBuilder sb = new StringBuilder(ticketHeader(title, order, table, AuthService.getInstance().getEmployee(order.getUser())));
        for (Object row : getOrderItems(order.id, true, -1, null)) {
            Vector r = (Vector) row;
            double q = ((Number) r.get(2)).doubleValue(), p = ((Number) r.get(3)).doubleValue();
            sb.append(String.format("%-24s %6.2f x %8.2f = %10.2f%n", r.get(1), q, p, q * p));
        }
        // the total takes off the order's promotion, as the screens show it
        sb.append(String.format("TOTAL %.2f", getOrderTotal(order, -1)));
        // what each payment type paid, with its fiscal printer mapping where it has one
        for (Payment p : getOrderPayments(order.id, -1)) {
            sb.append(String.format("%n%-24s %-4s %10.2f", p.label, p.ecrMapping == null ? "" : p.ecrMapping, p.amount));
        }
        Printer.print(sb.toString());
    }

    /** The first line of a ticket: its title, the order and, when known, its table and the employee. */
    private String ticketHeader(String title, Order order, OrderRecord table, Employee employee) {
        return title + " - comanda " + order.id + (table == null ? "" : ", " + table.name) + (employee == null ? "" : ", " + employee.name) + "\n";
    }

    public RestLogic getOrderDao() {
        return this;
    }

    /** The open orders of a waiter (-1 any), a location (-1 any), in a status (0 any). */
    public Vector<Order> findOrders(int userId, int locationId, int status) {
        return orders("WHERE NOT o.closed AND (? = -1 OR o.user_id = ?) AND (? = 0 OR o.status = ?) AND (? = -1 OR"
            + " o.table_id IN (SELECT id FROM tables WHERE location_id = ?))", userId, userId, status, status, locationId, locationId);
    }

    /** Closes the order (the bulk close gives neither payments nor client). */
    public void updateOrder(Order order, Object payments, Object client) {
        update("UPDATE orders SET closed = TRUE WHERE id = ?", order.id);
    }

    // ---- order screen (touch 4)

    /** The waiters (front office, not teams). */
    public static Vector<Employee> getOperators() {
        return AuthService.getInstance().employees("id IN (SELECT employee_id FROM employee_groups WHERE group_name = 'group_fo_users')"
                + " AND NOT team ORDER BY name");
    }

    /** Makes the employee (when one was chosen: id > 0) the order's waiter. */
    public void setOperator(int employeeId, Order order) {
        if (employeeId > 0) {
            update("UPDATE orders SET user_id = ? WHERE id = ?", employeeId, order.id);
            order.user = employeeId;
        }
    }

    public void setClient(Order order, int clientId, String name) {
        update("UPDATE orders SET client_id = ? WHERE id = ?", clientId < 0 ? null : clientId, order.id);
        order.idClient = clientId;
    }

    public void applyPromotionCode(Order order, int clientId, int promotionId) {
        setClient(order, clientId, "");
        applyPromotion(order, promotionId);
    }

    public void setProtocol(Order order, boolean protocol) {
        update("UPDATE orders SET protocol = ? WHERE id = ?", protocol, order.id);
    }

    /** The total of the order's items (of one platou, or all for -1), less its promotion's discount. */
    public double getOrderTotal(Order order, int platou) {
        Object[] r = query("SELECT SUM(i.quantity * i.price), MAX(p.discount) FROM orders o LEFT JOIN order_items i"
                + " ON i.order_id = o.id AND (? < 0 OR i.platou = ?) LEFT JOIN promotions p ON p.id = o.promotion_id"
                + " WHERE o.id = ?", platou, platou, order.id).get(0);
        double discount = r[1] == null ? 0 : ((Number) r[1]).doubleValue();
        return r[0] == null ? 0 : ((Number) r[0]).doubleValue() * (100 - discount) / 100;
    }

    /** The prizes that the total reaches, those for everyone and those for the client. */
    public Vector getPossiblePrizes(int clientId, double total) {
        Vector result = new Vector();
        for (Object[] r : query("SELECT name FROM prizes WHERE min_total <= ? AND (client_id IS NULL OR client_id = ?)"
                + " ORDER BY min_total", total, clientId)) {
            result.add(r[0]);
        }
        return result;
    }

    /** Puts the sum into the cash register (the fiscal printer). */
    public void loadCashRegister(double sum, String reason) {
        Printer.print(String.format("%s casa: %.2f", reason, sum));
    }

    /** The items of an order as rows {id, name, quantity, price}: with those sent to the kitchen or not; of a platou or all (-1). */
    public Vector getOrderItems(int orderId, boolean sentToo, int platou, unnamed.OrderItemsOption option) {
        Vector rows = new Vector();
        for (Object[] r : query("SELECT id, name, quantity, price FROM order_items WHERE order_id = ? AND (? OR NOT kitchen)"
                + " AND (? < 0 OR platou = ?) ORDER BY id", orderId, sentToo, platou, platou)) {
            rows.add(new Vector(java.util.Arrays.asList(r)));
        }
        return rows;
    }

    /**
     * The items of the order "id_order_key" (if open only, or any), ordered (sign 1) or given back (sign -1):
     * rows {id, name, quantity, comment, kitchen, order id}.
     */
    public Vector findItems(java.util.Hashtable criteria, boolean openOnly, int sign) {
        return query("SELECT i.id, i.name, i.quantity, i.comment, i.kitchen, i.order_id FROM order_items i JOIN orders o ON o.id = i.order_id"
                + " WHERE i.order_id = ? AND (NOT ? OR NOT o.closed) AND SIGN(i.quantity) = ? ORDER BY i.id", criteria.get("id_order_key"), openOnly, sign);
    }

    /** Whether the order has items and all were sent to the kitchen. */
    public boolean isSentToKitchen(int orderId) {
        return Boolean.TRUE.equals(query("SELECT EVERY(kitchen) FROM order_items WHERE order_id = ?", orderId).get(0)[0]);
    }

    public void setItemQuantity(int itemId, double quantity) {
        update("UPDATE order_items SET quantity = ? WHERE id = ?", quantity, itemId);
    }

    /** Moves the order to a free table of the same location, chosen from a list, and saves it there. */
    public void moveOrder(Order order, OrderRecord table) {
        Vector<Table> free = new Vector<Table>();
        for (Table t : getTables(table.locationId)) {
            if (getOrder(t) == null) {
                free.add(t);
            }
        }
        int i = order == null ? -1 : unnamed.DialogUtils.choose(unnamed.AppFrame.mainFrame, "Mutam comanda pe masa", free);
        if (i >= 0) {
            saveOrder(order, free.get(i));
        }
    }

    /** Removes the order's items. */
    public void resetOrder(Order order) {
        update("DELETE FROM order_items WHERE order_id = ?", order.id);
    }

    // ---- keys order screen and payments

    /** The products that meet a condition on the products table, e.g. "code = ?", by name. */
    public Vector<Product> getProducts(String where, Object... params) {
        Vector<Product> result = new Vector<Product>();
        for (Object[] r : query("SELECT id, name, price, group_name, code FROM products WHERE " + where + " ORDER BY name", params)) {
            result.add(new Product((Integer) r[0], (String) r[1], ((Number) r[2]).doubleValue(), (String) r[3], (String) r[4]));
        }
        return result;
    }

    public double getProductPrice(int productId) {
        Vector<Product> p = getProducts("id = ?", productId);
        return p.isEmpty() ? 0 : p.get(0).price;
    }

    /** The order's items (of one platou, -1 all), in the order entered or, grouped, by name. */
    public Vector loadSaleItems(int orderId, boolean byName, int platou, SaleItemQuery q) {
        Vector result = new Vector();
        for (Object[] r : query(q.sql(byName), orderId, platou, platou)) {
            result.add(q.read(r));
        }
        return result;
    }

    /** Sends the item to the kitchen under the user: marks it sent, prints its ticket; onlyNew skips one sent before. */
    public void applyItemToOrder(Order order, SaleItem item, Employee user, String comment, double quantity,
            OrderSlotInfo slot, Object unused, boolean onlyNew) {
        if (onlyNew && item.kitchen) {
            return;
        }
        Vector items = new Vector();
        items.add(new Object[] {item.id, item.productName, quantity, item.comment});
        sendToKitchen(kitchenTicket(order, user, comment, items, false), items, user);
    }

    /** The kitchen ticket of the order's items (rows {id, name, quantity, comment}), with a note; a reprint says so. */
    public String kitchenTicket(Order order, Employee user, String note, Vector items, boolean reprint) {
        StringBuilder sb = new StringBuilder(ticketHeader(reprint ? "BUCATARIE (retiparire)" : "BUCATARIE", order,
            order.tableId == null ? null : getTable(order.tableId), user) + (note.isEmpty() ? "" : note + "\n"));
        for (Object o : items) {
            Object[] r = (Object[]) o;
            sb.append(TextUtils.formatNumber(((Number) r[2]).doubleValue()) + " x " + r[1] + (r[3] == null ? "" : " (" + r[3] + ")") + "\n");
        }
        return sb.toString().trim();
    }

    /** Prints the kitchen ticket and marks its items as sent, under the user. */
    public void sendToKitchen(String ticket, Vector items, Employee user) {
        for (Object o : items) {
            update("UPDATE order_items SET kitchen = TRUE, user_id = COALESCE(?, user_id) WHERE id = ?", user == null ? null : user.id, ((Object[]) o)[0]);
        }
        Printer.print(ticket);
    }

    public void applyItem(Order order, SaleItem item, Employee user, String comment, double quantity, OrderSlotInfo slot) {
        applyItemToOrder(order, item, user, comment, quantity, slot, null, false);
    }

    /** Closes the order unpaid, as cancelled (false takes that back). */
    public void cancelOrder(Order order, boolean cancel) {
        update("UPDATE orders SET closed = ?, cancelled = ? WHERE id = ?", cancel, cancel, order.id);
    }

    /** Sells a top-up of the client's account as the product, paid with the type, on an order of its own, with a fiscal receipt. */
    public void printAccountReceipt(int productId, double value, OrderSlotInfo slot, int userId, int clientId, PaymentType type, java.util.List receipts) {
        if (type == null) {
            return;
        }
        Order order = getOrderById(update("INSERT INTO orders (user_id, client_id, closed) VALUES (?, ?, TRUE)", userId, clientId));
        addItem(order, getProducts("id = ?", productId).get(0), 1, value, 0, AuthService.getInstance().getEmployee(userId));
        addPayment(order, new Payment(type.id, value, type.ecrMapping, type.label, "", 0, value));
        printFiscalReceipt(order, false);
        receipts.add(type);
    }

    /** What each payment type paid on the order (typeId -1: all types). */
    public Vector<Payment> getOrderPayments(int orderId, int typeId) {
        Vector<Payment> result = new Vector<Payment>();
        for (Object[] r : query("SELECT p.type_id, SUM(p.amount), t.ecr_mapping, t.label, SUM(p.total) FROM payments p JOIN payment_types t"
                + " ON t.id = p.type_id WHERE p.order_id = ? AND (? = -1 OR p.type_id = ?) GROUP BY p.type_id, t.ecr_mapping, t.label"
                + " ORDER BY p.type_id", orderId, typeId, typeId)) {
            result.add(new Payment((Integer) r[0], ((Number) r[1]).doubleValue(), (String) r[2], (String) r[3], "", 0, ((Number) r[4]).doubleValue()));
        }
        return result;
    }

    public java.util.Map<String, java.util.List<PaymentEntry>> createPaymentMap() {
        return new java.util.HashMap<String, java.util.List<PaymentEntry>>();
    }

    /** What is left to pay of the total less the discount, after the payments of all types. */
    public static double getAmountDue(Order order, int typeId, double total, double discount) {
        double paid = 0;
        for (Payment p : getInstance().getOrderPayments(order.id, -1)) {
            paid += p.amount;
        }
        return total - discount - paid;
    }

    /** Records the payment; a type that pays from an account takes the sum off the client's account. */
    public static void addPayment(Order order, Payment p) {
        RestLogic logic = getInstance();
        logic.update("INSERT INTO payments (order_id, type_id, amount, total, comment) VALUES (?, ?, ?, ?, ?)",
                order.id, p.typeId, p.amount, p.total, p.comment);
        int accountType = (Integer) logic.query("SELECT account_type_id FROM payment_types WHERE id = ?", p.typeId).get(0)[0];
        if (accountType != -1) {
            AccountManager.getInstance().addTransaction(accountType, order.idClient, -p.amount, p.label, order.id, TranzactieContType.PLATA, null);
        }
    }

    public void sendToDisplay(DisplayMessage message) {
        Printer.display(message.toString());
    }
}
