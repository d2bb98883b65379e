package unnamed;

public class PaymentPanelBase {
}
