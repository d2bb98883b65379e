/*
 * Updates rows of the documents table through statements that RestLogic prepares, without
 * committing.
 */
package ro.ixsanix.utils.documente;

import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import ro.ixsanix.restaurant.logic.RestLogic;

/**
 * Writes documents; the caller commits.
 */
public class DocumenteDao {
    public PreparedStatement renameStatement = RestLogic.getInstance().prepare("UPDATE documents SET file_name = ?, name = ? WHERE id = ?");

    /** Stores the content of a document. */
    public void saveDocument(int id, String name, String description, InputStream content, int length) throws SQLException {
        // A new statement is prepared on each call, and only the content column is written.
        PreparedStatement ps = RestLogic.getInstance().prepare("UPDATE documents SET content = ? WHERE id = ?");
        // The stream is read for length bytes when the update runs, so it must stay open until
        // executeUpdate returns.
        ps.setBinaryStream(1, content, length);
        ps.setInt(2, id);
        ps.executeUpdate();
    }
}
