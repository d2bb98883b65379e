package unnamed;

public class CardListener {
}
