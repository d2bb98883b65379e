/*
 * Builds a grid of payment-type buttons, four per row, each showing its type label above a small
 * red amount, followed by a Rest label with a red amount field. Buttons are stored in creation
 * order for clickButton and in a map by payment type id for refreshButtons. A refresh first resets
 * every label to a zero amount, then writes in the amount of each payment whose type has a button.
 * Clicks go to a PaymentTypeListener built from the host, the payment type and the root panel.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import ro.ixsanix.restaurant.logic.RestLogic;

public final class PaymentButtonsPanel extends PaymentPanelBase {
    private JButton[] buttons;
    /**
     * Maps payment type id to its button. A later type with the same id replaces the earlier map
     * entry, though both buttons are still shown.
     */
    private Hashtable<Integer, JButton> platiButtons = new Hashtable<Integer, JButton>();
    private JLabel restText = new JLabel();
    /**
     * The allowed types as passed in; their order fixes the button indexes used by clickButton.
     */
    private Vector<PaymentType> allowedTipPlata;

    public PaymentButtonsPanel(PaymentPanelHost host, Vector<PaymentType> tipPlata, Component rootPanel) {
        this.allowedTipPlata = tipPlata;
        int margin = host.getButtonMargin();
        this.setLayout(new MigLayout("insets 0 0 0 0", ""));
        this.buttons = new JButton[this.allowedTipPlata.size()];
        // With no allowed types the panel stays empty, without even the Rest area.
        if (this.allowedTipPlata.size() > 0) {
            // A null font family gives the default family, in plain style.
            Font font = new Font(null, Font.PLAIN, host.getButtonFontSize());

            int index = 0;
            for (PaymentType paymentType : tipPlata) {
                String text = buildButtonLabel(0.0D, paymentType.label);
                JButton button = new JButton(text);
                button.setFont(font);
                button.setFocusable(false);
                button.setMargin(new Insets(margin, margin, margin, margin));
                this.buttons[index] = button;
                this.platiButtons.put(paymentType.id, button);
                button.addActionListener(new PaymentTypeListener(host, paymentType, rootPanel));
                // The index is incremented before the wrap test, so the 4th, 8th and later buttons
                // end their rows; with 6 types the rows hold 4 and 2 buttons.
                ++index;
                // four buttons per row
                this.add(button, index % 4 == 0 ? "wrap" : "");
            }

            JPanel restPanel = new JPanel(new MigLayout("insets 0 0 0 0"));
            JLabel restLabel = new JLabel("Rest");
            restLabel.setFont(font);
            restPanel.add(restLabel, "align left, wrap");
            this.restText = new JLabel("");
            this.restText.setFont(font);
            this.restText.setForeground(Color.RED);
            restPanel.add(this.restText, "align left, growx");
            // With 6 types the Rest panel sits beside the last two buttons; with 8 it starts its
            // own row, since the 8th button already wrapped.
            this.add(restPanel, "wrap, growx");
        }
    }

    @Override
    public final void refreshButtons(Vector<Payment> plati) {
        // Labels are reset to zero first, so a type with no payment no longer shows an earlier
        // amount.
        this.updateButtonLabels();

        for (Payment payment : plati) {
            JButton button;
            // Payments whose type has no button are skipped; when several payments share a type,
            // the last one's amount stays on the button.
            if ((button = this.platiButtons.get(payment.typeId)) != null) {
                button.setText(buildButtonLabel(payment.amount, payment.label));
            }
        }
    }

    /**
     * HTML text lets a single button show the label above a smaller, italic, red amount.
     */
    private static String buildButtonLabel(double amount, String label) {
        return new StringBuilder("<html><center>").append(label).append("<br><i><font color=\"red\" size=\"-1\">")
                .append(MoneyFormat.formatShort(amount)).append("</font></i></center></html>").toString();
    }

    @Override
    public final void setRestAmount(Double rest) {
        // A non-null rest is shown formatted and also sent to the display as a REST message; null
        // clears the field and sends nothing.
        if (rest != null) {
            this.restText.setText(MoneyFormat.formatMoney(rest));
            RestLogic.getInstance().sendToDisplay(new DisplayMessage(DisplayMessageType.REST, rest));
        } else {
            this.restText.setText("");
        }
    }

    private void updateButtonLabels() {
        for (PaymentType paymentType : this.allowedTipPlata) {
            JButton button;
            if ((button = this.platiButtons.get(paymentType.id)) != null) {
                button.setText(buildButtonLabel(0.0D, paymentType.label));
            }
        }

    }

    @Override
    public final void resetPayment() {
        this.updateButtonLabels();
        this.setRestAmount(null);
    }

    @Override
    public final void clickButton(int index) {
        // The index follows the order of the allowed types; indexes past the last button do
        // nothing.
        if (index < this.buttons.length) {
            this.buttons[index].doClick();
        }
    }
}
