package ro.ixsanix.clienti.gui;

public class PersJuridicaAddEditPanel {
}
