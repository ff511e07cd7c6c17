/*
 * Drives a carrier invoice through entry and audit rejection and then opens the rejected-invoices
 * report, using the same "no loads" recovery as the approval flow. Unlike that flow, it uses fixed
 * millisecond pauses and mostly CommonUtil helpers. It rejects the invoice with the reason Invalid
 * Charge.
 */
package com.TMS.admin;

import com.TMS.util.CommonUtil;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.testng.Assert;
import org.testng.TestNG;
import org.testng.annotations.Test;
import org.testng.collections.Lists;

public class CarFinSingle3NotInToleranceReject extends DriverInitialization {

	Logger log = Logger.getLogger(CarFinSingle3NotInToleranceReject.class.getName());
	/**
	 * Static, so the nested test instance created by the suite rerun reads the flag set here. It
	 * is true only during the self-rerun.
	 */
	private static boolean reExecuting;

	@Test
	public void carFinSingle3NotInToleranceReject() { // this is for car fin single by reject

		log.info("Inside carFinSingle1AutoApproved method");
		try {

			CommonUtil.clickFunction(By.className("icon-invoice"));
			log.info("Clicked on Invoices");

			Thread.sleep(3000);

			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Add Carrier Invoice')]"));
			log.info("Clicked on Add Carrier Invoice");

			CommonUtil.javaScriptClick(By.xpath("//a//span[contains(text(), 'Use')]"));
			log.info("Clicked on Use Button");

			// Index 1 is the dropdown inside the Add Carrier Invoice dialog. This element is
			// clicked natively, so it must be visible and not covered.
			WebElement dropDownButtonForReportFormat = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(),'Report Format')]//parent::span//parent::span//parent::a//following-sibling::table//table//td//following-sibling::td"))).get(1);
			dropDownButtonForReportFormat.click();
			log.info("Click on drop down button for Report format");

			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'Delivered Loads without Invoices')]"));
			log.info("Clicked on Delivered Loads without Invoices");

			try {
				// A timeout here is treated as an empty Delivered Loads list and triggers the
				// setup suites.
				WebElement clickOnRadio = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//div[contains(text(), 'Load ID')]//parent::td/../td[position()=1]/div"))).get(0);
				((JavascriptExecutor) driver).executeScript("arguments[0].click();",clickOnRadio);
				log.info("clicks on radiobutton");

			} catch (Exception ex){
				ex.printStackTrace();
				log.info("Got Exceptions:  No Loads found ");
				if (reExecuting) {
					// A second "no loads" during the self-rerun goes to the outer catch and fails
					// the test.
					throw ex;
				}
				log.info("Running TMSBASE-Execute2a-TLNoCustomerRates OR TMSMOD-Execute2b-TLCustomerRates, depending on if Customer Rates & Invoicing is included in this install.");
				log.info("Fetching option list data from excel sheet");
				Map<String, Integer> optionList = ReadExcelFile.optionListValues(ConfigurationFile.filePathToRead);
				log.info("Fetched details:  " + optionList.toString());
				// The null check avoids unboxing a missing value. With a value other than 0 or 1,
				// no setup suite runs, but the self-rerun still happens.
				if(optionList.get("Customer Rates & Invoicing") != null && optionList.get("Customer Rates & Invoicing")  == 0)
				{
					log.info("Got Customer Rates & Invoicing value is " + optionList.get("Customer Rates & Invoicing")); 
					// Uses different suite files from the approval test for the same two option
					// values.
					reExecuteANewTestCase("Execute2aTLNoCustomerRates_25Steps.xml");
				}
				else if(optionList.get("Customer Rates & Invoicing") != null && optionList.get("Customer Rates & Invoicing")  == 1)
				{
					log.info("Got Customer Rates & Invoicing value is " + optionList.get("Customer Rates & Invoicing"));
					reExecuteANewTestCase("Execute2bTLCustomerRates_29Steps.xml");
				}
				// if everything goes good with it then re-execute the iterated methods of the parent method that get failed.
				Thread.sleep(3000);
				// The flag is set only around the self-rerun, and finally clears it whether the
				// rerun passes or throws.
				reExecuting = true;
				try {
					reExecuteANewTestCase("CarFinSingle3NotInToleranceReject.xml");
				} finally {
					reExecuting = false;
				}
				// The rerun performed the remaining steps, so this run stops and passes.
				return;
			}

			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Add Invoice')]"));
			log.info("Clicked on 'Add Invoice' Button");
			Thread.sleep(2000);

			// 3434 is the invoice number searched for in the audit report below. Both must change
			// together.
			CommonUtil.setValueFunction("3434", By.name("invoiceDetailsNumber"));
			log.info("Set value of invoice number textbox to 3434");

			// Index 6 is the seventh input whose name starts with priceSheetChargeRate. sendKeys
			// adds to any text already in the field.
			WebElement inputElement = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//input[starts-with(@name,'priceSheetChargeRate')]"))).get(6);
			inputElement.sendKeys("100.00");
			Thread.sleep(200);
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Save')]"));
			log.info("Save Invoice Details");
			Thread.sleep(3000);
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'OK')]"));
			log.info("Clicked on OK of success message");

			Thread.sleep(1000);
			// Index 0 is now the main-page Report Format dropdown.
			WebElement dropDownButtonForReportFormat1 = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(),'Report Format')]//parent::span//parent::span//parent::a//following-sibling::table//table//td//following-sibling::td"))).get(0);
			dropDownButtonForReportFormat1.click();
			log.info("Click on drop down button for Report format on main page");

			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'*Carrier Invoices In Audit')]"));
			log.info("Clicked on *Carrier Invoices In Audit");

			// contains() also matches numbers that include 3434, such as 13434.
			CommonUtil.javaScriptClick(By.xpath("//td[contains(text(), '3434')]//parent::tr//td//following-sibling::td//div"));
			log.info("Selected 1t invoice found with number 3434");

			CommonUtil.clickFunction(By.xpath("//img[@class='bluebtn']"));
			log.info("Clicked on audit invoice button");

			Thread.sleep(3000);
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(), 'Reject')]"));
			log.info("Clicked on Reject");
			WebElement settlementReasonDropDown = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//label[contains(text(),'Settlement Reason:')]//parent::td//following-sibling::td//table//tbody//tr//td//following-sibling::td//div"))).get(1);
			settlementReasonDropDown.click();
			log.info("Clicked on dropdown to select rejection reason");

			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'Invalid Charge')]"));
			log.info("Selected Invalid Charge");

			// Index 2 takes the third Reject label that comes before the "Reject and Create New"
			// button, which confirms the rejection dialog.
			WebElement clickOnReject = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(),'Reject and Create New')]//parent::span//parent::span//parent::a//preceding::a//span//span//span[contains(text(),'Reject')]"))).get(2);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();",clickOnReject);
			log.info("Select Reject button");

			WebElement dropDownButtonForReportFormat3 = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(),'Report Format')]//parent::span//parent::span//parent::a//following-sibling::table//table//td//following-sibling::td"))).get(0);
			dropDownButtonForReportFormat3.click();
			log.info("Click on drop down button for Report format on main page");

			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'*Carrier Invoices Rejected')]"));
			log.info("Clicked on *Carrier Invoices Rejected");

		}catch(Exception e) {
			e.printStackTrace();
			log.info("Exception in carFinSingle3NotInToleranceReject method : " + e);
			// Fails without a message. The cause is only in the log and stack trace.
			Assert.fail();

		}
	}

	/**
	 * Runs ./Suites/<suiteName> in a new TestNG instance in the same JVM, waits for it to finish,
	 * and throws if any test in it failed, so the caller's outer catch can fail the test.
	 */
	private void reExecuteANewTestCase(String suiteName) {
		log.info("Executing test suite :" + suiteName);
		TestNG testng = new TestNG();
		log.info("testng : " + testng);
		List<String> suites = Lists.newArrayList();
		suites.add("./Suites/" + suiteName);
		log.info("suites : " + suites);
		testng.setTestSuites(suites);
		testng.run();
		if (testng.hasFailure()) {
			throw new RuntimeException(suiteName + " failed");
		}
	}

}
