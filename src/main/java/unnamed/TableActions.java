/*
 * Carries out create, open, rename and remove for tables, always searching by name within the
 * panel's current location, locatieCurenta. A name must be a correct string, unchanged by
 * normalization apart from letter case, and not already used by another table in that location.
 * rename updates the cached record's name, then writes the name, number, open/close flag and notes
 * in one committed transaction. open hands the found table to the parent.
 */
package unnamed;

import java.awt.Frame;
import java.sql.SQLException;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.restaurant.store.cl.TablesImpl;
import ro.deversoft.utils.noarch.Logger;
import ro.deversoft.utils.noarch.Validators;

final class TableActions implements TableInterface {
  final LocationPanel locationPanel;

  TableActions(LocationPanel locationPanel) {
    this.locationPanel = locationPanel;
  }

  @Override
  public final void open(String tableName) {
    OrderRecord table = this.locationPanel.logic.findTable(this.locationPanel.locatieCurenta, tableName);
    // When no table has that name, the null result is passed on to the parent as it is.
    this.locationPanel.parent.onTableSelected(table);
  }

  /**
   * Returns true when the name matches no table, or when the table had no order and has just been
   * deleted; a table with an order is kept and false is returned.
   */
  @Override
  public final boolean remove(String tableName) {
    OrderRecord table;
    if ((table = this.locationPanel.logic.findTable(this.locationPanel.locatieCurenta, tableName)) != null) {
      //Table exists: it is deleted only when it has no order
      if (this.locationPanel.logic.getOrder(table) == null) {
        this.locationPanel.logic.deleteTable(table);
        return true;
      }
    } else {
      return true;
    }
    return false;
  }

  /**
   * Returns false for an invalid name or one already used in the current location; otherwise the
   * table is added to that location.
   */
  @Override
  public final boolean create(String tableName, int numberOfTeams, int orderType, boolean openClose, String notes) {
    if (!Validators.correctString(tableName)) {
      return false;
    }

    if (!tableName.equalsIgnoreCase(TextUtils.normalize(tableName))) {
      return false;
    }

    if (this.locationPanel.logic.findTable(this.locationPanel.locatieCurenta, tableName) == null) {
      this.locationPanel.logic.addTable(tableName, orderType, openClose, notes, this.locationPanel.locatieCurenta);
      return true;
    }
    return false;
  }

  @Override
  public final boolean rename(String tableName, String newName, int numberOfTeams, boolean openClose, String notes) {
    if (!Validators.correctString(newName)) {
      return false;
    }

    if (!newName.equalsIgnoreCase(TextUtils.normalize(newName))) {
      return false;
    }

    // A rename to the same name skips the free-name check, so only the other fields change.
    if (!newName.equals(tableName)) {
      if (this.locationPanel.logic.findTable(this.locationPanel.locatieCurenta, newName) != null) {
        return false;
      }
    }

    OrderRecord table;
    if ((table = this.locationPanel.logic.findTable(this.locationPanel.locatieCurenta, tableName)) != null) {
      // The in-memory record is renamed before the database write, and a rollback below does not
      // undo this.
      table.name = newName;
      RestLogic logic = this.locationPanel.logic;
      try {
        TablesImpl impl = logic.getTablesImpl();
        impl.updateStatement.setString(1, newName);
        impl.updateStatement.setInt(2, numberOfTeams);
        // The flag is stored as 1 or 0 in the third parameter.
        impl.updateStatement.setInt(3, openClose ? 1 : 0);
        impl.updateStatement.setString(4, notes);
        impl.updateStatement.setInt(5, table.id);
        impl.updateStatement.execute();
        logic.transaction.commit();
      } catch (SQLException e) {
        Logger.logException(logic, e);
        try {
          logic.transaction.rollback();
        } catch (SQLException e1) {
          Logger.logException(logic, e1);
        }
        // After a failed update the transaction is rolled back, and false is returned once finally
        // has released it.
        return false;
      } finally {
        logic.transaction.release();
      }
      return true;
    }
    // No table has the old name in the current location.
    return false;
  }

  @Override
  public final Frame getParentFrame() {
    return AuthScope.mainFrame;
  }
}
