package ro.ixsanix.restaurant.base;

public class TranzactieContType {
}
