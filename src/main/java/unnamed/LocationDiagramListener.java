package unnamed;

public class LocationDiagramListener {
}
