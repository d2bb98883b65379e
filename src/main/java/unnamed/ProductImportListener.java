package unnamed;

public interface ProductImportListener {
}
