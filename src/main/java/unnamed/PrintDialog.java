package unnamed;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTextArea;

import ro.ixsanix.devices.Printer;
import ro.ixsanix.restaurant.logic.RestLogic;

/**
 * The kitchen ticket of the items (rows {id, name, quantity, comment, kitchen}): the items not yet sent, or all of
 * them when reprint; shown, and on OK printed and the items marked as sent.
 */
public class PrintDialog {
    public PrintDialog(Component parent, Vector items, int clientId, Employee waiter, String note, String printerName, boolean reprint) {
        StringBuilder sb = new StringBuilder(reprint ? "BUCATARIE (retiparire)" : "BUCATARIE");
        sb.append("\nOspatar: ").append(waiter.name);
        if (note.length() > 0) {
            sb.append('\n').append(note);
        }
        Vector ids = new Vector();
        for (Object o : items) {
            Object[] r = (Object[]) o;
            if (reprint || !Boolean.TRUE.equals(r[4])) {
                sb.append(String.format("%n%6.2f x %s", ((Number) r[2]).doubleValue(), r[1]));
                sb.append(r[3] == null ? "" : " (" + r[3] + ")");
                ids.add(r[0]);
            }
        }
        if (ids.isEmpty()) {
            DialogUtils.showInfo(parent, Messages.comandaGoala, "Bucatarie");
        } else if (JOptionPane.showConfirmDialog(parent, new JTextArea(sb.toString()), "Bucatarie", JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
            Printer.print((printerName == null ? "" : printerName + "\n") + sb);
            for (Object id : ids) {
                RestLogic.getInstance().update("UPDATE order_items SET kitchen = TRUE WHERE id = ?", id);
            }
        }
    }
}
