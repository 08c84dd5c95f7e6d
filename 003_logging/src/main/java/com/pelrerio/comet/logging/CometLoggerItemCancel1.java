package com.pelrerio.comet.logging;

/**
 * Logger item calss to store the logging data, for cancel message with system level 1.
 * 
 */
public class CometLoggerItemCancel1 extends CometLoggerItem
{
   /**
    * Severity 8 with a systemlevel Level makes the logging thread call cancel(); it prints as
    * [message].
    */
   public CometLoggerItemCancel1()
   {
      Severity = 8;                          // logging item has cancel severity.
      Level = "[systemlevel1]";              // logging item has this loggin level
      LevelID = 1;
   }
}
