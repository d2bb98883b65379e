package ro.ixsanix.restaurant.store.cl;

public class LocationsImpl {
}
