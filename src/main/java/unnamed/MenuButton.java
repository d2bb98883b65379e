package unnamed;

/**
 * A button of the left menu.
 */
public class MenuButton extends TouchButton {
    public MenuButton(String text) {
        super(text);
    }
}
