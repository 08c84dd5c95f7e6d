package com.pelrerio.comet.logging;

/**
 * Logger item calss to store the logging data, for error message with user level 1.
 * 
 */
public class CometLoggerItemUserError1 extends CometLoggerItem
{
   /**
    * Severity 2 with a user Level makes the logging thread call userError(); it prints [error].
    */
   public CometLoggerItemUserError1()
   {
      Severity = 2;                       // logging item has error severity.
      Level = "[userlevel1]";             // logging item has this loggin level
   }
}
