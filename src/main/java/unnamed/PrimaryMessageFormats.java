/*
 * Format provider that returns the primary date, time and total MessageFormat objects from the
 * shared Config instance, reading them again on every call.
 */
package unnamed;

import java.text.MessageFormat;

public final class PrimaryMessageFormats extends FormatProvider {
  @Override
  public final MessageFormat getDateFormat() {
    return Config.getInstance().primaryDateFormat;
  }

  @Override
  public final MessageFormat getTimeFormat() {
    return Config.getInstance().primaryTimeFormat;
  }

  @Override
  public final MessageFormat getTotalFormat() {
    return Config.getInstance().primaryTotalFormat;
  }
}
