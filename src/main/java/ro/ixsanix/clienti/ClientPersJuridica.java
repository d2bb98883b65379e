package ro.ixsanix.clienti;

import ro.ixsanix.utils.Client;

/**
 * A client that is a company, with its fiscal code.
 */
public class ClientPersJuridica extends Client {
    public String cui = "";
}
