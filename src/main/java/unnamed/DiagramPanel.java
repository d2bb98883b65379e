package unnamed;

public class DiagramPanel {
}
