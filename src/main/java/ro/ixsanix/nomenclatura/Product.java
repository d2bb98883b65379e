/*
 * A menu product with its id, name, price, group and code. toString gives the name, which is what
 * a combo box or list shows for it.
 */
package ro.ixsanix.nomenclatura;

/**
 * A product of the menu.
 */
public class Product {
    public int id;
    public String name;
    public double price;
    public String group;
    public String code;

    public Product(int id, String name, double price, String group, String code) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.group = group;
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
