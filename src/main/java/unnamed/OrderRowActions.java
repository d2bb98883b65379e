package unnamed;

public class OrderRowActions {
}
