package unnamed;

/**
 * What a promotion code gives: its promotion and its client (-1 for none).
 */
public class PromotionCode {
    public int promotionId;
    public int clientId = -1;
}
