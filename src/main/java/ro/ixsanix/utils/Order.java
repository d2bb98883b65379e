/*
 * Holds one order's data as public fields, with getters and setters that each read or write a
 * single field and check nothing. The defaults mark what is unset: status 1, and -1 for the client
 * and promotion ids.
 */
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
    public int idPromotie = -1;

    public void setIdPromotie(int id) {
        idPromotie = id;
    }

    public void setIdClient(int id) {
        idClient = id;
    }

    public void setProtocol(boolean protocol) {
        this.protocol = protocol;
    }

    public String getDetalii() {
        return details;
    }

    public void setDetalii(String details) {
        this.details = details;
    }

    public int getId() {
        return id;
    }

    public int getUser() {
        // An order with no user reports -1, the same marker that idClient uses, instead of
        // unboxing null.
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
