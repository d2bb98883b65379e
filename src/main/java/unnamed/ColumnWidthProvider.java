package unnamed;

public interface ColumnWidthProvider {
}
