package unnamed;

public interface ClientPanelFactory2 {
}
