/*
 * Calls cycleWhatToPrint on the location panel, then requests focus for the panel's parent.
 */
package unnamed;

final class PanelFocusAction implements Callback {
    private LocationPanel locationPanel;

    PanelFocusAction(LocationPanel locationPanel) {
        this.locationPanel = locationPanel;
    }

    @Override
    public final void focusParent() {
        LocationPanel.cycleWhatToPrint(this.locationPanel);
        this.locationPanel.parent.requestFocus();
    }
}
