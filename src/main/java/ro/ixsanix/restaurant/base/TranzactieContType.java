package ro.ixsanix.restaurant.base;

/** The kind of a transaction on a client's account: a top-up or a payment from it. */
public enum TranzactieContType {
    INCARCARE, PLATA
}
