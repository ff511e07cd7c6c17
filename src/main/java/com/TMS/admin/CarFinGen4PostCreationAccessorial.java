/*
 * Assigns carrier MGC4 to a load, then adds a School Delivery fuel surcharge of 50 to that
 * carrier's rate card and saves it. The test reads an option list from the Excel file at
 * ConfigurationFile.filePathToRead. The 'Customer Rates & Invoicing' value picks one of two
 * assignment helpers, which differ in how they open the assign dialog and how many panels they
 * close. After either helper the shared steps 8 to 15 run: scroll to the bottom, hover the last
 * MGC4 entry, open its rate card toolbar, modify the surcharge, save, and hover the last load
 * amount section. Each method catches its own exceptions and fails the test with Assert.fail.
 */
package com.TMS.admin;

import com.TMS.util.CommonUtil;

import java.util.Map;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.testng.Assert;
import org.testng.annotations.Test;

/**
 * The three methods share only the inherited driver and wait and the logger, and pass no values to
 * one another.
 */
public class CarFinGen4PostCreationAccessorial extends DriverInitialization{

	Logger log = Logger.getLogger(CarFinGen4PostCreationAccessorial.class.getName());
	@SuppressWarnings("deprecation")
	@Test
	public void executeCarFinGen4PostCreationAccessorial()  {
		log.info("Inside executeCarFinGen4PostCreationAccessorial method");
		try {
			//Step-1: Determine run execute1aNoCustomerRates or execute1bCustomerRates
			log.info("Fetching option list data from excel sheet");
			// optionListValues maps option names to integers, and for this key only the values 0
			// and 1 lead to any action.
			Map<String, Integer> optionList = ReadExcelFile.optionListValues(ConfigurationFile.filePathToRead);
			log.info("Fetched details:  "+optionList.toString());
			// The null check must come first, because unboxing a missing Integer for the ==
			// comparison would throw NullPointerException. For example, a value of 0 runs the
			// no-customer-rates helper and a value of 1 runs the customer-rates helper.
			if(optionList.get("Customer Rates & Invoicing")!=null && optionList.get("Customer Rates & Invoicing")==0) {
				log.info("Got Customer Rates & Invoicing value is "+optionList.get("Customer Rates & Invoicing"));
				log.info("executing execute1aNoCustomerRates Step1 to 6");
				// A failure inside a helper ends in Assert.fail. Its AssertionError is an Error,
				// not an Exception, so it passes through this method's catch and stops the test
				// before step 8.
				execute1aNoCustomerRatesStep1_6();
			}else if(optionList.get("Customer Rates & Invoicing")!=null && optionList.get("Customer Rates & Invoicing")==1) {
				log.info("Got Customer Rates & Invoicing value is "+optionList.get("Customer Rates & Invoicing"));
				log.info("executing execute1bCustomerRates Step1 to 7");
				execute1bCustomerRatesSteps1_7();
			}else {
				// When the key is missing or holds any other number, the method returns without
				// Assert.fail, so the test counts as passed with no steps performed.
				log.info("Not found 'Customer Rates & Invoicing' in the option list file section ");
				return;
			}
			//Step-8: Hover on carriers MGC4
			Actions action = new Actions(driver);
			// Ctrl+End scrolls to the bottom of the page, so entries near the end are in view
			// before they are counted.
			action.keyDown(Keys.CONTROL).sendKeys(Keys.END).keyUp(Keys.CONTROL).perform();
			Thread.sleep(ConfigurationFile.sleepTimer);
			// The count picks the last MGC4 match: with 3 matches the index is 2. The count is
			// taken before the wait, so if it is 0 the index falls back to 0, which is valid once
			// the wait finds at least one match.
			int xpathCount = driver.findElements(By.xpath("//div[contains(text(), 'MGC4')]")).size();
			WebElement hoverOperation = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//div[contains(text(), 'MGC4')]"))).get(xpathCount>0?xpathCount-1:0);
			// The hover comes before step 9's click on the toolbar div, which is located relative
			// to the 'USD' span.
			action.moveToElement(hoverOperation).build().perform();
			log.info("hover on carriers's MGC4");
			Thread.sleep(ConfigurationFile.sleepTimer);
			//Step-9: Click on rate card toolbar
				CommonUtil.clickFunction(By.xpath("//span[contains(text(),'USD')]//parent::span//parent::span//parent::span//following-sibling::div"));
				log.info("clicks on rate card toolbar");
				Thread.sleep(ConfigurationFile.sleepTimer);
			//Step-10: Click on modify link
			CommonUtil.clickFunction(By.xpath("//span[contains(text(), 'Modify')]"));
			log.info("clicks on modify link");
			// The Fuel Surcharge trigger is found by climbing eight ancestors from the label, then
			// taking the fifth div and the second cell of its nested table. Any change to that
			// panel's layout moves it.
			Thread.sleep(ConfigurationFile.sleepTimer);
			//Step-11: Click on Fuel Surcharge drop down icon
			WebElement clickOnDropDown = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//div[contains(text(),'Fuel Surcharge')]//..//..//..//..//..//..//..//..//div[position()=5]/div/div/table/tbody/tr/td/table/tbody/tr/td[position()=2]/div"))).get(0);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", clickOnDropDown);
			log.info("clicks on dropdown icon");
			Thread.sleep(ConfigurationFile.sleepTimer);
			//Step-12: Click on School Delivery from Fuel Surcharge
			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'School Delivery')]"));
			log.info("clicks on School Delivery option");
			// The rate is written by assigning the input's value property through JavaScript, so
			// no keystrokes are sent. The input lies in the fourth table under the same fifth div.
			Thread.sleep(ConfigurationFile.sleepTimer);
			//Step-13: Set the change rate as 50
			WebElement setChargeRate = wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//div[contains(text(),'Fuel Surcharge')]//..//..//..//..//..//..//..//..//div[position()=5]/div/div/table[position()=4]/tbody/tr/td/table/tbody/tr/td/input")));
			((JavascriptExecutor) driver).executeScript("arguments[0].value = arguments[1];", setChargeRate, "50");
			log.info("sets charge rate for price sheet");
			// Save waits for clickability, which is stricter than the presence used for most other
			// controls in this method.
			Thread.sleep(ConfigurationFile.sleepTimer);
			//Step-14: save the changes
			WebElement saveButton = wait.until(ExpectedConditions.elementToBeClickable(By.xpath("//span[contains(text(), 'Save')]")));
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", saveButton);
			log.info("clicks on save button");
			Thread.sleep(ConfigurationFile.sleepTimer);
			//Step-15: Hover over load amount section
			xpathCount = driver.findElements(By.className("load-amount-section")).size();
			WebElement hoverOperation2 = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.className("load-amount-section"))).get(xpathCount>0?xpathCount-1:0);
			action.moveToElement(hoverOperation2).build().perform();
			log.info("hover on load-amount-section");
			
			log.info("executeCarFinGen4PostCreationAccessorial method executed successfully");
		}catch(Exception e) {
			e.printStackTrace();
			log.info("Exception in executeCarFinGen4PostCreationAccessorial method : "+e);
			Assert.fail();
		}

	}
	
	/**
	 * The no-customer-rates path clicks inside 'grid-body' first so that the grid has focus when
	 * Ctrl+End is sent. It then opens the last '+3' entry and assigns MGC4 from a contract.
	 */
	public void execute1aNoCustomerRatesStep1_6()  {
		try {
			log.info("Inside execute1aNoCustomerRatesStep1_6 method");
			//Step-1: scroll down window
			Actions clickAction = new Actions(driver);
			WebElement scrollablePane = wait.until(ExpectedConditions.presenceOfElementLocated(By.className("grid-body")));
			clickAction.moveToElement(scrollablePane).click().build().perform();
			Actions scrollAction = new Actions(driver);
			scrollAction.keyDown(Keys.CONTROL).sendKeys(Keys.END).keyUp(Keys.CONTROL).perform();
			Thread.sleep(ConfigurationFile.sleepTimer);
			//Step-2: Click on +3
			int xpathCount = driver.findElements(By.xpath("//span[contains(text(),'+3')]")).size();
			WebElement clickOperation2 = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(),'+3')]"))).get(xpathCount>0?xpathCount-1:0);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", clickOperation2);
			log.info("clicks on +3");
			//Step-3: Click on Assign Carrier Rate
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Assign Carrier Rate')]"));
			log.info("clicks on Assign Carrier Rate");
			Thread.sleep(ConfigurationFile.sleepTimer);
			//Step-4:  Click on From Contract
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'From Contract')]"));
			log.info("clicks on From Contract");
			Thread.sleep(ConfigurationFile.sleepTimer);
			//Step-5:Select MGC4 check box
			CommonUtil.clickFunction(By.xpath("//div[contains(text(), 'MGC4')]//parent::td//parent::tr//td"));
			log.info("clicks on MGC4 checkbox");
			// get(1) clicks the second 'OK' span, so two must exist. With only one, get throws and
			// the catch fails the test.
			Thread.sleep(ConfigurationFile.sleepTimer);
			//Step-6:Clicks on OK
			WebElement clickOperation = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(), 'OK')]"))).get(1);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", clickOperation);
			log.info("clicks on ok");
			Thread.sleep(ConfigurationFile.sleepTimer);
			// isSelected is read first, and the box is clicked only when it reports false, so a
			// box that is already ticked is not toggled off.
			boolean selectCheckBox = wait.until(ExpectedConditions.elementToBeClickable(By.xpath("//div[contains(text(),'MG Carrier 4')]//parent::td//parent::tr//following-sibling::td//following-sibling::td//following-sibling::td//img"))).isSelected();
			System.out.println("check box value : " + selectCheckBox);
			if (selectCheckBox == false) {
			CommonUtil.clickFunction(By.xpath("//div[contains(text(),'MG Carrier 4')]//parent::td//parent::tr//following-sibling::td//following-sibling::td//following-sibling::td//img"));
			}
			log.info("clicks on MG Carrier 4 checkbox");
			// This Close uses CommonUtil.javaScriptClick on the locator itself, not on an element
			// returned by a wait.
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Close')]"));
			log.info("clicks on close");
			Thread.sleep(ConfigurationFile.sleepTimer);
			log.info("execute1aNoCustomerRatesStep1_6 method executed successfully");
		}catch(Exception e) {
			e.printStackTrace();
			log.info("Exception in execute1aNoCustomerRatesStep1_6 method : "+e);
			Assert.fail();
		}
	}
	
	/**
	 * The customer-rates path takes no sleeps between its steps. It opens the last 'Assign Rate'
	 * match and picks the link inside the 'Assign Carrier Rate' panel before From Contract. Its MG
	 * Carrier 4 checkbox image lies one div deeper than in the other helper.
	 */
	public void execute1bCustomerRatesSteps1_7()  {
		try {
			log.info("Inside execute1bCustomerRates method");
			int xpathCount = driver.findElements(By.xpath("//span[contains(text(),'Assign Rate')]")).size();
			WebElement clickOperation2 = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(),'Assign Rate')]"))).get(xpathCount>0?xpathCount-1:0);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", clickOperation2);
			log.info("clicks on Assign Carrier Rate");
			//Step-2: Click on source carriers
			CommonUtil.clickFunction(By.xpath("//div[contains(text(),'Assign Carrier Rate')]//a"));
			log.info("clicks Assign Carrier Rate source carriers");
			//Step-3: Click on from contract
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'From Contract')]"));
			log.info("clicks on from contract");
			//Step-4: click on MGC4 checkbox
			CommonUtil.clickFunction(By.xpath("//div[contains(text(), 'MGC4')]//parent::td//parent::tr//td"));
			// As in the other helper, index 1 selects the second 'OK' span.
			log.info("clicks on MGC4 checkbox");
			//Step-5: click on ok button
			WebElement clickOperation = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(), 'OK')]"))).get(1);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", clickOperation);
			log.info("clicks on ok");
			//Step-6: Check MG carrier-4 checkbox
			boolean checkValue = wait.until(ExpectedConditions.elementToBeClickable(By.xpath("//div[contains(text(),'MG Carrier 4')]//parent::td//parent::tr//td//following-sibling::td//following-sibling::td//following-sibling::td//div//img"))).isSelected();
			log.info("check box value : "+checkValue);
			// Only an unticked box is clicked. This uses a native WebElement.click, not a
			// JavaScript click, so the image must be clickable where it is.
			if(checkValue==false) {
				wait.until(ExpectedConditions.elementToBeClickable(By.xpath("//div[contains(text(),'MG Carrier 4')]//parent::td//parent::tr//td//following-sibling::td//following-sibling::td//following-sibling::td//div//img"))).click();
				log.info("click on MGC4 checkbox");
			}
			//Step-7: Close the pannel
			WebElement clickOnClose=wait.until(ExpectedConditions.elementToBeClickable(By.xpath("//span[contains(text(), 'Close')]")));
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", clickOnClose);
			// The second Close lookup runs after the first click, so it waits for whichever
			// clickable 'Close' span is left.
			log.info("clicks on close");
			WebElement clickOnClose2=wait.until(ExpectedConditions.elementToBeClickable(By.xpath("//span[contains(text(), 'Close')]")));
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", clickOnClose2);
			log.info("clicks on close");
			Thread.sleep(ConfigurationFile.sleepTimer);
			log.info("successfully executed execute1bCustomerRatesSteps1_7 method");
		}catch(Exception e) {
			e.printStackTrace();
			log.info("Exception in execute1bCustomerRatesSteps1_7 method : "+e);
			Assert.fail();
		}
	}

}
