package unnamed;

/**
 * The promotions, under the name the order panels use.
 */
public class PromotionRepository extends PromotionService {
}
