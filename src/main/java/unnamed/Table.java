package unnamed;

/**
 * A table of a location: the same thing as an {@link OrderRecord}.
 */
public class Table extends OrderRecord {
    public Table(Integer id, int locationId, String name) {
        super(id, locationId, name);
    }
}
