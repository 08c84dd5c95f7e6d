package com.pelrerio.comet.logging;

/**
 * Logger item calss to store the logging data, for cancel message with level 2.
 * 
 */
public class CometLoggerItemCancel2 extends CometLoggerItem
{
   /**
    * Severity 3 with a systemlevel Level makes the logging thread call cancel().
    */
   public CometLoggerItemCancel2()
   {
      Severity = 3;                    // logging item has cancel severity.
      Level = "[systemlevel2]";        // logging item has this loggin level
      LevelID = 2;
   }
}
