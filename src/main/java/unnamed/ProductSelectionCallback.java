/*
 * Called for each product read from the import file: it marks the product as identified and adds
 * it with its quantity and comment to the current order.
 */
package unnamed;

import ro.ixsanix.nomenclatura.Product;

final class ProductSelectionCallback implements ProductImportListener {

    private ImportFileListener parentListener;

    ProductSelectionCallback(ImportFileListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public final void onProduct(Product p, String comment, double qty) {
        this.parentListener.mainWindow.identified = p;
        this.parentListener.mainWindow.addProduct(p, qty, comment);
    }
}
