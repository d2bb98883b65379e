/*
 * Read-only Swing table model for the lines of an order, one SaleItem per row, rendered as
 * product, quantity and value text. setSales replaces the whole list and fires a full refresh.
 * addSale appends one row and fires an insertion. getSales returns the held vector itself to
 * callers that iterate it.
 */
package unnamed;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import ro.deversoft.utils.noarch.Validators;

public class SalesTableModel extends AbstractTableModel implements ColumnWidthProvider {

    protected String[] _columnNames;
    protected Class[] _columnTypes;
    /**
     * Never null after construction, since setSales rejects null; the null checks below only guard
     * against it.
     */
    protected Vector _sales = null;

    public SalesTableModel() {
        super();
        this.initColumns();
        _sales = new Vector();
    }

    /**
     * Called from the constructor before the row list exists; all three columns hold String
     * values.
     */
    protected void initColumns() {
        _columnNames = new String[]{
            Messages.produs,
            Messages.cantitate,
            Messages.valoare
        };
        _columnTypes = new Class[]{
            String.class,
            String.class,
            String.class
        };
    }

    public final void setSales(Vector _sales) {
        if (_sales == null) {
            throw new NullPointerException("data might not be null");
        }
        this._sales = _sales;
        this.fireTableDataChanged();
    }

    public final void clearSales() {
        this.setSales(new Vector());
    }

    /**
     *
     * @return - coloanele modelului
     */
    @Override
    public int getColumnCount() {
        return _columnNames.length;
    }

    /**
     *
     * @return numarul de linii
     */
    @Override
    public int getRowCount() {
        if (_sales == null) {
            return 0;
        } else {
            return _sales.size();
        }
    }

    /**
     *
     * @param row
     * @param col
     * @return - obiectul de pe pozitia row,col
     */
    @Override
    public Object getValueAt(int row, int col) {
        if (_sales == null) {
            return null;
        } else if (row >= _sales.size() || row < 0 || col < 0 || col >= _columnNames.length) {
            return null;
        } else {
            String s = "";
            SaleItem sale = (SaleItem) this._sales.elementAt(row);
            switch (col) {
                case 0:
                    String txt = sale.productName;
                    String comentariu = sale.comment;
                    boolean comentariuPresent = Validators.correctString(comentariu);
                    // The product cell is HTML: the name in bold and, when a comment is present,
                    // the comment in italics and parentheses on a second line; name Soup with
                    // comment no salt gives <html><b>Soup</b><br/><i>( no salt )</i></html>.
                    s += "<html><b>" + txt + "</b><br/>"
                            + "<i>" + (comentariuPresent ? "( " + comentariu + " )" : "") + "</i>"
                            + "</html>";
                    break;
                case 1:
                    s += sale.getQuantityText();
                    break;
                case 2:
                    // Formatted with the value format from application preferences.
                    s += TextUtils.formatValue(sale.getValue(), AppPreferences.getInstance().valueFormat);
                    break;
            }
            return s;
        }
    }

    /**
     * No bounds check: an index outside the list makes Vector.elementAt throw.
     */
    public final SaleItem getSale(int rowIndex) {
        return (SaleItem) this._sales.elementAt(rowIndex);
    }

    /**
     *
     * @param columnIndex
     * @return - latimea coloanei
     */
    @Override
    public final int getColumnWidth(int columnIndex) {
        // Relative widths: the product column gets 7, and the quantity and value columns 1 each.
        switch (columnIndex) {
            case 0:
                return 7;
            default:
                return 1;
        }
    }

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	@Override
	public Class getColumnClass(int columnIndex) {
		if (columnIndex >= this._columnTypes.length) {
            return String.class;
        }
        return _columnTypes[columnIndex];
	}

	@Override
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		  
	}

	@Override
	public String getColumnName(int column) {
		  if (column >= this._columnNames.length) {
              return "";
          }
          return this._columnNames[column];
	}

	/**
	 * Sums the unrounded values of all rows; an empty table gives 0.
	 */
	public final double getTotalValue() {
        double v = 0;
        Iterator it = this._sales.iterator();

        while (it.hasNext()) {
            SaleItem m = (SaleItem) it.next();
            v += m.getValue();
        }
        return v;
    }
    /**
     * Metoda care adauga o linie in tabel
     * @param saleItem produsul vandut
     */
	public final void addSale(SaleItem saleItem) {
        this._sales.add(saleItem);
        // The new row is the last one, so the insertion event covers only that index.
        int r = this.getRowCount() - 1;
        super.fireTableRowsInserted( r, r);
    }
        
        public final Vector getSales() {
            return this._sales;
        }

        /**
         * Removes by position, not by the passed item, and only when that item reports it is
         * removable.
         */
        public final void removeSale(SaleItem saleItem, int row) {
            if (saleItem.isRemovable()){
                this._sales.remove(row);
            }
        }
}
