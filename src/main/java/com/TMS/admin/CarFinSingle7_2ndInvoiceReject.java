/*
 * Drives the invoice screens in the browser to add a second carrier invoice, numbered 1234b, and
 * then reject it during audit. The run reads the carrier SCAC from an existing row containing 1234
 * in the "*Carrier Invoices In Audit" report. It reuses that SCAC with the fixed primary reference
 * to add the new invoice, then edits its charges and saves it. Next it reopens the audit report,
 * audits the new invoice, rejects it with the reason Invalid Charge, and switches to the rejected
 * report. Every step uses the static driver and wait inherited from DriverInitialization, and any
 * exception fails the test.
 */
package com.TMS.admin;

import com.TMS.util.CommonUtil;

import java.util.List;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.testng.Assert;
import org.testng.annotations.Test;

public class CarFinSingle7_2ndInvoiceReject extends DriverInitialization {

	Logger log = Logger.getLogger(CarFinSingle7_2ndInvoiceReject.class.getName());

	@Test
	public void carFinSingle7_2ndInvoiceReject() {

		try {

			log.info("Inside carFinSingle1AutoApproved method");
			CommonUtil.clickFunction(By.className("icon-invoice"));
			log.info("Clicked on Invoices");

			// The XPath climbs from the Report Format label up to its anchor, then down into the
			// sibling table's cells. The first match is treated as the dropdown trigger, and the
			// same locator is used again at 115 and 150.
			List<WebElement> reportFormatList = wait.until(ExpectedConditions
					.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(),'Report Format')]"
							+ "//parent::span//parent::span//parent::a//following-sibling::table//table//td//following-sibling::td")));
			reportFormatList.get(0).click();
			log.info("Click on drop down button for Report format on main page");

			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'*Carrier Invoices In Audit')]"));
			log.info("Clicked on *Carrier Invoices In Audit");

			// Among all td cells that precede any cell whose text contains 1234, the sixth (index
			// 5) is read as the SCAC. If fewer than six match, get throws and the catch fails the
			// test.
			WebElement selectelement = wait.until(
					ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//td[contains(text(),'1234')]//preceding-sibling::td")))
					.get(5);
			

			String scac = selectelement.getText();
			

			// The primary reference is a fixed literal, while the SCAC comes from the grid, so the
			// new invoice is tied to that row's carrier.
			String p_ref = "SBLD10";
			Thread.sleep(1000);

			log.info("Noted Invoice SCAC and Primary Reference");
			log.info("Invoice SCAC : " + scac);
			log.info("Primary Ref : " + p_ref);

			Thread.sleep(1000);
			wait.until(ExpectedConditions
					.visibilityOfElementLocated(By.xpath("//span[contains(text(),'Add Carrier Invoice')]")));
			// The extra pause after visibility is reached gives the page time to settle before the
			// JavaScript click.
			Thread.sleep(3000);
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Add Carrier Invoice')]"));
			log.info("Clicked on Add Carrier Invoice");
			Thread.sleep(1000);

			// The input is found as the second cell of the first table after the one holding the
			// label, so any change in the table nesting breaks this locator.
			CommonUtil.setValueFunction(p_ref,
					By.xpath(
							"//div[contains(text(), 'Primary Reference')]//parent::td//parent::tr//parent::tbody//parent::table//following-sibling::table//following-sibling::table[1]//tbody//tr//td[2]//input"));
			log.info("Set value of primary reference");
			CommonUtil.setValueFunction(scac,
					By.xpath(
							"//div[contains(text(), 'Carrier SCAC')]//parent::td//parent::tr//parent::tbody//parent::table//following-sibling::table//following-sibling::table[1]//tbody//tr//td[2]//input"));
			log.info("Set value of SCAC");

			Thread.sleep(3000);
			wait.until(
					ExpectedConditions.visibilityOfElementLocated(By.xpath("//a//span[contains(text(), 'Use')]")));
			CommonUtil.javaScriptClick(By.xpath("//a//span[contains(text(), 'Use')]"));
			log.info("Clicked on Use Button");

			CommonUtil.clickFunction(By.xpath("//div[@class='mg-grid-row-radio']"));
			log.info("Clicked on radio button in found record");

			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Add Invoice')]"));
			log.info("Clicked on 'Add Invoice' Button");
			Thread.sleep(2000);

			// This invoice number must match the text searched for at 122, or the audit step will
			// not find the new invoice.
			CommonUtil.setValueFunction("1234b", By.name("invoiceDetailsNumber"));
			log.info("Set value of invoice number textbox to 1234b");
			Thread.sleep(1000);

			// The first input whose name starts with priceSheetChargeRate is cleared, which leaves
			// that charge's rate empty.
			WebElement selectelement6 = wait.until(
					ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//input[starts-with(@name,'priceSheetChargeRate')]")))
					.get(0);
			selectelement6.clear();
			log.info("Removed the rate from Total line Haul");
			Thread.sleep(1000);

			CommonUtil.clickFunction(By.xpath("//div[contains(text(),'Fuel Surcharge')]"
					+ "//parent::td//parent::tr//parent::tbody//parent::table//parent::div//parent::div//parent::div//following-sibling::div//div//div//table//tbody//tr//td//table//tbody//tr//td[2]//div"));
			log.info("Clicked on 1st drop down after Furl Surcharge to set it");

			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'Residential Delivery')]"));
			log.info("Selected Residential Delivery");
			Thread.sleep(1000);

			// Index 6 is taken as the rate input of the newly chosen Residential Delivery line,
			// which depends on the row order after the selection. sendKeys appends "50" to any
			// text already in the field.
			WebElement selectelement5 = wait.until(
					ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//input[starts-with(@name,'priceSheetChargeRate')]")))
					.get(6);
			selectelement5.sendKeys("50");
			Thread.sleep(2000);

			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Save')]"));
			log.info("Save Invoice Details");
			Thread.sleep(3000);
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'OK')]"));
			log.info("Clicked on OK of success message");
			Thread.sleep(1000);

			List<WebElement> reportFormatList1 = wait.until(ExpectedConditions
					.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(),'Report Format')]"
							+ "//parent::span//parent::span//parent::a//following-sibling::table//table//td//following-sibling::td")));
			reportFormatList1.get(0).click();
			log.info("Click on drop down button for Report format on main page");
			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'*Carrier Invoices In Audit')]"));
			log.info("Clicked on *Carrier Invoices In Audit");
			// A JavaScript click lands on the first div matched in the row whose cell contains
			// 1234b.
			CommonUtil.javaScriptClick(By.xpath("//td[contains(text(), '1234b')]//parent::tr//td//following-sibling::td//div"));
			log.info("Selected 1t invoice found with number 1234b");

			CommonUtil.clickFunction(By.xpath("//img[@class='bluebtn']"));
			log.info("Clicked on audit invoice button");
			Thread.sleep(3000);
			wait.until(
					ExpectedConditions.visibilityOfElementLocated(By.xpath("//span[contains(text(), 'Reject')]")));
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(), 'Reject')]"));
			log.info("Clicked on Use Button");
			Thread.sleep(3000);

			List<WebElement> selectelement1d = wait.until(
					ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//label[contains(text(),'Settlement Reason:')]//parent::td//"
							+ "following-sibling::td//table//tbody//tr//td//following-sibling::td//div")));
			// The second div under the Settlement Reason cell opens the reason list. The first div
			// is skipped.
			selectelement1d.get(1).click();
			log.info("Clicked on dropdown to select rejection reason");
			Thread.sleep(2000);

			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'Invalid Charge')]"));
			log.info("Selected Invalid Charge");
			Thread.sleep(3000);
			// The match is on exact text, so spans that only contain "Reject" are excluded. At
			// least four must exist, and the fourth is clicked through JavaScript.
			List<WebElement> linkToBeClicked = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[text()='Reject']")));
			WebElement element4 = linkToBeClicked.get(3);
			JavascriptExecutor executor4 = (JavascriptExecutor) driver;
			executor4.executeScript("arguments[0].click();", element4);
			log.info("Clicked on Reject");

			List<WebElement> reportFormatList4 = wait.until(ExpectedConditions
					.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(),'Report Format')]"
							+ "//parent::span//parent::span//parent::a//following-sibling::table//table//td//following-sibling::td")));
			reportFormatList4.get(0).click();
			log.info("Click on drop down button for Report format on main page");
			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'*Carrier Invoices Rejected')]"));
			log.info("Clicked on *Carrier Invoices Rejected");

		} catch (Exception e) {
			e.printStackTrace();
			log.info("Exception in carFinSingle7_2ndInvoiceReject method : " + e);
			// Assert.fail throws an AssertionError, so TestNG marks the test failed. The cause
			// survives only in the stack trace and the log line.
			Assert.fail();

		}

	}
}
