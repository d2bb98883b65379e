/*
 * Bound to one location button: each click asks the LocationsPanel to show that location's table
 * grid, by its id.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LocationClickListener implements ActionListener {
    private Location location;
    private LocationsPanel panel;
    LocationClickListener(LocationsPanel panel, Location location) {
        this.panel = panel;
        this.location = location;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.panel.showLocation(this.location.id());
    }
}
