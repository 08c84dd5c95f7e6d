package com.pelrerio.comet.logging;

/**
 * Logger item calss to store the logging data, for error message with system level 1.
 * 
 */
public class CometLoggerItemError1 extends CometLoggerItem
{
   /**
    * Severity 2 with a systemlevel Level makes the logging thread call error().
    */
   public CometLoggerItemError1()
   {
      Severity = 2;                      // logging item has error severity.
      Level = "[systemlevel1]";          // logging item has this loggin level
      LevelID = 1;
   }
}
