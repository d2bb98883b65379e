package unnamed;

/**
 * An employee working the keys order screen (the same employee, under the name that screen uses).
 */
public class Operator extends Employee {
    public Operator(Employee e) {
        super(e.id, e.name, e.displayName);
    }
}
