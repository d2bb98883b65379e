package unnamed;

/** A kind of client account; productId is the product its top-up is sold as (0: none). */
public class AccountType {
    public int id;
    public String name;
    public int productId;

    AccountType(int id, String name, int productId) {
        this.id = id;
        this.name = name;
        this.productId = productId;
    }
}
