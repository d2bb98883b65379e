package unnamed;

public class AccountType {
}
