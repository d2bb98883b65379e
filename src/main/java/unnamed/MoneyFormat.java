/*
 * Formats amounts with the pattern 0.00; formatMoney adds " lei", e.g. 5 becomes "5.00 lei".
 */
package unnamed;

public class MoneyFormat {
    public static String formatShort(double amount) {
        return TextUtils.formatValue(amount, "0.00");
    }

    public static String formatMoney(Double amount) {
        return formatShort(amount) + " lei";
    }
}
