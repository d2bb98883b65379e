/*
 * Closes the application after an optional operator password and a yes/no confirmation; refusing
 * either leaves it running.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

/**
 * Listener pentru apasarea butonului de inchidere aplicatie
 *
 */
public final class ExitListener3 implements ActionListener {

    private JComponent parentComponent = null;

    public ExitListener3(JComponent parentComponent) {
        this.parentComponent = parentComponent;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        Operator accepting = null;

        if (AppPreferences.getInstance().passwordForExit) {
            accepting = OperatorManager.getInstance().askPassword(AppFrame.mainFrame, AppPreferences.getInstance().passwordLevel);
        }
        // With the exit password enabled, a password dialog that returns no operator ends the
        // action without asking for confirmation.
        if (accepting != null || !AppPreferences.getInstance().passwordForExit) {
            if (Dialogs.confirm(parentComponent, Messages.doritiSaInchidetiProgramul, Messages.confirmare)) {
                AppUtils.exitApplication();
            }
        }
    }
}
