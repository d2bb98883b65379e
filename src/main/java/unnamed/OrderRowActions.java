/*
 * Draws each cell of the button column as the same Aplica button. As a mouse listener on the
 * JTable, it turns a click in that column into an OrderItemAction for the clicked row. One
 * instance must serve as both the column's renderer and a listener on the table.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import ro.ixsanix.restaurant.gui.orders.KeysTouchMain;

/** The button column of the sales table: a click on a row's button applies that row. */
public class OrderRowActions extends MouseAdapter implements TableCellRenderer {
    final KeysTouchMain mainWindow;
    private JButton button = new JButton("Aplica");

    public OrderRowActions(KeysTouchMain mainWindow) {
        this.mainWindow = mainWindow;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focus, int row, int col) {
        // One shared button paints every row; it is only drawn, so presses reach mouseClicked
        // instead.
        return button;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        JTable table = (JTable) e.getSource();
        int row = table.rowAtPoint(e.getPoint());
        int col = table.columnAtPoint(e.getPoint());
        // A click outside the rows gives -1 and is ignored. A click counts only where the column's
        // renderer is this instance.
        if (row >= 0 && col >= 0 && table.getColumnModel().getColumn(col).getCellRenderer() == this) {
            new OrderItemAction(this, row).actionPerformed(new ActionEvent(table, ActionEvent.ACTION_PERFORMED, "aplica"));
        }
    }
}
