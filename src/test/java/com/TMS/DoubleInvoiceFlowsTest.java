/*
 * Runs each double carrier-invoice flow's suite after Login.xml through FlowRun.runFlow. That call
 * fails unless the given lines are logged, no exception is logged and TestNG records no failure.
 * Each test then reads one field from the page the flow left open and compares it with the
 * expected value. The last test runs four of the suites in a fresh browser that shows no TMS page
 * and expects TestNG to record all four as failed.
 */
package com.TMS;

import static org.testng.Assert.assertEquals;

import org.openqa.selenium.By;
import org.testng.annotations.Test;

/** The double carrier-invoice flows, each run as the README says. */
public class DoubleInvoiceFlowsTest extends FlowRun {

	@Test
	public void double1AutoApproved() {
		runFlow("CarFinDouble1AutoApproved", "Clicked on Carrier Invoices Pending Extract");
		assertEquals(value(SingleInvoiceFlowsTest.INVOICE_NUMBER), "5555");
	}

	@Test
	public void double2NotInToleranceApproved() {
		runFlow("CarFinDouble2NotInToleranceApproved", "Clicked the Audit By Accounting blue button",
				"Clicked on Carrier Invoices Pending Extract In Audit");
		assertEquals(value(By.name("priceSheetChargeRate4")), "100.00");
	}

	@Test
	public void double3NotInToleranceRejected() {
		runFlow("CarFinDouble3NotInToleranceRejected", "Clicked on Carrier Invoices Rejected");
		assertEquals(value(SingleInvoiceFlowsTest.INVOICE_NUMBER), "5353");
	}

	@Test
	public void double4DuplicateApprove() throws Exception {
		String before = requests();
		runFlow("CarFinDouble4DuplicateApprove", "Clicked on Carrier Invoices Pending Extract In Audit");
		// Only requests served during this run are kept, by cutting off the length the server log
		// had before it, so this relies on the log only growing. Splitting with limit -1 keeps
		// trailing empty pieces, so the piece count is one more than the number of routeBoard.jsp
		// requests: two loads give three pieces.
		String[] boardLoads = requests().substring(before.length()).split("routeBoard.jsp", -1);
		assertEquals(boardLoads.length - 1, 2, "the route board was loaded, then refreshed mid-flow");
	}

	@Test
	public void double5DuplicateApproveThenReject() {
		runFlow("CarFinDouble5_DuplicateApproveThenReject", "Clicks on Carrier Invoices Rejected");
		assertEquals(value(By.name("primaryReference")), "SBLD35");
	}

	@Test
	public void double6SecondInvoiceApproved() {
		runFlow("CarFinDouble6_2ndInvoiceApproved", "Clicks on Carrier Invoices Pending Extract");
		assertEquals(value(SingleInvoiceFlowsTest.INVOICE_NUMBER), "1234a");
	}

	@Test
	public void double7SecondInvoiceReject() {
		runFlow("CarFinDouble7_2ndInvoiceReject", "Clicks on  blue button for Audit By Accounting");
		assertEquals(value(SingleInvoiceFlowsTest.INVOICE_NUMBER), "1234b");
	}

	@Test
	public void eachFlowFailsWithoutItsScreen() throws Exception {
		runWithoutTmsPage(null, "CarFinDouble1AutoApproved.xml", "CarFinDouble2NotInToleranceApproved.xml",
				"CarFinDouble3NotInToleranceRejected.xml", "CarFinDouble4DuplicateApprove.xml");
		assertEquals(failures(), 4);
	}
}
