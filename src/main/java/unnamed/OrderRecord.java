/*
 * A table with its id, location and name. Equality and hash use only the id, so two records of one
 * table match whatever their names.
 */
package unnamed;

/**
 * A table of a location, on which orders are taken.
 */
public class OrderRecord {
    public Integer id;
    public int locationId;
    public String name;
    public String tableName;

    public OrderRecord(Integer id, int locationId, String name) {
        this.id = id;
        this.locationId = locationId;
        this.name = name;
        this.tableName = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OrderRecord && ((OrderRecord) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        // The boxed id unboxes to its value as the hash: id 12 hashes to 12.
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
