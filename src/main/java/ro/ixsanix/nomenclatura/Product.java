package ro.ixsanix.nomenclatura;

public class Product {
}
