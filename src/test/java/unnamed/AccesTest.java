/*
 * Starts the Acces module through AppLifecycle.start on a fresh database, as its command line
 * would. It then clicks figures on the location plan to check which locations -acceslocations lets
 * through, the message shown for the others, and a login from a card read on standard input. Each
 * test builds its own frame, and end disposes of it and clears the static TouchMain2 locations so
 * nothing carries over.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.Point;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Test;
import org.tigris.gef.base.Editor;

import ro.ixsanix.restaurant.gui.touch2.TouchMain2;
import ro.ixsanix.restaurant.modules.acces.Module;
import ro.ixsanix.restaurant.modules.acces.gui.AccesFOPanel;

/** The Acces module from its start command. */
public class AccesTest {
    JFrame frame;
    AccesFOPanel main;
    LocationPanel plan;

    /**
     * The arguments are the module class name, the options, then -db and the URL, so two options
     * give five. Static locations are cleared and the hardware reader turned off before starting,
     * because both outlive a test.
     */
    void start(String... options) throws Exception {
        String db = Ui.freshDatabaseUrl();
        AccesFOPanel.locations.clear();
        AccesFOPanel.enabledHardwareReader = false;
        String[] args = new String[options.length + 3];
        args[0] = Module.class.getName();
        System.arraycopy(options, 0, args, 1, options.length);
        args[options.length + 1] = "-db";
        args[options.length + 2] = db;
        frame = AppLifecycle.start(args);
        frame.setVisible(true);
        main = (AccesFOPanel) frame.getContentPane().getComponent(0);
        plan = Ui.find(main, LocationPanel.class);
    }

    @After
    public void end() {
        frame.dispose();
        TouchMain2.locations = null;
    }

    /**
     * Clicks the named figure while the given replies answer the dialogs it raises, in order.
     */
    void click(String figure, String... answers) throws Exception {
        Editor editor = plan.currentDiagram._graph.getEditor();
        Ui.answerDuring(() -> editor.listener.clicked(editor, editor.find(figure), new Point(0, 0)), answers);
    }

    @Test
    public void showsTheLocationNamedOnlyAndLeavesOutUnknownOnes() throws Exception {
        start("-acceslocations", "Nicaieri,Terasa");
        assertEquals("Acces", frame.getTitle());
        // Nicaieri is unknown and left out, so only Terasa shows; clicking Salon, outside the
        // list, shows the access message.
        assertEquals("[Terasa]", plan.locations.toString());
        click("Salon", "OK");
        assertTrue(Ui.seen.get(0).contains(Messages.nuAvetiAccesLaAceastaLocatie));
        click("Terasa");
        assertEquals(2, plan.locatieCurenta);
    }

    @Test
    public void withoutOptionShowsTheLocationsOfType1() throws Exception {
        start();
        assertEquals("[Salon]", plan.locations.toString());
    }

    @Test
    public void cardReadLogsTheEmployeeIn() throws Exception {
        // System.in is swapped for a pipe only while the module starts with its reader on; writing
        // 1111 and a newline then acts as a card read.
        InputStream in = System.in;
        PipedOutputStream typed = new PipedOutputStream();
        System.setIn(new PipedInputStream(typed));
        try {
            start("-hardwarereader", "true");
        } finally {
            System.setIn(in);
        }
        click("Salon");
        click("Masa 1");
        typed.write("1111\n".getBytes());
        Ui.waitUntil(() -> main.orderPanel.isShowing());
        typed.close();
        assertTrue(main.orderPanel.isShowing());
        assertEquals("Ion Popescu", main.currentUser.name);
    }
}
