/*
 * Reads a promotion code after an optional authentication step. The code either comes from an
 * object notifier while a dialog waits or is typed into a login dialog. If the code is found, the
 * order is opened and the prizes possible for the code's client at the current total are shown.
 * Unless isLaPlata() is true, the promotion and client ids are then set on the order and applied
 * through the logic, and the totals and client view are refreshed. An unknown code ends the action
 * with no message.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JPanel;

final class PromotionCodeListener implements ActionListener {
    private JPanel panel;
    private OrderScreen owner;

    PromotionCodeListener(OrderScreen screen, JPanel panel) {
        this.owner = screen;
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        Employee employee = null;
        if (owner.config.authPromotionCode) {
            employee = AuthService.getInstance().authenticate(AuthScope.mainFrame, Config.getInstance().authPrompt);
        }
        if (employee != null || !owner.config.authPromotionCode) {
            // The buffer is shared with the callback, which fills it while the dialog is open, and
            // it stays empty if nothing arrives.
            final StringBuffer stringBuffer = new StringBuffer();
            ObjectNotifier source;
            if ((source = owner.logic.objectPort) != null) {
                // the code arrives from the source (event 701) while the dialog is shown
                LoginDialog dialog = new LoginDialog(AuthScope.mainFrame, Config.getInstance().promoCodeTitle, 1000, "", 0);
                owner.main.requestFocus();
                final CodeCallback callback = new CodeCallback(stringBuffer, dialog);
                // The listener is registered before the dialog is shown and removed once
                // setVisible returns, so later events do not write into this buffer.
                source.addObjectListener(callback, 701);
                dialog.setVisible(true);
                source.removeObjectListener(callback);
            } else {
                LoginDialog dialog = new LoginDialog(AuthScope.mainFrame, Config.getInstance().promoCodeTitle, Config.getInstance().codeDialogLimit, Config.getInstance().codeDialogHint, Config.getInstance().codeDialogMode);
                dialog.setVisible(true);
                owner.main.requestFocus();
                // Only typed codes are lower-cased; a code from the notifier is used as delivered.
                stringBuffer.append(dialog.codAutentificare.toLowerCase());
            }
            PromotionCode code;
            if ((code = PromotionService.getInstance().findByCode(stringBuffer.toString())) != null) {
                OrderScreen.openOrder(owner);
                double total = owner.logic.getOrderTotal(owner.order, -1);
                Vector prizes;
                // The prizes are only displayed and are not added to the order.
                if ((prizes = owner.logic.getPossiblePrizes(code.clientId, total)).size() > 0) {
                    String s = ListFormatter.format(Messages.premiiPosibile, "", prizes);
                    AppLifecycle.showInfo(panel, s, Messages.premiiPosibile);
                }
                // The order object gets the promotion and client ids here, and the logic call
                // below applies the same two ids.
                if (!owner.order.isLaPlata()) {
                    owner.order.setIdPromotie(code.promotionId);
                    owner.order.setIdClient(code.clientId);
                    owner.logic.applyPromotionCode(owner.order, code.clientId, code.promotionId);
                    owner.refreshTotals();
                    owner.refreshClient();
                }
            }
        }
    }
}
