package com.pelrerio.comet.logging;

import java.util.List;

/**
 * Takes one queued item per pass, oldest first, and hands it to the logger.
 */
public class CometLoggingThread extends Thread
{
   // flags are shared between the logging thread and the disposing thread
   private volatile boolean started = true;
   private volatile boolean run = true;
   private ICometLogger logger;
   
   /**
    * Constructor for the loging thread.
    * 
    * @param logger Logging object.
    */
   public CometLoggingThread( ICometLogger logger )
   {
      this.logger = logger;
   }
   
   /**
    * Dispose method to stop the logging thread.
    */
   public void dispose()
   {
      // Keeps clearing run and polling every 50 ms; returns once run() has left its loop and
      // cleared started, or once the thread has died of an exception a logger method threw.
      while ( started && isAlive() )
      {
         run = false;
         try
         {
            Thread.sleep(50);
         }
         catch (InterruptedException e)
         { e.printStackTrace(); }
      }
   }
   
   @Override
   public void run()
   {
      boolean isempty = true;
      // The queue is read only while holding this lock, so anything adding items needs the same
      // lock.
      Object lock = logger.getLock();
      List<CometLoggerItem> list = logger.getLoggingQueue();

      while (this.run)
      {
         isempty = false;

         synchronized (lock)
         {
            if (!list.isEmpty())
            {
               // Logger methods run while the lock is held, so writers wait until each item is
               // handled.
               CometLoggerItem item = list.remove(0);
               // 0, 1, 2 and 3 go to log, warning, error and cancel, or their user forms when
               // Level lacks "systemlevel". Any other value is dropped.
               switch (item.Severity)
               {
                  case 0:
                     if (item.Level.contains("systemlevel"))
                     { logger.log(item);  }
                     else
                     { logger.userLog(item); }
                  break;
                  
                  case 1:
                     if (item.Level.contains("systemlevel"))
                     { logger.warning(item);  }
                     else
                     { logger.userWarning(item); }
                  break;
                  
                  case 2:
                     if (item.Level.contains("systemlevel"))
                     { logger.error(item);  }
                     else
                     { logger.userError(item); }
                  break;
                  
                  case 3:
                     if (item.Level.contains("systemlevel"))
                     { logger.cancel(item);  }
                     else
                     { logger.userCancel(item); }
                  break;
                  
                  default:
                  break;
               }
            }
            else
            { isempty = true; }
         }

         // Waits 200 ms when empty and 1 ms after an item, so a backlog drains at about one item
         // per millisecond.
         if (isempty)
         {
            try
            {Thread.sleep( 200 ); }
            catch (InterruptedException e)
            {e.printStackTrace();}
         }
         else
         {
            try
            { Thread.sleep( 1 ); }
            catch (InterruptedException e)
            { e.printStackTrace(); }
         }
      } // end while

      // Must stay after the loop; dispose() waits for this flag.
      started = false;
   }    
}
