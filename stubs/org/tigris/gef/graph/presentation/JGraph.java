// Stand-in for Tigris GEF (org.tigris.gef, served by no registry): the pane that shows a plan's Editor.
package org.tigris.gef.graph.presentation;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import org.tigris.gef.base.Editor;

public class JGraph extends JPanel {
    private Editor editor = new Editor();

    public JGraph() {
        super(new BorderLayout());
        add(editor);
    }

    public Editor getEditor() {
        return editor;
    }
}
