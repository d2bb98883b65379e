/*
 * A two-column form of labelled text boxes that copies a client's name, address and phone in with
 * setClient and back out, trimmed, with getClient. Each box comes from field, which adds its label
 * and box to the grid as the box is created.
 */
package ro.ixsanix.clienti.gui;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import ro.ixsanix.utils.Client;

/**
 * The form of a client that is a person.
 */
public class PersFizicaAddEditPanel extends JPanel {
    public JTextField name = field("Nume");
    public JTextField address = field("Adresa");
    public JTextField phone = field("Telefon");

    public PersFizicaAddEditPanel() {
        super(new GridLayout(0, 2, 4, 4));
    }

    /**
     * Adds the label and a 20-column box as the next grid row. Field initialisers run after the
     * JPanel constructor has set the grid, and in declaration order, so a subclass's boxes come
     * below these three.
     */
    protected JTextField field(String label) {
        JTextField f = new JTextField(20);
        add(new JLabel(label));
        add(f);
        return f;
    }

    public void setClient(Client c) {
        name.setText(c.name);
        address.setText(c.address);
        phone.setText(c.phone);
    }

    /** The values of the form written into the client. */
    public Client getClient(Client c) {
        c.name = name.getText().trim();
        c.address = address.getText().trim();
        c.phone = phone.getText().trim();
        return c;
    }
}
