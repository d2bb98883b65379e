package unnamed;

public class MoneyFormat {
}
