/*
 * Imports products from a chosen XML file into the current slot's order. A waiter is required and
 * an order is opened on the slot. A ProductXmlHandler then parses the file, handing each product
 * to a ProductSelectionCallback that adds it to the order. The order table is afterwards reloaded
 * from stored data.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JComponent;

import org.xml.sax.SAXException;

import ro.ixsanix.restaurant.gui.orders.KeysTouchMain;
import ro.deversoft.utils.noarch.Logger;

/**
 * Listener pentru importul produselor dintr-un fisier xml
 *
 */
public final class ImportFileListener implements ActionListener {

    /**
     * Package-visible so ProductSelectionCallback can reach the window while the file is parsed.
     */
    final KeysTouchMain mainWindow;
    private JComponent parentComponent;

    /**
     * Constructorul listener-ului
     * @param mainWindow fereastra principala a aplicatiei
     * @param parentComponent componenta parinte pentru dialoguri
     */
    public ImportFileListener(KeysTouchMain mainWindow, JComponent parentComponent) {
        this.mainWindow = mainWindow;
        this.parentComponent = parentComponent;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        if (this.mainWindow.waiter == null) {
            this.mainWindow.identifyWaiter();
        }
        if (this.mainWindow.waiter == null) {
            // ospatarul nu a fost identificat
            return;
        }
        String fileName;
        if ((fileName = FileDialogs.chooseFile(parentComponent, TextUtils.format(Messages.selectatiFisierul, new String[]{}), "xml")) != null) {
            // The order is opened before parsing so that products reported by the handler have an
            // order to join.
            this.mainWindow.openOrder(this.mainWindow._currentSlot);
            ProductXmlHandler pfr = new ProductXmlHandler(this.parentComponent, new ProductSelectionCallback(this));
            try {
                TextUtils.parseXml(pfr, fileName);
            } catch (IOException ex) {
                Logger.logException(this, ex);
            } catch (SAXException ex) {
                Logger.logException(this, ex);
            }
            this.mainWindow._orderTableModel.setSales(
                    this.mainWindow.logic.loadSaleItems(mainWindow.getOrder(mainWindow._currentSlot).getId(), KeysTouchMain.getItemGrouping(mainWindow), -1, new SaleItemQuery()
                    ));
        }
    }
}
