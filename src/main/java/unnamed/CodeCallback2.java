package unnamed;

/**
 * Takes what a reader event brings (a card or a typed code).
 */
public interface CodeCallback2 {
    void accept(Object object);
}
