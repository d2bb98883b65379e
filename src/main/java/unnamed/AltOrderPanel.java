package unnamed;

public class AltOrderPanel {
}
