package unnamed;

import java.awt.Frame;
import java.util.Vector;

import ro.ixsanix.utils.Client;

/**
 * Modal list of the clients, last "Client nou": selected is the id of the client chosen (-1 for none), mustAdd
 * tells that a new client is wanted.
 */
public class ClientSelectDialog {
    public int selected = -1;
    public Client selectedClient;
    public boolean mustAdd;

    public ClientSelectDialog(Frame owner) {
        Vector items = new Vector(ClientData.getInstance().getClients());
        items.add("Client nou...");
        int index = DialogUtils.choose(owner, Messages.clienti, items);
        mustAdd = index == items.size() - 1;
        if (index >= 0 && !mustAdd) {
            selectedClient = (Client) items.get(index);
            selected = selectedClient.id;
        }
    }

    /** The name of the client chosen, "" for none. */
    public String getChoice() {
        return selectedClient == null ? "" : selectedClient.name;
    }
}
