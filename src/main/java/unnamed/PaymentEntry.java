package unnamed;

/** A payment kept pending under its type's label. */
public class PaymentEntry {
    public double amount;
}
