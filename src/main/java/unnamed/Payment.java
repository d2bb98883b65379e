package unnamed;

/**
 * A payment of an order (payments), or the sum that one payment type paid on it.
 */
public class Payment {
    public int typeId;
    public double amount;
    public String ecrMapping;
    public String label;
    public String comment;
    public double total;

    public Payment(int typeId, double amount, String ecrMapping, String label, String comment, int unused, double total) {
        this.typeId = typeId;
        this.amount = amount;
        this.ecrMapping = ecrMapping;
        this.label = label;
        this.comment = comment;
        this.total = total;
    }
}
