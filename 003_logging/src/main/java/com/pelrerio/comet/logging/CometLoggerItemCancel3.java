package com.pelrerio.comet.logging;

/**
 * Logger item calss to store the logging data, for cancel message with level 3.
 * 
 */
public class CometLoggerItemCancel3 extends CometLoggerItem
{
   /**
    * Severity 3 with a systemlevel Level makes the logging thread call cancel().
    */
   public CometLoggerItemCancel3()
   {
      Severity = 3;                    // logging item has cancel severity.
      Level = "[systemlevel3]";        // logging item has this loggin level
      LevelID = 3;
   }
}
