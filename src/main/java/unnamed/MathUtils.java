package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MathUtils {
    /** The value rounded half up to the given decimals. */
    public static double round(double value, int decimals) {
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }

}
