/*
 * Shuts the application down from the Exit button after a confirmation, first asking for a login
 * when Config.exitAuth is set.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExitListener2 implements ActionListener {
    private LocationPanel panel;

    ExitListener2(LocationPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {        
        Employee emp = null;
        if(Config.getInstance().exitAuth)
            emp = AuthService.getInstance().authenticate(AuthScope.mainFrame,Config.getInstance().authSource);
        // With exitAuth off, emp stays null and the second test alone lets the confirmation
        // through.
        if(emp != null || !Config.getInstance().exitAuth)
            if(DialogUtils.confirm(panel,Messages.doritiSaInchidetiProgramul,Messages.confirmare))
                AppLifecycle.shutdown();
    }
}
