package unnamed;

public class OrderSelector {
}
