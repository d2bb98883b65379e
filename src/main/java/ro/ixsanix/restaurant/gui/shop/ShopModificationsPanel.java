package ro.ixsanix.restaurant.gui.shop;

public class ShopModificationsPanel {
}
