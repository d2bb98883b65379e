package unnamed;

/**
 * Logs in the waiter whose card (code) the reader read, while the waiters panel is shown.
 */
public class CardListener implements ObjectListener {
    private TouchWaitersPanel panel;

    /** Each event brings a whole code, so the buffer is not needed. */
    public CardListener(TouchWaitersPanel panel, StringBuffer buffer) {
        this.panel = panel;
    }

    @Override
    public void accept(Object code) {
        if (panel.isShowing()) {
            panel.loginWithCode(String.valueOf(code).trim());
        }
    }
}
