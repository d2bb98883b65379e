package unnamed;

public class FigureFactory {
}
