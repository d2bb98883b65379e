package unnamed;

public interface OrderColorProvider {
}
