package unnamed;

public interface PaymentHandler {
}
