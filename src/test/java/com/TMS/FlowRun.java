package com.TMS;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertTrue;

import com.TMS.admin.ConfigurationFile;
import com.TMS.admin.DriverInitialization;
import com.TMS.mainexecutor.MainExecutor;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.openqa.selenium.By;
import org.openqa.selenium.support.ui.WebDriverWait;
import org.testng.annotations.AfterSuite;
import org.testng.annotations.BeforeSuite;

/** Runs MainExecutor with suites against the TMS stand-in, as the README's run command does, and keeps its log. */
public abstract class FlowRun {

	@BeforeSuite(alwaysRun = true)
	public void startStandIn() throws Exception {
		// The suite stops at once if the start script exits non-zero, because every flow depends
		// on that server.
		assertTrue(new ProcessBuilder("stubs/start").inheritIO().start().waitFor() == 0, "stand-in started");
	}

	@AfterSuite(alwaysRun = true)
	public void stopStandIn() throws Exception {
		quitBrowser();
		new ProcessBuilder("stubs/stop").inheritIO().start().waitFor();
	}

	/**
	 * Nulling the field makes a second call do nothing, and marks that no browser is open.
	 */
	static void quitBrowser() {
		if (DriverInitialization.driver != null) {
			DriverInitialization.driver.quit();
			DriverInitialization.driver = null;
		}
	}

	/** The log4j and java.util.logging lines that MainExecutor logs while it runs these suites. */
	protected static String run(String... suites) {
		StringWriter out = new StringWriter();
		WriterAppender appender = new WriterAppender(new PatternLayout("%m%n"), out);
		// StringBuffer is synchronized, so records published from other threads are appended
		// whole.
		StringBuffer julOut = new StringBuffer();
		Handler handler = new Handler() {
			public void publish(LogRecord record) {
				julOut.append(record.getMessage()).append('\n');
			}
			public void flush() {
			}
			public void close() {
			}
		};
		// Both sinks are attached only for this run. The finally removes them even if main throws,
		// so later runs don't write into this run's buffers.
		Logger.getRootLogger().addAppender(appender);
		java.util.logging.Logger.getLogger("").addHandler(handler);
		try {
			MainExecutor.main(suites);
		} finally {
			Logger.getRootLogger().removeAppender(appender);
			java.util.logging.Logger.getLogger("").removeHandler(handler);
		}
		// The log4j text comes first and the java.util.logging text after it, so order across the
		// two loggers is lost. Callers check only containment.
		return out + julOut.toString();
	}

	/** Runs Login.xml and the flow's own suite; fails unless each line is logged and no exception is. */
	protected static String runFlow(String flow, String... lines) {
		String log = run("Login.xml", flow + ".xml");
		assertLogged(log, "NavigateToSandbox method executed successfully");
		assertLogged(log, lines);
		// "No Loads found" means the flow took its no-loads branch, which runFlow counts as a
		// failure.
		assertFalse(log.contains("No Loads found"), "a delivered load was found\n" + log);
		// failures() reads the report file of the last MainExecutor run, which here is this one.
		assertEquals(failures(), 0, "TestNG recorded no failure");
		return log;
	}

	/**
	 * Runs the suites without Login.xml, in a new browser that shows no TMS page and waits a second for each element,
	 * with the option list of the workbook named (null: the shipped one); then quits that browser.
	 */
	protected static String runWithoutTmsPage(String workbook, String... suites) throws Exception {
		// Any browser left open is quit, so the next getDriver call starts with no TMS page
		// loaded.
		quitBrowser();
		// The config is reloaded before the override so a path set by an earlier test doesn't
		// carry over. The finally reloads it again.
		ConfigurationFile.readConfigFile();
		if (workbook != null) {
			ConfigurationFile.filePathToRead = workbook;
		}
		// With no implicit wait, findElement fails at once, and each explicit wait ends after one
		// second.
		DriverInitialization.getDriver().manage().timeouts().implicitlyWait(0, TimeUnit.SECONDS);
		// wait.get(null) requires the field to be static. It is reached by reflection and
		// setAccessible.
		Field wait = DriverInitialization.class.getDeclaredField("wait");
		wait.setAccessible(true);
		((WebDriverWait) wait.get(null)).withTimeout(Duration.ofSeconds(1));
		try {
			return run(suites);
		} finally {
			quitBrowser();
			ConfigurationFile.readConfigFile();
		}
	}

	/** How many tests TestNG's report of the last MainExecutor run records as failed. */
	protected static int failures() {
		try {
			// The pattern reads the failed attribute of the root element. A report without that
			// attribute fails the find assertion, and a missing file becomes an
			// UncheckedIOException.
			Matcher failed = Pattern.compile("<testng-results [^>]*failed=\"(\\d+)\"")
					.matcher(new String(Files.readAllBytes(Paths.get("test-output", "testng-results.xml"))));
			assertTrue(failed.find(), "TestNG's report");
			return Integer.parseInt(failed.group(1));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	protected static void assertLogged(String log, String... lines) {
		for (String line : lines) {
			assertTrue(log.contains(line), "logged: " + line + "\n" + log);
		}
		// "xception in " matches both "Exception in" and "exception in".
		assertFalse(log.contains("xception in "), "no exception logged\n" + log);
	}

	/** The value of the first field the locator finds on the page the flow left open. */
	protected static String value(By field) {
		// A flow may leave the driver inside a frame, and findElement then searches only that
		// frame.
		DriverInitialization.driver.switchTo().defaultContent();
		return DriverInitialization.driver.findElement(field).getAttribute("value");
	}

	/** What the stand-in has received so far: every request it served, one a line. */
	protected static String requests() throws Exception {
		return new String(Files.readAllBytes(Paths.get("stubs/server.log")));
	}
}
