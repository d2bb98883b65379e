package unnamed;

/**
 * Logs in the waiter whose card (code) the reader read, while the waiters panel is shown.
 */
public class CardListener implements CodeCallback2 {
    private TouchWaitersPanel panel;
    private StringBuffer buffer;

    public CardListener(TouchWaitersPanel panel, StringBuffer buffer) {
        this.panel = panel;
        this.buffer = buffer;
    }

    @Override
    public void accept(Object code) {
        buffer.setLength(0);
        buffer.append(code);
        if (panel.isShowing()) {
            panel.loginWithCode(buffer.toString().trim());
        }
    }
}
