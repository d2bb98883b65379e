package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import ro.ixsanix.restaurant.gui.touch2.TouchMain2;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.utils.Client;
import ro.ixsanix.utils.Order;

/**
 * The order screen of touch 4: the order panel with, at its right, the order's items in a table, its client and the
 * buttons of its actions.
 */
public class OrderScreen extends TouchOrderPanel implements TableScreen {
    /** The order's items, rows {id, name, quantity, price}. */
    public static class ItemsModel extends DefaultTableModel {
        public ItemsModel() {
            super(new Vector(java.util.Arrays.asList("Nr", Messages.produs, Messages.cantitate, "Pret")), 0);
        }

        public void setRows(Vector rows) {
            dataVector = rows;
            fireTableDataChanged();
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    }

    public OrderRecord transferSource;
    public ItemsModel orderTm = new ItemsModel();
    private JTable items = new JTable(orderTm);
    private JLabel clientLabel = new JLabel();
    private JButton transferButton;

    public OrderScreen(RestLogic logic, TouchMain2 main, Config config, Vector tableList, boolean showDetails, boolean showImages, String layoutName) {
        super(logic, main, config, tableList, showDetails, showImages, layoutName);
        JPanel buttons = new JPanel(new GridLayout(0, 3, 4, 4));
        ClientPanelFactory2 factory = new ClientPanelFactory();
        button(buttons, "Client", new SelectClientListener(this, factory, buttons));
        button(buttons, "Client nou", new AddClientListener(this, factory, buttons));
        button(buttons, "Echipa", new AddTeamMemberListener(this, buttons));
        button(buttons, "Schimba ospatar", new ChangeWaiterListener(this, buttons));
        button(buttons, "Auto", new EditDetailsListener(this, buttons));
        button(buttons, "Bucatarie", new KitchenPrintListener(this, buttons));
        button(buttons, "Bon bucatarie", new PrintKitchenListener(this, buttons));
        button(buttons, "Incarcare casa", new LoadCreditListener(this, buttons));
        button(buttons, "Muta", new MoveOrderListener(this));
        button(buttons, "Proceseaza", new ProcessOrderListener(this));
        button(buttons, "Reset", new ResetOrderListener(this));
        button(buttons, "Cod promotie", new PromotionCodeListener(this, buttons));
        button(buttons, "Promotii", new PromotionListener(this));
        button(buttons, Messages.protocol, new ToggleProtocolListener(this));
        transferButton = button(buttons, "Transfer", new TransferTableListener(this, buttons));
        button(buttons, "1", new SetAmountOneListener(this, buttons));
        button(buttons, "5", new SetAmountFiveListener(this, buttons));
        JPanel side = new JPanel(new BorderLayout());
        side.add(clientLabel, BorderLayout.NORTH);
        side.add(new JScrollPane(items), BorderLayout.CENTER);
        side.add(buttons, BorderLayout.SOUTH);
        remove(((BorderLayout) getLayout()).getLayoutComponent(BorderLayout.EAST));
        add(side, BorderLayout.EAST);
    }

    private static JButton button(JPanel panel, String text, ActionListener listener) {
        return (JButton) panel.add(button(text, listener));
    }

    /** The order's waiter is its operator. */
    @Override
    public void setOrder(OrderRecord table, Employee waiter, Order order) {
        super.setOrder(table, order == null ? waiter : AuthService.getInstance().getEmployee(order.getUser()), order);
    }

    public void openTable(OrderRecord table, Employee waiter, Order order) {
        setOrder(table, waiter, order);
    }

    public void showOrder(Order order) {
        this.order = order;
        refreshView();
    }

    /** Shows the order: its waiter (the order's operator), items, total and client. */
    public void refreshView() {
        if (order != null) {
            waiter = AuthService.getInstance().getEmployee(order.getUser());
        }
        transferButton.setText(transferSource == null ? "Transfer" : "Transfer de la " + transferSource.name);
        refreshOrder();
    }

    /** The order panel's view, with the client. */
    @Override
    public void refreshOrder() {
        super.refreshOrder();
        refreshClient();
    }

    /** The items go in the table, which stands where the order panel has its list. */
    @Override
    protected void showItems() {
        orderTm.setRows(order == null ? new Vector() : logic.getOrderItems(order.getId(), true, -1, new OrderItemsOption()));
    }

    public void refreshItems() {
        refreshOrder();
    }

    /** Shows the order's client, and whether it is protocol. */
    public void refreshClient() {
        String text = order != null && order.isProtocol() ? Messages.protocol + " " : "";
        for (Client c : ClientData.getInstance().getClients()) {
            if (order != null && c.id == order.getIdClient()) {
                text += "Client: " + c.name;
            }
        }
        clientLabel.setText(text);
    }

    public void refreshTotals() {
        refreshOrder();
    }

    public void refreshTables() {
        main.refreshLocations();
    }

    /** Sets the quantity of the item selected in the table. */
    @Override
    public void setAmount(double amount, Component parent) {
        int row = items.getSelectedRow();
        if (row < 0) {
            DialogUtils.showError(parent, Messages.alegetiUnProdus, Messages.nuPotContinua);
            return;
        }
        logic.setItemQuantity((Integer) orderTm.getValueAt(row, 0), amount);
        refreshView();
    }

    /** The table's open order, opened for the waiter when there is none. */
    static Order openOrder(OrderScreen screen) {
        return screen.order == null ? screen.createOrder(false) : screen.order;
    }

    /** After a transfer: the source is done with, and the order is read again with its new items. */
    static void reloadAfterTransfer(OrderScreen screen) {
        screen.transferSource = null;
        screen.order = screen.logic.getOrder(screen.table);
    }
}
