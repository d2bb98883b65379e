package unnamed;

import ro.ixsanix.devices.CodeReader;

/**
 * The port of the card and code reader: each code read comes to the listeners as event 701.
 */
public class ObjectPort extends ObjectNotifier {
    public ObjectPort() {
        CodeReader.start(this);
    }
}
