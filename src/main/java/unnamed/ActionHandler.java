package unnamed;

/**
 * What a shop screen does with the object that a list choice or a button hands it.
 */
public interface ActionHandler {
    void handle(Object obj);

    void handleChange(Object sender, Object obj, int i);
}
