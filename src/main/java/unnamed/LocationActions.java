/*
 * Carries out the create, open, rename and remove actions for locations on a location panel. open
 * builds a new diagram panel from the location's XML file, creating and registering its diagram
 * document on first use, and makes it the panel's current level-2 diagram. create and rename apply
 * the same name checks: the name must be a correct string, unchanged by normalization apart from
 * letter case, and not already used by another location. rename updates the location row and the
 * document name in one transaction, then renames the XML file on disk. Most state is read from and
 * written to locationPanel.
 */
package unnamed;


import java.awt.Frame;
import java.sql.SQLException;
import java.util.Vector;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.restaurant.store.cl.LocationsImpl;
import ro.ixsanix.utils.documente.DocumenteDao;
import ro.deversoft.utils.noarch.Logger;
import ro.deversoft.utils.noarch.Validators;

final class LocationActions implements TableInterface {
  /**
   * Panel passed to bindLocation together with the opened location.
   */
  final LocationPanel targetPanel;
  final LocationPanel locationPanel;

  LocationActions(LocationPanel locationPanel, LocationPanel targetPanel) {
    this.locationPanel = locationPanel;
    this.targetPanel = targetPanel;
  }

  @Override
  public final void open(String locationName) {
    Location location = this.locationPanel.logic.findLocation(locationName);
    // Only locations in the panel's own list may be opened; any other location shows an error
    // dialog and stops.
    if (!this.locationPanel.locations.contains(location)) {
      DialogUtils.showError(this.locationPanel.parent, Messages.nuAvetiAccesLaAceastaLocatie, Messages.nuPotContinua);
      return;
    }

    DiagramPanel graphPanel = new DiagramPanel(locationName, this.locationPanel.tableInterf);
    String figFileName = locationName + ".xml";
    int idDocument;
    // the diagram document of the location is created on first use
    if ((idDocument = RestLogic.findDocumentId(figFileName)) == -1) {
      this.locationPanel.logic.createLocationDocument(figFileName, location.getId());
      idDocument = this.locationPanel.logic.registerDocument(figFileName, "");
    }

    // Figures are read from the location's XML file and built through a FigureFactory on the new
    // panel's graph.
    FigureUtils.addFigures(graphPanel._graph.getEditor(), DiagramFile.getFigures(figFileName, new FigureFactory(graphPanel._graph, this.locationPanel.tableInterf)));
    // The diagram opens read-only; EditModeToggleListener later makes it editable.
    graphPanel.setEditable(false);
    this.locationPanel.currentDiagram = graphPanel;
    // Level 2 and idDiagram tell EditModeToggleListener which file name and document to save to.
    this.locationPanel.diagramLevel = 2;
    this.locationPanel.idDiagram = idDocument;
    this.locationPanel.logic.bindLocation(this.targetPanel, location);
    DiagramPanel.setZoom(Config.getInstance().diagramOption);
    int locationId = location.getId();
    Location currentLocation = this.locationPanel.logic.getLocation(locationId);
    this.locationPanel.parent.waitersPanel.tipLocatie = currentLocation.type;
    this.locationPanel.right.removeAll();
    this.locationPanel.right.add(graphPanel, this.locationPanel.rightConstraints);
    // The right pane is hidden while its content is swapped and refreshed, then shown again.
    this.locationPanel.right.setVisible(false);
    this.locationPanel.refreshLocation(locationId);
    this.locationPanel.right.setVisible(true);
    // locatieCurenta is the location that TableActions searches when it looks up tables by name.
    this.locationPanel.locatieCurenta = locationId;
  }

  /**
   * Deletes nothing itself; it only answers whether removal may proceed. It returns true when the
   * name matches no location, or when the location is not of type 2 and has no tables. For
   * example, a location with 3 tables, or any type-2 location, returns false.
   */
  @Override
  public final boolean remove(String locationName) {
    Location location;
    if ((location = this.locationPanel.logic.findLocation(locationName)) != null) {
      Vector tablesInLocation = this.locationPanel.logic.getTables(location.getId());
      if (location.type == 2) {
        return false;
      }
      if (tablesInLocation.size() == 0) {
        return true;
      }
    } else {
      return true;
    }

    return false;
  }

  /**
   * Returns false, changing nothing, when the name fails the checks or is taken; only the name and
   * documentId are passed to addLocation.
   */
  @Override
  public final boolean create(String locationName, int documentId, int orderType, boolean deliveryPercent, String notes) {
    if (!Validators.correctString(locationName)) {
      return false;
    }

    // A name that normalization would change by more than letter case is refused.
    if (!locationName.equalsIgnoreCase(TextUtils.normalize(locationName))) {
      return false;
    }

    if (this.locationPanel.logic.findLocation(locationName) != null) {
      return false;
    }

    this.locationPanel.logic.addLocation(locationName, documentId, locationName);
    // After the location is added, two warning dialogs are shown one after the other.
    DialogUtils.showWarning(this.locationPanel.parent, Messages.configuratiDescarcareStoculuiLocatieNoua, Messages.atentie);
    DialogUtils.showWarning(this.locationPanel.parent, Messages.configuratiNotelePlataLocatieNoua, Messages.atentie);
    return true;
  }

  @Override
  public final boolean rename(String oldName, String newName, int documentId, boolean deliveryPercent, String notes) {
    if (!Validators.correctString(newName)) {
      return false;
    }

    if (!newName.equalsIgnoreCase(TextUtils.normalize(newName))) {
      return false;
    }

    Location newLocation = this.locationPanel.logic.findLocation(newName);
    // Keeping the same name is allowed, so the free-name check applies only to a different name.
    if (!newName.equals(oldName)) {
      if (newLocation != null) {
        return false;
      }
    }

    Location oldLocation;
    if ((oldLocation = this.locationPanel.logic.findLocation(oldName)) != null) {
      RestLogic logic = this.locationPanel.logic;
      int locationId = oldLocation.getId();
      try {
        // The location row and its diagram document are renamed in the same transaction and
        // committed together.
        LocationsImpl impl = logic.getLocationsImpl();
        impl.renameStatement.setString(1, newName);
        impl.renameStatement.setInt(2, locationId);
        impl.renameStatement.execute();
        // the diagram document follows the location's name
        int idDocument = DocumentStore.getInstance().getDocumentId(oldName + ".xml");
        String newFileName = newName + ".xml";
        DocumenteDao dao = DocumentStore.getInstance().getDao();
        dao.renameStatement.setString(1, newFileName);
        dao.renameStatement.setString(2, newFileName);
        dao.renameStatement.setInt(3, idDocument);
        dao.renameStatement.execute();
        logic.transaction.commit();
        // The file on disk is renamed only after a successful commit, so its name follows the
        // document name.
        new java.io.File(oldName + ".xml").renameTo(new java.io.File(newFileName));
      } catch (SQLException e) {
        Logger.logException(logic, e);
        try {
          logic.transaction.rollback();
        } catch (SQLException e1) {
          Logger.logException(logic, e1);
        }
        // On a database error the transaction is rolled back and false is returned; finally still
        // releases it.
        return false;
      } finally {
        logic.transaction.release();
      }
      return true;
    }

    // The old name matches no location.
    return false;
  }

  @Override
  public final Frame getParentFrame() {
    return AuthScope.mainFrame;
  }
}
