package unnamed;

public class ServiceSelector {
}
