package unnamed;

public class PaymentStore {
}
