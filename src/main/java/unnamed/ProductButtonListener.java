/*
 * Forwards a product button press to the order panel, which selects the button's menu entry with
 * the stored panel as parent and null as the third argument.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

final class ProductButtonListener implements ActionListener {
    private JPanel panel;
    private MenuEntry item;
    private OrderPanel owner;

    ProductButtonListener(OrderPanel orderPanel, JPanel panel, MenuEntry entry) {
        this.owner = orderPanel;
        this.panel = panel;
        this.item = entry;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.selectEntry(panel, item, null);
    }
}
