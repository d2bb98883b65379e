package unnamed;

public class WaitersPanel {
}
