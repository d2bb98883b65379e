package unnamed;

public class TableScreen {
}
