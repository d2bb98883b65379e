/*
 * Answers an order panel's data requests by code: 0 returns catalog items for -1, 1 loads items
 * for the argument, 2 saves an item and returns null, and any other code returns an empty vector.
 * The user operation is refreshed first.
 */
package unnamed;

import java.util.Vector;

final class TableDataProvider implements DataProvider {
  private OrderPanel orderPanel;

  TableDataProvider(OrderPanel orderPanel) {
    this.orderPanel = orderPanel;
  }

  @Override
  public final Vector getData(int request, Object argument) {
    this.orderPanel.refreshUserOp();
    switch(request) {
    case 0:
      return ProductCatalog.getInstance().getItems(-1);
    case 1:
      return OrderPanel.loadItems(this.orderPanel, argument);
    case 2:
      OrderPanel.saveItem(this.orderPanel, argument);
      return null;
    default:
      return new Vector<>();
    }
  }
}
