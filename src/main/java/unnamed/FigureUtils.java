/*
 * Adds a batch of figures to a plan editor, then repaints it so they appear.
 */
package unnamed;

import java.util.Vector;

import org.tigris.gef.base.Editor;
import org.tigris.gef.presentation.Fig;

public class FigureUtils {
    public static void addFigures(Editor editor, Vector<Fig> figs) {
        editor.figs.addAll(figs);
        editor.repaint();
    }
}
