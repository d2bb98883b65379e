package ro.ixsanix.restaurant.modules.acces.gui;

import java.util.Vector;

import ro.ixsanix.restaurant.gui.touch2.TouchMain2;

import unnamed.Config;
import unnamed.Services;

/**
 * The front office of the Acces module: touch 2 over the locations the module gives it.
 */
public class AccesFOPanel extends TouchMain2 {
    public static Vector locations = new Vector();
    public static boolean enabledHardwareReader;

    @Override
    public void doStuff() {
        logic = Services.getInstance().restLogic;
        TouchMain2.locations = locations;
        Config.getInstance().hardwareReader |= enabledHardwareReader;
        super.doStuff();
    }
}
