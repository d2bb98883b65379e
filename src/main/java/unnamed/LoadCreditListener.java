/*
 * Asks for an amount, with the field starting at 0, and loads it into the cash register under a
 * fixed label. Text that fails the double check shows an error instead.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import ro.deversoft.utils.noarch.Validators;

final class LoadCreditListener implements ActionListener {
    private JPanel panel;
    private OrderScreen owner;

    LoadCreditListener(OrderScreen screen, JPanel panel) {
        this.owner = screen;
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        String input;
        // A cancelled dialog returns null, which goes straight to correctDouble; the load runs
        // only for text that passes.
        if (!Validators.correctDouble(input = JOptionPane.showInputDialog(panel, Messages.valoareIncarcaCasa, "0"))) {
            AppLifecycle.showError(panel, "Valoare incorecta", Messages.nuPotContinua);
        } else {
            owner.logic.loadCashRegister(StringTools.parseDouble(input), "Incarcare");
        }
    }
}
