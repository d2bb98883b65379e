// Stand-in for Tigris GEF (org.tigris.gef, served by no registry): a named figure of a plan, its bounds and colours.
package org.tigris.gef.presentation;

import java.awt.Color;
import java.awt.Rectangle;

public class Fig {
    public String type;
    public String name;
    /** The second line shown under the name. */
    public String text = "";
    public Rectangle bounds;
    public Color fill = Color.WHITE;
    public Color line = Color.BLACK;

    public Fig(String type, String name, Rectangle bounds) {
        this.type = type;
        this.name = name;
        this.bounds = bounds;
    }
}
