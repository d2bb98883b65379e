package unnamed;

public class PromotionRepository {
}
