package com.pelrerio.comet.logging;

/**
 * Logger item calss to store the logging data, for cancel message with user level 1.
 * 
 */
public class CometLoggerItemUserCancel1 extends CometLoggerItem
{
   /**
    * The logging thread has no case for severity 3, so it removes this item without a logger call.
    */
   public CometLoggerItemUserCancel1()
   {
      Severity = 3;                         // logging item has cancel severity.
      Level = "[userlevel1]";               // logging item has this loggin level
   }
}
