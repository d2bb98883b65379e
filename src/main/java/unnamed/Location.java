package unnamed;

/**
 * A location of the restaurant (a room, a terrace); type 1 is served by waiters, type 2 by the reception.
 */
public class Location {
    public int id;
    public String name;
    public int type;
    public int locationType;
    public boolean bulkCloseAllowed;

    public Location(int id, String name, int type, boolean bulkCloseAllowed) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.locationType = type;
        this.bulkCloseAllowed = bulkCloseAllowed;
    }

    public int getId() {
        return id;
    }

    public int id() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Location && ((Location) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
