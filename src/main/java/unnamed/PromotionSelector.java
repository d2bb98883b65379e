package unnamed;

public class PromotionSelector {
}
