package unnamed;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTextArea;

import ro.ixsanix.restaurant.logic.RestLogic;

/**
 * The kitchen ticket of the items (rows {id, name, quantity, comment, kitchen, order id}): the items not yet sent, or
 * all of them when reprint; shown, and on OK printed and the items marked as sent.
 */
public class PrintDialog {
    public PrintDialog(Component parent, Vector items, int clientId, Employee waiter, String note, String printerName, boolean reprint) {
        Vector rows = new Vector();
        for (Object o : items) {
            if (reprint || !Boolean.TRUE.equals(((Object[]) o)[4])) {
                rows.add(o);
            }
        }
        if (rows.isEmpty()) {
            DialogUtils.showInfo(parent, Messages.comandaGoala, "Bucatarie");
            return;
        }
        RestLogic logic = RestLogic.getInstance();
        String ticket = logic.kitchenTicket(logic.getOrderById((Integer) ((Object[]) rows.get(0))[5]), waiter, note, rows, reprint);
        if (JOptionPane.showConfirmDialog(parent, new JTextArea(ticket), "Bucatarie", JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
            logic.sendToKitchen((printerName == null ? "" : printerName + "\n") + ticket, rows, waiter);
        }
    }
}
