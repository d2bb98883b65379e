package unnamed;

/** A table model that gives its columns' relative widths. */
public interface ColumnWidthProvider {
    int getColumnWidth(int columnIndex);
}
