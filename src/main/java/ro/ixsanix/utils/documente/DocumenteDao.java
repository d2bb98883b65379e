package ro.ixsanix.utils.documente;

public class DocumenteDao {
}
