/*
 * Edits the details text of the group panel's order in an input dialog and saves the result. If
 * the panel has no order yet, createOrder(true) makes one first.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class GroupCarNumberListener implements ActionListener {
    private Component component;
    private GroupPanel owner;

    GroupCarNumberListener(GroupPanel panel, Component component) {
        owner = panel;
        this.component = component;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        String str;
        if (owner.order == null) {
            owner.order = owner.createOrder(true);
        }
        String details = owner.order.getDetalii();
        // Null details become an empty string, so the dialog starts with a blank field.
        if (details == null) {
            details = "";
        }
        // A cancelled dialog returns null, which leaves the order untouched and skips the save.
        if ((str = JOptionPane.showInputDialog(component, "Numar masina", details)) != null) {
            owner.order.setDetalii(str);
            owner.logic.saveDetails(owner.order);
        }
    }
}
