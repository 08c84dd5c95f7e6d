package com.pelrerio.comet.logging;

/**
 * Logger item calss to store the logging data, for logging message with system level 1.
 * 
 */
public class CometLoggerItemLog1 extends CometLoggerItem
{
   /**
    * Severity 0 with a systemlevel Level makes the logging thread call log().
    */
   public CometLoggerItemLog1()
   {
      Severity = 0;                        // logging item has message severity.
      Level = "[systemlevel1]";            // logging item has this loggin level
      LevelID = 1;
   }
}
