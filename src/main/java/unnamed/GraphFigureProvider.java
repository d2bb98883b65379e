package unnamed;

public class GraphFigureProvider {
}
