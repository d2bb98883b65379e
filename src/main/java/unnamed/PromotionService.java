package unnamed;

public class PromotionService {
}
