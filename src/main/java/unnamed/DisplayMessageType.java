package unnamed;

/** What the customer display shows, each in its formats: the order's total or the change. */
public enum DisplayMessageType {
    TOTAL(new PrimaryMessageFormats()), REST(new SecondaryMessageFormats());

    final FormatProvider formats;

    DisplayMessageType(FormatProvider formats) {
        this.formats = formats;
    }
}
