package unnamed;

/** The query of an order's items (of one platou, -1 all) and the reading of its rows. */
public class SaleItemQuery {
    public String sql(boolean byName) {
        return "SELECT id, order_id, product_id, name, quantity, price, comment, kitchen FROM order_items"
                + " WHERE order_id = ? AND (? = -1 OR platou = ?) ORDER BY " + (byName ? "name, id" : "id");
    }

    public SaleItem read(Object[] r) {
        SaleItem item = new SaleItem();
        item.id = (Integer) r[0];
        item.orderId = (Integer) r[1];
        item.productId = r[2] == null ? -1 : (Integer) r[2];
        item.productName = (String) r[3];
        item.quantity = ((Number) r[4]).doubleValue();
        item.price = ((Number) r[5]).doubleValue();
        item.comment = (String) r[6];
        item.kitchen = Boolean.TRUE.equals(r[7]);
        return item;
    }
}
