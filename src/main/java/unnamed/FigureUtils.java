package unnamed;

public class FigureUtils {
}
