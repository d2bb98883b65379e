package unnamed;

public class ProductCatalog {
}
