package ro.ixsanix.restaurant.logic;

import java.io.InputStreamReader;
import java.io.Reader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.Vector;

import org.h2.tools.RunScript;

import ro.ixsanix.utils.Order;
import ro.deversoft.utils.noarch.Logger;

import unnamed.Employee;
import unnamed.Location;
import unnamed.LogicListener;
import unnamed.ObjectPort;
import unnamed.OrderRecord;
import unnamed.Table;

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

    public static Connection getConnection() {
        return connection;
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

    public Vector<Location> findLocations(int type) {
        return getLocations(type);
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

    public Vector<Location> filterLocations(Vector selected) {
        return getLocations(selected);
    }

    public Location getLocation(int id) {
        Vector<Location> l = locations("WHERE id = ?", id);
        return l.isEmpty() ? null : l.get(0);
    }

    public Location getLocationById(int id) {
        return getLocation(id);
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

    public Vector<Table> getTablesForLocation(int locationId) {
        return getTables(locationId);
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
                + " c.fidel FROM orders o LEFT JOIN clients c ON c.id = o.client_id " + where + " ORDER BY o.id", params)) {
            Order o = new Order();
            o.id = (Integer) r[0];
            o.tableId = (Integer) r[1];
            o.user = (Integer) r[2];
            o.status = (Integer) r[3];
            o.protocol = (Boolean) r[4];
            o.idClient = r[5] == null ? -1 : (Integer) r[5];
            o.details = (String) r[6];
            o.clientFidel = Boolean.TRUE.equals(r[7]);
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

    public Order getOrderForTable(OrderRecord table) {
        return getOrder(table);
    }

    public Order loadOrder(OrderRecord table) {
        return getOrder(table);
    }

    public Order getOrderById(int id) {
        Vector<Order> o = orders("WHERE o.id = ?", id);
        return o.isEmpty() ? null : o.get(0);
    }

    /** The open orders of all tables. */
    public Vector<Order> getOrders() {
        return orders("WHERE NOT o.closed");
    }

    public Vector<Order> getOpenOrders() {
        return getOrders();
    }

    public void setOrderId(int id) {
        orderId = id;
    }

    public int getOrderId() {
        return orderId;
    }

    // ---- waiters

    public static void releaseUser(Employee user) {
        if (currentWaiter == user) {
            currentWaiter = null;
        }
    }

    public static void recordLogin(Employee waiter) {
        currentWaiter = waiter;
    }

    public static void setCurrentWaiter(Employee waiter) {
        recordLogin(waiter);
    }

    public static Employee getCurrentWaiter() {
        return currentWaiter;
    }

    // ---- listeners

    public void addListener(LogicListener l) {
        listeners.add(l);
    }

    public void removeListener(LogicListener l) {
        listeners.remove(l);
    }

    public Collection<LogicListener> getListeners() {
        return listeners;
    }

    // ---- touch 2 plans

    // ---- order panels (touch 2, 3)

    // ---- menu, printing and reports

    // ---- order screen (touch 4)

    // ---- keys order screen and payments

    // ---- shop and acces
}
