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
        // The entry's comment text is parsed into the number passed to addProduct; qty is not
        // used.
        double customPrice = AppUtils.parseDouble(comment);
        this.parentListener.mainWindow.addProduct(p, customPrice);
    }
}
