/*
 * Centered label that shows the time as HH:mm:ss, set at once and then refreshed each second by a
 * Swing timer on the event thread.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.Timer;

/**
 * Label that shows the current time.
 */
public class ClockLabel extends JLabel {
    public ClockLabel() {
        super("", SwingConstants.CENTER);
        final SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        setText(format.format(new Date()));
        new Timer(1000, e -> setText(format.format(new Date()))).start();
    }
}
