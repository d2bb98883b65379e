package unnamed;

import java.awt.Insets;

import javax.swing.JButton;

/**
 * A large button for the touch screen.
 */
public class TouchButton extends JButton {
    public TouchButton(String text) {
        super(text);
        setFocusable(false);
        setMargin(new Insets(8, 8, 8, 8));
    }
}
