/*
 * Reads and writes client accounts through SQL run by the shared RestLogic. An account's balance
 * is not stored but summed from its transactions on each read. addTransaction first looks the
 * account up through getAccounts and inserts one only when none exists, so the account is opened
 * by its first transaction.
 */
package unnamed;

import java.util.Vector;

import ro.ixsanix.restaurant.base.TranzactieContType;
import ro.ixsanix.restaurant.logic.RestLogic;

/** The clients' accounts and their transactions. */
public class AccountManager {
    private static AccountManager instance;

    /**
     * Created lazily on the first call, and the same instance is returned after that.
     */
    public static AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    private RestLogic logic() {
        return RestLogic.getInstance();
    }

    public Vector<AccountType> getAccountTypes() {
        Vector<AccountType> result = new Vector<AccountType>();
        for (Object[] r : logic().query("SELECT id, name, product_id FROM account_types ORDER BY id")) {
            result.add(new AccountType((Integer) r[0], (String) r[1], (Integer) r[2]));
        }
        return result;
    }

    /** The client's accounts of a type (-1: all). */
    public Vector<Account> getAccounts(int clientId, int typeId) {
        Vector<Account> result = new Vector<Account>();
        // The LEFT JOIN keeps accounts with no transactions, and COALESCE turns their empty sum
        // into 0. typeId is bound twice, so -1 skips the type filter and any other value must
        // match.
        for (Object[] r : logic().query("SELECT a.id, COALESCE(SUM(t.amount), 0) FROM accounts a LEFT JOIN account_transactions t"
                + " ON t.account_id = a.id WHERE a.client_id = ? AND (? = -1 OR a.type_id = ?) GROUP BY a.id ORDER BY a.id",
                clientId, typeId, typeId)) {
            // Read through Number because the database chooses the numeric type of SUM.
            result.add(new Account((Integer) r[0], ((Number) r[1]).doubleValue()));
        }
        return result;
    }

    /** Records a transaction on the client's account of the type; the first one opens the account. */
    public void addTransaction(int typeId, int clientId, double value, String details, int orderId,
            TranzactieContType type, PaymentType paymentType) {
        Vector<Account> accounts = getAccounts(clientId, typeId);
        // If the client already has accounts of this type, the one with the lowest id is used.
        // Otherwise the value that update returns for the insert is taken as the new account's id.
        int id = accounts.isEmpty() ? logic().update("INSERT INTO accounts (client_id, type_id) VALUES (?, ?)", clientId, typeId)
                : accounts.get(0).id;
        // The transaction type is stored by its enum name, and a missing payment type is stored as
        // null.
        logic().update("INSERT INTO account_transactions (account_id, amount, details, order_id, type, payment_type_id)"
                + " VALUES (?, ?, ?, ?, ?, ?)", id, value, details, orderId, type.name(), paymentType == null ? null : paymentType.id);
    }
}
