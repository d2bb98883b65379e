package unnamed;

import java.util.Vector;

/**
 * Hands the reader's events to the listeners registered for their code (701: a card or code read).
 */
public class ObjectNotifier {
    private Vector<Object[]> listeners = new Vector<Object[]>();

    public void addObjectListener(ObjectListener listener, int code) {
        listeners.add(new Object[] {listener, code});
    }

    public void removeObjectListener(ObjectListener listener) {
        listeners.removeIf(l -> l[0] == listener);
    }

    public void notifyListeners(int code, Object value) {
        for (Object[] l : new Vector<Object[]>(listeners)) {
            if ((Integer) l[1] == code) {
                ((ObjectListener) l[0]).accept(value);
            }
        }
    }
}
