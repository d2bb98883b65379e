package unnamed;

public interface TableInterface {
}
