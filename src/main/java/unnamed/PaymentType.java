package unnamed;

public class PaymentType {
}
