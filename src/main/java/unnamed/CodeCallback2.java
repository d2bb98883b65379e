package unnamed;

public interface CodeCallback2 {
}
