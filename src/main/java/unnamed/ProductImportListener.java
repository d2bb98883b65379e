package unnamed;

import ro.ixsanix.nomenclatura.Product;

/** Takes each product read from an import file. */
public interface ProductImportListener {
    void onProduct(Product p, String comment, double qty);
}
