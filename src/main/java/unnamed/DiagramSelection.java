package unnamed;

/**
 * The figure selected on the plan being edited (Selection.selected).
 */
public class DiagramSelection extends org.tigris.gef.base.Selection {
}
