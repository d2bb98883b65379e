package unnamed;

public interface LogicListener {
}
