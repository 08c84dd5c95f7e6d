package com.pelrerio.comet.logging;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Singleton logger. The level methods (log1..3, error1..3, warning1..3, cancel1..3 and their user
 * forms) only filter by disabled module and loglevel bit, then queue a CometLoggerItem. The
 * category methods (log, error, warning, cancel and their user forms) write a given item to the
 * single destination chosen by debug.
 */
public class CometLogger implements ICometLogger {

    /**
     * contains CometLoggerItems waiting to be logged
     */
    private List<CometLoggerItem> logginQueue = null;
    /**
     * Port to be used for stream logging
     */
    private int streamPort = 57001;
    /**
     * hostname or IP of logging server for stream logging
     */
    private String streamHost = "localhost";
    /**
     * is it possible to connect to the logging server
     */
    private boolean streamlogPossible = false;
    /**
     * timeout between connection attempts
     */
    private long streamlogTimeout = 1000;
    /**
     * last time a connection to the logging server was attempted
     */
    private long streamloglastTimeout = 0;
    /**
     * user from which the log was transmitted
     */
    private String currentUser = System.getProperty("user.name");
    /**
     * Set of disabled modules
     */
    private Set<Integer> modules = new HashSet<Integer>();
    /**
     * FileWriter object
     */
    private FileWriter writer = null;
    /**
     * FileWriter for the user log file; null until the first file write of a user category opens
     * it.
     */
    private FileWriter userwriter = null;
    /**
     * BufferedWriter
     */
    private BufferedWriter bwriter = null;
    /**
     * Buffered wrapper over userwriter. It is set only together with userwriter, after that writer
     * has opened.
     */
    private BufferedWriter buserwriter = null;
    /**
     * stream socket to logging server
     */
    private Socket socket = null;
    /**
     * print writer
     */
    private PrintWriter pwriter = null;
    /**
     * file name of log file
     */
    private String logger = "log.txt";
    /**
     * File name used by the user categories when debug is 2. It is read only when userwriter is
     * still null.
     */
    private String userlogger = "userlog.txt";
    /**
     * loglevel - this gives the loggeritems which can be logged
     */
    private int loglevel = -1;
    /**
     * destination of logs: 0 console, 1 logging server stream, 2 log file, 3 logview
     */
    private int debug = 0;
    /**
     * Null while no thread was started, or after stopLogging. startLogging checks it so that only
     * one thread runs.
     */
    private CometLoggingThread loggingThread;

    /**
     * The single shared instance, created by getLogger.
     */
    private static CometLogger s_Logger = null;

    /**
     * Target when debug is 3. While it is null, items meant for it are printed to the console
     * instead.
     */
    private ICometLog log = null;

    /**
     * @return logview
     */
    @Override
    public ICometLog getLog() {
        return log;
    }

    /**
     * Set logview
     * @param log
     */
    @Override
    public void setLog(ICometLog log) {
        this.log = log;
    }

    /**
     * Monitor guarding logginQueue. Every logging method holds it while adding, and getLock hands
     * out this same object.
     */
    private Object lock = new Object();

    private CometLogger() {

    }

    /**
     * Get singleton instance of CometLogger
     * @return instanc eof CometLogger
     */
    public static ICometLogger getLogger() {
        // Do I need a new logger instance?
        if (s_Logger == null) {
            // Created on the first call and reused afterwards. The private constructor leaves this
            // method as the only way to obtain an instance.
            s_Logger = new CometLogger();
        }
        // Check if I need to create a new array of logging items
        if (s_Logger.logginQueue == null) {
            // The queue is created here rather than in the constructor. No code in this class sets
            // it back to null, so this runs only on the first call.
            s_Logger.logginQueue = new ArrayList<CometLoggerItem>();
        }
        return s_Logger;
    }

    /**
     * start Logging Thread
     */
    @Override
    public void startLogging() {
        // A call while a thread already exists does nothing, so startLogging never runs two
        // CometLoggingThreads at once.
        if (loggingThread == null) {
            // This item is queued before the thread starts, so it is already waiting when the
            // thread begins. The first argument is the user, so it carries an empty user name.
            // Like any log1 call, it is dropped if bit 1 of loglevel is clear or module 7 is
            // disabled.
            log1("", "start logging plugin", CometModuls.STR_LOG, CometModuls.INT_LOG, "", "");
            loggingThread = new CometLoggingThread(this);
            loggingThread.start();
        }
    }

    /**
     * stop Logging Thread
     */
    @Override
    public void stopLogging() {
        if (loggingThread != null) {
            loggingThread.dispose();
            // Clearing the field after dispose lets a later startLogging create and start a new
            // thread.
            loggingThread = null;
        }
    }

    /**
     * Set name of user logging file
     * @param log
     */
    @Override
    public void setUserLogger(String log) {
        userlogger = log;
    }

    /**
     * Set logger (file) to use
     * @param log
     */
    @Override
    public void setLogger(String log) {
        logger = log;
    }

    /**
     * loglevel is a bit mask, one bit per category and level. log1-3 test 1, 2 and 4. warning1-3
     * test 64, 128 and 256. cancel1-3 test 512, 1024 and 2048. userLog1-3 test 4096, 8192 and
     * 16384. userWarning1-3 test 262144, 524288 and 1048576. userCancel1-3 test 2097152, 4194304
     * and 8388608. The error methods read 8, 16 and 32, and the userError methods read 32768,
     * 65536 and 131072. For example, a level of 65 is 1 + 64, so among the log and warning calls
     * only log1 and warning1 are queued.
     */
    @Override
    public void setLogLevel(int level) {
        // Negative levels are ignored. The field starts at -1, which has every bit set, so until a
        // level is stored every bit test sees its bit. Once a non-negative level is stored, -1 can
        // no longer be restored through this setter.
        if (level < 0) {
            return;
        }
        loglevel = level;
    }

    /**
     * Re-enable a module
     * @param module
     */
    @Override
    public void enableModule(int module) {
        // The int is boxed to an Integer and matched by value. Removing a module that is not
        // disabled changes nothing.
        modules.remove(module);
    }

    /**
     * Disable a module
     * @param module
     */
    @Override
    public void disenableModule(int module) {
        // Modules are kept in a set, so disabling a module twice still needs only one enableModule
        // call to re-enable it.
        modules.add(module);
    }

    /**
     * Initialize the logger
     */
    private void openWriter(String file) {
        try {
            if (!new File(file).exists()) {
                new File(file).createNewFile();
            }
            // Append mode keeps the entries already in the file. If an IOException occurs, only
            // its message is printed and writer keeps its previous value, so a null writer makes
            // the next file write retry the open.
            writer = new FileWriter(file, true);
            bwriter = new BufferedWriter(writer);
        } catch (java.io.IOException io) {
            // The failure is only printed, never rethrown, so callers of log and the other
            // category methods see no error.
            System.out.println(io.getMessage());
        }
    }

    /**
     * Initialize the logger for user logging
     */
    private void openUserWriter(String file) {
        try {
            if (!new File(file).exists()) {
                new File(file).createNewFile();
            }
            // Same append-mode opening as openWriter, but for the separate user log file.
            userwriter = new FileWriter(file, true);
            buserwriter = new BufferedWriter(userwriter);
        } catch (java.io.IOException io) {
            System.out.println(io.getMessage());
        }
    }

    /**
     * Log call with loglevel 1
     * @param message
     * @param sender
     */
    @Override
    public void log1(String message, String sender, int module, String bundleName, String bundleVersion) {
        // Overloads without a user read currentUser at call time, so setCurrentUser affects every
        // later call that omits the user.
        log1(currentUser, message, sender, module, bundleName, bundleVersion);
    }

    /**
     * Log call with loglevel 1
     * @param message
     * @param sender
     */
    @Override
    public void log1(String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        log1(currentUser, message, sender, module, bundleName, bundleVersion, throwable);
    }

    /**
     * Log call with loglevel 1
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void log1(String user, String message, String sender, int module, String bundleName, String bundleVersion) {
        // The six-argument form forwards a null Throwable.
        log1(user, message, sender, module, bundleName, bundleVersion, null);
    }

    /**
     * Log call with loglevel 1
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void log1(String user, String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        // The disabled-module check comes first, so a module in the set is silenced for every
        // category and level, whatever loglevel holds. Nothing is written here; the item only
        // waits in the queue until something passes it to log(...).
        if (modules.contains(module)) {
            return;
        }
        if ((loglevel & LOG1) != 0) {
            CometLoggerItem item = new CometLoggerItemLog1();
            item.UserName = user;
            item.Message = message;
            item.Sender = sender;
            item.Module = module;
            item.BundleName = bundleName;
            item.BundleVersion = bundleVersion;
            item.Throwable = throwable;
            // logginQueue is a plain ArrayList, so every add holds the shared lock. Code that
            // reads or drains the list from getLoggingQueue() must hold the same monitor, obtained
            // from getLock().
            synchronized (lock) {
                logginQueue.add(item);
            }
        }
    }

    /**
     * Log call with loglevel 2
     * @param message
     * @param sender
     */
    @Override
    public void log2(String message, String sender, int module, String bundleName, String bundleVersion) {
        log2(currentUser, message, sender, module, bundleName, bundleVersion);
    }

    /**
     * Log call with loglevel 2
     * @param message
     * @param sender
     */
    @Override
    public void log2(String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        log2(currentUser, message, sender, module, bundleName, bundleVersion, throwable);
    }

    /**
     * Log call with loglevel 2
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void log2(String user, String message, String sender, int module, String bundleName, String bundleVersion) {
        log2(user, message, sender, module, bundleName, bundleVersion, null);
    }

    /**
     * Log call with loglevel 2
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void log2(String user, String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        if (modules.contains(module)) {
            return;
        }
        // log2 tests bit 2, the second of the three log bits.
        if ((loglevel & LOG2) != 0) {
            CometLoggerItem item = new CometLoggerItemLog2();
            item.UserName = user;
            item.Message = message;
            item.Sender = sender;
            item.Module = module;
            item.BundleName = bundleName;
            item.BundleVersion = bundleVersion;
            item.Throwable = throwable;
            synchronized (lock) {
                logginQueue.add(item);
            }
        }
    }

    /**
     * Log call with loglevel 3
     * @param message
     * @param sender
     */
    @Override
    public void log3(String message, String sender, int module, String bundleName, String bundleVersion) {
        log3(currentUser, message, sender, module, bundleName, bundleVersion);
    }

    /**
     * Log call with loglevel 3
     * @param message
     * @param sender
     */
    @Override
    public void log3(String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        log3(currentUser, message, sender, module, bundleName, bundleVersion, throwable);
    }

    /**
     * Log call with loglevel 3
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void log3(String user, String message, String sender, int module, String bundleName, String bundleVersion) {
        log3(user, message, sender, module, bundleName, bundleVersion, null);
    }

    /**
     * Log call with loglevel 3
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void log3(String user, String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        if (modules.contains(module)) {
            return;
        }
        // log3 tests bit 4, not 3. Each level has its own bit, so a mask of 3 enables log1 and
        // log2 but not log3.
        if ((loglevel & LOG3) != 0) {
            CometLoggerItem item = new CometLoggerItemLog3();
            item.UserName = user;
            item.Message = message;
            item.Sender = sender;
            item.Module = module;
            item.BundleName = bundleName;
            item.BundleVersion = bundleVersion;
            item.Throwable = throwable;
            synchronized (lock) {
                logginQueue.add(item);
            }
        }
    }

    /**
     * userLog call with loglevel 1
     * @param message
     * @param sender
     */
    @Override
    public void userLog1(String message, String sender, int module, String bundleName, String bundleVersion) {
        userLog1(currentUser, message, sender, module, bundleName, bundleVersion);
    }

    /**
     * userLog call with loglevel 1
     * @param message
     * @param sender
     */
    @Override
    public void userLog1(String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        userLog1(currentUser, message, sender, module, bundleName, bundleVersion, throwable);
    }

    /**
     * userLog call with loglevel 1
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void userLog1(String user, String message, String sender, int module, String bundleName, String bundleVersion) {
        userLog1(user, message, sender, module, bundleName, bundleVersion, null);
    }

    /**
     * userLog call with loglevel 1
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void userLog1(String user, String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        if (modules.contains(module)) {
            return;
        }
        // userLog1 tests 4096, which is 1 shifted left by 12. The user categories use bits above
        // those of the non-user ones.
        if ((loglevel & USERLOG1) != 0) {
            CometLoggerItem item = new CometLoggerItemUserLog1();
            item.UserName = user;
            item.Message = message;
            item.Sender = sender;
            item.Module = module;
            item.BundleName = bundleName;
            item.BundleVersion = bundleVersion;
            item.Throwable = throwable;
            synchronized (lock) {
                logginQueue.add(item);
            }
        }
    }


    /**
     * userLog call with loglevel 2
     * @param message
     * @param sender
     */
    @Override
    public void userLog2(String message, String sender, int module, String bundleName, String bundleVersion) {
        userLog2(currentUser, message, sender, module, bundleName, bundleVersion);
    }

    /**
     * userLog call with loglevel 2
     * @param message
     * @param sender
     */
    @Override
    public void userLog2(String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        userLog2(currentUser, message, sender, module, bundleName, bundleVersion, throwable);
    }

    /**
     * userLog call with loglevel 2
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void userLog2(String user, String message, String sender, int module, String bundleName, String bundleVersion) {
        userLog2(user, message, sender, module, bundleName, bundleVersion, null);
    }

    /**
     * userLog call with loglevel 2
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void userLog2(String user, String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        if (modules.contains(module)) {
            return;
        }
        if ((loglevel & USERLOG2) != 0) {
            CometLoggerItem item = new CometLoggerItemUserLog2();
            item.UserName = user;
            item.Message = message;
            item.Sender = sender;
            item.Module = module;
            item.BundleName = bundleName;
            item.BundleVersion = bundleVersion;
            item.Throwable = throwable;
            synchronized (lock) {
                logginQueue.add(item);
            }
        }
    }

    /**
     * userLog call with loglevel 3
     * @param message
     * @param sender
     */
    @Override
    public void userLog3(String message, String sender, int module, String bundleName, String bundleVersion) {
        userLog3(currentUser, message, sender, module, bundleName, bundleVersion);
    }

    /**
     * userLog call with loglevel 3
     * @param message
     * @param sender
     */
    @Override
    public void userLog3(String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        userLog3(currentUser, message, sender, module, bundleName, bundleVersion, throwable);
    }

    /**
     * userLog call with loglevel 3
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void userLog3(String user, String message, String sender, int module, String bundleName, String bundleVersion) {
        userLog3(user, message, sender, module, bundleName, bundleVersion, null);
    }

    /**
     * userLog call with loglevel 3
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void userLog3(String user, String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        if (modules.contains(module)) {
            return;
        }
        if ((loglevel & USERLOG3) != 0) {
            CometLoggerItem item = new CometLoggerItemUserLog3();
            item.UserName = user;
            item.Message = message;
            item.Sender = sender;
            item.Module = module;
            item.BundleName = bundleName;
            item.BundleVersion = bundleVersion;
            item.Throwable = throwable;
            synchronized (lock) {
                logginQueue.add(item);
            }
        }
    }

    /**
     * Error call with loglevel 1
     * @param message
     * @param sender
     */
    @Override
    public void error1(String message, String sender, int module, String bundleName, String bundleVersion) {
        error1(currentUser, message, sender, module, bundleName, bundleVersion);
    }

    /**
     * Error call with loglevel 1
     * @param message
     * @param sender
     */
    @Override
    public void error1(String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        error1(currentUser, message, sender, module, bundleName, bundleVersion, throwable);
    }

    /**
     * Error call with loglevel 1
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void error1(String user, String message, String sender, int module, String bundleName, String bundleVersion) {
        error1(user, message, sender, module, bundleName, bundleVersion, null);
    }

    /**
     * Error call with loglevel 1
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void error1(String user, String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        if (modules.contains(module)) {
            return;
        }
        if ((loglevel & ERROR1) == 0) {
            return;
        }
        CometLoggerItem item = new CometLoggerItemError1();
        item.UserName = user;
        item.Message = message;
        item.Sender = sender;
        item.Module = module;
        item.BundleName = bundleName;
        item.BundleVersion = bundleVersion;
        item.Throwable = throwable;
        synchronized (lock) {
            logginQueue.add(item);
        }
    }

    /**
     * Error call with loglevel 2
     * @param message
     * @param sender
     */
    @Override
    public void error2(String message, String sender, int module, String bundleName, String bundleVersion) {
        error2(currentUser, message, sender, module, bundleName, bundleVersion);
    }

    /**
     * Error call with loglevel 2
     * @param message
     * @param sender
     */
    @Override
    public void error2(String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        error2(currentUser, message, sender, module, bundleName, bundleVersion, throwable);
    }

    /**
     * Error call with loglevel 2
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void error2(String user, String message, String sender, int module, String bundleName, String bundleVersion) {
        error2(user, message, sender, module, bundleName, bundleVersion, null);
    }

    /**
     * Error call with loglevel 2
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void error2(String user, String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        if (modules.contains(module)) {
            return;
        }
        if ((loglevel & ERROR2) == 0) {
            return;
        }
        CometLoggerItem item = new CometLoggerItemError2();
        item.UserName = user;
        item.Message = message;
        item.Sender = sender;
        item.Module = module;
        item.BundleName = bundleName;
        item.BundleVersion = bundleVersion;
        item.Throwable = throwable;
        synchronized (lock) {
            logginQueue.add(item);
        }
    }

    /**
     * Error call with loglevel 3
     * @param message
     * @param sender
     */
    @Override
    public void error3(String message, String sender, int module, String bundleName, String bundleVersion) {
        error3(currentUser, message, sender, module, bundleName, bundleVersion);
    }

    /**
     * Error call with loglevel 3
     * @param message
     * @param sender
     */
    @Override
    public void error3(String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        error3(currentUser, message, sender, module, bundleName, bundleVersion, throwable);
    }

    /**
     * Error call with loglevel 3
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void error3(String user, String message, String sender, int module, String bundleName, String bundleVersion) {
        error3(user, message, sender, module, bundleName, bundleVersion, null);
    }

    /**
     * Error call with loglevel 3
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void error3(String user, String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        if (modules.contains(module)) {
            return;
        }
        if ((loglevel & ERROR3) == 0) {
            return;
        }
        CometLoggerItem item = new CometLoggerItemError3();
        item.UserName = user;
        item.Message = message;
        item.Sender = sender;
        item.Module = module;
        item.BundleName = bundleName;
        item.BundleVersion = bundleVersion;
        item.Throwable = throwable;
        synchronized (lock) {
            logginQueue.add(item);
        }
    }

    /**
     * userError call with loglevel 1
     * @param message
     * @param sender
     */
    @Override
    public void userError1(String message, String sender, int module, String bundleName, String bundleVersion) {
        userError1(currentUser, message, sender, module, bundleName, bundleVersion);
    }

    /**
     * userError call with loglevel 1
     * @param message
     * @param sender
     */
    @Override
    public void userError1(String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        userError1(currentUser, message, sender, module, bundleName, bundleVersion, throwable);
    }

    /**
     * userError call with loglevel 1
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void userError1(String user, String message, String sender, int module, String bundleName, String bundleVersion) {
        userError1(user, message, sender, module, bundleName, bundleVersion, null);
    }

    /**
     * userError call with loglevel 1
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void userError1(String user, String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        if (modules.contains(module)) {
            return;
        }
        if ((loglevel & USERERROR1) == 0) {
            return;
        }
        CometLoggerItem item = new CometLoggerItemUserError1();
        item.UserName = user;
        item.Message = message;
        item.Sender = sender;
        item.Module = module;
        item.BundleName = bundleName;
        item.BundleVersion = bundleVersion;
        item.Throwable = throwable;
        synchronized (lock) {
            logginQueue.add(item);
        }
    }

    /**
     * userError call with loglevel 2
     * @param message
     * @param sender
     */
    @Override
    public void userError2(String message, String sender, int module, String bundleName, String bundleVersion) {
        userError2(currentUser, message, sender, module, bundleName, bundleVersion);
    }

    /**
     * userError call with loglevel 2
     * @param message
     * @param sender
     */
    @Override
    public void userError2(String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        userError2(currentUser, message, sender, module, bundleName, bundleVersion, throwable);
    }

    /**
     * userError call with loglevel 2
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void userError2(String user, String message, String sender, int module, String bundleName, String bundleVersion) {
        userError2(user, message, sender, module, bundleName, bundleVersion, null);
    }

    /**
     * userError call with loglevel 2
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void userError2(String user, String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        if (modules.contains(module)) {
            return;
        }
        if ((loglevel & USERERROR2) == 0) {
            return;
        }
        CometLoggerItem item = new CometLoggerItemUserError2();
        item.UserName = user;
        item.Message = message;
        item.Sender = sender;
        item.Module = module;
        item.BundleName = bundleName;
        item.BundleVersion = bundleVersion;
        item.Throwable = throwable;
        synchronized (lock) {
            logginQueue.add(item);
        }
    }

    /**
     * userError call with loglevel 3
     * @param message
     * @param sender
     */
    @Override
    public void userError3(String message, String sender, int module, String bundleName, String bundleVersion) {
        userError3(currentUser, message, sender, module, bundleName, bundleVersion);
    }

    /**
     * userError call with loglevel 3
     * @param message
     * @param sender
     */
    @Override
    public void userError3(String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        userError3(currentUser, message, sender, module, bundleName, bundleVersion, throwable);
    }

    /**
     * userError call with loglevel 3
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void userError3(String user, String message, String sender, int module, String bundleName, String bundleVersion) {
        userError3(user, message, sender, module, bundleName, bundleVersion, null);
    }

    /**
     * userError call with loglevel 3
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void userError3(String user, String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        if (modules.contains(module)) {
            return;
        }
        if ((loglevel & USERERROR3) == 0) {
            return;
        }
        CometLoggerItem item = new CometLoggerItemUserError3();
        item.UserName = user;
        item.Message = message;
        item.Sender = sender;
        item.Module = module;
        item.BundleName = bundleName;
        item.BundleVersion = bundleVersion;
        item.Throwable = throwable;
        synchronized (lock) {
            logginQueue.add(item);
        }
    }

    /**
     * Warning call with loglevel 1
     * @param message
     * @param sender
     */
    @Override
    public void warning1(String message, String sender, int module, String bundleName, String bundleVersion) {
        warning1(currentUser, message, sender, module, bundleName, bundleVersion);
    }

    /**
     * Warning call with loglevel 1
     * @param message
     * @param sender
     */
    @Override
    public void warning1(String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        warning1(currentUser, message, sender, module, bundleName, bundleVersion, throwable);
    }

    /**
     * Warning call with loglevel 1
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void warning1(String user, String message, String sender, int module, String bundleName, String bundleVersion) {
        warning1(user, message, sender, module, bundleName, bundleVersion, null);
    }

    /**
     * Warning call with loglevel 1
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void warning1(String user, String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        if (modules.contains(module)) {
            return;
        }
        // warning1 is queued only when bit 64 is set. Setting only bit 1 enables log1 but no
        // warnings.
        if ((loglevel & WARNING1) != 0) {
            CometLoggerItem item = new CometLoggerItemWarning1();
            item.UserName = user;
            item.Message = message;
            item.Sender = sender;
            item.Module = module;
            item.BundleName = bundleName;
            item.BundleVersion = bundleVersion;
            item.Throwable = throwable;
            synchronized (lock) {
                logginQueue.add(item);
            }
        }
    }

    /**
     * Warning call with loglevel 2
     * @param message
     * @param sender
     */
    @Override
    public void warning2(String message, String sender, int module, String bundleName, String bundleVersion) {
        warning2(currentUser, message, sender, module, bundleName, bundleVersion);

    }

    /**
     * Warning call with loglevel 2
     * @param message
     * @param sender
     */
    @Override
    public void warning2(String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        warning2(currentUser, message, sender, module, bundleName, bundleVersion, throwable);
    }

    /**
     * Warning call with loglevel 2
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void warning2(String user, String message, String sender, int module, String bundleName, String bundleVersion) {
        warning2(user, message, sender, module, bundleName, bundleVersion, null);
    }

    /**
     * Warning call with loglevel 2
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void warning2(String user, String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        if (modules.contains(module)) {
            return;
        }
        if ((loglevel & WARNING2) != 0) {
            CometLoggerItem item = new CometLoggerItemWarning2();
            item.UserName = user;
            item.Message = message;
            item.Sender = sender;
            item.Module = module;
            item.BundleName = bundleName;
            item.BundleVersion = bundleVersion;
            item.Throwable = throwable;
            synchronized (lock) {
                logginQueue.add(item);
            }
        }
    }

    /**
     * Warning call withloglevel 3
     * @param message
     * @param sender
     */
    @Override
    public void warning3(String message, String sender, int module, String bundleName, String bundleVersion) {
        warning3(currentUser, message, sender, module, bundleName, bundleVersion);
    }

    /**
     * Warning call with loglevel 3
     * @param message
     * @param sender
     */
    @Override
    public void warning3(String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        warning3(currentUser, message, sender, module, bundleName, bundleVersion, throwable);
    }

    /**
     * Warning call with loglevel 3
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void warning3(String user, String message, String sender, int module, String bundleName, String bundleVersion) {
        warning3(user, message, sender, module, bundleName, bundleVersion, null);
    }

    /**
     * Warning call with loglevel 3
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void warning3(String user, String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        if (modules.contains(module)) {
            return;
        }
        if ((loglevel & WARNING3) != 0) {
            CometLoggerItem item = new CometLoggerItemWarning3();
            item.UserName = user;
            item.Message = message;
            item.Sender = sender;
            item.Module = module;
            item.BundleName = bundleName;
            item.BundleVersion = bundleVersion;
            item.Throwable = throwable;
            synchronized (lock) {
                logginQueue.add(item);
            }
        }
    }

    /**
     * userWarning call with loglevel 1
     * @param message
     * @param sender
     */
    @Override
    public void userWarning1(String message, String sender, int module, String bundleName, String bundleVersion) {
        userWarning1(currentUser, message, sender, module, bundleName, bundleVersion);
    }

    /**
     * userWarning call with loglevel 1
     * @param message
     * @param sender
     */
    @Override
    public void userWarning1(String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        userWarning1(currentUser, message, sender, module, bundleName, bundleVersion, throwable);
    }

    /**
     * userWarning call with loglevel 1
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void userWarning1(String user, String message, String sender, int module, String bundleName, String bundleVersion) {
        userWarning1(user, message, sender, module, bundleName, bundleVersion, null);
    }

    /**
     * userWarning call with loglevel 1
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void userWarning1(String user, String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        if (modules.contains(module)) {
            return;
        }
        if ((loglevel & USERWARNING1) != 0) {
            CometLoggerItem item = new CometLoggerItemUserWarning1();
            item.UserName = user;
            item.Message = message;
            item.Sender = sender;
            item.Module = module;
            item.BundleName = bundleName;
            item.BundleVersion = bundleVersion;
            item.Throwable = throwable;
            synchronized (lock) {
                logginQueue.add(item);
            }
        }
    }

    /**
     * userWarning call with loglevel 2
     * @param message
     * @param sender
     */
    @Override
    public void userWarning2(String message, String sender, int module, String bundleName, String bundleVersion) {
        userWarning2(currentUser, message, sender, module, bundleName, bundleVersion);

    }

    /**
     * userWarning call with loglevel 2
     * @param message
     * @param sender
     */
    @Override
    public void userWarning2(String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        userWarning2(currentUser, message, sender, module, bundleName, bundleVersion, throwable);
    }

    /**
     * userWarning call with loglevel 2
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void userWarning2(String user, String message, String sender, int module, String bundleName, String bundleVersion) {
        userWarning2(user, message, sender, module, bundleName, bundleVersion, null);
    }

    /**
     * userWarning call with loglevel 2
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void userWarning2(String user, String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        if (modules.contains(module)) {
            return;
        }
        if ((loglevel & USERWARNING2) != 0) {
            CometLoggerItem item = new CometLoggerItemUserWarning2();
            item.UserName = user;
            item.Message = message;
            item.Sender = sender;
            item.Module = module;
            item.BundleName = bundleName;
            item.BundleVersion = bundleVersion;
            item.Throwable = throwable;
            synchronized (lock) {
                logginQueue.add(item);
            }
        }
    }

    /**
     * userWarning call withloglevel 3
     * @param message
     * @param sender
     */
    @Override
    public void userWarning3(String message, String sender, int module, String bundleName, String bundleVersion) {
        userWarning3(currentUser, message, sender, module, bundleName, bundleVersion);
    }

    /**
     * userWarning call with loglevel 3
     * @param message
     * @param sender
     */
    @Override
    public void userWarning3(String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        userWarning3(currentUser, message, sender, module, bundleName, bundleVersion, throwable);
    }

    /**
     * userWarning call with loglevel 3
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void userWarning3(String user, String message, String sender, int module, String bundleName, String bundleVersion) {
        userWarning3(user, message, sender, module, bundleName, bundleVersion, null);
    }

    /**
     * userWarning call with loglevel 3
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void userWarning3(String user, String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        if (modules.contains(module)) {
            return;
        }
        if ((loglevel & USERWARNING3) != 0) {
            CometLoggerItem item = new CometLoggerItemUserWarning3();
            item.UserName = user;
            item.Message = message;
            item.Sender = sender;
            item.Module = module;
            item.BundleName = bundleName;
            item.BundleVersion = bundleVersion;
            item.Throwable = throwable;
            synchronized (lock) {
                logginQueue.add(item);
            }
        }
    }

    /**
     * Cancel call with loglevel 1
     * @param message
     * @param sender
     */
    @Override
    public void cancel1(String message, String sender, int module, String bundleName, String bundleVersion) {
        cancel1(currentUser, message, sender, module, bundleName, bundleVersion);
    }

    /**
     * Cancel call with loglevel 1
     * @param message
     * @param sender
     */
    @Override
    public void cancel1(String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        cancel1(currentUser, message, sender, module, bundleName, bundleVersion, throwable);
    }

    /**
     * Cancel call with loglevel 1
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void cancel1(String user, String message, String sender, int module, String bundleName, String bundleVersion) {
        cancel1(user, message, sender, module, bundleName, bundleVersion, null);
    }

    /**
     * Cancel call with loglevel 1
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void cancel1(String user, String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        if (modules.contains(module)) {
            return;
        }
        // cancel1 tests bit 512. The three cancel levels use 512, 1024 and 2048.
        if ((loglevel & CANCEL1) != 0) {
            CometLoggerItem item = new CometLoggerItemCancel1();
            item.UserName = user;
            item.Message = message;
            item.Sender = sender;
            item.Module = module;
            item.BundleName = bundleName;
            item.BundleVersion = bundleVersion;
            item.Throwable = throwable;
            synchronized (lock) {
                logginQueue.add(item);
            }
        }
    }

    /**
     * Cancel call with loglevel 2
     * @param message
     * @param sender
     */
    @Override
    public void cancel2(String message, String sender, int module, String bundleName, String bundleVersion) {
        cancel2(currentUser, message, sender, module, bundleName, bundleVersion);
    }

    /**
     * Cancel call with loglevel 2
     * @param message
     * @param sender
     */
    @Override
    public void cancel2(String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        cancel2(currentUser, message, sender, module, bundleName, bundleVersion, throwable);
    }

    /**
     * Cancel call with loglevel 2
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void cancel2(String user, String message, String sender, int module, String bundleName, String bundleVersion) {
        cancel2(user, message, sender, module, bundleName, bundleVersion, null);
    }

    /**
     * Cancel call with loglevel 2
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void cancel2(String user, String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        if (modules.contains(module)) {
            return;
        }
        if ((loglevel & CANCEL2) != 0) {
            CometLoggerItem item = new CometLoggerItemCancel2();
            item.UserName = user;
            item.Message = message;
            item.Sender = sender;
            item.Module = module;
            item.BundleName = bundleName;
            item.BundleVersion = bundleVersion;
            item.Throwable = throwable;
            synchronized (lock) {
                logginQueue.add(item);
            }
        }
    }

    /**
     * Cancel call with loglevel 3
     * @param message
     * @param sender
     */
    @Override
    public void cancel3(String message, String sender, int module, String bundleName, String bundleVersion) {
        cancel3(currentUser, message, sender, module, bundleName, bundleVersion);
    }

    /**
     * Cancel call with loglevel 3
     * @param message
     * @param sender
     */
    @Override
    public void cancel3(String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        cancel3(currentUser, message, sender, module, bundleName, bundleVersion, throwable);
    }

    /**
     * Cancel call with loglevel 3
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void cancel3(String user, String message, String sender, int module, String bundleName, String bundleVersion) {
        cancel3(user, message, sender, module, bundleName, bundleVersion, null);
    }

    /**
     * Cancel call with loglevel 3
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void cancel3(String user, String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        if (modules.contains(module)) {
            return;
        }
        if ((loglevel & CANCEL3) != 0) {
            CometLoggerItem item = new CometLoggerItemCancel3();
            item.UserName = user;
            item.Message = message;
            item.Sender = sender;
            item.Module = module;
            item.BundleName = bundleName;
            item.BundleVersion = bundleVersion;
            item.Throwable = throwable;
            synchronized (lock) {
                logginQueue.add(item);
            }
        }
    }

    /**
     * userCancel call with loglevel 1
     * @param message
     * @param sender
     */
    @Override
    public void userCancel1(String message, String sender, int module, String bundleName, String bundleVersion) {
        userCancel1(currentUser, message, sender, module, bundleName, bundleVersion);
    }

    /**
     * userCancel call with loglevel 1
     * @param message
     * @param sender
     */
    @Override
    public void userCancel1(String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        userCancel1(currentUser, message, sender, module, bundleName, bundleVersion, throwable);
    }

    /**
     * userCancel call with loglevel 1
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void userCancel1(String user, String message, String sender, int module, String bundleName, String bundleVersion) {
        userCancel1(user, message, sender, module, bundleName, bundleVersion, null);
    }

    /**
     * userCancel call with loglevel 1
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void userCancel1(String user, String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        if (modules.contains(module)) {
            return;
        }
        // userCancel1 tests bit 2097152, which is 1 shifted left by 21.
        if ((loglevel & USERCANCEL1) != 0) {
            CometLoggerItem item = new CometLoggerItemUserCancel1();
            item.UserName = user;
            item.Message = message;
            item.Sender = sender;
            item.Module = module;
            item.BundleName = bundleName;
            item.BundleVersion = bundleVersion;
            item.Throwable = throwable;
            synchronized (lock) {
                logginQueue.add(item);
            }
        }
    }

    /**
     * userCancel call with loglevel 2
     * @param message
     * @param sender
     */
    @Override
    public void userCancel2(String message, String sender, int module, String bundleName, String bundleVersion) {
        userCancel2(currentUser, message, sender, module, bundleName, bundleVersion);
    }

    /**
     * userCancel call with loglevel 2
     * @param message
     * @param sender
     */
    @Override
    public void userCancel2(String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        userCancel2(currentUser, message, sender, module, bundleName, bundleVersion, throwable);
    }

    /**
     * userCancel call with loglevel 2
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void userCancel2(String user, String message, String sender, int module, String bundleName, String bundleVersion) {
        userCancel2(user, message, sender, module, bundleName, bundleVersion, null);
    }

    /**
     * userCancel call with loglevel 2
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void userCancel2(String user, String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        if (modules.contains(module)) {
            return;
        }
        if ((loglevel & USERCANCEL2) != 0) {
            CometLoggerItem item = new CometLoggerItemUserCancel2();
            item.UserName = user;
            item.Message = message;
            item.Sender = sender;
            item.Module = module;
            item.BundleName = bundleName;
            item.BundleVersion = bundleVersion;
            item.Throwable = throwable;
            synchronized (lock) {
                logginQueue.add(item);
            }
        }
    }

    /**
     * userCancel call with loglevel 3
     * @param message
     * @param sender
     */
    @Override
    public void userCancel3(String message, String sender, int module, String bundleName, String bundleVersion) {
        userCancel3(currentUser, message, sender, module, bundleName, bundleVersion);
    }

    /**
     * userCancel call with loglevel 3
     * @param message
     * @param sender
     */
    @Override
    public void userCancel3(String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        userCancel3(currentUser, message, sender, module, bundleName, bundleVersion, throwable);
    }

    /**
     * userCancel call with loglevel 3
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void userCancel3(String user, String message, String sender, int module, String bundleName, String bundleVersion) {
        userCancel3(user, message, sender, module, bundleName, bundleVersion, null);
    }

    /**
     * userCancel call with loglevel 3
     * @param user
     * @param message
     * @param sender
     */
    @Override
    public void userCancel3(String user, String message, String sender, int module, String bundleName, String bundleVersion, Throwable throwable) {
        if (modules.contains(module)) {
            return;
        }
        if ((loglevel & USERCANCEL3) != 0) {
            CometLoggerItem item = new CometLoggerItemUserCancel3();
            item.UserName = user;
            item.Message = message;
            item.Sender = sender;
            item.Module = module;
            item.BundleName = bundleName;
            item.BundleVersion = bundleVersion;
            item.Throwable = throwable;
            synchronized (lock) {
                logginQueue.add(item);
            }
        }
    }

    @Override
    public Object getLock() {
        // Returns the same object every queueing method synchronizes on. Iterating or clearing the
        // list from getLoggingQueue without holding it can race with concurrent adds.
        return lock;
    }

    /**
     * log
     * @param item
     */
    @Override
    public void log(CometLoggerItem item) {
        // write to the configured destination
        switch (debug) {
            // debug selects a single destination: 0 console, 1 stream, 2 file, 3 logview. A value
            // outside 0 to 3 matches no case and the item is written nowhere.
            case OUTPUT_DEBUG:
                writeDebug(item);
                break;
            case OUTPUT_STREAM:
                writeStream(item);
                break;
            case OUTPUT_FILE:
                // The log file is opened only on the first file write. writer is never reset to
                // null in this class, so a later setLogger call does not change the file already
                // open.
                if (writer == null) {
                    openWriter(logger);
                }
                // If opening failed, both writers are still null and the item is skipped. The next
                // file write tries to open the file again.
                if (writer != null && bwriter != null) {
                    try {
                        bwriter.write(item.toString() + "\n");
                        // Flushing after every item puts each line in the file before the call
                        // returns, at the cost of one file write per item.
                        bwriter.flush();
                    } catch (java.io.IOException e) {
                        // A failed write drops this item after the console notice. The writers
                        // stay open, so the next item tries again.
                        System.out.println("could not write to log file!");
                    }
                }
                break;
            // Without a logview the item is printed to the console, followed by a notice line,
            // instead of being dropped.
            case OUTPUT_LOGVIEW:
                // if debug equals 3 e.g. log in logview
                writeLogview(item, ICometStatus.INFO);
                break;
        }
    }

    /**
     * @return the logginQueue
     */
    @Override
    public List<CometLoggerItem> getLoggingQueue() {
        // Returns the live list, not a copy, so removals by the caller and adds by the logging
        // methods act on the same list.
        return logginQueue;
    }

    @Override
    public void userLog(CometLoggerItem item) {
        // write to the configured destination
        switch (debug) {
            case OUTPUT_DEBUG:
                writeDebug(item);
                break;
            case OUTPUT_STREAM:
                writeStream(item);
                break;
            case OUTPUT_FILE:
                // The user categories write to their own file, named by userlogger, opened lazily
                // in the same way as the main log file.
                if (userwriter == null) {
                    openUserWriter(userlogger);
                }
                if (userwriter != null && buserwriter != null) {
                    try {
                        buserwriter.write(item.toString() + "\n");
                        buserwriter.flush();
                    } catch (java.io.IOException e) {
                        System.out.println("could not write to log file!");
                    }
                }
                break;
            case OUTPUT_LOGVIEW:
                // if debug equals 3 e.g. log in logview
                writeLogview(item, ICometStatus.INFO);
                break;
        }
    }

    @Override
    public void userError(CometLoggerItem item) {
        // write to the configured destination
        switch (debug) {
            // On the console, user errors go to System.err through writeError, and only the plain
            // form of the item is printed.
            case OUTPUT_DEBUG:
                writeError(item);
                break;
            case OUTPUT_STREAM:
                writeStream(item);
                break;
            case OUTPUT_FILE:
                if (userwriter == null) {
                    openUserWriter(userlogger);
                }
                if (userwriter != null && buserwriter != null) {
                    try {
                        buserwriter.write(item.toString() + "\n");
                        buserwriter.flush();
                    } catch (java.io.IOException e) {
                        System.out.println("could not write to log file!");
                    }
                }
                break;
            case OUTPUT_LOGVIEW:
                // if debug equals 3 e.g. log in logview
                writeLogview(item, ICometStatus.ERROR);
                break;
        }
    }

    @Override
    public void error(CometLoggerItem item) {
        // write to the configured destination
        switch (debug) {
            // On the console, errors go to System.err through writeError, and only the plain form
            // of the item is printed.
            case OUTPUT_DEBUG:
                writeError(item);
                break;
            case OUTPUT_STREAM:
                writeStream(item);
                break;
            case OUTPUT_FILE:
                if (writer == null) {
                    openWriter(logger);
                }
                if (writer != null && bwriter != null) {
                    try {
                        bwriter.write(item.toString() + "\n");
                        bwriter.flush();
                    } catch (java.io.IOException e) {
                        System.out.println("could not write to log file!");
                    }
                }
                break;
            case OUTPUT_LOGVIEW:
                // if debug equals 3 e.g. log in logview
                writeLogview(item, ICometStatus.ERROR);
                break;
        }
    }

    @Override
    public void cancel(CometLoggerItem item) {
        // write to the configured destination
        switch (debug) {
            case OUTPUT_DEBUG:
                writeDebug(item);
                break;
            case OUTPUT_STREAM:
                writeStream(item);
                break;
            case OUTPUT_FILE:
                if (writer == null) {
                    openWriter(logger);
                }
                if (writer != null && bwriter != null) {
                    try {
                        bwriter.write(item.toString() + "\n");
                        bwriter.flush();
                    } catch (java.io.IOException e) {
                        System.out.println("could not write to log file!");
                    }
                }
                break;
            case OUTPUT_LOGVIEW:
                // if debug equals 3 e.g. log in logview
                writeLogview(item, ICometStatus.CANCEL);
                break;
        }
    }

    @Override
    public void userCancel(CometLoggerItem item) {
        // write to the configured destination
        switch (debug) {
            case OUTPUT_DEBUG:
                writeDebug(item);
                break;
            case OUTPUT_STREAM:
                writeStream(item);
                break;
            case OUTPUT_FILE:
                if (userwriter == null) {
                    openUserWriter(userlogger);
                }
                if (userwriter != null && buserwriter != null) {
                    try {
                        buserwriter.write(item.toString() + "\n");
                        buserwriter.flush();
                    } catch (java.io.IOException e) {
                        System.out.println("could not write to log file!");
                    }
                }
                break;
            case OUTPUT_LOGVIEW:
                // if debug equals 3 e.g. log in logview
                writeLogview(item, ICometStatus.CANCEL);
                break;
        }
    }

    @Override
    public void warning(CometLoggerItem item) {
        // write to the configured destination
        switch (debug) {
            case OUTPUT_DEBUG:
                writeDebug(item);
                break;
            case OUTPUT_STREAM:
                writeStream(item);
                break;
            case OUTPUT_FILE:
                if (writer == null) {
                    openWriter(logger);
                }
                if (writer != null && bwriter != null) {
                    try {
                        bwriter.write(item.toString() + "\n");
                        bwriter.flush();
                    } catch (java.io.IOException e) {
                        System.out.println("could not write to log file!");
                    }
                }
                break;
            case OUTPUT_LOGVIEW:
                // if debug equals 3 e.g. log in logview
                writeLogview(item, ICometStatus.WARNING);
                break;
        }
    }

    @Override
    public void userWarning(CometLoggerItem item) {
        // write to the configured destination
        switch (debug) {
            case OUTPUT_DEBUG:
                writeDebug(item);
                break;
            case OUTPUT_STREAM:
                writeStream(item);
                break;
            case OUTPUT_FILE:
                if (userwriter == null) {
                    openUserWriter(userlogger);
                }
                if (userwriter != null && buserwriter != null) {
                    try {
                        buserwriter.write(item.toString() + "\n");
                        buserwriter.flush();
                    } catch (java.io.IOException e) {
                        System.out.println("could not write to log file!");
                    }
                }
                break;
            case OUTPUT_LOGVIEW:
                // if debug equals 3 e.g. log in logview
                writeLogview(item, ICometStatus.WARNING);
                break;
        }
    }

    @Override
    public int getDebug() {
        return debug;
    }

    @Override
    public void setDebug(int debug) {
        // Takes effect from the next item written. Writers and a socket opened for an earlier
        // destination stay as they are.
        this.debug = debug;
    }

    @Override
    public void releaseAll() {
        // Each close has its own try, so a failure on one writer does not stop the others from
        // being closed. The BufferedWriter is closed first so its buffered text reaches the file.
        // Closing it also closes the FileWriter it wraps, so the following close finds that writer
        // already closed.
        if (buserwriter != null) {
            try {
                buserwriter.close();
            } catch (IOException ioex) {
                System.out.println("Could not close user buffered writer!");
            }
        }
        if (userwriter != null) {
            try {
                userwriter.close();
            } catch (IOException ioex) {
                System.out.println("Could not close user writer!");
            }
        }

        // Same order for the main log file: buffered wrapper first, then the FileWriter.
        if (bwriter != null) {
            try {
                bwriter.close();
            } catch (IOException ioex) {
                System.out.println("Could not close buffered writer!");
            }
        }

        if (writer != null) {
            try {
                writer.close();
            } catch (IOException ioex) {
                System.out.println("Could not close writer!");
            }
        }

        if (pwriter != null)
            pwriter.close();

        // The stream to the logging server is closed too; the next streamed item connects anew.
        closeStreamSocket();
        streamlogPossible = false;
    }

    /**
     * Close the socket to the logging server, if one is open, and drop it, so that the reconnect
     * branch of writeStream opens a new one.
     */
    private void closeStreamSocket() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ioex) {
                System.out.println("Could not close stream socket!");
            }
            socket = null;
        }
    }

    /**
     * Hand an item to the logview, or print it to the console when there is none. The severity
     * differs by category: log and userLog pass ICometStatus.INFO, warning and userWarning WARNING,
     * error and userError ERROR, cancel and userCancel CANCEL.
     * @param item
     * @param severity
     */
    private void writeLogview(CometLoggerItem item, int severity) {
        if (log != null) {
            ICometStatus status = new CometStatus(
                    severity,
                    item.LevelID,
                    item.UserName,
                    item.Sender,
                    item.Module,
                    item.BundleName,
                    item.BundleVersion,
                    item.Message,
                    item.Throwable);
            log.log(status);
        } else {
            writeDebug(item);
            System.out.println("no logview found");
        }
    }

    /**
     * write a message to console
     * @param message
     */
    private void writeDebug(String message) {
        System.out.println(message);
    }

    /**
     * write a message to console
     * @param item
     */
    @Override
    public void writeDebug(CometLoggerItem item) {
        // Each item gives two console outputs, first toPlainString and then toString.
        System.out.println(item.toPlainString());
        System.out.println(item.toString());
    }

    /**
     * write a message to error console
     * @param item
     */
    @Override
    public void writeError(CometLoggerItem item) {
        // Only the plain form goes to System.err; toString is not printed here.
        System.err.println(item.toPlainString());
    }

    /**
     * Log a message to stream
     * @param item
     */
    private void writeStream(CometLoggerItem item) {
        try {
            // While the connection is marked usable, every item is written straight to it with no
            // retry spacing. The first write that throws sends that item to the console and clears
            // the flag. getBytes encodes with the platform default charset.
            if (streamlogPossible) {
                // send log
                socket.getOutputStream().write((item.toString() + "\n").getBytes());
                socket.getOutputStream().flush();
            } else {
                // A new connection attempt is made only when more than streamlogTimeout
                // milliseconds have passed since the previous attempt. With the default of 1000
                // and a last attempt at 5000, the next try comes only after 6000. The stored time
                // starts at 0, so the very first streamed item always tries to connect.
                if (streamloglastTimeout + streamlogTimeout < System.currentTimeMillis()) {
                    // The time is recorded before connecting, so a connect that throws still holds
                    // off the next attempt for the full interval. Items logged during that
                    // interval go to the console.
                    streamloglastTimeout = System.currentTimeMillis();
                    // After an IOException the socket field is set to null, so this branch builds
                    // a fresh Socket from streamHost and streamPort on the next permitted attempt.
                    if (socket == null) {
                        // create socket
                        socket = new Socket(streamHost, streamPort);
                        // set stream
                        streamlogPossible = true;
                    }
                    // send log
                    socket.getOutputStream().write((item.toString() + "\n").getBytes());
                    socket.getOutputStream().flush();
                } else {
                    // Within the retry interval nothing is sent to the server. The item is printed
                    // to the console after a notice line.
                    writeDebug("Following message could not be logged, no Logging Server available!");
                    writeDebug(item);
                }
            }
        } catch (java.io.IOException ex) {
            // write to console
            writeDebug("Following message could not be logged, no Logging Server available!");
            writeDebug(item);
            // if needed drop socket and close print writer
            closeStreamSocket();
            if (pwriter != null) {
                pwriter.close();
                pwriter = null;
            }
            // set stream unavailable
            streamlogPossible = false;
        }
    }

    /**
     * Set host of logging server
     * @param host
     */
    @Override
    public void setStreamHost(String host) {
        // The host is read only when a new Socket is built. A change applies after the current
        // connection fails and the retry interval has passed.
        streamHost = host;
    }

    /**
     * Set port (streaming) of logging server
     * @param port
     */
    @Override
    public void setStreamPort(int port) {
        // The port is read only when a new Socket is built. A change applies after the current
        // connection fails and the retry interval has passed.
        streamPort = port;
    }

    @Override
    public String getCurrentUser() {
        // Starts as the user.name system property. Overloads that take no user name use this
        // value.
        return currentUser;
    }

    @Override
    public void setCurrentUser(String currentUser) {
        // Items already queued keep the name they were built with. Only later calls that omit the
        // user use the new value.
        this.currentUser = currentUser;
    }
}
