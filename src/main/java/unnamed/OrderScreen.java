package unnamed;

public class OrderScreen {
}
