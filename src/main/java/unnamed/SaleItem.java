package unnamed;

/** An item of an order (order_items) as the sales table shows it. */
public class SaleItem {
    public int id;
    public int orderId;
    public int productId;
    public String productName;
    public String comment;
    public double quantity;
    public double price;
    /** Sent to the kitchen (applied). */
    public boolean kitchen;

    public double getValue() {
        return quantity * price;
    }

    public String getQuantityText() {
        return TextUtils.formatNumber(quantity);
    }

    /** An item not sent to the kitchen yet may be taken out. */
    public boolean isRemovable() {
        return !kitchen;
    }

    /** The product, whose code OutputCodes gives. */
    public int getOutputCode() {
        return productId;
    }
}
