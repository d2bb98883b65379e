package unnamed;

public class ProductXmlHandler {
}
