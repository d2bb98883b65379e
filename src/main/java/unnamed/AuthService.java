package unnamed;

import java.awt.Frame;
import java.util.Vector;

import ro.ixsanix.restaurant.logic.RestLogic;

/**
 * The employees, their groups and their login by code.
 */
public class AuthService {
    private static AuthService instance;

    public static AuthService getInstance() {
        if (instance == null) {
            instance = new AuthService();
        }
        return instance;
    }

    public static AuthService instance() {
        return getInstance();
    }

    private RestLogic logic() {
        return RestLogic.getInstance();
    }

    private Employee first(String where, Object param) {
        Vector<Object[]> rows = logic().query("SELECT id, name, display_name FROM employees WHERE " + where, param);
        return rows.isEmpty() ? null : new Employee((Integer) rows.get(0)[0], (String) rows.get(0)[1], (String) rows.get(0)[2]);
    }

    public Employee getEmployee(int id) {
        return first("id = ?", id);
    }

    public Employee findEmployee(int id) {
        return getEmployee(id);
    }

    /** The employee whose login code this is, or null. */
    public Employee findByCode(String code) {
        return code == null || code.length() == 0 ? null : first("code = ?", code);
    }

    public boolean hasGroup(int login, String group) {
        return !logic().query("SELECT 1 FROM employee_groups WHERE employee_id = ? AND group_name = ?", login, group).isEmpty();
    }

    public boolean hasPermission(int id, String group) {
        return hasGroup(id, group);
    }

    public boolean isInGroup(int id, String group) {
        return hasGroup(id, group);
    }

    public boolean isKnownUser(int login) {
        return getEmployee(login) != null;
    }

    /** A user may open another's orders when it is the same user or a back-office one. */
    public boolean canAccessUser(int login, int otherLogin) {
        return login == otherLogin || hasGroup(login, "group_bo_users");
    }

    public void logAction(int id, String action) {
        logic().actionLog.addEntry(id, action);
    }

    public void logEvent(int id, String action) {
        logAction(id, action);
    }

    /** Asks a code in a dialog; the employee it belongs to, or null. */
    public Employee authenticate(Frame owner, String prompt) {
        LoginDialog dialog = new LoginDialog(owner, 0, prompt, prompt, Config.getInstance().loginMaxTries, Config.getInstance().loginShowCode, true);
        dialog.setVisible(true);
        return findByCode(dialog.codAutentificare);
    }

    public Employee authenticate(Frame owner, String prompt, boolean allowBo) {
        return authenticate(owner, prompt.length() > 0 ? prompt : Config.getInstance().authPrompt);
    }

    public Employee authenticate(String user, String password, String code, String source, boolean allowBo) {
        return findByCode(code);
    }

    public Employee login(Frame owner, int currentUserId) {
        return authenticate(owner, Config.getInstance().authPrompt);
    }

    public Employee login(Frame owner, int currentUserId, boolean allowBo) {
        return login(owner, currentUserId);
    }
}
