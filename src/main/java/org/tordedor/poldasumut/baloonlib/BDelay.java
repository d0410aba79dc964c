/*
 * Runs a callback once after a delay in milliseconds, using an Android Handler created on the
 * constructing thread's looper. The constructor wraps the callback in a delegate and posts it.
 * When the delegate fires, it removes every pending post on this handler and then calls the
 * callback. updateInterval removes pending posts and reposts with the new delay; clear only
 * removes them.
 */
package org.tordedor.poldasumut.baloonlib;

import android.os.Handler;

public class BDelay
{
  private long interval;
  public long getInterval() {
    return interval;
  }
  /**
   * Stores the delay only; a post already scheduled keeps its old timing, unlike updateInterval.
   */
  public void setInterval(long interval) {
    this.interval = interval;
  }
  public void updateInterval(long interval)
  {
    this.interval = interval;
    if (this.handler != null) {
      this.handler.removeCallbacksAndMessages(null);
      this.handler.postDelayed(this.delegate, this.interval);
    }
  }
  private Handler handler;
  private Runnable tickHandler;
  private Runnable delegate;
  
  public BDelay(long timepout, Runnable completeTickHandler)
  {
    this.interval = timepout;
    setOnTickHandler(completeTickHandler);
    this.handler = new Handler();
    this.handler.postDelayed(this.delegate, this.interval);
  }
  
  public void setOnTickHandler(Runnable ontickHandler)
  {
    if (ontickHandler == null) {
      return;
    }
    this.tickHandler = ontickHandler;
    this.delegate = new Runnable()
    {
      public void run()
      {
        if (BDelay.this.tickHandler == null) {
          return;
        }
        BDelay.this.handler.removeCallbacksAndMessages(null);
        BDelay.this.tickHandler.run();
      }
    };
  }
  
  public void clear()
  {
    if (this.handler != null) {
      this.handler.removeCallbacksAndMessages(null);
    }
  }
}
