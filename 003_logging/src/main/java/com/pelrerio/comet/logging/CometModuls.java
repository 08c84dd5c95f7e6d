package com.pelrerio.comet.logging;

/**
 * Each module pairs a display name with a numeric id from 1 to 7. The defaults elsewhere, 0 in
 * CometLoggerItem.Module and -1 in CometStatus, match none of them.
 */
public class CometModuls
{
   // drivers and communication moduls
   public final static String STR_DRV = "Comet communication driver module";
   public final static int INT_DRV = 1;
   // trend charts
   public final static String STR_TC = "Comet trend chart module";
   public final static int INT_TC = 2;
   // view modules, presentation layer
   public final static String STR_WV = "Comet presentation module";
   public final static int INT_WV = 3;
   // utils library module
   public final static String STR_UT = "Comet Utils library module";
   public final static int INT_UT = 4;
   // database module
   public final static String STR_DB = "Comet database module";
   public final static int INT_DB = 5;
   // ua server moudl
   public final static String STR_UASERVER = "Comet UA Server module";
   public final static int INT_UASERVER = 6;
   // logging module
   public final static String STR_LOG = "Comet logging module";
   public final static int INT_LOG = 7;
}
