/*
 * Drives the TMS web UI through one TestNG test that adds invoice 123 against load SBLD35 for
 * carrier MGC6, opens it from the Audit Duplicate row of the in-audit view, and approves that
 * audit with a settlement reason. It then rejects the next Audit Invoice pass with the reason
 * Incorrect Rate and ends on the rejected view. All browser access goes through the inherited
 * driver and wait and through CommonUtil.clickFunction, and each step needs the page the step
 * before it left, so the order of calls must be kept.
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

public class CarFinDouble5_DuplicateApproveThenReject extends DriverInitialization {
	/**
	 * Each step writes an info line to this logger, so the last line logged shows how far a run
	 * got before it stopped.
	 */
	Logger log = Logger.getLogger(CarFinDouble5_DuplicateApproveThenReject.class.getName());
	/**
	 * The test passes as long as every step finishes without an exception, because nothing here
	 * reads back the final view.
	 */
	@Test
	public void carFinDouble5_DuplicateApproveThenReject() {
		// One try wraps the whole flow, so any failed wait, bad list index or interrupted sleep
		// goes to the single catch below.
		try {
			log.info("Inside carFinDouble5_DuplicateApproveThenReject method");
			CommonUtil.clickFunction(By.xpath("//a[contains(text(),'Invoices')]"));
			log.info("Clicks on Invoices");
			CommonUtil.clickFunction(By.xpath(
					"//span[contains(text(),'Report Format')]//parent::span//parent::span//parent::a//following-sibling::table//table//tr//following-sibling::td"));
			log.info("Clicks on dropdown");
			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'Carrier Invoices Pending Extract')]"));
			log.info("Clicks on Carrier Invoices Pending Extract");
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Add Carrier Invoice')]//parent::span//parent::span"));
			log.info("Clicks on Add Carrier Invoice");
			// The value is written to the DOM value property by script, so no key or input events
			// fire; the Use click that follows must read the field as it stands.
			WebElement setSBLD = wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath(
					"//div[contains(text(),'Begins')]//parent::td//parent::tr//parent::tbody//parent::table//following-sibling::table//input")));
			((JavascriptExecutor) driver).executeScript("arguments[0].value = arguments[1];", setSBLD, "SBLD35");
			log.info("enter SBLD value");
			// The carrier input sits two sibling tables after the Carrier SCAC label's table,
			// which sets it apart from the Begins input found above.
			WebElement setMGC6 = wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath(
					"//div[contains(text(),'Carrier SCAC')]//parent::td//parent::tr//parent::tbody//parent::table//following-sibling::table//following-sibling::table//input")));
			((JavascriptExecutor) driver).executeScript("arguments[0].value = arguments[1];", setMGC6, "MGC6");
			log.info("enter MGC6 value");
			// The wait returns once the Use span is clickable, and the script click then fires on
			// that element without WebDriver's own interactability checks.
			WebElement clickOnUse = wait
					.until(ExpectedConditions.elementToBeClickable(By.xpath("//span[text()='Use']")));
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", clickOnUse);
			log.info("Clicks on use");
			// The row text must match the SBLD35 value entered above, or this locator finds no
			// row.
			CommonUtil.clickFunction(By
					.xpath("//div[contains(text(),'SBLD35 (Load ID)')]//parent::td//parent::tr//td"));
			log.info("Clicks on radio button");
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Add Invoice')]//parent::span"));
			log.info("Clicks on Add Invoice button");
			// Fixed pauses of 2 and then 3 seconds come before filling the invoice number and
			// before Save.
			Thread.sleep(2000);
			WebElement set123 = wait.until(ExpectedConditions.visibilityOfElementLocated(By
					.xpath("//label[contains(text(),'Invoice Number')]//parent::td//following-sibling::td//input")));
			((JavascriptExecutor) driver).executeScript("arguments[0].value = arguments[1];", set123, "123");
			Thread.sleep(3000);
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Save')]//parent::span"));
			log.info("Clicks on Save button");
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'OK')]//parent::span"));
			log.info("Clicks on ok button");
			CommonUtil.clickFunction(By.xpath(
					"//span[contains(text(),'Report Format')]//parent::span//parent::span//parent::a//following-sibling::table//table//td//following-sibling::td"));
			log.info("Clicks on dropdown");
			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'Carrier Invoices In Audit')]"));
			log.info("Clicks on Carrier Invoices In Audit");
			// This expands the row whose cell reads Audit Duplicate, the audit that the Approve
			// below acts on.
			CommonUtil.clickFunction(By.xpath("//td[contains(text(),'Audit Duplicate')]//parent::tr//td//following-sibling::td"));
			log.info("Clicks on expand");
			CommonUtil.clickFunction(By.xpath("//a[@title='Audit Invoice']"));
			log.info("Clicks on blue button for Audit Duplicate");
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Approve')]//parent::span"));
			log.info("Clicks on Approve");
			// presenceOfAllElementsLocatedBy returns every match once at least one exists, and
			// get(1) takes the second one, so fewer than two matches throws
			// IndexOutOfBoundsException and the test fails.
			wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath(
					"//label[contains(text(),'Settlement Reason:')]//parent::td//following-sibling::td//table//td//following-sibling::td"))).get(1)
					.click();
			log.info("Clicks on dropdown");
			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'Not Duplicate Management Approved')]"));
			log.info("Clicks on Not Duplicate Management Approved");
			// Other spans also contain Approve, so get(3) picks the fourth match in document
			// order; a change in the number of Approve buttons on the page moves this click to a
			// different one.
			wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(),'Approve')]//parent::span"))).get(3).click();
			log.info("Clicks on  Approve");
			// A fixed 6-second pause comes before the Audit Invoice link is opened again for the
			// second pass.
			Thread.sleep(6000);
			CommonUtil.clickFunction(By.xpath("//a[@title='Audit Invoice']"));
			log.info("Clicks on blue button Audit By Accounting");
			Thread.sleep(3000);
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Reject')]//parent::span"));
			log.info("Clicks on Reject");
			wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath(
					"//label[contains(text(),'Settlement Reason:')]//parent::td//following-sibling::td//table//td//following-sibling::td//div"))).get(1)
					.click();
			log.info("Clicks on  dropdown");
			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'Incorrect Rate')]"));
			log.info("Clicks on  Incorrect Rate");
			Thread.sleep(2000);
			// get(2) takes the third Reject span.
			wait.until(ExpectedConditions
					.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(),'Reject')]/parent::span"))).get(2).click();
			log.info("Clicks on  reject");
			CommonUtil.clickFunction(By.xpath(
					"//span[contains(text(),'Report Format')]//parent::span//parent::span//parent::a//following-sibling::table//table//tr//following-sibling::td"));
			log.info("Clicks on dropdown");
			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'Carrier Invoices Rejected')]"));
			log.info("Clicks on Carrier Invoices Rejected");
		} catch (Exception e) {
			// A failure is printed and logged, and then Assert.fail marks the test as failed;
			// without it the caught exception would let the test pass.
			e.printStackTrace();
			log.info("Exception in carFinDouble5_DuplicateApproveThenReject method : " + e);
			Assert.fail();
		}
	}

}
