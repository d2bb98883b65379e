package unnamed;

public class SaleItem {
}
