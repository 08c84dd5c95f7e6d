package com.pelrerio.comet.logging;

/**
 * Logger item calss to store the logging data, for warning message with system level 2.
 * 
 */
public class CometLoggerItemWarning2 extends CometLoggerItem
{
   /**
    * Severity 1 with a systemlevel Level makes the logging thread call warning(); it prints [warning].
    */
   public CometLoggerItemWarning2()
   {
      Severity = 1;                         // logging item has warning severity.
      Level = "[systemlevel2]";             // logging item has this loggin level
   }
}
