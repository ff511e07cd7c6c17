/*
 * A TestNG UI test that adds an invoice numbered 123 against load SBLD35 with SCAC MGC6, starting
 * from the Carrier Invoices Pending Extract report. It then opens the row showing Audit Duplicate
 * in the Carrier Invoices In Audit report and rejects it with the reason Duplicate Not Approved.
 * It finishes on the Carrier Invoices Rejected report. Search fields and the invoice number are
 * filled by writing their value through JavaScript instead of typing. Each step depends on the
 * dialog opened by the one before, and any exception turns into a test failure.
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

public class CarFinSingle5_DuplicateReject extends DriverInitialization {
	
	/**
	 * One logger per test instance, named after the class.
	 */
	Logger log = Logger.getLogger(CarFinSingle5_DuplicateReject.class.getName());
	
	@Test
	public void carFinSingle5_DuplicateReject(){
				
				// A failure in any step skips all later steps and reaches the catch at the end.
				try {
					
					log.info("Inside carFinSingle5_DuplicateReject method");
					
					//clicking on invoices
					CommonUtil.clickFunction(By.xpath("//a[contains(text(),'Invoices')]"));
					log.info("Clicks on Invoices");
					
				    //changing format
					CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Report Format')]//parent::span//parent::span//parent::a//following-sibling::table//table//tr//following-sibling::td"));
					log.info("Clicks on dropdown");
					
					//clicking on  carrier invoices pending extract
					CommonUtil.clickFunction(By.xpath("//li[contains(text(),'Carrier Invoices Pending Extract')]"));
					log.info("Clicks on Carrier Invoices Pending Extract");
					
					//clicking on add carrier invoice
					CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Add Carrier Invoice')]//parent::span//parent::span"));
					// Assigning `value` through JavaScript sets the DOM property directly, without
					// the key, input or change events that typing would fire.
					log.info("Clicks on Add Carrier Invoice");
					
					
					//wait until element visibility
					WebElement setSBLD=wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//div[contains(text(),'Begins')]//parent::td//parent::tr//parent::tbody//parent::table//following-sibling::table//input")));
					((JavascriptExecutor) driver).executeScript(
					        "arguments[0].value = arguments[1];", setSBLD, "SBLD35");
					log.info("enter SBLD value");
					

					//finding SCAC element which is displayed
					WebElement setMGC6 =wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//div[contains(text(),'Carrier SCAC')]//parent::td//parent::tr//parent::tbody//parent::table//following-sibling::table//following-sibling::table//input")));
					((JavascriptExecutor) driver).executeScript(
					        "arguments[0].value = arguments[1];", setMGC6, "MGC6");
					log.info("enter MGC6 value");
					
					// The wait requires the Use span to be clickable, but the click itself is
					// still sent through JavaScript.
					WebElement clickOnUse=wait.until(ExpectedConditions.elementToBeClickable(By.xpath("//span[text()='Use']")));
					((JavascriptExecutor) driver).executeScript(
					        "arguments[0].click();", clickOnUse);
					log.info("Clicks on use");
					
					// The record is chosen by the cell text SBLD35 (Load ID), so this text must
					// change together with the reference entered above.
					CommonUtil.clickFunction(By.xpath("//div[contains(text(),'SBLD35 (Load ID)')]//parent::td//parent::tr//td"));
					log.info("Clicks on radio button");
					
					CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Add Invoice')]//parent::span"));
					log.info("Clicks on Add Invoice button");
					
					// The fixed pause comes before the wait for the Invoice Number input.
					Thread.sleep(2000);
					
		            WebElement set123=wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//label[contains(text(),'Invoice Number')]//parent::td//following-sibling::td//input")));
					((JavascriptExecutor) driver).executeScript(
					        "arguments[0].value = arguments[1];", set123, "123");
					
					Thread.sleep(3000);
					
					// The invoice number is written through JavaScript just before this save, with
					// a three-second pause between them.
					CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Save')]//parent::span"));
					log.info("Clicks on Save button");
					
					CommonUtil.clickFunction(By.xpath("//span[contains(text(),'OK')]//parent::span"));
					log.info("Clicks on ok button");
					
					CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Report Format')]//parent::span//parent::span//parent::a//following-sibling::table//table//td//following-sibling::td"));
					log.info("Clicks on dropdown");
					
					CommonUtil.clickFunction(By.xpath("//li[contains(text(),'Carrier Invoices In Audit')]"));
					log.info("Clicks on Carrier Invoices In Audit");
					
					// The row is found by the status text Audit Duplicate, not by invoice number.
					CommonUtil.clickFunction(By.xpath("//td[contains(text(),'Audit Duplicate')]//parent::tr//following-sibling::td"));
					log.info("Clicks on expand");
					
					CommonUtil.clickFunction(By.xpath("//a[@title='Audit Invoice']"));
					log.info("Clicks on blue button for Audit Duplicate");
					
					CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Reject')]//parent::span"));
					log.info("Clicks on Reject");
					
					// Index 1 of the divs beside the Settlement Reason label is the one that opens
					// the reason list.
					WebElement settlementReason=wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//label[contains(text(),'Settlement Reason:')]//parent::td//following-sibling::td//table//td//following-sibling::td//div"))).get(1);
					settlementReason.click();
					log.info("Clicks on  dropdown");		
					
					CommonUtil.clickFunction(By.xpath("//li[contains(text(),'Duplicate Not Approved')]"));
					log.info("Clicks on  Duplicate Not Approved");		
					
					// After the reason is chosen, the test pauses before locating the Reject
					// buttons again.
					Thread.sleep(2000);
					
					// Index 2 is the third Reject element on the page, the one inside the reason
					// dialog. This locator uses a single-slash parent step.
					wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(),'Reject')]/parent::span"))).get(2).click();
					log.info("Clicks on  reject");
					
					// This dropdown locator steps through `tr`, while the one used above steps
					// through `td`. Both are expected to reach the Report Format trigger.
					CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Report Format')]//parent::span//parent::span//parent::a//following-sibling::table//table//tr//following-sibling::td"));
					log.info("Clicks on dropdown");
					
					CommonUtil.clickFunction(By.xpath("//li[contains(text(),'Carrier Invoices Rejected')]"));
					log.info("Clicks on Carrier Invoices Rejected");	
				}catch (Exception e) {
					e.printStackTrace();
					log.info("Exception in carFinSingle5_DuplicateReject method : " + e);
					// The exception text is logged before the test is failed without a message.
					Assert.fail();
				}
	}

}
