package unnamed;

public class UiEvent {
}
