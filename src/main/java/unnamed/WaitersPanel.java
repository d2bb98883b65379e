package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

import ro.ixsanix.restaurant.gui.touch.TouchMain;

/**
 * The waiters to choose from when nobody is logged in: the waiter chosen is logged in when the code entered is theirs.
 */
public class WaitersPanel extends JPanel {
    public JPanel waitersPanel;
    protected BasePanel main;
    private int rowHeight;
    private boolean showNames;

    public WaitersPanel(TouchMain main, boolean waiterMode) {
        this(main, Config.getInstance().columns, Config.getInstance().rowHeight, Config.getInstance().showNames, Config.getInstance().spacing);
    }

    protected WaitersPanel(BasePanel main, int columns, int rowHeight, boolean showNames, int spacing) {
        super(new BorderLayout(spacing, spacing));
        this.main = main;
        this.rowHeight = rowHeight;
        this.showNames = showNames;
        waitersPanel = new JPanel(new GridLayout(0, columns, spacing, spacing));
        add(waitersPanel, BorderLayout.NORTH);
        JButton back = new TouchButton("Inapoi");
        back.addActionListener(e -> login(null));
        add(back, BorderLayout.SOUTH);
        reset();
    }

    /** Shows the waiters as they are now in the database. */
    public void reset() {
        waitersPanel.removeAll();
        for (final Employee waiter : AuthService.getInstance().employees("NOT team ORDER BY id")) {
            JButton button = new TouchButton(showNames ? waiter.name : waiter.displayName);
            button.setPreferredSize(new Dimension(0, rowHeight));
            button.addActionListener(e -> check(waiter, AuthService.getInstance().authenticate(AuthScope.mainFrame, Config.getInstance().authPrompt)));
            waitersPanel.add(button);
        }
        waitersPanel.revalidate();
    }

    /** Logs in the waiter whose code (read from a card) this is. */
    public void loginWithCode(String code) {
        check(null, AuthService.getInstance().findByCode(code));
    }

    /** The employee whose code was entered is logged in if there is one and, when a waiter was chosen, it is that one. */
    private void check(Employee chosen, Employee byCode) {
        if (byCode != null && (chosen == null || chosen.equals(byCode))) {
            login(byCode);
        } else {
            DialogUtils.showError(this, Messages.utilizatorSauParolaIncorecta, Messages.nuPotContinua);
        }
    }

    /** Hands the employee logged in (null: nobody, back to the tables) to the main screen; one who is not a waiter comes as no waiter. */
    protected void login(Employee employee) {
        TouchMain touchMain = (TouchMain) main;
        if (employee == null || AuthService.getInstance().hasGroup(employee.login, "group_fo_users")) {
            touchMain.updateUser(employee, touchMain.currentUser);
        } else {
            touchMain.updateUser(null, employee);
        }
    }
}
