/*
 * When service types exist, lets the user pick one. The chosen idServire is stored on the order
 * panel, the selector is disposed and the service is applied to the panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

final class ServiceSelectListener implements ActionListener {
  private OrderPanel orderPanel;

  ServiceSelectListener(OrderPanel orderPanel) {
    this.orderPanel = orderPanel;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    Vector services;
    if ((services = this.orderPanel.logic.getServiceTypes(-1)).size() > 0) {
      ServiceSelector selector = new ServiceSelector(services);
      this.orderPanel.idServire = selector.idServire;
      selector.dispose();
      OrderPanel.applyService(this.orderPanel);
    }
  }
}
