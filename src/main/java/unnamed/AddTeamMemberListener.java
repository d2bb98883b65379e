/*
 * Adds an operator to the team serving the current order, with an optional authentication step
 * first. If the current waiter is already a team, its comma-separated member list is parsed into
 * integer ids. The chosen operator is checked against that list, appended to it, and a new team is
 * created from the result. Otherwise a two-member team of the chosen operator and the current
 * waiter is created. Either way the new team becomes the screen's waiter and the order's operator,
 * and the table is reopened with it.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.deversoft.utils.noarch.Validators;

final class AddTeamMemberListener implements ActionListener {
    private Component component;
    private OrderScreen owner;

    AddTeamMemberListener(OrderScreen screen, Component component) {
        this.owner = screen;
        this.component = component;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        Employee employee = null;
        if (owner.config.authAddTeamMember) {
            employee = AuthService.getInstance().authenticate(AuthScope.mainFrame, Config.getInstance().authPrompt);
        }
        // The action goes on when authentication succeeded or is not required; a null employee
        // with authentication enabled stops it here.
        if (employee != null || !owner.config.authAddTeamMember) {
            OrderScreen.openOrder(owner);
            Vector operators = RestLogic.getOperators();
            int selected = new OperatorSelectDialog(operators).selected;
            // Only a positive id counts as a choice, so 0 or a negative result ends the action.
            if (selected > 0) {
                if (AuthService.getInstance().isTeam(owner.waiter.id)) {
                    AuthService service = AuthService.getInstance();
                    int currentTeamId = owner.waiter.id;
                    Vector members = new Vector();
                    // member ids of the current team, comma separated
                    Vector parts = StringTools.split(service.getEmployee(currentTeamId).members, ',');
                    int i2 = 0;
                    while (true) {
                        if (i2 >= parts.size()) {
                            break;
                        }
                        String s;
                        // Parts that fail Validators.correctInteger are skipped, so parseInt only
                        // sees text that passed the check.
                        if (Validators.correctInteger(s = (String) parts.elementAt(i2))) {
                            members.add(Integer.valueOf(Integer.parseInt(s)));
                        }
                        i2++;
                    }
                    // The int argument is autoboxed, so it is compared against the Integer values
                    // added above.
                    if (members.contains(selected)) {
                        AppLifecycle.showError(component, "Echipa contine deja acest membru", Messages.nuPotContinua);
                        return;
                    }
                    members.add(Integer.valueOf(selected));
                    // The team is rebuilt through createTeam from the full member list, old
                    // members plus the new one.
                    int teamId = AuthService.getInstance().createTeam(members);
                    owner.waiter = AuthService.getInstance().getEmployee(teamId);
                    owner.logic.setOperator(teamId, owner.order);
                    owner.waiter = AuthService.getInstance().getEmployee(teamId);
                    owner.openTable(owner.table, owner.waiter, owner.order);
                    return;
                }
                Vector newTeam = new Vector();
                // The current waiter cannot be paired with themselves, and choosing them shows an
                // error instead.
                if (selected != owner.waiter.id) {
                    newTeam.add(Integer.valueOf(selected));
                    newTeam.add(Integer.valueOf(owner.waiter.id));
                    int teamId = AuthService.getInstance().createTeam(newTeam);
                    owner.waiter = AuthService.getInstance().getEmployee(teamId);
                    owner.logic.setOperator(teamId, owner.order);
                    owner.openTable(owner.table, owner.waiter, owner.order);
                } else {
                    AppLifecycle.showError(component, "Alegeti alt membru al echipei", Messages.nuPotContinua);
                }
            }
        }
    }
}
