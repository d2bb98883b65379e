package unnamed;

import java.text.MessageFormat;

/** The formats of a customer display line. */
public abstract class FormatProvider {
    public abstract MessageFormat getDateFormat();

    public abstract MessageFormat getTimeFormat();

    public abstract MessageFormat getTotalFormat();
}
