/*
 * Registers one access panel with the host and, during configuration, fills that panel's shared
 * static settings: whether a hardware reader is used and which locations it serves. Locations come
 * from a comma-separated argument when one is given, otherwise from the logic layer.
 */
package ro.ixsanix.restaurant.modules.acces;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.restaurant.modules.acces.gui.AccesFOPanel;
import ro.deversoft.utils.noarch.Validators;

import unnamed.AppLifecycle;
import unnamed.Arguments;
import unnamed.Location;
import unnamed.PanelDescriptor;
import unnamed.ProgramModule;
import unnamed.Services;

public class Module implements ProgramModule {

    @Override
    public final Collection getPanels() {
        Vector result = new Vector();
        // The panel is given by its fully qualified class name.
        result.add(new PanelDescriptor("ro.ixsanix.restaurant.modules.acces.gui.AccesFOPanel", "Acces"));
        return result;
    }

    @Override
    public final void configure(String[] args, Hashtable settings) {
        Services.getInstance().restLogic = RestLogic.getInstance();
        String accesLocations = Arguments.getArgument("-acceslocations", args, "");
        String hardwareReader = Arguments.getArgument("-hardwarereader", args, "false");
        // The static flag changes only when the argument passes correctBoolean; the default
        // "false" turns the reader off.
        if (Validators.correctBoolean(hardwareReader)) {
            AccesFOPanel.enabledHardwareReader = Boolean.parseBoolean(hardwareReader);
        }
        // sparge argumentul in id-uri de locatii
        if (Validators.correctString(accesLocations)) {
            Vector ids = AppLifecycle.split(accesLocations, ',');
            for (Iterator it = ids.iterator(); it.hasNext();) {
                Location l = RestLogic.getInstance().findLocation((String) it.next());
                // configure never clears the shared list, so a second call appends to the first.
                AccesFOPanel.locations.add(l);
            }
        } else {
            // Reached when "-acceslocations" is absent and its "" default is used.
            AccesFOPanel.locations.addAll(RestLogic.getInstance().getLocations(1));
        }
    }
}
