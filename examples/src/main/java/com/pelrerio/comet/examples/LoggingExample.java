package com.pelrerio.comet.examples;

import com.pelrerio.comet.logging.CometLogger;
import com.pelrerio.comet.logging.CometModuls;
import com.pelrerio.comet.logging.CometStatus;
import com.pelrerio.comet.logging.ICometLogger;
import com.pelrerio.comet.logging.ICometStatus;

/**
 * Logs each message given through both forms of every category to the destination given first:
 * 0 console, 1 stream to a logging server on localhost:57001, 2 files log.txt and userlog.txt,
 * 3 a logview that prints what it receives.
 * <p>
 * Example: {@code LoggingExample 3 "tank filled" "pump stopped"}
 */
public class LoggingExample {

	public static void main(String[] args) throws InterruptedException {
		ICometLogger logger = CometLogger.getLogger();
		logger.setDebug(Integer.parseInt(args[0]));
		logger.setLog((ICometStatus status) -> System.out.println("logview: severity " + ((CometStatus) status).getSeverity()
				+ ", level " + status.getLevel() + ", user " + status.getUserName() + ", sender " + status.getSender()
				+ ", module " + status.getModuleId() + ", message " + ((CometStatus) status).getMessage()));
		logger.startLogging();
		for (int i = 1; i < args.length; i++) {
			String sender = "LoggingExample";
			int module = CometModuls.INT_LOG;
			logger.log1(args[i], sender, module, "examples", "1.0");
			logger.warning2(args[i], sender, module, "examples", "1.0");
			logger.error3(args[i], sender, module, "examples", "1.0");
			logger.cancel1(args[i], sender, module, "examples", "1.0");
			logger.userLog2(args[i], sender, module, "examples", "1.0");
			logger.userWarning3(args[i], sender, module, "examples", "1.0");
			logger.userError1(args[i], sender, module, "examples", "1.0");
			logger.userCancel2(args[i], sender, module, "examples", "1.0");
		}
		while (!isQueueEmpty(logger)) {
			Thread.sleep(50);
		}
		logger.stopLogging();
		logger.releaseAll();
	}

	private static boolean isQueueEmpty(ICometLogger logger) {
		synchronized (logger.getLock()) {
			return logger.getLoggingQueue().isEmpty();
		}
	}
}
