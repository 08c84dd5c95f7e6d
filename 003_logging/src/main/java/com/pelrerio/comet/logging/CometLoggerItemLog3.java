package com.pelrerio.comet.logging;

/**
 * Logger item calss to store the logging data, for logging message with system level 3.
 * 
 */
public class CometLoggerItemLog3 extends CometLoggerItem
{
   /**
    * Severity 0 with a systemlevel Level makes the logging thread call log().
    */
   public CometLoggerItemLog3()
   {
      Severity = 0;                        // logging item has message severity.
      Level = "[systemlevel3]";            // logging item has this loggin level
   }
}
