package com.pelrerio.comet.logging;

/**
 * Logger item calss to store the logging data, for error message with system level 3.
 * 
 */
public class CometLoggerItemError3 extends CometLoggerItem
{
   /**
    * The logging thread sends severity 2 with a systemlevel Level to warning(); LevelID stays 0.
    */
   public CometLoggerItemError3()
   {
      Severity = 2;                       // logging item has error severity.
      Level = "[systemlevel3]";           // logging item has this loggin level
   }
}
