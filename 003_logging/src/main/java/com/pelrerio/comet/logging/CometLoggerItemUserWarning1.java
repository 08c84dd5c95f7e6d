package com.pelrerio.comet.logging;

/**
 * Logger item calss to store the logging data, for warning message with user level 1.
 * 
 */
public class CometLoggerItemUserWarning1 extends CometLoggerItem
{
   /**
    * Severity 1 with a user Level makes the logging thread call userWarning(); it prints [warning].
    */
   public CometLoggerItemUserWarning1()
   {
      Severity = 1;                         // logging item has warning severity.
      Level = "[userlevel1]";               // logging item has this loggin level
   }
}
