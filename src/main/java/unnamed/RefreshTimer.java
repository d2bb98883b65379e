package unnamed;

import java.awt.Component;

import javax.swing.Timer;

/** Refreshes the locations of a screen every given number of seconds, until the screen is closed. */
public class RefreshTimer extends Timer {
    public RefreshTimer(final Refreshable screen, int seconds) {
        super(seconds * 1000, null);
        addActionListener(e -> {
            if (((Component) screen).isDisplayable()) {
                screen.refreshLocations();
            } else {
                stop();
            }
        });
    }
}
