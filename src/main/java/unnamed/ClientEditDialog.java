package unnamed;

import java.awt.Frame;

import javax.swing.JOptionPane;

import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.clienti.gui.PersFizicaAddEditPanel;
import ro.ixsanix.utils.Client;

/**
 * The form of a client (a new one when client is null), modal; on OK the client is stored and clientId is its id,
 * else -1.
 */
public class ClientEditDialog {
    public int clientId = -1;

    public ClientEditDialog(Frame owner, ClientData data, Client client, boolean juridica, ClientPanelFactory2 factory) {
        PersFizicaAddEditPanel form = juridica ? factory.createLegalPanel() : factory.createPhysicalPanel();
        if (client == null) {
            client = juridica ? new ClientPersJuridica() : new Client();
        }
        form.setClient(client);
        if (JOptionPane.showConfirmDialog(owner, form, Messages.persFizicaJuridica, JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION
                && form.getClient(client).name.length() > 0) {
            clientId = data.save(client);
        }
    }
}
