package unnamed;

import java.awt.Component;

/**
 * The order screen of a table (OrderScreen): its 1 and 5 buttons set the quantity of the item selected.
 */
public interface TableScreen {
    void setAmount(double amount, Component parent);
}
