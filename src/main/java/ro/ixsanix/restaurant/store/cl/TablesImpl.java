/*
 * Prepares, when an instance is made, a statement that rewrites a table's name, teams, open_close
 * and notes, with the table id bound last as parameter 5.
 */
package ro.ixsanix.restaurant.store.cl;

import java.sql.PreparedStatement;

import ro.ixsanix.restaurant.logic.RestLogic;

public class TablesImpl {
    public PreparedStatement updateStatement = RestLogic.getInstance()
        .prepare("UPDATE tables SET name = ?, teams = ?, open_close = ?, notes = ? WHERE id = ?");
}
