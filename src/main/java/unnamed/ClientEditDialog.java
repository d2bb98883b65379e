package unnamed;

public class ClientEditDialog {
}
