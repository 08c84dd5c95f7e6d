package com.pelrerio.comet.logging;

/**
 * A public (plugin) interface for setting logging messages to the current root logger.
 * The logging messages class is ICometStatus class, in which you can define logging severity, message, 
 * pluginname or module name and so on.
 */
public interface ICometLog
{
   /**
    * The log method passes a log item to the root logger.
    * 
    * @param status Logging status item.
    */
   public void log( ICometStatus status );
}
