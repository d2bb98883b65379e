package unnamed;

public class PaymentTypeRegistry {
}
