package com.pelrerio.comet.logging;

/**
 * Logger item calss to store the logging data, for logging message with user level 3.
 * 
 */
public class CometLoggerItemUserLog3 extends CometLoggerItem
{
   /**
    * The logging thread has no case for severity 0, so it removes this item without a logger call.
    */
   public CometLoggerItemUserLog3()
   {
      Severity = 0;                         // logging item has message severity.
      Level = "[userlevel3]";               // logging item has this loggin level
   }
}
