package com.pelrerio.comet.logging;

/**
 * Logger item calss to store the logging data, for cancel message with user level 3.
 * 
 */
public class CometLoggerItemUserCancel3 extends CometLoggerItem
{
   /**
    * Severity 3 with a user Level makes the logging thread call userCancel().
    */
   public CometLoggerItemUserCancel3()
   {
      Severity = 3;                         // logging item has cancel severity.
      Level = "[userlevel3]";               // logging item has this loggin level
   }
}
