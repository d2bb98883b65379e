package unnamed;

public class ShopRecord {
}
