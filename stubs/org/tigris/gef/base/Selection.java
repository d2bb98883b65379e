// Stand-in for Tigris GEF (org.tigris.gef, served by no registry): the figure selected on the plan being edited.
package org.tigris.gef.base;

import org.tigris.gef.presentation.Fig;

public class Selection {
    public static Fig selected;
}
