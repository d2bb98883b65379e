package unnamed;

import java.util.Date;

/** A line for the customer display. */
public class DisplayMessage {
    private DisplayMessageType type;
    private Double value;

    public DisplayMessage(DisplayMessageType type, Double value) {
        this.type = type;
        this.value = value;
    }

    /** The value, the date and the time in the formats of the type. */
    @Override
    public String toString() {
        Object[] now = {new Date()};
        FormatProvider f = type.formats;
        return f.getTotalFormat().format(new Object[] {value}) + " " + f.getDateFormat().format(now) + " "
                + f.getTimeFormat().format(now);
    }
}
