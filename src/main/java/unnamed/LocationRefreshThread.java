/*
 * Checks once a second whether the shown location has gone unrefreshed for Config.refreshSeconds,
 * and if so queues refreshLocation on the Swing event thread.
 */
package unnamed;

import javax.swing.SwingUtilities;

final class LocationRefreshThread extends Thread {
    private LocationsPanel panel;
    LocationRefreshThread(LocationsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        while (true) {
            // For example, with refreshSeconds 30 and lastRefresh at T, a refresh is queued on the
            // first check after T + 30000 ms; location ids of 0 or less are never refreshed.
            if (this.panel.lastRefresh + 1000 * Config.getInstance().refreshSeconds < System.currentTimeMillis() && this.panel.locatieCurenta > 0) {
                SwingUtilities.invokeLater(() -> this.panel.refreshLocation(this.panel.locatieCurenta));
            }
            try {
                Thread.sleep(1000L);
            }
            catch (InterruptedException e) {
            }
        }
    }
}
