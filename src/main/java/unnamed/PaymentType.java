package unnamed;

/**
 * A payment type (payment_types): cash, card, vouchers, a client's account...
 */
public class PaymentType {
    public int id;
    public String label;
    /** The fiscal printer's payment mode; none for a type paid outside the fiscal receipt. */
    public String ecrMapping;
    /** A payment document (voucher): it may pay more than is due. */
    public boolean documentDePlata;
    public int idPromo;
    /** The account type it pays from, or -1. */
    public int idTipCont;
    public boolean requestComment;
    public boolean requestPassword;

    PaymentType(Object[] r) {
        id = (Integer) r[0];
        label = (String) r[1];
        ecrMapping = (String) r[2];
        documentDePlata = (Boolean) r[3];
        idPromo = (Integer) r[4];
        idTipCont = (Integer) r[5];
        requestComment = (Boolean) r[6];
        requestPassword = (Boolean) r[7];
    }

    @Override
    public String toString() {
        return label;
    }
}
