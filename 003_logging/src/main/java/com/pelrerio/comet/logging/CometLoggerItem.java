package com.pelrerio.comet.logging;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One log entry held in public fields. Subclasses only preset Severity, Level and, in some,
 * LevelID in their constructors.
 */
public class CometLoggerItem
{
   // simple date formatter, for string timestamp object.
   private SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
   // these string constant variables help to create template from simple logging string.
   public final String TimeString = "${time}";
   /**
    * Set at construction; both string methods print it beside Millis.
    */
   public Date Time = new Date();  // default date
   // milliseconds mask... the first 999 milliseconds
   public long Millis = System.currentTimeMillis() % 1000;
   // these string constant variables help to create template from simple logging string.
   public final String UserNameString = "${username}";
   public String UserName = ""; // default username
   // these string constant variables help to create template from simple logging string.
   public final String SeverityString = "${severity}";
   // default severity for simple logging is message
   public int Severity = 0;
   // these string constant variables help to create template from simple logging string.
   public final String MessageString = "${message}";
   public String Message = "comet logger message"; // default logging message
   // these string constant variables help to create template from simple logging string.
   public final String SenderString = "${sender}";
   public String Sender = "cometlogger"; // default sender for simple logging
   // these string constant variables help to create template from simple logging string.
   public final String ModuleString = "${module}";
   public int Module = 0; // default module for simple logging
   // these string constant variables help to create template from simple logging string.
   public final String LevelString = "${level}";
   public String Level = "[systemlevel1]"; // default logging level for simple logging, first system level
   public int LevelID = 0; // default logging level id for simple logging
   // these string constant variables help to create template from simple logging string.
   public final String BundleString = "${bundle}";
   // default bundle values for simple logging
   public String BundleName = "";
   public String BundleVersion = "";
   // default throwable
   public Throwable Throwable = null;
   
   /**
    * CometLoggerItem string representation method for structured logging.
    */
   @Override
   public String toString()
   {
      // Each value follows its ${...} token. Millis are not zero-padded, so 7 prints as "7".
      String item = TimeString + " " + this.format.format(this.Time) + " " + this.Millis + " | "; 
      item += this.UserNameString + " | " + this.UserName + " | ";
      // write sevierty in readable string format.
      switch (this.Severity)
      {
         case 0: 
            item += this.SeverityString + " [message] | ";
            break;
            
         case 1: 
            item += this.SeverityString + " [warning] | ";
            break;
            
         case 2: 
            item += this.SeverityString + " [error] | ";
            break;
            
         case 3: 
            item += this.SeverityString + " [cancel] | ";
            break;
            
         default: 
            item += this.SeverityString + " [message] | ";
            break;
      }
      item += this.MessageString + " " + this.Message + " | ";
      item += this.SenderString + " " + this.Sender + " | ";
      item += this.ModuleString + " " + this.Module + " | ";
      // LevelID, the bundle fields and Throwable are never written. Level ends the line with
      // no trailing separator.
      item += this.LevelString + " " + this.Level;

      return item;
   }
   
   /**
    * Method returns string representation for the log.
    * Format: time puls millis puls username puls severity puls message puls sender puls module puls level.
    * 
    * @return Simple string to write in plain textfile.
    */
   public String toPlainString()
   {
      // Same order as toString but without tokens. The severity and message parts add a leading
      // space, so two spaces follow their separators.
      String item = format.format(this.Time) + " " + this.Millis + " | "; 
      item += this.UserName + " | ";
      // write sevierty in readable string format.
      switch (this.Severity)
      {
         case 0: 
            item += " [message] | ";
            break;
            
         case 1: 
            item += " [warning] | ";
            break;
            
         case 2: 
            item += " [error] | ";
            break;
            
         case 3: 
            item += " [cancel] | ";
            break;
            
         default: 
            item += " [message] | ";
            break;
      }
      item += " " + this.Message + " | ";
      item += this.Sender + " | ";
      item += this.Module + " | ";
      item += this.Level;

      return item;
   }
}
