package unnamed;

public class GraphUtils extends FigureUtils {
}
