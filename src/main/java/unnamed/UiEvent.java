package unnamed;

/**
 * The deletion of a unit of measure, asked from a shop screen's units view.
 */
public class UiEvent {
    public String unit;

    public UiEvent(String unit) {
        this.unit = unit;
    }
}
