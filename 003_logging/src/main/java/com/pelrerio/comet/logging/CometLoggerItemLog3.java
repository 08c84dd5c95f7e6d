package com.pelrerio.comet.logging;

/**
 * Logger item calss to store the logging data, for logging message with system level 3.
 * 
 */
public class CometLoggerItemLog3 extends CometLoggerItem
{
   /**
    * The logging thread has no case for severity 0, so it removes this item without a logger call.
    */
   public CometLoggerItemLog3()
   {
      Severity = 0;                        // logging item has message severity.
      Level = "[systemlevel3]";            // logging item has this loggin level
   }
}
