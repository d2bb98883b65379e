/*
 * Adds a product to the current order with a quantity taken from the keypad, using the combo
 * selection or, failing that, the product last identified.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.gui.orders.KeysTouchMain;
import ro.deversoft.utils.noarch.Validators;

/**
 * Listener pentru apasarea butonului de adaugare produs la o comanda
 *
 */
public final class AddProductListener implements ActionListener {

    private KeysTouchMain mainWindow = null;

    public AddProductListener(KeysTouchMain mainWindow) {
        this.mainWindow = mainWindow;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Without a waiter the click only triggers identification; the user must press again to
        // add the product.
        if (this.mainWindow.waiter == null) {
            this.mainWindow.identifyWaiter();
            return;
        }
        String sq = this.mainWindow.kp.valueS;
        // A keypad value rejected by the validator leaves the quantity at 1.
        double q = 1;
        if (Validators.correctDouble(sq)) {
            q = AppUtils.parseDouble(sq);
        }
        boolean allOk = false;

        Object obj = this.mainWindow.produseCombo.getSelectedItem();
        Product product = null;
        if (obj instanceof Product) {
            if ((product = (Product) obj) == null) {
                this.mainWindow.produseCombo.requestFocus();
                return;
            }
            this.mainWindow.addProduct(product, q);
            allOk = true;
            this.mainWindow.kp.clear();
        } else {
            if (this.mainWindow.identified != null) {
                this.mainWindow.addProduct(this.mainWindow.identified, q);
                allOk = true;
                this.mainWindow.kp.clear();
            }
        }
        if (allOk) {
            this.mainWindow.produseCombo.resetSearch();
        }
        // The selection is cleared and focus returned to the search field whether or not a product
        // was added.
        this.mainWindow.produseCombo.setSelectedItem(null);
        this.mainWindow.searchField.requestFocus();
    }
}
