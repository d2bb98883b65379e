package unnamed;

public class TouchWaitersPanel {
}
