package unnamed;

public class GraphUtils {
}
