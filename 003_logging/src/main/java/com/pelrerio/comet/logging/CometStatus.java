package com.pelrerio.comet.logging;

/**
 * This class is a implementation of logging status for comet, including:
 *  - logging severity.
 *  - logging plugin id.
 *  - logging message string.
 *  - logging throwable, exception stackstrace for error cases, or null = no exception, stacktrace.
 */
public class CometStatus implements ICometStatus
{
   /**
    * No field is validated. Constructors and setters store nulls and out-of-range numbers as
    * given.
    */
   private int severity = 0;                          // message severity, default is 0.
   private String pluginId = "";                      // plugin id with 'no value' by default
   private int level = -1;                            // level default is -1
   private String userName = "user@anonymous";        // default username
   private String sender = "module@anonymous";        // default sender
   private int moduleId = -1;                         // default module number
   private String pluginVersion = "";                 // default plugin version
   private String message = "";                       // message by default without text
   private Throwable throwable = null;                // throwable by default null, no exceptions
   
   /**
    * Simple CometStatus constructor, without access level, sender name, module id, plugin version.
    * 
    * @param severity Logging severity.
    * @param pluginId Plugin identification string.
    * @param code Status code, not stored.
    * @param message Logging message text.
    * @param exception Exception object.
    */
   public CometStatus( int severity, String pluginId, int code, String message, Throwable exception)
   {
      // A null argument replaces the field default with null.
      setSeverity( severity );
      setPluginId( pluginId );
      setMessage( message );
      setThrowable( exception );
   }
   
   /**
    * Status object constructor.
    * 
    * @param severity Logging severity.
    * @param level Current users level for accessing the programm (default = -1).
    * @param userName Current users login name for accessing the programm (default = "user@anonymous").
    * @param sender Plugin identification string or module name (default = "module@anonymous").
    * @param moduleId Identificationnumber for the module (default = -1).
    * @param id Plugin identification string.
    * @param version Plugin version or other extra info.
    * @param message Logging message text.
    * @param throwable Exception object.
    */
   public CometStatus( int severity, int level, String userName, String sender, int moduleId, String id, String version, String message, Throwable throwable)
   {
      // The setters run first. The other fields are then assigned directly, so a null here also
      // overrides its default.
      setSeverity( severity );
      setPluginId( id );
      setMessage( message );
      setThrowable( throwable );
      
      // Any int is kept, including the -1 default.
      this.level = level;
      this.userName = userName;
      this.sender = sender;
      this.moduleId = moduleId;
      this.pluginVersion = version;
   }
   
   /**
    * Get logging level number for the log item.
    * 
    * @return Integer level number.
    */
   @Override
   public int getLevel()
   { return level; }
   
   /**
    * Get users login name for the log item.
    * 
    * @return String user id or login name.
    */
   @Override
   public String getUserName()
   { return userName; }
   
   /**
    * Get module or plugin sender for the loging item.
    * 
    * @return String modulename or plugin name.
    */
   @Override
   public String getSender()
   { return sender; }
   
   /**
    * Get the module id for the logging item.
    * 
    * @return Integer module id for logging item.
    */
   @Override
   public int getModuleId()
   { return moduleId; }
   
   /**
    * Get the plugin versio, or another exten info, string for a new logging item (e.g.: sender driver version 1.0).
    * 
    * @return String any text or plugin version for a logging item.
    */
   @Override
   public String getPluginVersion()
   { return pluginVersion; }
   
   /**
    * Returns the severity exactly as passed in, with no mapping to the values CometLoggerItem
    * prints.
    */
   public int getSeverity()
   { return severity; }

   /**
    * Set status severity.
    *    
    * @param severity
    */
   public void setSeverity(int severity)
   { this.severity = severity; }

   public String getPluginId()
   { return pluginId; }
   
   /**
    * Set the plugin id, the name.
    * 
    * @param pluginId
    */
   public void setPluginId(String pluginId)
   { this.pluginId = pluginId; }

   public String getMessage()
   { return message; }
   
   /**
    * Set current status message text.
    * 
    * @param message
    */
   public void setMessage(String message)
   { this.message = message; }

   public Throwable getThrowable()
   { return throwable; }

   /**
    * Set status message exception, if they are present.
    * 
    * @param throwable
    */
   public void setThrowable(Throwable throwable)
   { this.throwable = throwable; }
}
