package unnamed;

public class ObjectNotifier {
}
