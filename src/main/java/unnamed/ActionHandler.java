package unnamed;

public interface ActionHandler {
}
