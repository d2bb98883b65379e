package unnamed;

public class OrderItemsOption {
}
