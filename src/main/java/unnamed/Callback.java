package unnamed;

/** What a click on the waiter's name does. */
public interface Callback {
    void focusParent();
}
