package unnamed;

public class ClientData {
}
