/*
 * Creates client add/edit panels on demand, a new PersFizicaAddEditPanel or
 * PersJuridicaAddEditPanel for each request.
 */
package unnamed;

import ro.ixsanix.clienti.gui.PersFizicaAddEditPanel;
import ro.ixsanix.clienti.gui.PersJuridicaAddEditPanel;

final class ClientPanelFactory implements ClientPanelFactory2 {
    @Override
    public PersFizicaAddEditPanel createPhysicalPanel() {
        return new PersFizicaAddEditPanel();
    }

    @Override
    public PersJuridicaAddEditPanel createLegalPanel() {
        return new PersJuridicaAddEditPanel();
    }
}
