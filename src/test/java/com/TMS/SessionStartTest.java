/*
 * Checks how a MainExecutor run begins. It throws when no suite is named, and Login.xml logs in,
 * emulates a user and opens the sandbox. With the local server stopped, each of those three steps
 * fails.
 */
package com.TMS;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.TMS.mainexecutor.MainExecutor;

import org.testng.annotations.Test;

public class SessionStartTest extends FlowRun {

	@Test(expectedExceptions = RuntimeException.class, expectedExceptionsMessageRegExp = "Please pass TestNG XML file name")
	public void mainExecutorWithoutSuitesThrows() {
		MainExecutor.main(new String[0]);
	}

	@Test
	public void loginEmulateAndSandbox() throws Exception {
		String log = run("Login.xml");
		assertLogged(log, "Login Successfully", "emulateUser method executed successfully",
				"NavigateToSandbox method executed successfully");
		assertTrue(requests().contains("UserId=mgadmin&"), "login form received the workbook's user name");
	}

	@Test
	public void sessionStartFailsWhenTheLoginPageDoesNotLoad() throws Exception {
		// The server is stopped so the login page cannot load. The finally block starts it again
		// so later tests still have it.
		new ProcessBuilder("stubs/stop").inheritIO().start().waitFor();
		try {
			runWithoutTmsPage(null, "Login.xml");
			assertEquals(failures(), 3, "Login, EmulateUser and NavigateToSandbox each failed");
		} finally {
			startStandIn();
		}
	}
}
