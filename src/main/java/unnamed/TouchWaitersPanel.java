package unnamed;

import ro.ixsanix.restaurant.gui.touch2.TouchMain2;

/**
 * The waiters panel of the touch 2 screens; tipLocatie is the type of the location shown.
 */
public class TouchWaitersPanel extends WaitersPanel {
    public int tipLocatie;
    public CardListener loginWithCardEvent;

    public TouchWaitersPanel(TouchMain2 main, boolean waiterMode, int columns, int rowHeight, boolean showNames, int spacing, int iconSize) {
        super(main, columns, rowHeight, showNames, spacing);
    }

    @Override
    protected void login(Employee employee) {
        main.onUserLogin(employee);
    }
}
