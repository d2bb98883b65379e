package unnamed;

public class SaleItemQuery {
}
