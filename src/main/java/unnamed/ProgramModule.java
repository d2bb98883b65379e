package unnamed;

import java.util.Collection;
import java.util.Hashtable;

/**
 * A module of the program: configured from the command line, it offers its panels.
 */
public interface ProgramModule {
    Collection getPanels();

    void configure(String[] args, Hashtable settings);
}
