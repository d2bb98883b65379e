package unnamed;

public class TableTransfer {
}
