package com.pelrerio.comet.logging;

/**
 * Logger item calss to store the logging data, for logging message with system level 2.
 * 
 */
public class CometLoggerItemLog2 extends CometLoggerItem
{
   /**
    * Severity 0 with a systemlevel Level makes the logging thread call log().
    */
   public CometLoggerItemLog2()
   {
      Severity = 0;                        // logging item has message severity.
      Level = "[systemlevel2]";            // logging item has this loggin level
   }
}
