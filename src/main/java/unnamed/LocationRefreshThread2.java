/*
 * Polls once a second after a first 15-second pause. It queues a RefreshTask on the Swing thread
 * when lastRefresh is older than Config.refreshSeconds and a location id above 0 is set;
 * interrupts are ignored and the loop never exits.
 */
package unnamed;

import javax.swing.SwingUtilities;

import ro.deversoft.utils.noarch.Logger;

final class LocationRefreshThread2 extends Thread
{
  final LocationPanel panel;

  LocationRefreshThread2(LocationPanel panel)
  {
      this.panel=panel;
  }

  @Override
  public final void run()
  {
    try
    {
      sleep(15000);
    }
    catch (InterruptedException ie)
    {
    }
    for(;;)
    {
      // With refreshSeconds 30, a refresh is queued once more than 30,000 ms have passed.
      if( panel.lastRefresh+(1000*Config.getInstance().refreshSeconds) <
      System.currentTimeMillis() )
      {
        if(panel.locatieCurenta > 0)
        {
          String msg = "Refresh locatie ID "+panel.locatieCurenta;
          Logger.logDebugVerbose(LocationPanel.class.getName(), msg);
          SwingUtilities.invokeLater(new RefreshTask(this));
        }
      }
      try{sleep(1000);}catch(InterruptedException e){}
    }
  }
}
