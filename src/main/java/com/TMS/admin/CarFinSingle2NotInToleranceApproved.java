/*
 * Drives a carrier invoice through the web UI with Selenium under TestNG: it adds an invoice for a
 * delivered load, approves it in audit with a settlement reason, and then opens the
 * pending-extract report. If no delivered load is listed, it runs a setup suite chosen from a
 * spreadsheet option value and then runs its own suite again. The static reExecuting flag stops
 * that second run from starting a third. Any exception ends in Assert.fail, so the test passes
 * only when every step completes without throwing.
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

public class CarFinSingle2NotInToleranceApproved extends DriverInitialization {

	Logger log = Logger.getLogger(CarFinSingle2NotInToleranceApproved.class.getName());
	/**
	 * Static, so the new test instance that TestNG builds inside reExecuteANewTestCase sees the
	 * value set by the outer instance. It is true only while this class's own suite is being
	 * rerun.
	 */
	private static boolean reExecuting;

	@Test
	public void executeCarFinSingle2NotInToleranceApproved() { // this is for car fin single

		log.info("Inside executeCarFinSingle2NotInToleranceApproved method");
		try {

			log.info("Fetching option list data from excel sheet");

			CommonUtil.clickFunction(By.xpath("//a[contains(text(),'Invoices')]"));

			log.info("clicks on Invoices");


			// A fixed pause comes before most waits. The explicit wait below checks only that
			// elements are present, not that they can be clicked.
			Thread.sleep(ConfigurationFile.sleepTimer);
			// presenceOfAllElementsLocatedBy returns a list once at least one match exists, and
			// get(0) takes the first. The JavaScript click fires on the element whatever its
			// visibility or overlap.
			WebElement clickOnAddCarrierInvoice = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(),'Add Carrier Invoice')]"))).get(0);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();",clickOnAddCarrierInvoice);

			log.info("clicks on Add Carrier Invoice");

			Thread.sleep(ConfigurationFile.sleepTimer);
			// Index 1 takes the second element whose text contains "Use". With fewer matches, get
			// throws, and the outer catch fails the test.
			WebElement clickOnUse = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(),'Use')]"))).get(1);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();",clickOnUse);

			log.info("clicks on Use button");

			Thread.sleep(ConfigurationFile.sleepTimer);
			// Index 1 selects the Report Format dropdown inside the invoice dialog. Index 0 at the
			// later lookups is the one on the main page.
			WebElement clickOnDropDown = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(),'Report Format')]//parent::span//parent::span//parent::a//following-sibling::table//child::tbody//child::tr//child::td//child::table//child::tbody//child::tr//child::td//following-sibling::td//child::div"))).get(1);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();",clickOnDropDown);

			log.info("clicks on dropdown");

			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'Delivered Loads without Invoices')]"));

			log.info("clicks on  Delivered Loads without Invoices");

			Thread.sleep(ConfigurationFile.sleepTimer);

			try {
				// Runs in its own try so that a timeout or a missing row here means "no loads" and
				// sends control to the setup path instead of failing at once.
				WebElement clickOnRadio = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//div[contains(text(), 'Load ID')]//parent::td/../td[position()=1]/div"))).get(0);
				((JavascriptExecutor) driver).executeScript("arguments[0].click();",clickOnRadio);

				log.info("clicks on radiobutton");

			} catch (Exception ex){
				ex.printStackTrace();
				log.info("Got Exceptions:  No Loads found ");
				if (reExecuting) {
					// During the self-rerun, a second "no loads" is passed to the outer catch and
					// fails the test instead of starting another rerun.
					throw ex;
				}
				log.info("Running TMSBASE-Execute2a-TLNoCustomerRates OR TMSMOD-Execute2b-TLCustomerRates, depending on if Customer Rates & Invoicing is included in this install.");
				log.info("Fetching option list data from excel sheet");
				// The map is keyed by option name. Its values decide which setup suite creates a
				// delivered load.
				Map<String, Integer> optionList = ReadExcelFile.optionListValues(ConfigurationFile.filePathToRead);
				log.info("Fetched details:  " + optionList.toString());
				// The null check comes before the == 0 comparison, which unboxes the Integer. If
				// the key is missing or holds a value other than 0 or 1, no setup suite runs, but
				// the self-rerun still happens.
				if(optionList.get("Customer Rates & Invoicing") != null && optionList.get("Customer Rates & Invoicing")  == 0)
				{
					log.info("Got Customer Rates & Invoicing value is " + optionList.get("Customer Rates & Invoicing")); 
					// If the suite fails, reExecuteANewTestCase throws a RuntimeException. It
					// reaches the outer catch, so the self-rerun is skipped and the test fails.
					reExecuteANewTestCase("TLNoCustomerRates.xml");

				}
				else if(optionList.get("Customer Rates & Invoicing") != null && optionList.get("Customer Rates & Invoicing")  == 1)
				{
					log.info("Got Customer Rates & Invoicing value is " + optionList.get("Customer Rates & Invoicing"));
					reExecuteANewTestCase("TLCustomerRates.xml");
				}
				// if everything goes good with it then re-execute the iterated methods of the parent method that get failed.

				reExecuting = true;
				// finally resets the flag even when the rerun throws. Without it, a later run of
				// this test in the same JVM would rethrow at the first "no loads".
				try {
					reExecuteANewTestCase("CarFinSingle2NotInToleranceApproved.xml");
				} finally {
					reExecuting = false;
				}
				// The rerun has already done the remaining steps, so this invocation ends here and
				// passes, since reExecuteANewTestCase did not throw.
				return;
			}

			WebElement clickOnAddInvoice = wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//span[contains(text(), 'Add Invoice')]")));
			((JavascriptExecutor) driver).executeScript("arguments[0].click();",clickOnAddInvoice);

			log.info("clicks on Add Invoice");

			Thread.sleep(ConfigurationFile.sleepTimer);
			// The number 2626 entered here is the text searched for in the audit report below.
			// Both literals must change together.
			WebElement setInvoiceNumber = wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//label[contains(text(), 'Invoice Number:')]/../../td[position()=2]/input")));
			((JavascriptExecutor) driver).executeScript("arguments[0].value = arguments[1];",setInvoiceNumber,"2626");

			log.info("sets Invoice number");

			// Collapses the Invoice Details panel. The rate field reached next is located by
			// position relative to the Fuel Surcharge label.
			WebElement minimize = wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//span[contains(text(), 'Invoice Details')]//../../div/img")));
			((JavascriptExecutor) driver).executeScript("arguments[0].click();",minimize);

			log.info("minimize Invoice Details");

			Thread.sleep(ConfigurationFile.sleepTimer);
			// The path climbs eight ancestors from the Fuel Surcharge cell and then walks fixed
			// positions, so any change to the form layout breaks this lookup.
			WebElement setRate = wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//div[contains(text(),'Fuel Surcharge')]//..//..//..//..//..//..//..//..//div[position()=5]/div/div/table[position()=4]/tbody/tr/td/table/tbody/tr/td/input")));

			((JavascriptExecutor) driver).executeScript("arguments[0].value = arguments[1];",setRate,"100");
			log.info("sets  rate");

			Thread.sleep(ConfigurationFile.sleepTimer);

			WebElement clickOnSave = wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//span[contains(text(), 'Save')]")));
			((JavascriptExecutor) driver).executeScript("arguments[0].click();",clickOnSave);

			log.info("clicks on Save");

			Thread.sleep(ConfigurationFile.sleepTimer);

			WebElement clickOnOk = wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//span[contains(text(), 'OK')]")));
			((JavascriptExecutor) driver).executeScript("arguments[0].click();",clickOnOk);

			log.info("clicks on Ok");

			/* Add Invoice End */

			Thread.sleep(ConfigurationFile.sleepTimer);
			// Index 0 is the main-page Report Format dropdown, now switched to the report of
			// invoices in audit.
			WebElement clickOnSelectReportDropDown = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(),'Report Format')]//parent::span//parent::span//parent::a//following-sibling::table//child::tbody//child::tr//child::td//child::table//child::tbody//child::tr//child::td//following-sibling::td//child::div"))).get(0);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();",clickOnSelectReportDropDown);

			log.info("clicks on select report dropdown");

			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'Carrier Invoices In Audit')]"));

			log.info("clicks on Carrier Invoices In Audit");


			Thread.sleep(ConfigurationFile.sleepTimer);
			// contains() matches any cell whose text includes 2626, for example 12626 as well, so
			// an older invoice could be picked.
			CommonUtil.clickFunction(By.xpath("//td[contains(text(), '2626')]//../td[position()=2]/div"));

			log.info("clicks on + icon for row having invoice number 2626");


			Thread.sleep(ConfigurationFile.sleepTimer);

			CommonUtil.clickFunction(By.xpath("//div[contains(text(), 'Audit Invoice')]/a/img"));

			log.info("clicks on Audit Invoice Arrow icon");

			Thread.sleep(ConfigurationFile.sleepTimer);
			WebElement clickOnApprove = wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//span[contains(text(), 'Approve')]")));
			((JavascriptExecutor) driver).executeScript("arguments[0].click();",clickOnApprove);

			log.info("clicks on Approve button");

			Thread.sleep(ConfigurationFile.sleepTimer);
			// Index 1 takes the second matching dropdown cell in the Settlement Reason row.
			WebElement clickOnSettlementDropdown = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//label[contains(text(), 'Settlement Reason:')]//../../td[position()=2]/table/tbody/tr/td[position()=2]/div"))).get(1);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();",clickOnSettlementDropdown);

			log.info("clicks on Settlement Reason dropdown");

			CommonUtil.clickFunction(By.xpath("//li[contains(text(), 'Management Approved')]"));

			log.info("clicks on Management Approved");

			Thread.sleep(ConfigurationFile.sleepTimer);
			// Index 2 is the third element containing "Approve". The first was the button clicked
			// at the earlier Approve step, and this one confirms the dialog after the reason is
			// chosen.
			WebElement clickOnApproveButton = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(), 'Approve')]"))).get(2);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();",clickOnApproveButton);

			log.info("clicks on Approve button");

			/* Audit Invoice End */

			Thread.sleep(ConfigurationFile.sleepTimer);
			// Switching to the pending-extract report is the last step. Nothing checks its rows,
			// so reaching this point without an exception counts as success.
			WebElement clickOnSelectReportDropDown2 = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(),'Report Format')]//parent::span//parent::span//parent::a//following-sibling::table//child::tbody//child::tr//child::td//child::table//child::tbody//child::tr//child::td//following-sibling::td//child::div"))).get(0);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();",clickOnSelectReportDropDown2);

			log.info("clicks on select report dropdown");

			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'Carrier Invoices Pending Extract')]"));

			log.info("clicks on  *Carrier Invoices Pending Extract");

			Thread.sleep(ConfigurationFile.sleepTimer);

			/* Pending Extract END */

			log.info("executeCarFinSingle2NotInToleranceApproved method executed successfully");
		}catch(Exception e) {

			e.printStackTrace();
			log.info("Exception in executeCarFinSingle2NotInToleranceApproved method : " + e);
			// Fails with no message, so the cause is found only in the logged exception and stack
			// trace.
			Assert.fail();

		}
	}		

	/**
	 * Runs the suite file at ./Suites/<suiteName>, resolved against the working directory, in a
	 * fresh TestNG instance in the same JVM, and returns only after it finishes.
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
		// Turns any failed test in the nested suite into an exception, because the nested run's
		// result does not otherwise reach this test.
		if (testng.hasFailure()) {
			throw new RuntimeException(suiteName + " failed");
		}
	}

}
