package unnamed;

import static org.junit.Assert.*;

import java.util.Vector;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Test;
import org.tigris.gef.base.Editor;
import org.tigris.gef.presentation.Fig;

import ro.ixsanix.restaurant.logic.RestLogic;

/** The start: AppLifecycle opens the database, the main frame and the screen named by the first argument. */
public class StartTest {
    JFrame frame;

    @After
    public void close() {
        frame.dispose();
        RestLogic.disconnect();
    }

    @Test
    public void touchMain2ShowsTheSeededLocations() throws Exception {
        RestLogic.disconnect();
        frame = AppLifecycle.start(new String[] {"ro.ixsanix.restaurant.gui.touch2.TouchMain2", "-db", "jdbc:h2:mem:start;DB_CLOSE_DELAY=-1"});
        assertSame(frame, AuthScope.mainFrame);
        assertSame(frame, AuthScope.LOGIN);
        for (String label : new String[] {"Plan", "Modifica", "Logout", "Exit"}) {
            assertNotNull(label, Ui.button(frame, label));
        }
        assertTrue(Ui.texts(frame.getContentPane()).contains("Neautentificat"));
        Vector<String> names = new Vector<String>();
        for (Fig f : Ui.find(frame.getContentPane(), Editor.class).figs) {
            names.add(f.name);
        }
        assertEquals("[Salon, Terasa]", names.toString());
    }
}
