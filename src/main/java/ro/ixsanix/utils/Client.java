package ro.ixsanix.utils;

/**
 * A client of the restaurant (a person; ClientPersJuridica for a company).
 */
public class Client {
    public int id = -1;
    public String name = "";
    public String address = "";
    public String phone = "";
    public boolean fidel;

    @Override
    public String toString() {
        return name;
    }
}
