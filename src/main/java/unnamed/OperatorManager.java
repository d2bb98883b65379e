package unnamed;

public class OperatorManager {
}
