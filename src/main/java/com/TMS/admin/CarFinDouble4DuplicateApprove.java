/*
 * Creates a carrier invoice that reuses a SCAC read from the Pending Extract report and the number
 * 123. It approves that invoice through the Audit Duplicate stage with Not Duplicate Management
 * Approved, then through the Audit By Accounting or Audit 2nd Invoice stage with Management
 * Approved, and ends on Pending Extract. The SCAC flows from a table cell into the search form,
 * while the primary reference is a fixed literal. The page is reloaded between the two stages, so
 * the report must be chosen again. Any exception fails the test.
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

public class CarFinDouble4DuplicateApprove extends DriverInitialization {
	Logger log = Logger.getLogger(CarFinDouble4DuplicateApprove.class.getName());
	@Test
	public void carFinDouble4DuplicateApprove() {
		try {
			log.info("Inside carFinDouble4DuplicateApprove method");
			// click below to find invoice SCAC and Primary Reference. Note both
			CommonUtil.clickFunction(By.xpath("//a[contains(text(),'Invoices')]"));
			log.info("clicked on Invoices");
			List<WebElement> dropdown3 = wait
					.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath(
							"//span[contains(text(),'Report Format')]//parent::span//parent::span//parent::a//following-sibling::table//table//td//following-sibling::td")));
			dropdown3.get(0).click();
			log.info("Clicked on drop down button for Report format on main page");
			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'*Carrier Invoices Pending Extract')]"));
			log.info("Clicked on Carrier Invoices Pending Extract");
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Add Carrier Invoice')]"));
			log.info("Clicked on Add Carrier Invoice");
			// Collects, in document order, every cell that comes before a cell whose text includes
			// 123 in the same row, and takes the sixth; contains() also matches numbers such as
			// 1234, and fewer than six cells throws. The text read here becomes the SCAC typed
			// below.
			WebElement selectelement = wait.until(ExpectedConditions
					.presenceOfAllElementsLocatedBy(By.xpath("//td[contains(text(),'123')]//preceding-sibling::td")))
					.get(5);
			String scac = selectelement.getText();
			// The primary reference is a fixed literal, not read from the page, so only the SCAC
			// follows the data in the report.
			String p_ref = "SBLD21";
			Thread.sleep(1000);
			log.info("Noted Invoice SCAC and Primary Reference");
			log.info("Invoice SCAC : " + scac);
			log.info("Primary Ref : " + p_ref);
			// Now to Invoices Menu and Add Carrier Invoice
			Thread.sleep(1000);
			// Waits until the Add Carrier Invoice span is visible but discards it; the click below
			// looks it up again after a further three-second pause.
			wait.until(
					ExpectedConditions.visibilityOfElementLocated(By.xpath("//span[contains(text(),'Add Carrier Invoice')]")));
			
			Thread.sleep(3000);
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Add Carrier Invoice')]"));
			log.info("Clicked on Add Carrier Invoice");
			Thread.sleep(1000);
			// Fill in primary reference and SCAC
			CommonUtil.setValueFunction(p_ref, By.xpath(
					"//div[contains(text(), 'Primary Reference')]//parent::td//parent::tr//parent::tbody//parent::table//following-sibling::table//following-sibling::table[1]//tbody//tr//td[2]//input"));
			log.info("Set value of primary reference");
			Thread.sleep(2000);
			CommonUtil.setValueFunction(scac, By.xpath(
					"//div[contains(text(), 'Carrier SCAC')]//parent::td//parent::tr//parent::tbody//parent::table//following-sibling::table//following-sibling::table[1]//tbody//tr//td[2]//input"));
			log.info("Set value of SCAC");
			// Now, click on use twice and below on save
			Thread.sleep(3000);
			WebElement element1 = wait.until(ExpectedConditions.elementToBeClickable(By.xpath("//span[text()='Use']")));
			JavascriptExecutor executor1 = (JavascriptExecutor) driver;
			executor1.executeScript("arguments[0].click();", element1);
			log.info("Clicked on Use Button");
			// Use is clicked twice; this second wait queries the locator again after the first
			// click and acts on the clickable match it finds.
			WebElement element2 = wait.until(ExpectedConditions.elementToBeClickable(By.xpath("//span[text()='Use']")));
			JavascriptExecutor executor2 = (JavascriptExecutor) driver;
			executor2.executeScript("arguments[0].click();", element2);
			log.info("Clicked on Use Button");
			// select the first record
			Thread.sleep(3000);
			WebElement element3 = wait
					.until(ExpectedConditions.elementToBeClickable(By.xpath("//div[@class='mg-grid-row-radio']")));
			JavascriptExecutor executor = (JavascriptExecutor) driver;
			executor.executeScript("arguments[0].click();", element3);
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Add Invoice')]"));
			log.info("Clicked on 'Add Invoice' Button");
			Thread.sleep(2000);
			// Invoice number 123 is the same text the SCAC row was found by, and the text that
			// later locates this invoice in the In Audit report.
			CommonUtil.setValueFunction("123", By.name("invoiceDetailsNumber"));
			log.info("Set value of invoice number textbox to 123");
			Thread.sleep(3000);
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Save')]"));
			log.info("Save Invoice Details");
			Thread.sleep(3000);
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'OK')]"));
			log.info("Clicked on OK of success message");
			// Now navigate to carrier invoice in audit to audit invoice
			Thread.sleep(3000);
			List<WebElement> element4 = wait
					.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath(
							"//span[contains(text(),'Report Format')]//parent::span//parent::span//parent::a//following-sibling::table//table//td//following-sibling::td")));
			element4.get(0).click();
			log.info("Click on drop down button for Report format on main page");
			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'*Carrier Invoices In Audit')]"));
			log.info("Clicked on Carrier Invoices In Audit");
			// contains() matches any cell including 123, so other invoices with that substring
			// also qualify.
			CommonUtil.clickFunction(By.xpath("//td[contains(text(),'123')]//parent::tr//td//following-sibling::td"));
			log.info("Clicked on plus sign to the left of the invoice to expand it");
			// Only the Audit Duplicate stage is accepted here, unlike the three-way label match in
			// the other approval path.
			CommonUtil.clickFunction(By.xpath("//div[contains(text(),'Audit Duplicate')]//a"));
			log.info("Clicked the Audit Invoice blue button");
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Approve')]"));
			log.info("Clicked the Approve button in the upper left");
			List<WebElement> dropdown4 = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath(
					"//label[contains(text(),'Settlement Reason')]//parent::td//following-sibling::td//td//following-sibling::td")));
			dropdown4.get(1).click();
			log.info("Click on drop down button for Settlement Reason");
			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'Not Duplicate Management Approved')]"));
			log.info("Clicked on Management Approved");
			Thread.sleep(2000);
			List<WebElement> element5 = wait.until(
					ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(),'Approve')]")));
			JavascriptExecutor executor3 = (JavascriptExecutor) driver;
			// get(2) takes the third Approve span in document order; the first is the upper-left
			// button clicked above, and fewer than three matches fails the test.
			executor3.executeScript("arguments[0].click();", element5.get(2));
			log.info("Clicked the Approve button");
			// now again refresh the page and click all in audit and click on
			// Audit by accounting and approve using the drop down
			Thread.sleep(3000);
			// Reloads the page after the first approval; afterwards the report format and the In
			// Audit list are selected again before invoice 123 is found.
			driver.navigate().refresh();

			List<WebElement> element6 = wait
					.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath(
							"//span[contains(text(),'Report Format')]//parent::span//parent::span//parent::a//following-sibling::table//table//td//following-sibling::td")));
			element6.get(0).click();
			log.info("Click on drop down button for Report format on main page");
			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'*Carrier Invoices In Audit')]"));
			log.info("Clicked on Carrier Invoices In Audit");
			CommonUtil.clickFunction(By.xpath("//td[contains(text(),'123')]//parent::tr//td//following-sibling::td"));
			log.info("Clicked on plus sign to the left of the invoice to expand it");
			// Accepts either Audit By Accounting or Audit 2nd Invoice as the label of the second
			// stage.
			CommonUtil.clickFunction(By.xpath("//div[contains(text(),'Audit By Accounting') or contains(text(),'Audit 2nd Invoice')]//a"));
			log.info("Clicked the Audit By Accounting blue button");
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Approve')]"));
			log.info("Clicked the Approve button in the upper left");
			List<WebElement> dropdown5 = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath(
					"//label[contains(text(),'Settlement Reason')]//parent::td//following-sibling::td//td//following-sibling::td")));
			dropdown5.get(1).click();
			log.info("Click on drop down button for Settlement Reason");
			// contains('Management Approved') also matches the longer Not Duplicate Management
			// Approved label if both are listed.
			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'Management Approved')]"));
			log.info("Clicked on Management Approved");
			Thread.sleep(2000);
			List<WebElement> element7 = wait.until(
					ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(),'Approve')]")));
			JavascriptExecutor executor4 = (JavascriptExecutor) driver;
			executor4.executeScript("arguments[0].click();", element7.get(2));
			log.info("Clicked the Approve button");
			Thread.sleep(3000);
			List<WebElement> element8 = wait
					.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath(
							"//span[contains(text(),'Report Format')]//parent::span//parent::span//parent::a//following-sibling::table//table//td//following-sibling::td")));
			// Ends on Pending Extract; nothing checks that invoice 123 is listed there.
			element8.get(0).click();
			log.info("Click on drop down button for Report format on main page");
			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'*Carrier Invoices Pending Extract')]"));
			log.info("Clicked on Carrier Invoices Pending Extract In Audit");
		} catch (Exception e) {
			// Any exception, including a timeout or a short list, is printed and logged, then
			// Assert.fail() fails the test without a message.
			e.printStackTrace();

			log.info("Exception in carFinDouble4DuplicateApprove method : " + e);
			Assert.fail();

		}
	}

}
