package unnamed;

import java.awt.Frame;

/**
 * The employees as operators of the keys order screen: the login service under that screen's name.
 */
public class OperatorManager extends AuthService {
    private static OperatorManager instance;

    public static OperatorManager getInstance() {
        if (instance == null) {
            instance = new OperatorManager();
        }
        return instance;
    }

    public Operator getOperator(int id) {
        Employee e = getEmployee(id);
        return e == null ? null : new Operator(e);
    }

    /** Asks a code; the operator it belongs to (from level 2 a back-office one only), or null. */
    public Operator askPassword(Frame owner, int level) {
        Employee e = authenticate(owner, Config.getInstance().authPrompt);
        return e == null || level > 1 && !hasGroup(e.id, "group_bo_users") ? null : new Operator(e);
    }
}
