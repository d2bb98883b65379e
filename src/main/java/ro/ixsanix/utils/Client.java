package ro.ixsanix.utils;

public class Client {
}
