/*
 * Runs the truckload flows and the post-creation accessorial flow after Login.xml, checking logged
 * lines and a field value. The accessorial flow's branch follows the workbook's option list. With
 * the shipped workbook it runs the customer-rates steps. With "Customer Rates & Invoicing" set to
 * 0 it runs the no-customer-rates steps. Without that row it logs that the option is missing and
 * does not finish. Those runs point ConfigurationFile at a workbook written by
 * WorkbookTest.workbook and reread the shipped configuration afterwards.
 */
package com.TMS;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertTrue;

import com.TMS.admin.ConfigurationFile;

import org.openqa.selenium.By;
import org.testng.annotations.Test;

/** The truckload flows and the post-creation accessorial, each run as the README says. */
public class TruckloadFlowsTest extends FlowRun {

	/**
	 * Four log lines joined by newlines, so they must appear in this order with nothing between
	 * them.
	 */
	static final String ADD_LINK = "Add link found\nset value to link\nselected value to pod\nclick on save";
	static final String GEN4 = "CarFinGen4PostCreationAccessorial";
	static final String GEN4_DONE = "executeCarFinGen4PostCreationAccessorial method executed successfully";

	@Test
	public void execute2bTLCustomerRates() {
		runFlow("Execute2bTLCustomerRates_29Steps", ADD_LINK, "tlCustomerRates method execute successfully");
		assertEquals(value(By.name("driverPhone")), "7755551212");
	}

	@Test
	public void tlCustomerRates() {
		runFlow("TLCustomerRates", ADD_LINK, "Successfully executed tlCustomerRates method");
		assertEquals(value(By.name("invoiceDetailsNumber")), "123");
	}

	@Test
	public void tlNoCustomerRates() {
		runFlow("TLNoCustomerRates", ADD_LINK, "Successfulyy completed tLNoCustomerRates method");
		assertEquals(value(By.name("driverName")), "Joe Smith");
	}

	@Test
	public void postCreationAccessorialWithCustomerRates() {
		runFlow(GEN4, "executing execute1bCustomerRates Step1 to 7", "successfully executed execute1bCustomerRatesSteps1_7 method", GEN4_DONE);
		assertEquals(value(By.name("fuelSurchargeRate")), "50");
	}

	/** Login.xml, then the flow's suite alone with the option list of a workbook the test writes. */
	static String runGen4With(String workbook) {
		run("Login.xml");
		// Set after the login run, so login reads the shipped workbook and only the accessorial
		// suite reads this one. The finally block rereads the configuration to restore the shipped
		// path.
		ConfigurationFile.filePathToRead = workbook;
		try {
			return run(GEN4 + ".xml");
		} finally {
			ConfigurationFile.readConfigFile();
		}
	}

	static String noRatesWorkbook() throws Exception {
		// An "Option List" row with an empty value cell, then "Customer Rates & Invoicing" stored
		// as the number 0.
		return WorkbookTest.workbook("no-rates.xlsx", "Option List", null, "Customer Rates & Invoicing", 0);
	}

	@Test
	public void postCreationAccessorialWithoutCustomerRates() throws Exception {
		String log = runGen4With(noRatesWorkbook());
		assertLogged(log, "executing execute1aNoCustomerRates Step1 to 6", "execute1aNoCustomerRatesStep1_6 method executed successfully", GEN4_DONE);
	}

	@Test
	public void postCreationAccessorialWithoutTheOption() throws Exception {
		String log = runGen4With(WorkbookTest.workbook("no-option.xlsx", "Option List", null));
		assertLogged(log, "Not found 'Customer Rates & Invoicing' in the option list file section");
		assertFalse(log.contains(GEN4_DONE), log);
	}

	@Test
	public void eachFlowFailsWithoutItsScreen() throws Exception {
		String log = runWithoutTmsPage(noRatesWorkbook(), "Execute2bTLCustomerRates_29Steps.xml", "TLCustomerRates.xml",
				"TLNoCustomerRates.xml", GEN4 + ".xml");
		assertEquals(failures(), 4);
		assertTrue(log.contains("Exception in execute1aNoCustomerRatesStep1_6 method"), log);
		assertFalse(log.contains("Exception in executeCarFinGen4PostCreationAccessorial method"), "no step ran after the failed rate assignment\n" + log);
	}
}
