package unnamed;

/** A client's account of one type, with its balance (the sum of its transactions). */
public class Account {
    public int id;
    public double balance;

    Account(int id, double balance) {
        this.id = id;
        this.balance = balance;
    }
}
