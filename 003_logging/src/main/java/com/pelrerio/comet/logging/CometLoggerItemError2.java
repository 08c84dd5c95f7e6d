package com.pelrerio.comet.logging;

/**
 * Logger item calss to store the logging data, for error message with system level 2.
 * 
 */
public class CometLoggerItemError2 extends CometLoggerItem
{
   /**
    * Severity 2 with a systemlevel Level makes the logging thread call error(); LevelID stays 0.
    */
   public CometLoggerItemError2()
   {
      Severity = 2;                       // logging item has error severity.
      Level = "[systemlevel2]";           // logging item has this loggin level
   }
}
