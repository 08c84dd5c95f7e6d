package com.pelrerio.comet.logging;

/**
 * Logger item calss to store the logging data, for warning message with system level 1.
 * 
 */
public class CometLoggerItemWarning1 extends CometLoggerItem
{
   /**
    * Severity 1 with a systemlevel Level makes the logging thread call warning(); it prints [warning].
    */
   public CometLoggerItemWarning1()
   {
      Severity = 1;                         // logging item has warning severity.
      Level = "[systemlevel1]";             // logging item has this loggin level
   }
}
