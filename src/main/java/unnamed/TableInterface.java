package unnamed;

import java.awt.Frame;

/**
 * What the figures of a plan do: open, remove, create and rename the table (or location) of that name.
 */
public interface TableInterface {
    void open(String name);

    boolean remove(String name);

    boolean create(String name, int number, int orderType, boolean flag, String notes);

    boolean rename(String oldName, String newName, int number, boolean flag, String notes);

    Frame getParentFrame();
}
