/*
 * Drives the invoice screen in a browser to extract one carrier invoice and then open it under the
 * extracted report. The single test method runs sixteen steps in a fixed order on the inherited
 * driver and wait. Each step depends on the screen the step before it left open, and a fixed sleep
 * between most steps gives the page time to redraw. Most clicks are JavaScript clicks on an
 * element found by an XPath wait. Any exception stops the remaining steps, is logged and fails the
 * test.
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

/**
 * Takes driver, wait and the browser session from DriverInitialization, and keeps no state of its
 * own besides the logger.
 */
public class CarFinGen1CarrierInvExtraction extends DriverInitialization  {

	Logger log = Logger.getLogger(CarFinGen1CarrierInvExtraction.class.getName());

	@SuppressWarnings("deprecation")
	@Test
	public void executeCarFinGen1CarrierInvExtraction()  {
		log.info("Inside executeCarFinGen1CarrierInvExtraction method ");
		// All steps share one try, so the first locator that times out or click that throws skips
		// every later step and jumps to the catch below.
		try {
			//Step-1: Clicks on Menu
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Menu')]"));
			log.info("clicks on Menu");
			// Thread.sleep takes milliseconds, so ConfigurationFile.sleepTimer sets each fixed
			// pause, and the run time grows by that value for every sleep taken.
			Thread.sleep(ConfigurationFile.sleepTimer);
			//Step-2: Clicks on Invoices
			WebElement clickOnInvoices=wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(),'Invoices')]"))).get(0);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", clickOnInvoices);
			log.info("clicks on Invoices");
			// The report-format trigger is found by climbing from its 'Report Format' label and
			// then going down into the nested table to the div in a following cell.
			// presenceOfAllElementsLocatedBy waits until at least one match is in the DOM, and
			// get(0) takes the first match.
			Thread.sleep(ConfigurationFile.sleepTimer);
			//Step-3: Clicks on Select Report drop down
			WebElement clickOnSelectReportDropDown=wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(),'Report Format')]//parent::span//parent::span//parent::a//following-sibling::table//child::tbody//child::tr//child::td//child::table//child::tbody//child::tr//child::td//following-sibling::td//child::div"))).get(0);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", clickOnSelectReportDropDown);
			// No pause follows the dropdown click, so the option click below must find the list
			// through its own lookup.
			log.info("clicks on select report dropdown");
			//Step-4: Clicks on Carrier Invoices Pending Extract option
			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'Carrier Invoices Pending Extract')]"));
			log.info("clicks on  *Carrier Invoices Pending Extract");
			// Only a row whose cell text contains 'Ready to Extract' qualifies, and the div in the
			// first cell of the first such row is clicked, so row order decides which invoice gets
			// extracted.
			Thread.sleep(ConfigurationFile.sleepTimer);
			//Step-5: Select first check box
			WebElement clickOnSelectFirstCheckBox=wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//td[contains(text(), 'Ready to Extract')]//../td[position()=1]/div"))).get(0);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", clickOnSelectFirstCheckBox);
			log.info("clicks on 1st check box");
			// Mass Update waits for visibility, not just presence, so a hidden copy in the DOM
			// does not satisfy the wait.
			Thread.sleep(ConfigurationFile.sleepTimer);
			//Step-6: Clicks on Mass Update
			WebElement clickOnMassUpdate=wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//span[contains(text(),'Mass Update')]")));
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", clickOnMassUpdate);
			log.info("clicks on Mass Update");
			Thread.sleep(ConfigurationFile.sleepTimer);
			//Step-7: Clicks on Extract
			WebElement clickOnExtract=wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//span[contains(text(),'Extract')]//../../a")));
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", clickOnExtract);
			log.info("clicks on Extract");
			// The Extract Type trigger is the div in the second cell of the table that sits in the
			// second cell of the label's row.
			Thread.sleep(ConfigurationFile.sleepTimer);
			//Step-8: Click on Extract Type dropdown
			WebElement clickOnExtractTypeDropdown=wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//label[contains(text(), 'Extract Type')]//../../td[position()=2]/table/tbody/tr/td[position()=2]/div"))).get(0);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", clickOnExtractTypeDropdown);
			log.info("clicks on Extract type dropdown");
			//Step-9: Clicks on AP Carrier Invoice XML option
			CommonUtil.clickFunction(By.xpath("//li[contains(text(), 'AP Carrier Invoice XML')]"));
			log.info("clicks on AP Carrier Invoice XML'");
			// get(1) takes the second 'OK' span in document order, so two must be present. If the
			// wait returns with only one, get throws and the catch fails the test.
			Thread.sleep(ConfigurationFile.sleepTimer);
			//Step-10: clicks on OK button
			WebElement clickOnOK=wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(), 'OK')]"))).get(1);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", clickOnOK);
			log.info("clicks on OK");
			// This OK lookup uses visibility and no index, so it clicks the first visible 'OK'
			// span.
			Thread.sleep(ConfigurationFile.sleepTimer);
			//Step-11: Clicks on OK button
			WebElement clickOnOk=wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//span[contains(text(), 'OK')]")));
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", clickOnOk);
			log.info("clicks on OK");
			// The report-format trigger is looked up again rather than reusing the step 3 element,
			// because the page has changed since then.
			Thread.sleep(ConfigurationFile.sleepTimer);
			//Step-12: Clicks on Select Report drop down
			WebElement clickOnSelectReportDropDown2=wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(),'Report Format')]//parent::span//parent::span//parent::a//following-sibling::table//child::tbody//child::tr//child::td//child::table//child::tbody//child::tr//child::td//following-sibling::td//child::div"))).get(0);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", clickOnSelectReportDropDown2);
			log.info("clicks on select report dropdown");
			//Step-13: Clicks on Carrier Invoices Extracted option
			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'Carrier Invoices Extracted')]"));
			log.info("clicks on  Carrier Invoices Extracted");
			// Expanding the first row of the table with class 'sajtable' comes before Details,
			// which is looked up only after it.
			Thread.sleep(ConfigurationFile.sleepTimer);
			//Step-14: Clicks on + icon
			WebElement clickOnSelectFirstPlusIcon=wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//table[@class='sajtable']/tbody/tr/td[position()=2]/div"))).get(0);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", clickOnSelectFirstPlusIcon);
			log.info("clicks on + icon");
			Thread.sleep(ConfigurationFile.sleepTimer);
			//Step-15: Clicks on Details
			WebElement clickOnDetails=wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(), 'Details')]"))).get(0);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", clickOnDetails);
			log.info("clicks on Details");
			// The alert is accepted before the close icon is looked up, because an open browser
			// alert blocks further page interaction in WebDriver.
			Thread.sleep(ConfigurationFile.sleepTimer);
			//Step-16: accept Alert and Click on Close Cross
			CommonUtil.acceptAlert();
			log.info("clicks on alert");
			// Index 1 takes the second close tool image, so at least two such icons must be in the
			// DOM.
			WebElement clickOnCloseCross=wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//img[@class='x-tool-img x-tool-close']"))).get(1);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", clickOnCloseCross);
			log.info("clicks on Close Cross icon");
			
			log.info("executeCarFinGen1CarrierInvExtraction method executed successfully"); 
		}catch(Exception e){
			// The catch covers every Exception from the steps. Assert.fail then throws an
			// AssertionError, so TestNG records a failure instead of a pass.
			e.printStackTrace();
			log.info("Exception in executeCarFinGen1CarrierInvExtraction method : "+e);
			Assert.fail();
		}
		
	}

}
