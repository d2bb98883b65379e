/*
 * Toggles the window between full screen and windowed mode, and swaps the panel's button text to
 * name the next action.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FullScreenListener implements ActionListener
{
  private LocationPanel panel;

  FullScreenListener(LocationPanel panel)
  {
    this.panel = panel;
  }

  @Override
  public final void actionPerformed(ActionEvent e)
  {
    // The current mode is read back from the button text. Entering full screen needs no login,
    // while leaving it asks for one when fullScreenAuth is set, and a failed login leaves the mode
    // unchanged.
    if(panel.fullScreenButton.getText().equalsIgnoreCase(LocationPanel.fullScreenLabel))
    {
        ReportPrinter.enterFullScreen();
        panel.fullScreenButton.setText(LocationPanel.windowedLabel);
    }
    else
    {
        Employee emp = null;
        if(Config.getInstance().fullScreenAuth)
            emp = AuthService.getInstance().authenticate(AuthScope.mainFrame,Config.getInstance().authSource);
        if(emp != null || !Config.getInstance().fullScreenAuth)
        {
            ReportPrinter.exitFullScreen();
            panel.fullScreenButton.setText(LocationPanel.fullScreenLabel);
        }
    }
  }
}
