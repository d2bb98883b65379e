package unnamed;

public class PromotionCode {
}
