package unnamed;

public interface ModeMapper2 {
}
