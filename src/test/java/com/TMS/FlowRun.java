package com.TMS;

import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertTrue;

import com.TMS.admin.DriverInitialization;
import com.TMS.mainexecutor.MainExecutor;

import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.openqa.selenium.By;
import org.testng.annotations.AfterSuite;
import org.testng.annotations.BeforeSuite;

/** Runs MainExecutor with suites against the TMS stand-in, as the README's run command does, and keeps its log. */
public abstract class FlowRun {

	@BeforeSuite(alwaysRun = true)
	public void startStandIn() throws Exception {
		assertTrue(new ProcessBuilder("stubs/start").inheritIO().start().waitFor() == 0, "stand-in started");
	}

	@AfterSuite(alwaysRun = true)
	public void stopStandIn() throws Exception {
		if (DriverInitialization.driver != null) {
			DriverInitialization.driver.quit();
			DriverInitialization.driver = null;
		}
		new ProcessBuilder("stubs/stop").inheritIO().start().waitFor();
	}

	/** The log4j and java.util.logging lines that MainExecutor logs while it runs these suites. */
	protected static String run(String... suites) {
		StringWriter out = new StringWriter();
		WriterAppender appender = new WriterAppender(new PatternLayout("%m%n"), out);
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
		Logger.getRootLogger().addAppender(appender);
		java.util.logging.Logger.getLogger("").addHandler(handler);
		try {
			MainExecutor.main(suites);
		} finally {
			Logger.getRootLogger().removeAppender(appender);
			java.util.logging.Logger.getLogger("").removeHandler(handler);
		}
		return out + julOut.toString();
	}

	/** Runs Login.xml and the flow's own suite; fails unless each line is logged and no exception is. */
	protected static String runFlow(String flow, String... lines) {
		String log = run("Login.xml", flow + ".xml");
		assertLogged(log, "NavigateToSandbox method executed successfully");
		assertLogged(log, lines);
		assertFalse(log.contains("No Loads found"), "a delivered load was found\n" + log);
		return log;
	}

	protected static void assertLogged(String log, String... lines) {
		for (String line : lines) {
			assertTrue(log.contains(line), "logged: " + line + "\n" + log);
		}
		assertFalse(log.contains("xception in "), "no exception logged\n" + log);
	}

	/** The value of the first field the locator finds on the page the flow left open. */
	protected static String value(By field) {
		DriverInitialization.driver.switchTo().defaultContent();
		return DriverInitialization.driver.findElement(field).getAttribute("value");
	}

	/** What the stand-in has received so far: every request it served, one a line. */
	protected static String requests() throws Exception {
		return new String(Files.readAllBytes(Paths.get("stubs/server.log")));
	}
}
