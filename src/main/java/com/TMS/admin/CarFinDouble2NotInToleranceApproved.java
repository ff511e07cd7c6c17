/*
 * Adds a carrier invoice numbered 3333 with a 100.00 rate in the priceSheetChargeRate4 field
 * against a delivered load. It then finds that invoice in the In Audit report and approves its
 * first audit stage and then its Audit By Accounting stage, each with the Management Approved
 * settlement reason. It ends on the Pending Extract report. Each lookup depends on the screen the
 * previous click opened, so the steps must run in this order, and any exception ends the run as a
 * failed test.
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

public class CarFinDouble2NotInToleranceApproved extends DriverInitialization{
	Logger log = Logger.getLogger(CarFinDouble2NotInToleranceApproved.class.getName());
	@Test
	public void carFinDouble2NotInToleranceApproved() {

		try {
			log.info("Inside carFinDouble2NotInToleranceApproved method");
			// Navigate to Invoices
			CommonUtil.clickFunction(By.xpath("//a[contains(text(),'Invoices')]"));
			log.info("clicks on Invoices");
			// Click add carrier invoice
			WebElement element = wait.until(ExpectedConditions
					.elementToBeClickable(By.xpath("//span[contains(text(),'Add Carrier Invoice')]")));
			// Clicks through JavaScript, so the browser fires the event without WebDriver's
			// visibility and overlap checks; the same executor is reused for Use.
			JavascriptExecutor executor = (JavascriptExecutor) driver;
			executor.executeScript("arguments[0].click();", element);
			log.info("clicks on Add Carrier Invoice");
			Thread.sleep(3000);
			WebElement element1 = wait.until(ExpectedConditions.elementToBeClickable(By.xpath("//span[text()='Use']")));
			executor.executeScript("arguments[0].click();", element1);
			log.info("clicks on Use");
			// presenceOfAllElementsLocatedBy returns once one cell matches, so get(1) needs at
			// least two; with only one it throws IndexOutOfBoundsException, which the catch turns
			// into a failure. Index 1 is used while the Add Carrier Invoice screen is open, index
			// 0 later on the main page.
			List<WebElement> dropdown = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath(
					"//span[contains(text(),'Report Format')]//parent::span//parent::span//parent::a//following-sibling::table//table//td//following-sibling::td")));
			dropdown.get(1).click();
			log.info("Click on drop down button for Report format");
			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'Delivered Loads with Invoices')]"));
			log.info("Clicked on Delivered Loads with Invoices");
			CommonUtil.clickFunction(By.xpath("//div[@class='mg-grid-row-radio']"));
			log.info("Clicked on radio button in found record");
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Add Invoice')]"));
			log.info("Clicked on 'Add Invoice' Button");
			// 3333 is also the key that finds this row in the In Audit report, so both literals
			// must change together.
			CommonUtil.setValueFunction("3333", By.name("invoiceDetailsNumber"));
			log.info("Set value of invoice number textbox to 3333");
			CommonUtil.setValueFunction("100.00", By.name("priceSheetChargeRate4"));
			log.info("Set Fuel Surcharge, next to the first Advance Fee line item, enter 100.00 in the rate column");
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Save')]"));
			log.info("Save Invoice Details");
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'OK')]"));
			log.info("Clicked on OK of success message");

			// Check for the created invoice
			Thread.sleep(2000);
			List<WebElement> element2 = wait
					.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath(
							"//span[contains(text(),'Report Format')]//parent::span//parent::span//parent::a//following-sibling::table//table//td//following-sibling::td")));
			element2.get(0).click();
			log.info("Click on drop down button for Report format on main page");
			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'*Carrier Invoices In Audit')]"));
			log.info("Clicked on Carrier Invoices In Audit");
			// contains() matches substrings, so any cell whose text includes 3333 qualifies; the
			// path then steps to the other cells in that row.
			CommonUtil.clickFunction(By.xpath("//td[contains(text(),'3333')]//parent::tr//td//following-sibling::td"));
			log.info("Clicked on plus sign to the left of the invoice to expand it");
			// Accepts any of three stage labels, so the step works whichever first audit stage the
			// invoice is in.
			CommonUtil.clickFunction(By.xpath(
					"//div[contains(text(),'Audit Invoice') or contains(text(),'Audit Duplicate') or contains(text(),'Audit 2nd Invoice')]//a"));
			log.info("Clicked the Audit Invoice blue button");
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Approve')]"));
			log.info("Clicked the Approve button in the upper left");
			List<WebElement> dropdown2 = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath(
					"//label[contains(text(),'Settlement Reason')]//parent::td//following-sibling::td//td//following-sibling::td")));
			dropdown2.get(1).click();
			log.info("Click on drop down button for Settlement Reason");
			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'Management Approved')]"));
			log.info("Clicked on Management Approved");
			// The list also holds the upper-left Approve clicked above; get(2) takes the third
			// match in document order, so at least three Approve spans must be present.
			List<WebElement> element4 = wait.until(
					ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(),'Approve')]")));
			JavascriptExecutor executor1 = (JavascriptExecutor) driver;
			executor1.executeScript("arguments[0].click();", element4.get(2));
			log.info("Clicked the Approve button");

			Thread.sleep(3000);
			// The second stage repeats the first: open it, Approve, pick Management Approved, then
			// click the third Approve span.
			CommonUtil.clickFunction(By.xpath("//div[contains(text(),'Audit By Accounting')]//a"));
			log.info("Clicked the Audit By Accounting blue button");
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Approve')]"));
			log.info("Clicked the Approve button in the upper left");
			List<WebElement> dropdown1 = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath(
					"//label[contains(text(),'Settlement Reason')]//parent::td//following-sibling::td//td//following-sibling::td")));
			dropdown1.get(1).click();
			log.info("Click on drop down button for Settlement Reason");
			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'Management Approved')]"));
			log.info("Clicked on Management Approved");
			List<WebElement> element5 = wait.until(
					ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(),'Approve')]")));
			JavascriptExecutor executor3 = (JavascriptExecutor) driver;
			executor3.executeScript("arguments[0].click();", element5.get(2));
			log.info("Clicked the Approve button");
			Thread.sleep(3000);
			// Ends by selecting Pending Extract; no step checks that 3333 is listed, so success
			// means only that every element was found.
			List<WebElement> element6 = wait
					.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath(
							"//span[contains(text(),'Report Format')]//parent::span//parent::span//parent::a//following-sibling::table//table//td//following-sibling::td")));
			element6.get(0).click();
			log.info("Click on drop down button for Report format on main page");
			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'*Carrier Invoices Pending Extract')]"));
			log.info("Clicked on Carrier Invoices Pending Extract In Audit");
		

		} catch (Exception e) {
			// Any exception, including a wait.until timeout or a bad list index, lands here; it is
			// printed and logged, then Assert.fail() marks the test failed without a message.
			e.printStackTrace();

			log.info("Exception in carFinDouble2NotInToleranceApproved method : " + e);
			Assert.fail();

		}

	}
}
