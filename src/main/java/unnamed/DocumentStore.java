package unnamed;

public class DocumentStore {
}
