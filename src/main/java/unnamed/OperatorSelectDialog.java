package unnamed;

public class OperatorSelectDialog {
}
