package ro.ixsanix.clienti.gui;

import javax.swing.JTextField;

import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.utils.Client;

/**
 * The form of a client that is a company: a person's fields and the fiscal code.
 */
public class PersJuridicaAddEditPanel extends PersFizicaAddEditPanel {
    public JTextField cui = field("CUI");

    @Override
    public void setClient(Client c) {
        super.setClient(c);
        cui.setText(((ClientPersJuridica) c).cui);
    }

    @Override
    public Client getClient(Client c) {
        ((ClientPersJuridica) c).cui = cui.getText().trim();
        return super.getClient(c);
    }
}
