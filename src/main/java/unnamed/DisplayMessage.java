package unnamed;

public class DisplayMessage {
}
