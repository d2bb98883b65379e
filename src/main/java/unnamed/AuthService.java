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

    private RestLogic logic() {
        return RestLogic.getInstance();
    }

    /** The employees that meet a condition on the employees table, e.g. "code = ?". */
    public Vector<Employee> employees(String where, Object... params) {
        Vector<Employee> result = new Vector<Employee>();
        for (Object[] r : logic().query("SELECT id, name, display_name FROM employees WHERE " + where, params)) {
            result.add(new Employee((Integer) r[0], (String) r[1], (String) r[2]));
        }
        return result;
    }

    private Employee first(String where, Object param) {
        Vector<Employee> e = employees(where, param);
        return e.isEmpty() ? null : e.get(0);
    }

    public Employee getEmployee(int id) {
        Employee e = first("id = ?", id);
        for (Object[] r : logic().query("SELECT member_id FROM team_members WHERE team_id = ? ORDER BY member_id", id)) {
            e.members = e.members.length() == 0 ? "" + r[0] : e.members + "," + r[0];
        }
        return e;
    }

    public boolean isTeam(int id) {
        return !logic().query("SELECT 1 FROM employees WHERE id = ? AND team", id).isEmpty();
    }

    /** A new employee standing for the team of these members (ids), with their groups; returns its id. */
    public int createTeam(Vector members) {
        String name = "";
        for (Object m : members) {
            name += (name.length() == 0 ? "" : " + ") + getEmployee((Integer) m).displayName;
        }
        int id = logic().update("INSERT INTO employees (name, display_name, team) VALUES (?, ?, TRUE)", name, name);
        for (Object m : members) {
            logic().update("INSERT INTO team_members VALUES (?, ?)", id, m);
        }
        logic().update("INSERT INTO employee_groups SELECT DISTINCT ?, group_name FROM employee_groups WHERE employee_id IN"
                + " (SELECT member_id FROM team_members WHERE team_id = ?)", id, id);
        return id;
    }

    /** A waiter chosen from the list; when askCode, the code typed must be theirs (or, with allowBo, a back-office one's). */
    public Employee selectWaiter(Frame owner, boolean askCode, boolean allowBo) {
        Vector waiters = RestLogic.getOperators();
        int i = DialogUtils.choose(owner, "Ospatar", waiters);
        Employee chosen = i < 0 ? null : (Employee) waiters.get(i);
        if (chosen != null && askCode) {
            Employee e = authenticate(owner, Config.getInstance().authPrompt);
            if (e == null || e.id != chosen.id && !(allowBo && hasGroup(e.id, "group_bo_users"))) {
                DialogUtils.showError(owner, Messages.codIncorect, Messages.nuPotContinua);
                return null;
            }
        }
        return chosen;
    }

    /** The employee whose login code this is, or null. */
    public Employee findByCode(String code) {
        return code == null || code.length() == 0 ? null : first("code = ?", code);
    }

    public boolean hasGroup(int login, String group) {
        return !logic().query("SELECT 1 FROM employee_groups WHERE employee_id = ? AND group_name = ?", login, group).isEmpty();
    }

    public boolean isKnownUser(int login) {
        return getEmployee(login) != null;
    }

    /** A user may open another's orders when it is the same user, a back-office one or a member of that team. */
    public boolean canAccessUser(int login, int otherLogin) {
        return login == otherLogin || hasGroup(login, "group_bo_users")
                || !logic().query("SELECT 1 FROM team_members WHERE team_id = ? AND member_id = ?", otherLogin, login).isEmpty();
    }

    public void logAction(int id, String action) {
        logic().actionLog.addEntry(id, action);
    }

    /** Asks a code in a dialog (an empty prompt: authPrompt); the employee it belongs to, or null. */
    public Employee authenticate(Frame owner, String prompt) {
        String text = prompt.length() > 0 ? prompt : Config.getInstance().authPrompt;
        LoginDialog dialog = new LoginDialog(owner, 0, text, text, Config.getInstance().loginMaxTries, Config.getInstance().loginShowCode, true);
        dialog.setVisible(true);
        return findByCode(dialog.codAutentificare);
    }

    public Employee authenticate(Frame owner, String prompt, boolean allowBo) {
        return authenticate(owner, prompt);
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
