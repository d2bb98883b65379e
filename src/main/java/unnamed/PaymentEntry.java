package unnamed;

public class PaymentEntry {
}
