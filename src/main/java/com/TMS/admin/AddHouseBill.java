/*
 * TestNG test that creates a house bill through the web UI, reaching each step by its visible
 * label text and pausing ConfigurationFile.sleepTimer between steps. It opens the add menu and
 * chooses House Bill. It sets the shipper location by searching for LOC24 and the consignee
 * location by picking the LOC12 row. It then saves, confirms and finishes on the SO entry. Any
 * exception, including a failed retry in javaScriptClickFunction, ends in the single catch and
 * marks the test failed through Assert.fail.
 */
package com.TMS.admin;

import com.TMS.util.CommonUtil;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;
import org.testng.Assert;
import org.testng.annotations.Test;

public class AddHouseBill extends DriverInitialization {
	
	Logger log = Logger.getLogger(AddHouseBill.class.getName());
	
	@Test
	public void addHouseBill() {
		
		try {
			log.info("Inside addHouseBill method");
			CommonUtil.clickFunction(By.className("icon-add"));
			log.info("Clicks on add icon");
		    Thread.sleep(ConfigurationFile.sleepTimer);
			CommonUtil.clickFunction(By.xpath("//span[contains(text(), 'House Bill')]"));
			log.info("Clicks on House Bill");
			Thread.sleep(ConfigurationFile.sleepTimer);
			// Both location fields share this locator; a plain click on the first match opens the
			// shipper lookup.
			CommonUtil.clickFunction(By.xpath("//label[contains(text(),'Location Code')]//parent::td//following-sibling::td//a"));
			log.info("Clicks on shipper location magnifying glass");
			Thread.sleep(ConfigurationFile.sleepTimer);
			// The Clear button is clicked through JavaScript instead of a WebDriver click.
			WebElement clickOnClear = wait.until(ExpectedConditions.elementToBeClickable(By.xpath("//span[contains(text(), 'Clear')]")));
			((JavascriptExecutor) getDriver()).executeScript("arguments[0].click();", clickOnClear);
			log.info("clicks on clear button");
			Thread.sleep(ConfigurationFile.sleepTimer);
			WebElement setLoc = wait.until(ExpectedConditions.elementToBeClickable(By.name("locationLocationCode")));
			setLoc.sendKeys("LOC24");
			log.info("set location code value to loc24");
			Thread.sleep(ConfigurationFile.sleepTimer);
			javaScriptClickFunction(wait, "Search");
			log.info("clicks on search");
			Thread.sleep(ConfigurationFile.sleepTimer);
			// The same locator now returns both lookup links, and index 1 is the consignee one;
			// with fewer than two matches, get throws and the test fails.
			WebElement clickOnCons = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//label[contains(text(),'Location Code')]//parent::td//following-sibling::td//a")))
			.get(1);
			clickOnCons.click();
			log.info("Clicks on Consignee location magnifying glass");
			Thread.sleep(ConfigurationFile.sleepTimer);
			WebElement clickOnLoc12 = wait.until(ExpectedConditions.elementToBeClickable(By.xpath("//td//div[contains(text(), 'LOC12')]")));
			clickOnLoc12.click();
			log.info("set location code value to LOC12");
			Thread.sleep(ConfigurationFile.sleepTimer);
			javaScriptClickFunction(wait, "Save");
			log.info("clicks on save");
			Thread.sleep(ConfigurationFile.sleepTimer);
			javaScriptClickFunction(wait, "OK");
			log.info("clicks on ok");
			Thread.sleep(ConfigurationFile.sleepTimer);
			// Matches a span containing "SO" that follows a sibling span containing "EL".
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'EL')]//following-sibling::span[contains(text(),'SO')]"));
			log.info("clicks on So");
			log.info("addHouseBill method executed successfully");
		}catch(Exception e) {
			e.printStackTrace();
			log.info("Exception in addHouseBill method : "+e);
			Assert.fail();
		}
	}
	
	//This method is for functions which comes as JS dialogue/popup
    private void javaScriptClickFunction(WebDriverWait wait, String element) throws InterruptedException{
			try {
				WebElement clickOperation = wait.until(ExpectedConditions.elementToBeClickable(By.xpath("//span[contains(text(), '"+element+"')]")));
				((JavascriptExecutor) driver).executeScript("arguments[0].click();", clickOperation);
	        } 
		    catch (Exception e) {
		    	Thread.sleep(1000);
		    	WebElement clickOperation = wait.until(ExpectedConditions.elementToBeClickable(By.xpath("//span[contains(text(), '"+element+"')]")));
				((JavascriptExecutor) driver).executeScript("arguments[0].click();", clickOperation);
			}
    }
}
