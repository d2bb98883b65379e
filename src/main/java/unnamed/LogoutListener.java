/*
 * Handles the Logout button by handing off to the parent TouchMain's logoutUser.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LogoutListener implements ActionListener {
    private LocationsPanel panel;
    LogoutListener(LocationsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.panel.parent.logoutUser();
    }
}
