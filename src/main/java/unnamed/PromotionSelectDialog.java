package unnamed;

public class PromotionSelectDialog {
}
