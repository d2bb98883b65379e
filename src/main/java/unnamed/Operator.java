package unnamed;

public class Operator {
}
