/*
 * Sets the amount on the table screen to 5.0 and passes along the stored component. The screen's
 * setAmount does the rest.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SetAmountFiveListener implements ActionListener {
    private Component component;
    private TableScreen owner;

    SetAmountFiveListener(TableScreen screen, Component component) {
        this.owner = screen;
        this.component = component;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.setAmount(5.0d, component);
    }
}
