/*
 * Supplies the add/edit panels for the two client kinds, PersFizicaAddEditPanel and
 * PersJuridicaAddEditPanel. Each call builds a new instance.
 */
package unnamed;

import ro.ixsanix.clienti.gui.PersFizicaAddEditPanel;
import ro.ixsanix.clienti.gui.PersJuridicaAddEditPanel;

final class ClientFormFactory implements ClientPanelFactory2 {
    @Override
    public PersFizicaAddEditPanel createPhysicalPanel() {
        return new PersFizicaAddEditPanel();
    }

    @Override
    public PersJuridicaAddEditPanel createLegalPanel() {
        return new PersJuridicaAddEditPanel();
    }
}
