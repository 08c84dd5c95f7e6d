package com.pelrerio.comet.logging;

/**
 * Logger item calss to store the logging data, for cancel message with system level 1.
 * 
 */
public class CometLoggerItemCancel1 extends CometLoggerItem
{
   /**
    * Severity 3 with a systemlevel Level makes the logging thread call cancel().
    */
   public CometLoggerItemCancel1()
   {
      Severity = 3;                          // logging item has cancel severity.
      Level = "[systemlevel1]";              // logging item has this loggin level
      LevelID = 1;
   }
}
