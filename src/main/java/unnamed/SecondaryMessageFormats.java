/*
 * Format provider that returns the secondary date, time and total MessageFormat objects from the
 * shared Config instance, reading them again on every call.
 */
package unnamed;

import java.text.MessageFormat;

public final class SecondaryMessageFormats extends FormatProvider {
  @Override
  public final MessageFormat getDateFormat() {
    return Config.getInstance().secondaryDateFormat;
  }

  @Override
  public final MessageFormat getTimeFormat() {
    return Config.getInstance().secondaryTimeFormat;
  }

  @Override
  public final MessageFormat getTotalFormat() {
    return Config.getInstance().secondaryTotalFormat;
  }
}
