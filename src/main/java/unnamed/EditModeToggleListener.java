/*
 * Switches a location panel between viewing and editing its diagram from a single button, and the
 * panel's editMode flag picks the branch on each click. Entering edit mode may first require a
 * login. It then makes the diagram editable, disables the plan control and shows the edit text in
 * red. Leaving edit mode writes the diagram's figures to an XML file and stores that file as the
 * content of the panel's current document inside the logic's transaction. Only if writing the file
 * succeeded is the view state restored.
 */
package unnamed;


import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.SQLException;

import org.tigris.gef.base.Editor;
import org.tigris.gef.base.Selection;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.deversoft.utils.noarch.Logger;

final class EditModeToggleListener implements ActionListener {
  private MenuButton editButton;
  private String editText;
  private String viewText;
  private LocationPanel locationPanel;

  EditModeToggleListener(LocationPanel locationPanel, MenuButton menuButton, String editText, String viewText) {
    this.locationPanel = locationPanel;
    this.editButton = menuButton;
    this.editText = editText;
    this.viewText = viewText;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    // A false flag means this click enters edit mode. The flag is set only after the switch is
    // done, so a failed login leaves the panel in view mode.
    if (!this.locationPanel.editMode) {
      Employee employee = null;
      if (Config.getInstance().loginForPlanEdit) {
        employee = AuthService.getInstance().login(AuthScope.mainFrame, Config.getInstance().currentUserId);
      }

      // Proceeds when the login produced an employee, or when the setting does not require a login
      // at all.
      if (employee != null || !Config.getInstance().loginForPlanEdit) {
        this.locationPanel.currentDiagram.setEditable(true);
        this.locationPanel.plan.setEnabled(false);
        this.editButton.setText(this.editText);
        this.editButton.setForeground(Color.RED);
        this.locationPanel.editMode = true;
      }
    } else {
      Editor editor = this.locationPanel.currentDiagram._graph.getEditor();
      String fileName = "";
      // Level 2 is set when a single location's diagram is opened, and its file takes that
      // diagram's name; level 1 uses a fixed file name.
      if (this.locationPanel.diagramLevel == 1) {
        fileName = "locatii.xml";
      } else if (this.locationPanel.diagramLevel == 2) {
        fileName = this.locationPanel.currentDiagram.diagramName + ".xml";
      }

      // If writing the figures fails, the panel stays in edit mode and nothing is stored.
      if (DiagramFile.saveFigures(fileName, editor)) {
        RestLogic logic = this.locationPanel.logic;
        int idDiagram = this.locationPanel.idDiagram;
        // the saved diagram file is stored as the document's content
        try (FileInputStream stream = new FileInputStream(fileName)) {
          // The file just written is read back, and its size is passed as an int along with the
          // stream.
          int length = (int) new File(fileName).length();
          DocumentStore.getInstance().getDao().saveDocument(idDiagram, "", "", stream, length);
          logic.transaction.commit();
        } catch (IOException e) {
          // An I/O failure is only logged: neither commit nor rollback runs, but finally still
          // releases the transaction.
          Logger.logException(logic, e);
        } catch (SQLException e) {
          Logger.logException(logic, e);
          try {
            logic.transaction.rollback();
          } catch (SQLException e1) {
            Logger.logException(logic, e1);
          }
        } finally {
          logic.transaction.release();
        }
        // View mode is restored even when storing the document failed, because only the file save
        // guards this block.
        this.locationPanel.currentDiagram.setEditable(false);
        this.editButton.setText(this.viewText);
        this.editButton.setForeground(Color.BLACK);
        this.locationPanel.editMode = false;
        this.locationPanel.plan.setEnabled(true);
      }

      // The GEF selection is cleared on every attempt to leave edit mode, whether or not the save
      // succeeded.
      Selection.selected = null;
    }
  }
}
