package unnamed;

public class Services {
}
