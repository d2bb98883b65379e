package unnamed;

import org.tigris.gef.graph.presentation.JGraph;

public class GraphFigureProvider extends FigureFactory {
    public GraphFigureProvider(JGraph graph, TableInterface actions) {
        super(graph, actions);
    }
}
