package unnamed;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * The panel holding a location's table buttons.
 */
public class GridPanel extends JPanel {
    public GridPanel(LayoutManager layout) {
        super(layout);
    }
}
