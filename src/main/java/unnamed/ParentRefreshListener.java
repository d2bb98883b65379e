/*
 * Button listener that logs the current user out through the location panel's parent; it refreshes
 * nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ParentRefreshListener implements ActionListener {
  private LocationPanel locationPanel;

  ParentRefreshListener(LocationPanel locationPanel) {
    this.locationPanel = locationPanel;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    this.locationPanel.parent.logoutUser();
  }
}
