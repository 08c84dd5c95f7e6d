/*
 * Tests the CometLogger singleton through each output selected by setDebug: 0 the console, 1 a TCP
 * logging server with console fallback, 2 separate system and user files, 3 a logview callback. It
 * also checks the 24-bit level mask, disabling and enabling a module, item time stamps and the
 * default user. Logging calls put items on a queue that the thread started by startLogging drains,
 * and the tests poll that queue under the logger lock. Because the logger is shared, reset returns
 * every setting a test may change.
 */
package com.pelrerio.comet.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.Timeout;

public class CometLoggerTest {

   /**
    * Printed as 4 in the formatted lines.
    */
   private static final int MODULE = CometModuls.INT_UT;
   private static final String SENDER = "test";

   /** The 24 level methods, in the order of their bits in ICometLogger. */
   private static final List<Consumer<ICometLogger>> LEVEL_METHODS = List.of(
         l -> l.log1("log1", SENDER, MODULE, "", ""), l -> l.log2("log2", SENDER, MODULE, "", ""),
         l -> l.log3("log3", SENDER, MODULE, "", ""), l -> l.error1("error1", SENDER, MODULE, "", ""),
         l -> l.error2("error2", SENDER, MODULE, "", ""), l -> l.error3("error3", SENDER, MODULE, "", ""),
         l -> l.warning1("warning1", SENDER, MODULE, "", ""), l -> l.warning2("warning2", SENDER, MODULE, "", ""),
         l -> l.warning3("warning3", SENDER, MODULE, "", ""), l -> l.cancel1("cancel1", SENDER, MODULE, "", ""),
         l -> l.cancel2("cancel2", SENDER, MODULE, "", ""), l -> l.cancel3("cancel3", SENDER, MODULE, "", ""),
         l -> l.userLog1("userLog1", SENDER, MODULE, "", ""), l -> l.userLog2("userLog2", SENDER, MODULE, "", ""),
         l -> l.userLog3("userLog3", SENDER, MODULE, "", ""), l -> l.userError1("userError1", SENDER, MODULE, "", ""),
         l -> l.userError2("userError2", SENDER, MODULE, "", ""), l -> l.userError3("userError3", SENDER, MODULE, "", ""),
         l -> l.userWarning1("userWarning1", SENDER, MODULE, "", ""), l -> l.userWarning2("userWarning2", SENDER, MODULE, "", ""),
         l -> l.userWarning3("userWarning3", SENDER, MODULE, "", ""), l -> l.userCancel1("userCancel1", SENDER, MODULE, "", ""),
         l -> l.userCancel2("userCancel2", SENDER, MODULE, "", ""), l -> l.userCancel3("userCancel3", SENDER, MODULE, "", ""));

   /**
    * Family names in bit order: bit b belongs to family b / 3 with suffix b % 3 + 1, so bit 7 is
    * warning2.
    */
   private static final String[] FAMILIES = { "log", "error", "warning", "cancel", "userLog", "userError", "userWarning", "userCancel" };

   @Rule
   public TemporaryFolder folder = new TemporaryFolder();

   /** Also bounds the clean-up, which stops the logging thread. */
   @Rule
   public Timeout timeout = Timeout.seconds(30);

   /**
    * Keeps the shared logger's user and the real console streams so reset can put them back.
    */
   private final ICometLogger logger = CometLogger.getLogger();
   private final String user = logger.getCurrentUser();
   private final PrintStream out = System.out;
   private final PrintStream err = System.err;
   private final ByteArrayOutputStream console = new ByteArrayOutputStream();
   private final ByteArrayOutputStream errors = new ByteArrayOutputStream();

   @After
   public void reset() {
      // Stops the logging thread before the outputs and settings it uses are restored.
      logger.stopLogging();
      System.setOut(out);
      System.setErr(err);
      logger.setDebug(0);
      // 0xFFFFFF sets all 24 level bits, so every level method logs again.
      logger.setLogLevel(0xFFFFFF);
      logger.enableModule(MODULE);
      logger.setCurrentUser(user);
      logger.setLog(null);
      // Drops items left by tests that log without a running thread.
      queue().clear();
   }

   /**
    * Reads the queue under the same lock the polling loop below uses.
    */
   private List<CometLoggerItem> queue() {
      synchronized (logger.getLock()) {
         return logger.getLoggingQueue();
      }
   }

   private void captureConsole() {
      // Autoflush is on so the captured text is complete when the assertions read it.
      System.setOut(new PrintStream(console, true));
      System.setErr(new PrintStream(errors, true));
   }

   /** Logs each message through both forms of every category and waits for the logging thread. */
   private void logEveryCategory(String message) throws InterruptedException {
      // Passed only to error3, so the throwable reaches the outputs.
      Throwable failure = new IllegalStateException("failure");
      // Items leave the queue only while the thread runs, as the level tests show by finding them
      // still queued; without it the wait below would not end.
      logger.startLogging();
      logger.log1("log " + message, SENDER, MODULE, "", "");
      logger.warning2("warning " + message, SENDER, MODULE, "", "");
      logger.error3("error " + message, SENDER, MODULE, "", "", failure);
      logger.cancel3("cancel " + message, SENDER, MODULE, "", "");
      logger.userLog2("userLog " + message, SENDER, MODULE, "", "");
      logger.userWarning3("userWarning " + message, SENDER, MODULE, "", "");
      logger.userError1("userError " + message, SENDER, MODULE, "", "");
      logger.userCancel2("userCancel " + message, SENDER, MODULE, "", "");
      // An empty queue means the thread has taken every item; the 20 ms sleep outside the lock
      // leaves the thread room to take them.
      while (true) {
         synchronized (logger.getLock()) {
            if (logger.getLoggingQueue().isEmpty()) {
               return;
            }
         }
         Thread.sleep(20);
      }
   }

   @Test
   public void consolePrintsEachCategoryWithErrorsOnStderr() throws Exception {
      captureConsole();
      logEveryCategory("on console");
      String printed = console.toString();
      String printedErrors = errors.toString();

      // Non-error categories go to stdout with their tag; errors go to stderr together with
      // sender, module and a level such as systemlevel3 or userlevel1.
      assertTrue(printed.contains("[message] |  log on console"));
      assertTrue(printed.contains("[warning] |  warning on console"));
      assertTrue(printed.contains("[cancel] |  cancel on console"));
      assertTrue(printed.contains("[message] |  userLog on console"));
      assertTrue(printed.contains("[warning] |  userWarning on console"));
      assertTrue(printed.contains("[cancel] |  userCancel on console"));
      assertTrue(printedErrors.contains("[error] |  error on console | test | 4 | [systemlevel3]"));
      assertTrue(printedErrors.contains("[error] |  userError on console | test | 4 | [userlevel1]"));
      // This text also matches "userError on console", so neither error reached stdout.
      assertFalse(printed.contains("error on console"));
   }

   @Test
   public void streamGoesToTheLoggingServerAndFallsBackToTheConsole() throws Exception {
      // Debug 1 streams to the host and port set next.
      logger.setDebug(1);
      logger.setStreamHost("localhost");
      int closedPort;
      // Binding and closing a loopback socket gives a port with nothing listening, so every send
      // in the first round fails.
      try (ServerSocket unused = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
         closedPort = unused.getLocalPort();
      }
      logger.setStreamPort(closedPort);
      captureConsole();
      logEveryCategory("without server");
      // Each item that could not be sent is printed to the console after a notice line.
      assertTrue(console.toString().contains("Following message could not be logged, no Logging Server available!"));
      assertTrue(console.toString().contains("[cancel] |  userCancel without server"));

      Thread.sleep(1100);
      // The logger's connection completes in the backlog before accept, so logEveryCategory can
      // finish before the test reads.
      try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
         logger.setStreamPort(server.getLocalPort());
         logEveryCategory("streamed");
         try (Socket client = server.accept()) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream()));
            List<String> lines = new ArrayList<>();
            // Eight calls give eight lines in call order; the streamed form tags each field, as in
            // ${message} or ${sender}.
            while (lines.size() < 8) {
               lines.add(reader.readLine());
            }
            assertTrue(lines.get(0).contains("${severity} [message] | ${message} log streamed | ${sender} test"));
            assertTrue(lines.get(2).contains("${severity} [error] | ${message} error streamed"));
            assertTrue(lines.get(7).contains("${severity} [cancel] | ${message} userCancel streamed | ${sender} test | ${module} 4 | ${level} [userlevel2]"));
         }
      }
   }

   @Test
   public void filesKeepSystemAndUserEntriesApart() throws Exception {
      File log = new File(folder.getRoot(), "log.txt");
      File userLog = new File(folder.getRoot(), "userlog.txt");
      // Debug 2 writes system items to the first file and user items to the second.
      logger.setLogger(log.getPath());
      logger.setUserLogger(userLog.getPath());
      logger.setDebug(2);
      logEveryCategory("in file");
      logger.releaseAll();

      String system = new String(Files.readAllBytes(log.toPath()));
      String users = new String(Files.readAllBytes(userLog.toPath()));
      for (String category : new String[] { "log", "warning", "error", "cancel" }) {
         assertTrue(system.contains("${message} " + category + " in file"));
         assertFalse(system.contains("${message} user"));
         // For the category error this expects "userError in file" in the user file.
         assertTrue(users.contains("${message} user" + Character.toUpperCase(category.charAt(0)) + category.substring(1) + " in file"));
      }
      // One line per user category.
      assertEquals(4, users.split("\n").length);
   }

   @Test
   public void logviewReceivesEachCategoryWithItsSeverity() throws Exception {
      List<CometStatus> received = new ArrayList<>();
      // Only statuses from this sender are kept, so statuses from any other sender are not
      // counted.
      logger.setLog(status -> {
         if (SENDER.equals(status.getSender())) {
            received.add((CometStatus) status);
         }
      });
      logger.setDebug(3);
      logger.setCurrentUser("operator");
      logEveryCategory("in logview");

      assertEquals(8, received.size());
      // Severities 1, 2, 4 and 8 for log, warning, error and cancel, alike for system and user
      // items.
      int[] severities = { 1, 2, 4, 8, 1, 2, 4, 8 };
      String[] messages = { "log", "warning", "error", "cancel", "userLog", "userWarning", "userError", "userCancel" };
      for (int i = 0; i < 8; i++) {
         CometStatus status = received.get(i);
         assertEquals(messages[i] + " in logview", status.getMessage());
         assertEquals(severities[i], status.getSeverity());
         assertEquals("operator", status.getUserName());
         assertEquals(MODULE, status.getModuleId());
      }
      // cancel3 reports level 3.
      assertEquals(3, received.get(3).getLevel());
      assertEquals("failure", received.get(2).getThrowable().getMessage());
   }

   @Test
   public void stopReturnsAfterALogviewFailureEndedTheThread() throws Exception {
      captureConsole();
      // A callback that throws ends the logging thread; stopLogging must still return, which the
      // daemon thread and the 5 s join check without hanging the run.
      logger.setLog(status -> {
         throw new IllegalStateException("logview failed");
      });
      logger.setDebug(3);
      logger.startLogging();
      Thread stopper = new Thread(logger::stopLogging);
      stopper.setDaemon(true);
      stopper.start();
      stopper.join(5000);
      assertFalse(stopper.isAlive());
   }

   @Test
   public void eachLevelMethodTestsItsOwnBit() {
      // For each bit exactly one of the 24 methods passes the mask and queues one item.
      for (int bit = 0; bit < LEVEL_METHODS.size(); bit++) {
         logger.setLogLevel(1 << bit);
         // -1 leaves the mask at the single bit; if it set every bit, all 24 methods would queue.
         logger.setLogLevel(-1);
         for (Consumer<ICometLogger> method : LEVEL_METHODS) {
            method.accept(logger);
         }
         assertEquals("bit " + bit, 1, queue().size());
         // For bit 13 this expects FAMILIES[4] plus 2, userLog2.
         assertEquals(FAMILIES[bit / 3] + (bit % 3 + 1), queue().remove(0).Message);
      }
   }

   @Test
   public void disabledModuleIsSilentUntilEnabled() {
      // With the module disabled no level queues anything; enabling it again brings back all 24.
      logger.disenableModule(MODULE);
      LEVEL_METHODS.forEach(method -> method.accept(logger));
      assertTrue(queue().isEmpty());

      logger.enableModule(MODULE);
      LEVEL_METHODS.forEach(method -> method.accept(logger));
      assertEquals(24, queue().size());
   }

   @Test
   public void itemPrintsTheTimeItWasCreated() {
      CometLoggerItem item = new CometLoggerItemWarning1();
      // Moving Time an hour back shows that the text uses the stored time, not the time of
      // printing.
      item.Time = new Date(item.Time.getTime() - 3_600_000L);
      String created = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(item.Time);
      assertTrue(item.toPlainString().startsWith(created + " "));
      // toString adds the ${time} tag used by the stream and files.
      assertTrue(item.toString().startsWith("${time} " + created + " "));
   }

   @Test
   public void callWithoutUserTakesTheCurrentUser() {
      // A call without a user argument records the current user, while an explicit user argument
      // overrides it.
      logger.setCurrentUser("alice");
      logger.error1("m", SENDER, MODULE, "", "");
      logger.userCancel3("bob", "m", SENDER, MODULE, "", "");
      assertEquals("alice", queue().get(0).UserName);
      assertEquals("bob", queue().get(1).UserName);
   }
}
