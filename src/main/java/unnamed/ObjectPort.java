package unnamed;

public class ObjectPort {
}
