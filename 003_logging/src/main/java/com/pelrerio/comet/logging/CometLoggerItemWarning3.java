package com.pelrerio.comet.logging;

/**
 * Logger item calss to store the logging data, for warning message with system level 3.
 * 
 */
public class CometLoggerItemWarning3 extends CometLoggerItem
{
   /**
    * Severity 1 with a systemlevel Level makes the logging thread call warning(); it prints [warning].
    */
   public CometLoggerItemWarning3()
   {
      Severity = 1;                         // logging item has warning severity.
      Level = "[systemlevel3]";             // logging item has this loggin level
   }
}
