package ro.ixsanix.restaurant.gui.orders;

public class KeysTouchMain {
}
