/*
 * Receives a value from an object listener and appends it to a shared StringBuffer. It then
 * disposes the dialog that was waiting for that value.
 */
package unnamed;

final class CodeCallback implements ObjectListener {
    private StringBuffer buffer;
    private LoginDialog dialog;

    CodeCallback(StringBuffer buffer, LoginDialog dialog) {
        this.buffer = buffer;
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object object) {
        this.buffer.append(object);
        this.dialog.dispose();
    }
}
