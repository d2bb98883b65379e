/*
 * Builds TouchMain2 directly with doStuff and checks the plans of its LocationPanel: the locations
 * plan, table plans coloured by their orders, edit mode behind a code, and plans kept both as XML
 * files and in the documents table. start(true) makes a new database with one order on table 1 for
 * user 1. start(false) rebuilds the screen on the same logic, as a restart would. Tests call clean
 * midway so the next start has to rely on the database copy.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Point;
import java.io.File;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;
import org.tigris.gef.base.Editor;
import org.tigris.gef.presentation.Fig;

import ro.ixsanix.restaurant.gui.touch2.TouchMain2;
import ro.ixsanix.restaurant.logic.RestLogic;

/** The plans of touch 2: LocationPanel as TouchMain2 builds it. */
public class PlanTest {
    RestLogic logic;
    TouchMain2 main;
    LocationPanel panel;

    void start(boolean fresh) throws Exception {
        if (fresh) {
            logic = Ui.freshDatabase();
            logic.update("INSERT INTO orders (table_id, user_id) VALUES (1, 1)");
        }
        main = new TouchMain2();
        main.doStuff();
        panel = Ui.find(main, LocationPanel.class);
    }

    Editor editor() {
        // The editor of the plan shown now; clicking a location figure changes which one this
        // returns.
        return panel.currentDiagram._graph.getEditor();
    }

    Vector<String> names() {
        Vector<String> v = new Vector<String>();
        for (Fig f : editor().figs) {
            v.add(f.name);
        }
        return v;
    }

    void click(String fig) {
        // A null name makes editor().find(null) the target, which the tests use for a click on
        // empty space. In edit mode that click asks for a new figure's name.
        editor().listener.clicked(editor(), editor().find(fig), new Point(600, 600));
    }

    void edit(String code) throws Exception {
        // The Modifica button asks for a code, which is typed here.
        Ui.answerDuring(() -> Ui.button(panel, Messages.modifica).doClick(), code);
    }

    @After
    public void clean() {
        for (String f : new String[] {"locatii", "Salon", "Terasa", "Gradina"}) {
            new File(f + ".xml").delete();
        }
    }

    @Test
    public void locationsPlanIsWrittenAndRegisteredFirstTime() throws Exception {
        start(true);
        assertEquals(Messages.locatii, panel.currentDiagram.diagramName);
        assertEquals("[Salon, Terasa]", names().toString());
        assertTrue(new File("locatii.xml").exists());
        assertEquals(panel.idDiagram, RestLogic.findDocumentId("locatii.xml"));
    }

    @Test
    public void locationFigureOpensTablesColouredByOrder() throws Exception {
        start(true);
        click("Salon");
        assertEquals(2, panel.diagramLevel);
        assertEquals("[Masa 1, Masa 2, Masa 3, Masa 4, Masa 5, Masa 6]", names().toString());
        Fig busy = editor().find("Masa 1");
        Color[] c = panel.getOrderColors(logic.getOrderById(1), AuthService.getInstance().getEmployee(1));
        // A busy table is filled with colour 1 and lined with colour 0 of getOrderColors, with its
        // waiter's name as text; a free table is white.
        assertEquals(c[1], busy.fill);
        assertEquals(c[0], busy.line);
        assertEquals("Ion Popescu", busy.text);
        assertEquals(Color.WHITE, editor().find("Masa 2").fill);
    }

    @Test
    public void editModeMovesAddsRenamesAndRemoves() throws Exception {
        start(true);
        click("Salon");
        edit("1234");
        // Code 1234 leaves the plan read-only, and 9999 makes it editable.
        assertFalse(editor().editable);
        edit("9999");
        assertTrue(editor().editable);
        Ui.answerDuring(() -> click(null), "Masa 7");
        Ui.answerDuring(() -> click(null), "Masa #8");
        Ui.answerDuring(() -> click("Masa 2"), "0", "Masa 20");
        Ui.answerDuring(() -> click("Masa 3"), "1");
        Ui.answerDuring(() -> click("Masa 1"), "1");
        // Masa #8 is not added, Masa 2 is renamed to Masa 20, and Masa 3 is removed. Masa 1, which
        // has the open order, stays after the same answer, and the database's table list matches.
        assertEquals("[Masa 1, Masa 20, Masa 4, Masa 5, Masa 6, Masa 7]", names().toString());
        assertEquals(names().toString(), logic.getTables(1).toString());

        clean();
        start(true);
        edit("1111");
        Ui.answerDuring(() -> click(null), "Gradina", "OK", "OK");
        Ui.answerDuring(() -> click("Salon"), "1");
        // Gradina is added as a location, while Salon stays after the same answer that removed
        // Masa 3.
        assertEquals("[Salon, Terasa, Gradina]", names().toString());
        assertNotNull(logic.findLocation("Gradina"));
    }

    @Test
    public void savedPlanOpensTheSameAfterRestart() throws Exception {
        start(true);
        click("Salon");
        edit("9999");
        Ui.answerDuring(() -> click(null), "Masa 7");
        editor().find("Masa 1").bounds.setLocation(400, 300);
        Ui.button(panel, Messages.salveaza).doClick();
        assertFalse(editor().editable);
        // Saving ends edit mode and stores the Salon plan's content in the documents table.
        assertNotNull(logic.query("SELECT content FROM documents WHERE file_name = 'Salon.xml'").get(0)[0]);

        start(false);
        click("Salon");
        assertEquals("[Masa 1, Masa 2, Masa 3, Masa 4, Masa 5, Masa 6, Masa 7]", names().toString());
        assertEquals(new Point(400, 300), editor().find("Masa 1").bounds.getLocation());
    }

    @Test
    public void plansOpenFromTheDatabaseWhereTheirFilesAreMissingOrOlder() throws Exception {
        start(true);
        click("Terasa");
        start(false);
        edit("9999");
        editor().find("Terasa").bounds.setLocation(500, 400);
        Ui.button(panel, Messages.salveaza).doClick();
        click("Salon");
        edit("9999");
        editor().find("Masa 1").bounds.setLocation(400, 300);
        Ui.button(panel, Messages.salveaza).doClick();

        clean();
        // With locatii.xml missing and Salon.xml replaced by an empty graph, both moved positions
        // must come back from the database.
        ro.deversoft.utils.noarch.FileUtils.writeTextToFile("Salon.xml", "<graph>\n</graph>");
        start(false);
        assertEquals(new Point(500, 400), editor().find("Terasa").bounds.getLocation());
        click("Terasa");
        assertEquals("[T1, T2, T3]", names().toString());
        start(false);
        click("Salon");
        assertEquals(new Point(400, 300), editor().find("Masa 1").bounds.getLocation());
    }

    @Test
    public void tableFigureInViewModeSelectsTheTable() throws Exception {
        start(true);
        click("Salon");
        click("Masa 1");
        // Outside edit mode, clicking a table shows the waiters panel.
        assertNotNull(Ui.find(main, TouchWaitersPanel.class));
    }
}
