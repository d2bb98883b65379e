/*
 * Runs on the Swing thread, queued by LocationRefreshThread2, and refreshes the panel's current
 * location.
 */
package unnamed;

final class RefreshTask implements Runnable {
  private LocationRefreshThread2 thread;

    RefreshTask(LocationRefreshThread2 t) {
        thread = t;
    }

    @Override
    public final void run() {
        thread.panel.refreshLocation(thread.panel.locatieCurenta);
    }
}
