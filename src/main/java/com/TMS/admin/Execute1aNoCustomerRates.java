/*
 * Runs one TestNG test that walks a record through the TMS web pages by clicking labelled spans,
 * menus and popups in a fixed order. It scrolls the grid to its end, assigns a carrier rate from
 * contract MGC4, sends and books a tender, records actual arrival and departure twice, adds a POD
 * and enters an invoice. Each step needs the menu or dialog opened by the step before it, so the
 * order cannot change. Pauses come from ConfigurationFile.sleepTimer or from fixed millisecond
 * sleeps. Any failure ends the run in the single catch, which fails the test.
 */
package com.TMS.admin;

import com.TMS.util.CommonUtil;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;
import org.testng.Assert;
import org.testng.annotations.Test;

/**
 * Uses the driver and wait fields inherited from DriverInitialization; every explicit lookup goes
 * through wait.until, so both must already be set up when this test starts.
 */
public class Execute1aNoCustomerRates extends DriverInitialization {
	/**
	 * One logger per test instance, named after this class, so each step message below carries
	 * this class name.
	 */
	Logger log = Logger.getLogger(Execute1aNoCustomerRates.class.getName());

    @Test
	public void executeCustomerRates()  {
		try {
			log.info("Inside executeCustomerRates method");
			Actions clickAction = new Actions(driver);
			// Waits until the grid body is in the DOM, then moves the pointer onto it and clicks
			// so the pane has focus; the Ctrl+End on the next lines goes to the focused element,
			// so without this click the keys could reach some other element.
			WebElement scrollablePane = wait.until(ExpectedConditions.presenceOfElementLocated(By.className("grid-body")));
			clickAction.moveToElement(scrollablePane).click().build().perform();
			Actions scrollAction = new Actions(driver);
			// Presses Control, sends End and releases Control in one chain, which moves to the end
			// of the pane; the release keeps Control from staying held for later typing.
			scrollAction.keyDown(Keys.CONTROL).sendKeys(Keys.END).keyUp(Keys.CONTROL).perform();
			// Lets the scroll settle before the +3 control is looked up; this pause comes from
			// ConfigurationFile.sleepTimer, while later steps use fixed waits such as 6000 ms.
			Thread.sleep(ConfigurationFile.sleepTimer);

			// click on +3
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'+3')]"));
			log.info("clicks on +3");
			// click on Assign Carrier Rate
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Assign Carrier Rate')]"));
			log.info("clicks on Assign Carrier Rate");
			Thread.sleep(ConfigurationFile.sleepTimer);
			// click on from contract
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'From Contract')]"));
			log.info("clicks on From Contract");
			Thread.sleep(ConfigurationFile.sleepTimer);
			// select MGC4
			CommonUtil.clickFunction(By.xpath("//div[contains(text(), 'MGC4')]//parent::td//parent::tr//td"));
			log.info("clicks on MGC4 checkbox");
			// presenceOfAllElementsLocatedBy returns every span containing OK in page order, and
			// .get(1) takes the second one; with fewer than two matches get throws and the catch
			// fails the test. The click is sent by script, firing the element's DOM click without
			// moving the pointer.
			Thread.sleep(ConfigurationFile.sleepTimer);

			// click on ok button
			WebElement clickOperation =
					wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(), 'OK')]")))
							.get(1);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", clickOperation);
			log.info("clicks on ok");
			// The image in the MG Carrier 4 row is read with isSelected, and the click inside the
			// if runs only when that reports false, so a box already reported as selected is not
			// toggled off.
			Thread.sleep(ConfigurationFile.sleepTimer);
			// check selected check box
			WebElement selectCheckBox =
					wait.until(ExpectedConditions.elementToBeClickable(By.xpath(
							"//div[contains(text(),'MG Carrier 4')]//parent::td//parent::tr//following-sibling::td//following-sibling::td//following-sibling::td//img")));
			boolean checkBox=selectCheckBox.isSelected();
			System.out.println("check box value : "+checkBox);
			if (!checkBox) {
				// select the check box
				CommonUtil.clickFunction(By.xpath(
						"//div[contains(text(),'MG Carrier 4')]//parent::td//parent::tr//following-sibling::td//following-sibling::td//following-sibling::td//img"));
				
			} 
			// Logged whether or not the click above happened.
			log.info("clicks on MG Carrier 4 checkbox");
			
			//click on close button
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Close')]"));
			log.info("clicks on close");
			// Fixed six-second wait after Close before +2 and Send Tender are searched.
			Thread.sleep(6000);
			
			// click on +2
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'+2')]"));
			log.info("clicks on +2");
			// click on Send Tender
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Send Tender')]"));
			log.info("clicks on Send Tender");
			Thread.sleep(6000);
			//select iframe
			CommonUtil.selectFrame(By.xpath("//iframe"));
			log.info("frame changed");
			//click on send button
			
			CommonUtil.javaScriptClick(By.xpath("//input[@type='button' and @value='Send']"));
			log.info("clicks on send button");
			
			//click on alert
			CommonUtil.acceptAlert();
			log.info("clicks on alert");
			
			//change to default frame
			driver.switchTo().defaultContent();
			
			
			// defaultContent has returned the driver to the top document; without that switch the
			// +2 and Book lookups would still search only the iframe.
			Thread.sleep(6000);
			 // click on +2
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'+2')]"));
			log.info("clicks on +2");
			// click on Book
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Book')]"));
			log.info("clicks on Book");
			// click on ok
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'OK')]"));
			log.info("clicks on ok");
			
			// After booking, +3 opens Set Arrival / Departure, and the ten-second pause gives that
			// dialog time to render before its clock links are searched.
			Thread.sleep(6000);
			// click on +3
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'+3')]"));
			log.info("clicks on +3");
			// click on Set Arrival / Departure
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Set Arrival / Departure')]"));
			log.info("clicks on Set Arrival / Departure");
			// click on  Actual arrival
			Thread.sleep(10000);
			// Both clocks match the same XPath, an anchor in a cell after an Actual label:
			// elementToBeClickable yields the first match, used as arrival, and .get(1) on the
			// full list yields the second, used as departure, so only their page order tells them
			// apart.
			WebElement clickOnActualArrivalClock =
					wait.until(ExpectedConditions.elementToBeClickable(By.xpath("//label[contains(text(),'Actual')]//parent::td//following-sibling::td//a")));
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", clickOnActualArrivalClock);
			log.info("clicks on Actual Arrival Clock");
			// click on  Actual departure
			WebElement clickOnActualDepartureClock =
					wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//label[contains(text(),'Actual')]//parent::td//following-sibling::td//a")))
							.get(1);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", clickOnActualDepartureClock);
			log.info("clicks on Actual Departure Clock");
			
			Thread.sleep(6000);
			
			//click on save button
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Save')]"));
			log.info("clicks on saves");
			
			// The arrival and departure sequence runs a second time with the same locators, again
			// clicking the first and second Actual clock links and then Save.
			Thread.sleep(6000);
			// click on +3
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'+3')]"));
			log.info("clicks on +3");
			// click on Set Arrival / Departure
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Set Arrival / Departure')]"));
			log.info("clicks on Set Arrival / Departure");
			// click on  Actual arrival
			Thread.sleep(10000);
			WebElement clickOnActualArrivalClock1 =
					wait.until(ExpectedConditions.elementToBeClickable(By.xpath("//label[contains(text(),'Actual')]//parent::td//following-sibling::td//a")));
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", clickOnActualArrivalClock1);
			log.info("clicks on Actual Arrival Clock");
			// click on  Actual departure
			WebElement clickOnActualDepartureClock1 =
					wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//label[contains(text(),'Actual')]//parent::td//following-sibling::td//a")))
							.get(1);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", clickOnActualDepartureClock1);
			log.info("clicks on Actual Departure Clock");
			
			Thread.sleep(6000);
			
			//click on save button
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Save')]"));
			log.info("clicks on saves");
			
			//click on +2
			Thread.sleep(6000);
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'+2')]"));
			log.info("clicks on +2");
		
			//click on Add POD
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Add POD')]"));
			log.info("clicks on Add POD");
			
			//select iframe
			Thread.sleep(3000);
			// The POD popup content is searched inside the first iframe: the POD Information link,
			// the sSignatureName field, the oidEvent list and the Save input.
			CommonUtil.selectFrame(By.xpath("//iframe"));
			
			//click on POD information
			CommonUtil.clickFunction(By.xpath("//td[contains(text(),'POD Information')]//parent::tr//following-sibling::tr//a"));
			log.info("clicks POD Information");
			
			//add Signature name
			CommonUtil.setValueFunction("John Smith", By.name("sSignatureName"));
			log.info("set value to Signature Name");
			
			//select the drop down
			Thread.sleep(3000);
	        WebElement dropdown = wait.until(ExpectedConditions.visibilityOfElementLocated(By.name("oidEvent")));
	        Select select = new Select(dropdown);
	        // selectByIndex(0) picks the first option of oidEvent whatever its text; a list with
	        // no options throws and fails the test through the catch.
	        select.selectByIndex(0);
	        log.info("selected value from dropdown");
	      //click on save button
			CommonUtil.clickFunction(By.xpath("//input[@type='button' and @value='Save']"));
			// After this save the driver leaves the iframe, because the icon-delete close control
			// is searched in the top document.
			log.info("clicks on save button");
			
			//switchToDefaultContent
			driver.switchTo().defaultContent();
			
			//close pod popup
			CommonUtil.javaScriptClick(By.className("icon-delete"));
			log.info("click on close");
			
			// Once the popup is closed, +2 and Enter Invoice open the invoice form, which gets
			// invoice number 1234 and the value 100 in priceSheetChargeRate3.
			Thread.sleep(6000);
			//click on +2
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'+2')]"));
			log.info("clicks on +2");
			
			//click on Enter Invoice
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Enter Invoice')]"));
			log.info("clicks on Enter Invoice");
			
			// set Invoice number
			CommonUtil.setValueFunction("1234", By.name("invoiceDetailsNumber"));
			log.info("set value to invoice number");
			// set invoice rate
			CommonUtil.setValueFunction("100", By.name("priceSheetChargeRate3"));
			log.info("set Fuel Surcharge to 100");
	                  
			// Waits before Save, then confirms with OK and finally clicks the control whose title
			// attribute is Include historical loads.
			Thread.sleep(6000);
	        // click on save button
	        CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Save')]"));
			log.info("clicks on save");
			
			//click on ok
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'OK')]"));
			log.info("clicks on ok");
			
			//include historical loads
			CommonUtil.javaScriptClick(By.xpath("//span[@title='Include historical loads']"));
			log.info("clicks on include historical loads");
			
			
		
			log.info("executeCustomerRates method executed successfully");
		} catch (Exception e) {
			// Any exception from a timeout, a missing index or an interrupted sleep lands here;
			// the cause is only printed and logged, and Assert.fail marks the test failed, so no
			// later step runs.
			e.printStackTrace();
			log.info("Exception in executeCustomerRates method : " + e);
			Assert.fail();
		}
	
	}

}
