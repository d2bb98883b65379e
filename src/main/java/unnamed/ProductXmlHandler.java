package unnamed;

import java.awt.Component;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.deversoft.utils.noarch.Validators;

/**
 * Reads a file of {@code <product code="101" qty="2" comment="..."/>} entries and hands each on with its product
 * (quantity 1 when absent); an unknown code is shown and skipped.
 */
public class ProductXmlHandler extends DefaultHandler {
    private Component parent;
    private ProductImportListener listener;

    public ProductXmlHandler(Component parent, ProductImportListener listener) {
        this.parent = parent;
        this.listener = listener;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes a) {
        if (!"product".equals(qName)) {
            return;
        }
        Vector<Product> p = RestLogic.getInstance().getProducts("code = ?", a.getValue("code"));
        String qty = a.getValue("qty");
        if (p.isEmpty()) {
            Dialogs.showWarning(parent, "Produs necunoscut: " + a.getValue("code"), Messages.atentie);
        } else {
            listener.onProduct(p.get(0), a.getValue("comment"), Validators.correctDouble(qty) ? AppUtils.parseDouble(qty) : 1);
        }
    }
}
