package unnamed;

/**
 * Takes what a reader event brings (a card or a typed code).
 */
public interface ObjectListener {
    void accept(Object object);
}
