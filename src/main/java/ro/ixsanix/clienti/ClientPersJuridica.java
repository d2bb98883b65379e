package ro.ixsanix.clienti;

public class ClientPersJuridica {
}
