package unnamed;

/**
 * An employee (waiter, back office, reception); login is the id that orders and groups use.
 */
public class Employee {
    public int id;
    public int login;
    public String name;
    public String displayName;
    /** The member ids of a team, comma separated ("" for one person). */
    public String members = "";

    public Employee(int id, String name, String displayName) {
        this.id = id;
        this.login = id;
        this.name = name;
        this.displayName = displayName == null ? name : displayName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Employee && ((Employee) o).id == id;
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
