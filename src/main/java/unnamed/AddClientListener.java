/*
 * Attaches a client to the current order. First it makes sure an order is open. Then the user
 * picks a client, and that client is optionally edited or a new one is created. The selection
 * dialog, the edit dialog and the order logic pass only a client id between them, and -1 means no
 * client.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.utils.Client;

final class AddClientListener implements ActionListener {
    private ClientPanelFactory2 factory;
    private Component component;
    private OrderScreen owner;

    AddClientListener(OrderScreen screen, ClientPanelFactory2 factory, Component component) {
        this.owner = screen;
        this.factory = factory;
        this.component = component;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        OrderScreen.openOrder(owner);
        ClientSelectDialog dialog = new ClientSelectDialog(AuthScope.mainFrame);
        // Both results are read right after the dialog is constructed, so they must be set by the
        // time the constructor returns.
        int id = dialog.selected;
        Client client = dialog.selectedClient;
        if (id != -1) {
            // A picked client goes to the edit dialog only when editing is enabled, and its id is
            // kept either way.
            if (owner.config.editSelectedClient) {
                new ClientEditDialog(AuthScope.mainFrame, ClientData.getInstance(), client, client instanceof ClientPersJuridica, factory);
            }
        } else if (dialog.mustAdd) {
            boolean physical = AppLifecycle.confirm(component, Messages.adaugamPersFizica, Messages.persFizicaJuridica);
            ClientEditDialog editDialog = new ClientEditDialog(AuthScope.mainFrame, ClientData.getInstance(), null, !physical, factory);
            // The id now comes from the edit dialog, and the check below attaches it only if it is
            // not -1.
            id = editDialog.clientId;
        }
        if (id != -1) {
            owner.logic.setClient(owner.order, id, dialog.getChoice());
            owner.refreshClient();
        }
    }
}
