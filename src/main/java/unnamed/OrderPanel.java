package unnamed;

public class OrderPanel {
}
