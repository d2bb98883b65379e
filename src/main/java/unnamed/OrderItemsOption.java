package unnamed;

/**
 * How RestLogic.getOrderItems reads an order's items; the default: one row per item.
 */
public class OrderItemsOption {
}
