package com.pelrerio.comet.logging;

/**
 * Logger item calss to store the logging data, for warning message with user level 3.
 * 
 */
public class CometLoggerItemUserWarning3 extends CometLoggerItem
{
   /**
    * Severity 1 with a user Level makes the logging thread call userWarning(); it prints [warning].
    */
   public CometLoggerItemUserWarning3()
   {
      Severity = 1;                         // logging item has warning severity.
      Level = "[userlevel3]";               // logging item has this loggin level
   }
}
