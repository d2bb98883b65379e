package unnamed;

import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Arrays;
import java.util.Vector;

import org.tigris.gef.base.Editor;
import org.tigris.gef.graph.presentation.JGraph;
import org.tigris.gef.presentation.Fig;

/**
 * Makes the figures of a plan and does what a click on the plan asks: opens a figure's table (or location); while
 * the plan is editable, a click on no figure adds one, on a figure renames or removes it, through the TableInterface.
 */
public class FigureFactory implements Editor.Listener {
    private TableInterface actions;

    public FigureFactory(JGraph graph, TableInterface actions) {
        this.actions = actions;
        graph.getEditor().listener = this;
    }

    public Fig makeFig(String type, String name, int x, int y, int width, int height) {
        return new Fig(type, name, new Rectangle(x, y, width, height));
    }

    @Override
    public void clicked(Editor editor, Fig fig, Point p) {
        Frame frame = actions.getParentFrame();
        if (!editor.editable) {
            if (fig != null) {
                actions.open(fig.name);
            }
        } else if (fig == null) {
            String name = DialogUtils.inputText(frame, Messages.denumire, true, "");
            if (name != null && actions.create(name, 0, 0, false, "")) {
                editor.figs.add(makeFig("patrat", name, p.x, p.y, 100, 100));
            }
        } else {
            int choice = DialogUtils.choose(frame, fig.name, new Vector<String>(Arrays.asList(Messages.redenumeste, Messages.sterge)));
            String name = choice == 0 ? DialogUtils.inputText(frame, Messages.denumire, true, fig.name) : null;
            if (name != null && actions.rename(fig.name, name, 0, false, "")) {
                fig.name = name;
            } else if (choice == 1 && actions.remove(fig.name)) {
                editor.figs.remove(fig);
            }
        }
        editor.repaint();
    }
}
