package unnamed;

public class PaymentDetails {
}
