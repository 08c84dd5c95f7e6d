package com.pelrerio.comet.logging;

/**
 * Logger item calss to store the logging data, for logging message with user level 3.
 * 
 */
public class CometLoggerItemUserLog3 extends CometLoggerItem
{
   /**
    * Severity 0 with a user Level makes the logging thread call userLog().
    */
   public CometLoggerItemUserLog3()
   {
      Severity = 0;                         // logging item has message severity.
      Level = "[userlevel3]";               // logging item has this loggin level
   }
}
