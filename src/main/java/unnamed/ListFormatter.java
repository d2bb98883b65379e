package unnamed;

public class ListFormatter {
}
