package unnamed;

import java.awt.Color;

import ro.ixsanix.utils.Order;

/**
 * The colours of an order's table: foreground, background.
 */
public interface OrderColorProvider {
    Color[] getOrderColors(Order order, Employee waiter);
}
