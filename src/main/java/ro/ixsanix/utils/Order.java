package ro.ixsanix.utils;

/**
 * An order taken on a table; status 5 is "La plata".
 */
public class Order {
    public int id;
    public Integer tableId;
    public Integer user;
    public int status = 1;
    public boolean protocol;
    public int idClient = -1;
    public boolean clientFidel;
    public String details;

    public int getId() {
        return id;
    }

    public int getUser() {
        return user == null ? -1 : user;
    }

    public int getStatus() {
        return status;
    }

    public int getIdClient() {
        return idClient;
    }

    public boolean isLaPlata() {
        return status == 5;
    }

    public boolean isProtocol() {
        return protocol;
    }

    public boolean isClientFidel() {
        return clientFidel;
    }
}
