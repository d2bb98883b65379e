package unnamed;

public class DisplayMessageType {
}
