// Stand-in for Tigris GEF (org.tigris.gef, served by no registry): the drawing area of a plan. It holds named
// figures and paints them, hands a click to its listener, and lets a figure be dragged while editable.
package org.tigris.gef.base;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JComponent;

import org.tigris.gef.presentation.Fig;

public class Editor extends JComponent {
    /** The zoom of the plans in percent; 0 is 100. */
    public static int zoom;
    public Vector<Fig> figs = new Vector<Fig>();
    public boolean editable;
    public Listener listener;

    /** Told of a click on a figure, or on no figure (null) at a point. */
    public interface Listener {
        void clicked(Editor editor, Fig fig, Point p);
    }

    public Editor() {
        MouseAdapter mouse = new MouseAdapter() {
            Point last;
            boolean moved;

            public void mousePressed(MouseEvent e) {
                last = at(e);
                moved = false;
                Selection.selected = editable ? figAt(last) : null;
                repaint();
            }

            public void mouseDragged(MouseEvent e) {
                Point p = at(e);
                if (Selection.selected != null && editable) {
                    Selection.selected.bounds.translate(p.x - last.x, p.y - last.y);
                    moved = true;
                    repaint();
                }
                last = p;
            }

            public void mouseReleased(MouseEvent e) {
                if (!moved && listener != null) {
                    listener.clicked(Editor.this, figAt(at(e)), at(e));
                }
            }
        };
        addMouseListener(mouse);
        addMouseMotionListener(mouse);
    }

    double scale() {
        return zoom > 0 ? zoom / 100.0 : 1;
    }

    Point at(MouseEvent e) {
        return new Point((int) (e.getX() / scale()), (int) (e.getY() / scale()));
    }

    /** The topmost figure at a point, or null. */
    public Fig figAt(Point p) {
        for (int i = figs.size() - 1; i >= 0; i--) {
            if (figs.get(i).bounds.contains(p)) {
                return figs.get(i);
            }
        }
        return null;
    }

    public Fig find(String name) {
        for (Fig f : figs) {
            if (f.name.equals(name)) {
                return f;
            }
        }
        return null;
    }

    @Override
    protected void paintComponent(Graphics g) {
        ((Graphics2D) g).scale(scale(), scale());
        for (Fig f : figs) {
            java.awt.Rectangle r = f.bounds;
            g.setColor(f.fill);
            g.fillRect(r.x, r.y, r.width, r.height);
            g.setColor(f.line);
            g.drawRect(r.x, r.y, r.width, r.height);
            if (f == Selection.selected) {
                g.drawRect(r.x + 2, r.y + 2, r.width - 4, r.height - 4);
            }
            int h = g.getFontMetrics().getHeight();
            g.drawString(f.name, r.x + 4, r.y + r.height / 2);
            g.drawString(f.text, r.x + 4, r.y + r.height / 2 + h);
        }
    }
}
