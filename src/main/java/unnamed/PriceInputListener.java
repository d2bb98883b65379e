/*
 * Adds a product at a price the user types in and credits it to the panel's waiter. Text that
 * fails the double check shows an error instead.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.deversoft.utils.noarch.Validators;

final class PriceInputListener implements ActionListener {
    private JPanel panel;
    private String title;
    private Product product;
    private OrderPanel owner;

    PriceInputListener(OrderPanel orderPanel, JPanel panel, String title, Product product) {
        this.owner = orderPanel;
        this.panel = panel;
        this.title = title;
        this.product = product;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        String input;
        // Under showInputDialog(parent, message, initialValue), Messages.valoare is the prompt and
        // the stored title is the field's starting text. So a cancel (null) or an unchanged
        // non-numeric title reaches the error branch, as long as correctDouble rejects them.
        if (Validators.correctDouble(input = JOptionPane.showInputDialog(panel, Messages.valoare, title))) {
            double value = StringTools.parseDouble(input);
            // The validated text is parsed with StringTools and added through the RestLogic
            // singleton.
            RestLogic.getInstance().addProductWithValue(product, value, owner.waiter);
        } else {
            AppLifecycle.showError(panel, Messages.valoareIncorecta, Messages.nuPotContinua);
        }
    }
}
