package unnamed;

public class DiagramSelection {
}
