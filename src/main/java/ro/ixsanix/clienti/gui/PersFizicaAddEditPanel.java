package ro.ixsanix.clienti.gui;

public class PersFizicaAddEditPanel {
}
