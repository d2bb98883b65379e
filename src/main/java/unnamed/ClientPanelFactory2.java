package unnamed;

import ro.ixsanix.clienti.gui.PersFizicaAddEditPanel;
import ro.ixsanix.clienti.gui.PersJuridicaAddEditPanel;

/**
 * Makes the client forms that ClientEditDialog shows.
 */
public interface ClientPanelFactory2 {
    PersFizicaAddEditPanel createPhysicalPanel();

    PersJuridicaAddEditPanel createLegalPanel();
}
