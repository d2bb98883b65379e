package unnamed;

public class RefreshTimer {
}
