/*
 * Runs the single carrier-invoice flows and the extraction flow after Login.xml, checking logged
 * lines and field values as the other flow tests do. Three tests first set a localStorage mark so
 * no delivered load is listed. They then expect "No Loads found", a truckload suite run, and one
 * re-run of the flow's own suite. A fourth uses a workbook with an empty option list and expects
 * two searches, one suite line and one failure. The invoice-number locator is shared with
 * DoubleInvoiceFlowsTest.
 */
package com.TMS;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;

import com.TMS.admin.ConfigurationFile;
import com.TMS.admin.DriverInitialization;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.testng.annotations.Test;

/** The single carrier-invoice flows, their no-loads branch and the extraction, each run as the README says. */
public class SingleInvoiceFlowsTest extends FlowRun {

	static final By INVOICE_NUMBER = By.name("invoiceDetailsNumber");
	static final String SINGLE2_DONE = "executeCarFinSingle2NotInToleranceApproved method executed successfully";
	/**
	 * assertLogged uses String.contains, not a pattern, so the log must hold this text literally,
	 * asterisk included.
	 */
	static final String SINGLE3_DONE = "Clicked on *Carrier Invoices Rejected";
	/**
	 * Two log lines joined by a newline, so this matches only where the second directly follows
	 * the first.
	 */
	static final String SINGLE1_DONE = "Click on drop down button for Report format on main page\nClicked on Delivered Loads without Invoices";

	@Test
	public void single1AutoApproved() {
		runFlow("CarFinSingle1AutoApproved", "clicks on radiobutton", SINGLE1_DONE);
		assertEquals(value(INVOICE_NUMBER), "2525");
	}

	/** Login.xml, then the flow's suite, with the option list of the workbook named (null: the shipped one), while no delivered load is listed. */
	static String runWithoutDeliveredLoads(String flow, String workbook) {
		// Login runs on its own first, so the localStorage mark can be set on its page before the
		// flow's suite runs.
		run("Login.xml");
		JavascriptExecutor page = (JavascriptExecutor) DriverInitialization.driver;
		page.executeScript("localStorage.setItem('deliveredLoad', 'none')");
		if (workbook != null) {
			// The workbook is set after the login run, so only the flow's suite reads the other
			// option list.
			ConfigurationFile.filePathToRead = workbook;
		}
		try {
			return run(flow + ".xml");
		} finally {
			page.executeScript("localStorage.removeItem('deliveredLoad')");
			ConfigurationFile.readConfigFile();
		}
	}

	/**
	 * 900000 ms is fifteen minutes, since the run covers a truckload suite as well as the flow.
	 */
	@Test(timeOut = 900000)
	public void single1WithoutDeliveredLoadsDeliversOneFirst() {
		String log = runWithoutDeliveredLoads("CarFinSingle1AutoApproved", null);
		assertLogged(log, "No Loads found", "Executing test suite :Execute2bTLCustomerRates_29Steps.xml",
				"tlCustomerRates method execute successfully", "Executing test suite :CarFinSingle1AutoApproved.xml",
				"clicks on radiobutton", SINGLE1_DONE);
		// assertLogged has shown the text is present, so equal first and last positions mean it
		// appears exactly once: the first, failed attempt must not reach it.
		assertEquals(log.indexOf(SINGLE1_DONE), log.lastIndexOf(SINGLE1_DONE), "only the re-run adds an invoice\n" + log);
		assertEquals(failures(), 0);
	}

	@Test(timeOut = 600000)
	public void single1FailsAfterOneRerunWhenNoLoadIsDelivered() throws Exception {
		String log = runWithoutDeliveredLoads("CarFinSingle1AutoApproved", WorkbookTest.workbook("no-option.xlsx", "Option List", null));
		// Occurrences are counted as split pieces minus one. This asks for exactly two "No Loads
		// found" lines and exactly one "Executing test suite :" line.
		assertEquals(log.split("No Loads found", -1).length - 1, 2, log);
		assertEquals(log.split("Executing test suite :", -1).length - 1, 1, log);
		assertFalse(log.contains("Clicked on 'Add Invoice' Button"), log);
		assertEquals(failures(), 1);
	}

	@Test
	public void single2NotInToleranceApproved() {
		runFlow("CarFinSingle2NotInToleranceApproved", "clicks on radiobutton",
				SINGLE2_DONE);
		assertEquals(value(INVOICE_NUMBER), "2626");
		assertEquals(value(By.name("fuelSurchargeRate")), "100");
	}

	@Test
	public void single3NotInToleranceReject() {
		runFlow("CarFinSingle3NotInToleranceReject", "clicks on radiobutton", SINGLE3_DONE);
		assertEquals(value(INVOICE_NUMBER), "3434");
		assertEquals(value(By.name("priceSheetChargeRate6")), "100.00");
	}

	@Test(timeOut = 900000)
	public void single2WithoutDeliveredLoadsDeliversOneFirst() {
		String log = runWithoutDeliveredLoads("CarFinSingle2NotInToleranceApproved", null);
		assertLogged(log, "No Loads found", "Executing test suite :TLCustomerRates.xml", "Successfully executed tlCustomerRates method",
				"Executing test suite :CarFinSingle2NotInToleranceApproved.xml", "clicks on radiobutton", SINGLE2_DONE);
		assertEquals(log.indexOf(SINGLE2_DONE), log.lastIndexOf(SINGLE2_DONE), "only the re-run adds an invoice\n" + log);
		assertEquals(failures(), 0);
	}

	@Test(timeOut = 900000)
	public void single3WithoutDeliveredLoadsDeliversOneFirst() {
		String log = runWithoutDeliveredLoads("CarFinSingle3NotInToleranceReject", null);
		assertLogged(log, "No Loads found", "Executing test suite :Execute2bTLCustomerRates_29Steps.xml",
				"Executing test suite :CarFinSingle3NotInToleranceReject.xml", "clicks on radiobutton", SINGLE3_DONE);
		assertEquals(log.indexOf(SINGLE3_DONE), log.lastIndexOf(SINGLE3_DONE), "only the re-run adds an invoice\n" + log);
		assertEquals(failures(), 0);
	}

	@Test
	public void single4DuplicateApprove() {
		runFlow("CarFinSingle4_DuplicateApprove", "Clicked on *Carrier Invoices Pending Extract");
		assertEquals(value(By.name("primaryReference")), "SBLD22");
		assertEquals(value(INVOICE_NUMBER), "123");
	}

	@Test
	public void single5DuplicateReject() {
		runFlow("CarFinSingle5_DuplicateReject", "Clicks on radio button", "Clicks on Carrier Invoices Rejected");
		assertEquals(value(By.name("carrierScac")), "MGC6");
	}

	@Test
	public void single6SecondInvoiceApproved() {
		runFlow("CarFinSingle6_2ndInvoiceApproved", "Clicks on radio button", "Clicks on Carrier Invoices Pending Extract");
		assertEquals(value(INVOICE_NUMBER), "1234a");
		assertEquals(value(By.name("priceSheetChargeRate4")), "50");
	}

	@Test
	public void single7SecondInvoiceReject() {
		runFlow("CarFinSingle7_2ndInvoiceReject", "Invoice SCAC : MGC4", "Clicked on *Carrier Invoices Rejected");
		assertEquals(value(By.name("carrierScac")), "MGC4");
		assertEquals(value(By.name("priceSheetChargeRate6")), "50");
	}

	@Test
	public void gen1CarrierInvoiceExtraction() {
		runFlow("CarFinGen1CarrierInvExtraction", "executeCarFinGen1CarrierInvExtraction method executed successfully");
	}

	@Test
	public void eachFlowFailsWithoutItsScreen() throws Exception {
		runWithoutTmsPage(null, "CarFinSingle2NotInToleranceApproved.xml", "CarFinGen1CarrierInvExtraction.xml");
		assertEquals(failures(), 2);
	}
}
