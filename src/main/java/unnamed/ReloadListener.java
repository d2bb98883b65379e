/*
 * Button listener that makes the location panel show its locations diagram again, through the
 * static showLocationsDiagram helper.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReloadListener implements ActionListener {
  private LocationPanel locationPanel;

  ReloadListener(LocationPanel locationPanel) {
    this.locationPanel = locationPanel;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    LocationPanel.showLocationsDiagram(this.locationPanel);
  }
}
