/*
 * Serves an order panel's data requests by code: 0 loads orders, 1 loads tables and 2 loads items
 * for the argument, while 3 saves an item and returns null. The panel's user operation is
 * refreshed before every request.
 */
package unnamed;

import java.util.Vector;

final class OrderViewDataSource implements DataProvider {
  private OrderPanel orderPanel;

  OrderViewDataSource(OrderPanel orderPanel) {
    this.orderPanel = orderPanel;
  }

  @Override
  public final Vector getData(int request, Object argument) {
    this.orderPanel.refreshUserOp();
    switch(request) {
    case 0:
      return OrderPanel.loadOrders(this.orderPanel);
    case 1:
      return OrderPanel.loadTables(this.orderPanel, argument);
    case 2:
      return OrderPanel.loadItems(this.orderPanel, argument);
    case 3:
      OrderPanel.saveItem(this.orderPanel, argument);
      return null;
    default:
      // Unknown codes get an empty vector rather than null.
      return new Vector<>();
    }
  }
}
