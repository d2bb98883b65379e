package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import org.tigris.gef.base.Editor;
import org.tigris.gef.graph.presentation.JGraph;

/**
 * A plan (of the locations, or of a location's tables) named diagramName, drawn in its graph's editor.
 */
public class DiagramPanel extends JPanel {
    public JGraph _graph = new JGraph();
    public String diagramName;

    public DiagramPanel(String diagramName, TableInterface actions) {
        super(new BorderLayout());
        this.diagramName = diagramName;
        add(_graph);
    }

    public void setEditable(boolean editable) {
        _graph.getEditor().editable = editable;
    }

    /** The zoom of the plans, in percent (0 is 100). */
    public static void setZoom(int zoom) {
        Editor.zoom = zoom;
    }

    /** The editor of the plan that the panel shows. */
    public static Editor editorOf(LocationPanel panel) {
        return panel.currentDiagram._graph.getEditor();
    }
}
