/*
 * Loads every stored client, ordered by name, and writes one back, through one lazily made shared
 * instance. Rows whose juridica flag is true become ClientPersJuridica objects that also carry a
 * cui; the others become plain Client. save inserts or updates depending on the id, where -1 means
 * not yet stored.
 */
package unnamed;

import java.util.Vector;

import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.utils.Client;

/**
 * The clients stored.
 */
public class ClientData {
    private static ClientData instance;

    public static ClientData getInstance() {
        if (instance == null) {
            instance = new ClientData();
        }
        return instance;
    }

    public Vector<Client> getClients() {
        Vector<Client> result = new Vector<Client>();
        for (Object[] r : RestLogic.getInstance().query("SELECT id, name, address, phone, fidel, juridica, cui FROM clients ORDER BY name")) {
            // Boolean.TRUE.equals treats a NULL column as false, so such a row becomes a plain
            // Client.
            Client c = Boolean.TRUE.equals(r[5]) ? new ClientPersJuridica() : new Client();
            c.id = (Integer) r[0];
            c.name = (String) r[1];
            // NULL address, phone and cui columns are read as "", so callers get no null text.
            c.address = r[2] == null ? "" : (String) r[2];
            c.phone = r[3] == null ? "" : (String) r[3];
            c.fidel = Boolean.TRUE.equals(r[4]);
            if (c instanceof ClientPersJuridica) {
                ((ClientPersJuridica) c).cui = r[6] == null ? "" : (String) r[6];
            }
            result.add(c);
        }
        return result;
    }

    /** Stores the client (a new one when its id is -1); returns its id. */
    public int save(Client c) {
        boolean juridica = c instanceof ClientPersJuridica;
        // A physical person has no cui, so NULL is written to that column.
        String cui = juridica ? ((ClientPersJuridica) c).cui : null;
        if (c.id == -1) {
            // The value update returns becomes the client's id, so the caller's object no longer
            // holds -1 afterwards.
            c.id = RestLogic.getInstance().update("INSERT INTO clients (name, address, phone, fidel, juridica, cui) VALUES (?, ?, ?, ?, ?, ?)",
                    c.name, c.address, c.phone, c.fidel, juridica, cui);
        } else {
            RestLogic.getInstance().update("UPDATE clients SET name = ?, address = ?, phone = ?, cui = ? WHERE id = ?",
                    c.name, c.address, c.phone, cui, c.id);
        }
        return c.id;
    }
}
