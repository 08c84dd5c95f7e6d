package com.pelrerio.comet.logging;

/**
 * Logger item calss to store the logging data, for cancel message with user level 1.
 * 
 */
public class CometLoggerItemUserCancel1 extends CometLoggerItem
{
   /**
    * Severity 3 with a user Level makes the logging thread call userCancel().
    */
   public CometLoggerItemUserCancel1()
   {
      Severity = 3;                         // logging item has cancel severity.
      Level = "[userlevel1]";               // logging item has this loggin level
   }
}
