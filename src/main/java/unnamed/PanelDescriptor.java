package unnamed;

/**
 * A panel that a module offers: its class and its title.
 */
public class PanelDescriptor {
    public String className;
    public String title;

    public PanelDescriptor(String className, String title) {
        this.className = className;
        this.title = title;
    }
}
