/*
 * Handles the Exit button: AppLifecycle.exit runs only after the user confirms in a dialog over
 * the given panel, and declining leaves the program running.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

final class ExitListener implements ActionListener {
    private JPanel panel;
    ExitListener(JPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        if (DialogUtils.confirm(this.panel, Messages.doritiSaInchidetiProgramul, Messages.confirmare)) {
            AppLifecycle.exit();
        }
    }
}
