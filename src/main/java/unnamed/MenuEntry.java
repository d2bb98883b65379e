package unnamed;

import java.util.Vector;

import ro.ixsanix.nomenclatura.Product;

/**
 * A button of the menu: a group of products (product null, its entries) or a product.
 */
public class MenuEntry {
    public String name;
    public Product product;
    public Vector<MenuEntry> entries = new Vector<MenuEntry>();

    public MenuEntry(String name, Product product) {
        this.name = name;
        this.product = product;
    }
}
