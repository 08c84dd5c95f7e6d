package com.pelrerio.comet.logging;

/**
 * Logger item calss to store the logging data, for cancel message with level 3.
 * 
 */
public class CometLoggerItemCancel3 extends CometLoggerItem
{
   /**
    * Level lacks "systemlevel", so severity 8 goes to userCancel(); LevelID is 1.
    */
   public CometLoggerItemCancel3()
   {
      Severity = 8;                    // logging item has cancel severity.
      Level = "[level3]";              // logging item has this loggin level
      LevelID = 1;
   }
}
