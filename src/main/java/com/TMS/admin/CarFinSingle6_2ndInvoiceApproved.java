/*
 * A TestNG UI test that adds a second invoice, 1234a, against load SBLD31 with SCAC MGC4. Before
 * saving, it clears the Rate field and adds a Residential Deliver charge at rate 50. It then
 * reopens the Carrier Invoices In Audit report, audits the invoice and approves it with the reason
 * Additional Post Creation Accessorial. It ends on Carrier Invoices Pending Extract. Field values
 * are assigned through JavaScript, so the page receives no typing events. Any exception is logged
 * and turned into a test failure.
 */
package com.TMS.admin;

import com.TMS.util.CommonUtil;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.testng.Assert;
import org.testng.annotations.Test;

public class CarFinSingle6_2ndInvoiceApproved extends DriverInitialization {

	/**
	 * One logger per test instance, named after the class.
	 */
	Logger log = Logger.getLogger(CarFinSingle6_2ndInvoiceApproved.class.getName());
	
	@Test
	public void carFinSingle6_2ndInvoiceApproved() {

		// Any step that throws skips everything after it and lands in the catch at the end.
		try {
			
			log.info("Inside carFinSingle6_2ndInvoiceApproved method");
			
			//clicks on invoices
			CommonUtil.clickFunction(By.xpath("//a[contains(text(),'Invoices')]"));
			log.info("Clicks on Invoices");
			
			//clicks on drop down 
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Report Format')]//parent::span//parent::span//parent::a//following-sibling::table//table//td//following-sibling::td"));
			log.info("Clicks on dropdown");
			
			//clicks on carrier invoices in audit
			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'Carrier Invoices In Audit')]"));
			log.info("Clicks on Carrier Invoices In Audit");
			
			//clicks on add carrier invoices
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Add Carrier Invoice')]//parent::span//parent::span"));
			log.info("Clicks on Carrier Add Carrier Invoice");
			
			// The load reference input is found from the Begins label. This path uses a
			// single-slash parent step where the other files use a double slash.
			WebElement setSBLD=wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//div[contains(text(),'Begins')]//parent::td/parent::tr//parent::tbody//parent::table//following-sibling::table//input")));
			((JavascriptExecutor) driver).executeScript(
			        "arguments[0].value = arguments[1];", setSBLD, "SBLD31");
			log.info("enter SBLD value");
			
			WebElement setMGC4= wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//div[contains(text(),'Carrier SCAC')]//parent::td//parent::tr//parent::tbody//parent::table//following-sibling::table//following-sibling::table//input")));
			((JavascriptExecutor) driver).executeScript(
			        "arguments[0].value = arguments[1];", setMGC4, "MGC4");
			log.info("enter MGC4 value");
			
			WebElement clickOnUse=wait.until(ExpectedConditions.elementToBeClickable(By.xpath("//span[text()='Use']")));
			((JavascriptExecutor) driver).executeScript(
			        "arguments[0].click();", clickOnUse);
			log.info("Clicks on use");
			
			// The record is picked by the cell text SBLD31 (Load ID), which must match the
			// reference set above.
			CommonUtil.clickFunction(By.xpath("//div[contains(text(),'SBLD31 (Load ID)')]//parent::td//parent::tr//td"));
			log.info("Clicks on radio button");
			
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Add Invoice')]//parent::span"));
			log.info("Clicks on Add Invoice button");
			
			// The invoice number 1234a is the key used later to find this invoice in the audit
			// grid.
			WebElement set1234a=wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//label[contains(text(),'Invoice Number')]//parent::td//following-sibling::td//input")));
			((JavascriptExecutor) driver).executeScript(
			        "arguments[0].value = arguments[1];", set1234a, "1234a");
			log.info("enter SBLD value");
			
			// The Rate field is emptied with WebDriver's `clear()`, and no new value is written
			// into it here.
			WebElement setRate=wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//label[contains(text(),'Rate')]//parent::div//following-sibling::table//input")));
			setRate.clear();
			log.info("clear setRate");
			// The suffix 4 ties this charge-code dropdown to the rate field
			// `priceSheetChargeRate4` below, so the two names must be changed together.
			CommonUtil.clickFunction(By.xpath("//input[@name='priceSheetChargeEdiCode4']//parent::td//following-sibling::td"));
			log.info("Clicks on dropdown");
			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'Residential Deliver')]"));
			log.info("Clicks on Residential Deliver");
			
			// The value 50 is written into the rate field of the same charge row.
			WebElement set50=wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//input[@name='priceSheetChargeRate4']//parent::td//input")));
			((JavascriptExecutor) driver).executeScript(
			        "arguments[0].value = arguments[1];", set50, "50");
			log.info("enter value 50");
			
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Save')]//parent::span"));
			log.info("Clicks on Save");
			
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'OK')]//parent::span"));
			log.info("Clicks on ok");
			
			// The pause after the success dialog comes before the report dropdown is opened again.
			Thread.sleep(2000);
			
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Report Format')]//parent::span//parent::span//parent::a//following-sibling::table//table//td//following-sibling::td"));
			log.info("Clicks on dropdown");
			
			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'Carrier Invoices In Audit')]"));
			log.info("Clicks on Carrier Invoices In Audit");
			
			// `contains()` matches any cell holding 1234a, so a cell reading 1234ab would match as
			// well.
			CommonUtil.clickFunction(By.xpath("//td[contains(text(),'1234a')]//parent::td//parent::tr//td//following-sibling::td//div"));
			log.info("Clicks on expand");
			
			CommonUtil.clickFunction(By.xpath("//a[@title='Audit Invoice']"));
			log.info("Clicks on  blue button for Audit 2nd Invoice");
			
			// This click opens the approval dialog from the audited invoice.
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Approve')]//parent::span"));
			log.info("Clicks on  Approve");
			
			
			// Index 1 of the divs beside the Settlement Reason label is the one that opens the
			// reason list.
			WebElement settlementReason=wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//label[contains(text(),'Settlement Reason:')]//parent::td//following-sibling::td//table//td//following-sibling::td//div"))).get(1);
			settlementReason.click();
			log.info("Clicks on  dropdown");
			
			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'Additional Post Creation Accessorial')]"));
			log.info("Clicks on  Additional Post Creation Accessorial");
			
			// Index 3 is the fourth Approve element, the one that confirms the reason. This index
			// depends on how many Approve spans the page holds at that moment.
			wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(),'Approve')]//parent::span"))).get(3).click();
			log.info("Clicks on  Approve");
			
			// The view is switched to the report where the approved invoice is expected next.
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Report Format')]//parent::span//parent::span//parent::a//following-sibling::table//table//td//following-sibling::td"));
			log.info("Clicks on dropdown");
			
			//clicking on  carrier invoices pending extract
			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'Carrier Invoices Pending Extract')]"));
			log.info("Clicks on Carrier Invoices Pending Extract");
			
		} catch (Exception e) {
			e.printStackTrace();
			log.info("Exception in carFinSingle6_2ndInvoiceApproved method : " + e);
			// The test fails without a message. The cause is in the stack trace and the log line
			// above.
			Assert.fail();
		}
	}

}
