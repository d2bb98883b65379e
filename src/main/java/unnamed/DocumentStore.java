/*
 * Shared, eagerly created access to the stored documents: it looks up a document's id by file name
 * through RestLogic and hands out a new DocumenteDao on each call.
 */
package unnamed;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.utils.documente.DocumenteDao;

/**
 * The stored documents (the plans' files).
 */
public class DocumentStore {
    private static DocumentStore instance = new DocumentStore();

    public static DocumentStore getInstance() {
        return instance;
    }

    public int getDocumentId(String fileName) {
        return RestLogic.findDocumentId(fileName);
    }

    public DocumenteDao getDao() {
        return new DocumenteDao();
    }
}
