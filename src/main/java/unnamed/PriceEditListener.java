/*
 * Lets the user override the price of the identified product. The window's stored price is set to
 * the product's list price and offered as the default in an input dialog. A valid entry replaces
 * it and is also shown in the price field. -1.0 is stored whenever no product is identified or the
 * entry is rejected.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

import ro.ixsanix.restaurant.gui.orders.KeysTouchMain;
import ro.deversoft.utils.noarch.Validators;

/**
 * Listener pentru modificarea pretului produsului selectat
 *
 */
public final class PriceEditListener implements ActionListener {

    private KeysTouchMain mainWindow = null;
    private JComponent parentComponent;

    /**
     * Constructorul listener-ului
     * @param mainWindow fereastra principala a aplicatiei
     * @param parentComponent componenta parinte pentru dialoguri
     */
    public PriceEditListener(KeysTouchMain mainWindow, JComponent parentComponent) {
        this.mainWindow = mainWindow;
        this.parentComponent = parentComponent;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        if (this.mainWindow.identified == null){
            Dialogs.showError(parentComponent, 
                    TextUtils.format(Messages.alegetiUnProdus, new String[0]), 
                    Messages.nuPotContinua);
            KeysTouchMain.setPretProdus(this.mainWindow, -1.0);
            return;
        }
        // The list price is stored before the dialog so the prompt shows it as the default value.
        KeysTouchMain.setPretProdus(this.mainWindow, this.mainWindow.logic.getProductPrice(this.mainWindow.identified.getId()));
        String val = JOptionPane.showInputDialog(this.parentComponent, 
                TextUtils.format(Messages.pretPentru,new String[]{this.mainWindow.identified.getName()}),
                TextUtils.formatNumber(KeysTouchMain.getPretProdus(this.mainWindow)));
        if (Validators.correctDouble(val)){
            KeysTouchMain.setPretProdus(this.mainWindow, AppUtils.parseDouble(val));
            this.mainWindow.pretValue.setText(TextUtils.formatNumber(KeysTouchMain.getPretProdus(this.mainWindow)));
        } else {
            Dialogs.showError(parentComponent, 
                    Messages.valoareIncorecta, 
                    Messages.nuPotContinua);
            KeysTouchMain.setPretProdus(this.mainWindow, -1.0);
        }
    }
}
