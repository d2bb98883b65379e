/*
 * Prepares, when an instance is made, a statement that renames a location: bind the new name
 * first, then the id.
 */
package ro.ixsanix.restaurant.store.cl;

import java.sql.PreparedStatement;

import ro.ixsanix.restaurant.logic.RestLogic;

public class LocationsImpl {
    public PreparedStatement renameStatement = RestLogic.getInstance().prepare("UPDATE locations SET name = ? WHERE id = ?");
}
