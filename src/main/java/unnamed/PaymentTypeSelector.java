package unnamed;

public class PaymentTypeSelector {
}
