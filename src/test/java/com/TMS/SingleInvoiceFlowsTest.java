package com.TMS;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.TMS.admin.DriverInitialization;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.testng.annotations.Test;

/** The single carrier-invoice flows, their no-loads branch and the extraction, each run as the README says. */
public class SingleInvoiceFlowsTest extends FlowRun {

	static final By INVOICE_NUMBER = By.name("invoiceDetailsNumber");
	static final String SINGLE1_DONE = "Click on drop down button for Report format on main page\nClicked on Delivered Loads without Invoices";

	@Test
	public void single1AutoApproved() {
		runFlow("CarFinSingle1AutoApproved", "clicks on radiobutton", SINGLE1_DONE);
		assertEquals(value(INVOICE_NUMBER), "2525");
	}

	@Test(timeOut = 900000)
	public void single1WithoutDeliveredLoadsDeliversOneFirst() {
		run("Login.xml");
		JavascriptExecutor page = (JavascriptExecutor) DriverInitialization.driver;
		page.executeScript("localStorage.setItem('deliveredLoad', 'none')");
		try {
			String log = run("CarFinSingle1AutoApproved.xml");
			assertLogged(log, "No Loads found", "Executing test suite :Execute2bTLCustomerRates_29Steps.xml",
					"tlCustomerRates method execute successfully", "Executing test suite :CarFinSingle1AutoApproved.xml",
					"clicks on radiobutton", SINGLE1_DONE);
			assertTrue(log.indexOf(SINGLE1_DONE) != log.lastIndexOf(SINGLE1_DONE), "the re-run and the flow itself both end\n" + log);
		} finally {
			page.executeScript("localStorage.removeItem('deliveredLoad')");
		}
	}

	@Test
	public void single2NotInToleranceApproved() {
		runFlow("CarFinSingle2NotInToleranceApproved", "clicks on radiobutton",
				"executeCarFinSingle2NotInToleranceApproved method executed successfully");
		assertEquals(value(INVOICE_NUMBER), "2626");
		assertEquals(value(By.name("fuelSurchargeRate")), "100");
	}

	@Test
	public void single3NotInToleranceReject() {
		runFlow("CarFinSingle3NotInToleranceReject", "clicks on radiobutton", "Clicked on *Carrier Invoices Rejected");
		assertEquals(value(INVOICE_NUMBER), "3434");
		assertEquals(value(By.name("priceSheetChargeRate6")), "100.00");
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
}
