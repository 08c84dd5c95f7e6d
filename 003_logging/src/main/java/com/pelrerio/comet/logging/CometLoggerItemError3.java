package com.pelrerio.comet.logging;

/**
 * Logger item calss to store the logging data, for error message with system level 3.
 * 
 */
public class CometLoggerItemError3 extends CometLoggerItem
{
   /**
    * Severity 2 with a systemlevel Level makes the logging thread call error(); LevelID stays 0.
    */
   public CometLoggerItemError3()
   {
      Severity = 2;                       // logging item has error severity.
      Level = "[systemlevel3]";           // logging item has this loggin level
   }
}
