package ro.ixsanix.restaurant.modules.acces.gui;

public class AccesFOPanel {
}
