/*
 * Sets the client of the current order, which is opened first if needed. The user picks an
 * existing client or chooses to add one. An existing client can be edited when configured, and a
 * new one is entered as a natural or legal person. The resulting id, -1 meaning none, is attached
 * to the order.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.utils.Client;

final class SelectClientListener implements ActionListener {
    private ClientPanelFactory2 factory;
    private JPanel panel;
    private OrderScreen owner;

    SelectClientListener(OrderScreen screen, ClientPanelFactory2 factory, JPanel panel) {
        this.owner = screen;
        this.factory = factory;
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        OrderScreen.openOrder(owner);
        ClientSelectDialog dialog = new ClientSelectDialog(AuthScope.mainFrame);
        // The selection is read as soon as the dialog is constructed, so it is set by the time the
        // constructor returns.
        int id = dialog.selected;
        Client client = dialog.selectedClient;
        if (id != -1) {
            // Editing the picked client is optional, and its id is attached whether or not it is
            // edited.
            if (owner.config.editSelectedClient) {
                new ClientEditDialog(AuthScope.mainFrame, ClientData.getInstance(), client, client instanceof ClientPersJuridica, factory);
            }
        } else if (dialog.mustAdd) {
            boolean physical = AppLifecycle.confirm(panel, Messages.adaugamPersFizica, Messages.persFizicaJuridica);
            ClientEditDialog editDialog = new ClientEditDialog(AuthScope.mainFrame, ClientData.getInstance(), null, !physical, factory);
            // The id comes from the edit dialog here, and the final check attaches it only if it
            // is not -1.
            id = editDialog.clientId;
        }
        if (id != -1) {
            owner.logic.setClient(owner.order, id, dialog.getChoice());
            owner.refreshClient();
        }
    }
}
