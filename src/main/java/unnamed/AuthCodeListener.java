/*
 * Asks for an authentication code for the current table, with an optional authentication step
 * first. The lower-cased code goes to the order logic together with the table's int id, and a code
 * that fails validation shows an error.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import ro.deversoft.utils.noarch.Validators;

final class AuthCodeListener implements ActionListener {
    private JPanel panel;
    private OrderPanel owner;

    AuthCodeListener(OrderPanel orderPanel, JPanel panel) {
        this.owner = orderPanel;
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        Employee employee = null;
        if (owner.config.authCodeCheck) {
            employee = AuthService.getInstance().authenticate(AuthScope.mainFrame, Config.getInstance().authPrompt);
        }
        if (employee != null || !owner.config.authCodeCheck) {
            String str;
            LoginDialog dialog = new LoginDialog(AuthScope.mainFrame, Config.getInstance().authCodeTitle, Config.getInstance().codeDialogLimit, Config.getInstance().codeDialogHint, Config.getInstance().codeDialogMode);
            dialog.setVisible(true);
            // Focus goes back to the main window after the dialog returns and before the code is
            // checked.
            owner.main.requestFocus();
            // The code is lower-cased before both validation and use, so the logic only ever
            // receives lower-case text.
            if (Validators.correctString(str = dialog.codAutentificare.toLowerCase())) {
                owner.logic.applyAuthCode(owner.table.id.intValue(), str);
            } else {
                AppLifecycle.showError(panel, Messages.codIncorect, Messages.nuPotContinua);
            }
        }
    }
}
