package unnamed;

public class PrintDialog {
}
