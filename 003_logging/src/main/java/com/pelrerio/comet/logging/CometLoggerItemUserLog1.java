package com.pelrerio.comet.logging;

/**
 * Logger item calss to store the logging data, for logging message with user level 1.
 * 
 */
public class CometLoggerItemUserLog1 extends CometLoggerItem
{
   /**
    * Severity 0 with a user Level makes the logging thread call userLog().
    */
   public CometLoggerItemUserLog1()
   {
      Severity = 0;                         // logging item has message severity.
      Level = "[userlevel1]";               // logging item has this loggin level
   }
}
