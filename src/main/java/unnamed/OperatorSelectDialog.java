package unnamed;

import java.util.Vector;

/**
 * Modal list of the waiters (Employee); selected is the id of the one chosen, or -1.
 */
public class OperatorSelectDialog {
    public int selected = -1;

    public OperatorSelectDialog(Vector operators) {
        int index = DialogUtils.choose(AuthScope.mainFrame, "Ospatari", operators);
        if (index >= 0) {
            selected = ((Employee) operators.get(index)).id;
        }
    }
}
