/*
 * Runs the shipping-order, route-load, house bill and manual quote flows after Login.xml through
 * FlowRun.runFlow, and checks values on the page each one leaves open. Two tests also count how
 * many field values the flow logged. The last test runs all nine suites in a fresh browser with no
 * TMS page and expects nine failures.
 */
package com.TMS;

import static org.testng.Assert.assertEquals;

import org.openqa.selenium.By;
import org.testng.annotations.Test;

/** The shipping-order, route/load, house bill and manual quote flows, each run as the README says. */
public class ShippingOrderFlowsTest extends FlowRun {

	/**
	 * Finds the input that follows the label whose inner span text contains 'actual weight', so it
	 * depends on that span, div, label nesting in the page. LoadFlowsTest reuses it.
	 */
	static final By ACTUAL_WEIGHT = By.xpath("//span[contains(text(), 'actual weight')]//parent::div//parent::label//following-sibling::input");
	static final By PO_NUMBER = By.xpath("//span[contains(text(),'PO Number')]//parent::div//parent::label//following-sibling::input");

	/**
	 * Counts occurrences of "Field value of " as split pieces minus one. Limit -1 keeps a trailing
	 * empty piece, so a log ending in that text still counts it: "aX" split on "X" gives two
	 * pieces, one occurrence. Without the limit it would give one piece, zero occurrences.
	 */
	static int fieldValues(String log) {
		return log.split("Field value of ", -1).length - 1;
	}

	@Test
	public void addShipOrder() {
		runFlow("AddShipOrder", "AddShipOrder-ModifyAndSave method executed successfully");
		assertEquals(value(By.name("copies.1.offset")), "2");
	}

	@Test
	public void addShipOrderMultipleCopies() {
		runFlow("AddShipOrderMultipleCopies", "addShipOrderMultipleCopies method executed successfully");
		assertEquals(value(By.name("copyCount")), "3");
	}

	@Test
	public void addTLShipOrder() {
		runFlow("AddTLShipOrder", "addTLShipOrder method executed successfully");
		assertEquals(value(ACTUAL_WEIGHT), "35000");
	}

	@Test
	public void addLTLShippingOrder() {
		String log = runFlow("AddLTLShippingOrder", "Bill To Location values : MGT Bill To",
				"AddLTLShippingOrder method executed successfully");
		// Both the LTL and the parcel flow are expected to log exactly 29 field values.
		assertEquals(fieldValues(log), 29);
	}

	@Test
	public void addParcelShippingOrder() {
		String log = runFlow("AddParcelShippingOrder", "addParcelShippingOrder method executed successfully");
		assertEquals(fieldValues(log), 29);
		assertEquals(value(ACTUAL_WEIGHT), "35");
	}

	@Test
	public void addRouteLoad() {
		runFlow("AddRouteLoad", "addRouteLoad method executed successfully");
		assertEquals(value(By.xpath("//input[@placeholder='Choose enterprise by name or acct number']")), "MGT Sandbox");
	}

	@Test
	public void addHouseBill() {
		runFlow("AddHouseBill", "addHouseBill method executed successfully");
		assertEquals(value(By.name("locationLocationCode")), "LOC24");
	}

	@Test
	public void manualQuoteAccept() {
		runFlow("ManualQuoteAccept", "manualQuoteAccept method executed successfully");
		assertEquals(value(PO_NUMBER), "123456");
		assertEquals(value(By.name("phone")), "8885551212");
	}

	@Test
	public void manualQuoteDecline() {
		runFlow("ManualQuoteDecline", "manualQuoteDecline method executed successfully");
		assertEquals(value(PO_NUMBER), "1234567");
		assertEquals(value(By.name("to")), "noemail@noemail.com");
	}

	@Test
	public void eachFlowFailsWithoutItsScreen() throws Exception {
		runWithoutTmsPage(null, "AddShipOrder.xml", "AddShipOrderMultipleCopies.xml", "AddTLShipOrder.xml", "AddLTLShippingOrder.xml",
				"AddParcelShippingOrder.xml", "AddRouteLoad.xml", "AddHouseBill.xml", "ManualQuoteAccept.xml", "ManualQuoteDecline.xml");
		assertEquals(failures(), 9);
	}
}
