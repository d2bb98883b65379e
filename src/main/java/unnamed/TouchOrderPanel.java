package unnamed;

public class TouchOrderPanel {
}
