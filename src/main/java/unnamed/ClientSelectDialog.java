package unnamed;

public class ClientSelectDialog {
}
