/*
 * Declares the operations a Comet logger must provide: start and stop, configuration setters, and
 * a large set of logging methods named by level. Severity is encoded as twenty-four int constants,
 * each a single bit, with twelve for plain levels and twelve for user levels. Output targets are
 * named by a separate set of small sequential ints. A caller can log by passing message, sender,
 * module and bundle fields straight to a named level method, or by handing a prebuilt
 * CometLoggerItem to one of the item methods.
 */
package com.pelrerio.comet.logging;

import java.util.List;

/**
 * Every logging method comes in four overloads: with or without a user, and with or
 * without a Throwable as the last argument. There is one method family per level constant name,
 * log1 through userCancel3, plus eight item methods, log to userCancel, that take a
 * CometLoggerItem instead of separate fields. Interface fields are implicitly public static final
 * and methods implicitly public abstract, so those modifiers change nothing.
 */
public interface ICometLogger
{
	// levels pour le logging
	public static final int LOG1 = 0x0001;
	/**
	 * Together with LOG1 above, the twelve plain levels occupy bits 0 through 11, one bit each, in
	 * groups of three: LOG at 0x1 to 0x4, ERROR at 0x8 to 0x20, WARNING at 0x40 to 0x100, CANCEL
	 * at 0x200 to 0x800. No two share a bit, so levels can be ORed into a mask and tested with &:
	 * LOG1 | ERROR1 = 0x0009, and (0x0009 & ERROR1) != 0 while (0x0009 & LOG2) == 0.
	 */
	public static final int LOG2 = 0x0002;
	public static final int LOG3 = 0x0004;
	/**
	 * Within each group the digit suffix maps to consecutive bits, so ERROR2 is ERROR1 << 1 (0x8
	 * << 1 = 0x10) and ERROR3 is ERROR1 << 2 (0x8 << 2 = 0x20). Any new level needs its own unused
	 * bit to keep masks unambiguous.
	 */
	public static final int ERROR1 = 0x0008;
	public static final int ERROR2 = 0x0010;
	public static final int ERROR3 = 0x0020;
	public static final int WARNING1 = 0x0040;
	public static final int WARNING2 = 0x0080;
	public static final int WARNING3 = 0x0100;
	/**
	 * CANCEL3 at 0x800 is the highest bit of the plain range, and the user range begins directly
	 * above it at 0x1000. Any value below 0x1000 therefore names plain levels only.
	 */
	public static final int CANCEL1 = 0x0200;
	public static final int CANCEL2 = 0x0400;
	public static final int CANCEL3 = 0x0800;
	
	/**
	 * Each user level is its plain counterpart shifted left by 12 bits: LOG1 0x1 << 12 = 0x1000,
	 * ERROR1 0x8 << 12 = 0x8000, WARNING1 0x40 << 12 = 0x40000, CANCEL3 0x800 << 12 = 0x800000.
	 * This holds for all twelve pairs, so a plain mask m becomes the matching user mask as m <<
	 * 12.
	 */
	public static final int USERLOG1 = 0x1000;
	public static final int USERLOG2 = 0x2000;
	public static final int USERLOG3 = 0x4000;
	public static final int USERERROR1 = 0x8000;
	public static final int USERERROR2 = 0x10000;
	public static final int USERERROR3 = 0x20000;
	public static final int USERWARNING1 = 0x40000;
	public static final int USERWARNING2 = 0x80000;
	public static final int USERWARNING3 = 0x100000;
	public static final int USERCANCEL1 = 0x200000;	
	public static final int USERCANCEL2 = 0x400000;
	/**
	 * USERCANCEL3 is bit 23, so all twenty-four levels ORed together give 0xFFFFFF. That still
	 * fits in a positive int, with bits 24 to 31 left unused.
	 */
	public static final int USERCANCEL3 = 0x800000;
	
	// options d'output du logging
	public static final int OUTPUT_DEBUG = 0;
	/**
	 * Output options count from 0 to 3 instead of taking single bits, so they are distinct
	 * choices, not flags. OUTPUT_STREAM | OUTPUT_FILE gives 3, the same value as OUTPUT_LOGVIEW.
	 * OUTPUT_DEBUG is 0, which & can never detect.
	 */
	public static final int OUTPUT_STREAM = 1;
	public static final int OUTPUT_FILE = 2;
	public static final int OUTPUT_LOGVIEW = 3;
	
	/**
	 * No parameters, no return value and no checked exceptions are declared here or on
	 * stopLogging. A caller therefore learns of a failure only through an unchecked exception or
	 * through state read by other calls.
	 */
	public abstract void startLogging();
	
	public abstract void stopLogging();
	
	/**
	 * setUserLogger and setLogger each take a single String, and the interface sets no format for
	 * it.
	 */
	public abstract void setUserLogger(String userLog);
	
	public abstract void setLogger(String log);
	
	/**
	 * Takes a single int. Because the level constants are disjoint bits, one int can hold a single
	 * level or several ORed together, for example LOG1 | WARNING1 = 0x0041, and this signature
	 * alone does not say which form is expected.
	 */
	public abstract void setLogLevel(int level);
	
	/**
	 * Module ids are plain ints, the same type as the module argument that every field-based log
	 * method takes.
	 */
	public abstract void enableModule(int moduleId);

	/**
	 * disenableModule has exactly the same signature shape as enableModule and takes the same kind
	 * of int id.
	 */
	public abstract void disenableModule(int moduleId);
	
	/**
	 * In the five-argument form, module is the third argument. In the user forms it moves to
	 * fourth, so a String in third position selects the user overload and the int must follow it.
	 */
	public abstract void log1(String message, String sender, int module, String bundleName, String bundleVersion);
	
	/**
	 * The only difference from the form above is the trailing Throwable. With an int in third
	 * place, a literal null in sixth place can match nothing but this overload, so it still
	 * compiles.
	 */
	public abstract void log1(String message, String sender, int module, String bundleName, String bundleVersion, 
			Throwable e);
	
	/**
	 * This user form also has six arguments, the same count as the Throwable form above it. The
	 * compiler tells the two apart only by the types in third and sixth place: String and String
	 * select this one, int and Throwable select the one above.
	 */
	public abstract void log1(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion);
	
	/**
	 * Only this form fits seven arguments, so the order must be exactly user, message, sender,
	 * module, bundle name, bundle version, exception.
	 */
	public abstract void log1(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion, Throwable e);
	
	public abstract void log2(String message, String sender, int module, String bundleName, String bundleVersion);
	
	public abstract void log2(String message, String sender, int module, String bundleName, String bundleVersion, 
			Throwable e);
	
	public abstract void log2(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion);
	
	public abstract void log2(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion, Throwable e);
	
	public abstract void log3(String message, String sender, int module, String bundleName, String bundleVersion);
	
	public abstract void log3(String message, String sender, int module, String bundleName, String bundleVersion, 
			Throwable e);
	
	public abstract void log3(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion);
	
	public abstract void log3(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion, Throwable e);
	
	/**
	 * The families whose names start with user still offer forms without a user argument, and
	 * plain families such as log1 accept one. The name prefix and the user parameter therefore
	 * vary independently, giving four combinations per level.
	 */
	public abstract void userLog1(String message, String sender, int module, String bundleName, String bundleVersion);
	
	public abstract void userLog1(String message, String sender, int module, String bundleName, String bundleVersion, 
			Throwable e);
	
	public abstract void userLog1(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion);
	
	public abstract void userLog1(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion, Throwable e);
	
	public abstract void userLog2(String message, String sender, int module, String bundleName, String bundleVersion);
	
	public abstract void userLog2(String message, String sender, int module, String bundleName, String bundleVersion, 
			Throwable e);
	
	public abstract void userLog2(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion);
	
	public abstract void userLog2(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion, Throwable e);
	
	public abstract void userLog3(String message, String sender, int module, String bundleName, String bundleVersion);
	
	public abstract void userLog3(String message, String sender, int module, String bundleName, String bundleVersion, 
			Throwable e);
	
	public abstract void userLog3(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion);
	
	public abstract void userLog3(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion, Throwable e);
	
	public abstract void error1(String message, String sender, int module, String bundleName, String bundleVersion);
	
	public abstract void error1(String message, String sender, int module, String bundleName, String bundleVersion, 
			Throwable e);
	
	public abstract void error1(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion);
	
	public abstract void error1(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion, Throwable e);
	
	public abstract void error2(String message, String sender, int module, String bundleName, String bundleVersion);
	
	public abstract void error2(String message, String sender, int module, String bundleName, String bundleVersion, 
			Throwable e);
	
	public abstract void error2(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion);
	
	public abstract void error2(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion, Throwable e);
	
	public abstract void error3(String message, String sender, int module, String bundleName, String bundleVersion);
	
	public abstract void error3(String message, String sender, int module, String bundleName, String bundleVersion, 
			Throwable e);
	
	public abstract void error3(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion);
	
	public abstract void error3(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion, Throwable e);
	
	public abstract void userError1(String message, String sender, int module, String bundleName, String bundleVersion);
	
	public abstract void userError1(String message, String sender, int module, String bundleName, String bundleVersion, 
			Throwable e);
	
	public abstract void userError1(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion);
	
	public abstract void userError1(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion, Throwable e);
	
	public abstract void userError2(String message, String sender, int module, String bundleName, String bundleVersion);
	
	public abstract void userError2(String message, String sender, int module, String bundleName, String bundleVersion, 
			Throwable e);
	
	public abstract void userError2(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion);
	
	public abstract void userError2(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion, Throwable e);
	
	public abstract void userError3(String message, String sender, int module, String bundleName, String bundleVersion);
	
	public abstract void userError3(String message, String sender, int module, String bundleName, String bundleVersion, 
			Throwable e);
	
	public abstract void userError3(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion);
	
	public abstract void userError3(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion, Throwable e);
	
	public abstract void warning1(String message, String sender, int module, String bundleName, String bundleVersion);
	
	public abstract void warning1(String message, String sender, int module, String bundleName, String bundleVersion, 
			Throwable e);
	
	public abstract void warning1(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion);
	
	public abstract void warning1(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion, Throwable e);
	
	public abstract void warning2(String message, String sender, int module, String bundleName, String bundleVersion);
	
	public abstract void warning2(String message, String sender, int module, String bundleName, String bundleVersion, 
			Throwable e);
	
	public abstract void warning2(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion);
	
	public abstract void warning2(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion, Throwable e);
	
	public abstract void warning3(String message, String sender, int module, String bundleName, String bundleVersion);
	
	public abstract void warning3(String message, String sender, int module, String bundleName, String bundleVersion, 
			Throwable e);
	
	public abstract void warning3(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion);
	
	public abstract void warning3(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion, Throwable e);
	
	public abstract void userWarning1(String message, String sender, int module, String bundleName, String bundleVersion);
	
	public abstract void userWarning1(String message, String sender, int module, String bundleName, String bundleVersion, 
			Throwable e);
	
	public abstract void userWarning1(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion);
	
	public abstract void userWarning1(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion, Throwable e);
	
	public abstract void userWarning2(String message, String sender, int module, String bundleName, String bundleVersion);
	
	public abstract void userWarning2(String message, String sender, int module, String bundleName, String bundleVersion, 
			Throwable e);
	
	public abstract void userWarning2(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion);
	
	public abstract void userWarning2(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion, Throwable e);
	
	public abstract void userWarning3(String message, String sender, int module, String bundleName, String bundleVersion);
	
	public abstract void userWarning3(String message, String sender, int module, String bundleName, String bundleVersion, 
			Throwable e);
	
	public abstract void userWarning3(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion);
	
	public abstract void userWarning3(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion, Throwable e);
	
	/**
	 * The cancel families declare their forms without a user first and their user forms after
	 * them. Java resolves an overload by signature alone, so this order has no effect on which
	 * method a call reaches.
	 */
	public abstract void cancel1(String message, String sender, int module, String bundleName, String bundleVersion);
	
	public abstract void cancel1(String message, String sender, int module, String bundleName, String bundleVersion, 
			Throwable e);
	
	public abstract void cancel2(String message, String sender, int module, String bundleName, String bundleVersion);
	
	public abstract void cancel2(String message, String sender, int module, String bundleName, String bundleVersion, 
			Throwable e);
	
	public abstract void cancel3(String message, String sender, int module, String bundleName, String bundleVersion);
	
	public abstract void cancel3(String message, String sender, int module, String bundleName, String bundleVersion, 
			Throwable e);
	
	public abstract void cancel1(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion);
	
	public abstract void cancel1(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion, Throwable e);
	
	public abstract void cancel2(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion);
	
	public abstract void cancel2(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion, Throwable e);
	
	public abstract void cancel3(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion);
	
	public abstract void cancel3(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion, Throwable e);
	
	/**
	 * userCancel lists its user forms before the forms without one, the reverse of cancel. Each of
	 * the three families still declares the same four signatures.
	 */
	public abstract void userCancel1(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion);
	
	public abstract void userCancel1(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion, Throwable e);
	
	public abstract void userCancel2(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion);
	
	public abstract void userCancel2(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion, Throwable e);
	
	public abstract void userCancel3(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion);
	
	public abstract void userCancel3(String user, String message, String sender, int module, String bundleName, 
			String bundleVersion, Throwable e);
	
	public abstract void userCancel1(String message, String sender, int module, String bundleName, String bundleVersion);
	
	public abstract void userCancel1(String message, String sender, int module, String bundleName, String bundleVersion, 
			Throwable e);
	
	public abstract void userCancel2(String message, String sender, int module, String bundleName, String bundleVersion);
	
	public abstract void userCancel2(String message, String sender, int module, String bundleName, String bundleVersion, 
			Throwable e);
	
	public abstract void userCancel3(String message, String sender, int module, String bundleName, String bundleVersion);
	
	public abstract void userCancel3(String message, String sender, int module, String bundleName, String bundleVersion, 
			Throwable e);
	
	/**
	 * Returns a plain Object, and any Java object can serve as a monitor in a synchronized block.
	 * Nothing here states which calls, if any, hold it.
	 */
	public abstract Object getLock();
	
	/**
	 * The eight item methods carry no 1, 2 or 3 suffix. Unlike the field-based families, the
	 * method name alone does not fix the digit of the level.
	 */
	public abstract void log(CometLoggerItem item);
	
	/**
	 * Declared as a List, so callers get ordered, index-based access. Nothing here states whether
	 * the returned list is shared with the logger or is a copy.
	 */
	public abstract List<CometLoggerItem> getLoggingQueue();
	
	public abstract void userLog(CometLoggerItem item);
	
	public abstract void userError(CometLoggerItem item);
	
	public abstract void error(CometLoggerItem item);
	
	public abstract void warning(CometLoggerItem item);
	
	public abstract void userWarning(CometLoggerItem item);
	
	public abstract void cancel(CometLoggerItem item);
	
	public abstract void userCancel(CometLoggerItem item);
	
	/**
	 * The debug setting is a plain int read and written as a pair, and no range for it is declared
	 * here.
	 */
	public abstract int getDebug();

	public abstract void setDebug(int debug);
	
	public abstract void releaseAll();
	
	/**
	 * writeDebug and writeError take only a CometLoggerItem, with no separate user, module or
	 * exception arguments. Anything they need has to come from the item itself.
	 */
	public abstract void writeDebug(CometLoggerItem item);
		
	public abstract void writeError(CometLoggerItem item);
	
	/**
	 * Host and port are set by two separate calls, and no combined setter exists. Changing both
	 * therefore takes two calls, one after the other.
	 */
	public abstract void setStreamHost(String streamHost);
	
	public abstract void setStreamPort(int streamPort);

	/**
	 * @return the currentUser
	 */
	public abstract String getCurrentUser();

	/**
	 * @param currentUser the currentUser to set
	 */
	public abstract void setCurrentUser(String currentUser);
	
	public abstract ICometLog getLog();

	/**
	 * setLog takes the same ICometLog type that getLog returns, forming a getter and setter pair
	 * for it.
	 */
	public abstract void setLog(ICometLog log);
}
