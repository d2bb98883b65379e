package unnamed;

public class OrderSlotInfo {
}
