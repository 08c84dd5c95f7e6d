package com.pelrerio.comet.logging;

/**
 * Logger item calss to store the logging data, for cancel message with level 2.
 * 
 */
public class CometLoggerItemCancel2 extends CometLoggerItem
{
   /**
    * Level lacks "systemlevel", so the logging thread routes severity 8 to userCancel().
    */
   public CometLoggerItemCancel2()
   {
      Severity = 8;                    // logging item has cancel severity.
      Level = "[level2]";              // logging item has this loggin level
      LevelID = 2;
   }
}
