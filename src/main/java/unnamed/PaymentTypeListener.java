package unnamed;

public class PaymentTypeListener {
}
