/*
 * Runs the carrier appointment, confirm-pickup, execute and multi-leg ocean flows, each after
 * Login.xml through FlowRun.runFlow. It then checks one or two field values on the page each flow
 * leaves open. The last test runs five of these suites without Login.xml in a fresh browser that
 * shows no TMS page, and expects TestNG to record each of the five as failed.
 */
package com.TMS;

import static org.testng.Assert.assertEquals;

import org.openqa.selenium.By;
import org.testng.annotations.Test;

/** The carrier rating, tender, execution and multi-leg ocean flows, each run as the README says. */
public class LoadFlowsTest extends FlowRun {

	@Test
	public void carAppt() {
		runFlow("CarAppt", "clicks on MGC1 checkbox", "carAppt method executed successfully");
		assertEquals(value(ShippingOrderFlowsTest.ACTUAL_WEIGHT), "35000");
	}

	@Test
	public void carAptt1bLogsThroughJavaUtilLogging() {
		// Only logged lines are checked. FlowRun.run gathers both log4j and java.util.logging
		// messages into one string, so the lines count whichever logger the flow writes them to.
		runFlow("CarAptt1b", "clicks on MGC3 checkbox", "clicks on +2", "carAppt method executed successfully");
	}

	@Test
	public void cpu1aNoCustomerRates() {
		runFlow("CPU1aNoCustomerRates", "clicks on Confirm Pickup", "cpu1aCustomerRates method executed successfully");
	}

	@Test
	public void cpu1bCustomerRates() {
		runFlow("CPU1bCustomerRates", "clicks on Confirm Pickup", "cpu1bCustomerRates method executed successfully");
	}

	@Test
	public void execute1aNoCustomerRates() {
		runFlow("Execute1aNoCustomerRates", "clicks on alert", "executeCustomerRates method executed successfully");
		assertEquals(value(By.name("invoiceDetailsNumber")), "1234");
		assertEquals(value(By.name("priceSheetChargeRate3")), "100");
	}

	@Test
	public void execute1bCustomerRates() {
		runFlow("Execute1bCustomerRates", "clicks on alert", "successfully executed execute1bCustomerRates method");
		assertEquals(value(By.name("invoiceDetailsNumber")), "1234");
	}

	@Test
	public void create3zCreateMultiLegOcean() {
		runFlow("Create3z_CreateMultiLegOcean", "Clicks on Routes");
		assertEquals(value(By.name("portOfLoading")), "LOC24");
		// The value attribute of a select element is the value of its selected option, so this
		// checks which option the flow chose.
		assertEquals(value(By.xpath("//select[@class='mg-select-list']")), "route");
	}

	@Test
	public void eachFlowFailsWithoutItsScreen() throws Exception {
		runWithoutTmsPage(null, "CarAppt.xml", "CarAptt1b.xml", "CPU1aNoCustomerRates.xml", "CPU1bCustomerRates.xml",
				"Execute1aNoCustomerRates.xml");
		assertEquals(failures(), 5);
	}
}
