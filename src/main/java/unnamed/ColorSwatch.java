package unnamed;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JPanel;

/**
 * A small square of a colour, for the legend.
 */
public class ColorSwatch extends JPanel {
    public ColorSwatch(Color color) {
        setBackground(color);
        setPreferredSize(new Dimension(16, 16));
    }
}
