/*
 * Creates a shipping order for "Cust A" and opens the first '+3' menu found. From there it assigns
 * a carrier rate From Contract using the MGC3 row. It selects the MG Carrier 3 checkbox image only
 * if it is not already selected, closes the dialog and clicks '+2'. All steps run in one try
 * block, and any exception fails the test.
 */
package com.TMS.admin;

import com.TMS.util.CommonUtil;

import java.util.logging.Logger;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.testng.Assert;
import org.testng.annotations.Test;

public class CarAptt1b extends DriverInitialization {

/**
 * This logger comes from java.util.logging, not log4j; info calls behave the same way here.
 */
Logger log = Logger.getLogger(CarAptt1b.class.getName());
	@Test
	public void carAppt() {
	
		
		try {
			log.info("Inside carAppt method");
			
			CommonUtil.selectEnterprise("Cust A", "Shipping Order");
			
			CommonUtil.clickFunction(By.xpath("//button[contains(text(), 'Create Shipping Order')]"));
			log.info("clicks on create shipping order");
			
			// A fixed five-second pause is the only wait between creating the order and clicking
			// '+3'.
			Thread.sleep(5000);
					    		    		    
			CommonUtil.clickFunction(By.xpath("//span[contains(text(), '+3')]"));
			log.info("clicks on +3");
			
			CommonUtil.clickFunction(By.xpath("//span[contains(text(), 'Assign Carrier Rate')]"));
			log.info("clicks on assign carrier rate");
			
			CommonUtil.clickFunction(By.xpath("//span[contains(text(), 'From Contract')]"));
			log.info("clicks on from contract");
						
			CommonUtil.clickFunction(By.xpath("//div[contains(text(), 'MGC3')]//parent::td//parent::tr//td"));
			log.info("clicks on MGC3 checkbox");
			
			// Index 1 picks the second 'OK' span; get throws if only one is present, and the test
			// then fails.
			WebElement clickOperation = wait.until(
				    ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(), 'OK')]"))).get(1);

			((JavascriptExecutor) getDriver()).executeScript("arguments[0].click();", clickOperation);
			log.info("clicks on ok");
						
			boolean checkValue = wait.until(ExpectedConditions
					.elementToBeClickable(
							By.xpath("//div[contains(text(),'MG Carrier 3')]//parent::td//parent::tr//td//following-sibling::td//following-sibling::td//following-sibling::td//div//img")))
					.isSelected();

			log.info("check box value : " + checkValue);

			// The click runs only when the image reads unselected, so an already selected carrier
			// is not toggled off.
			if (!checkValue) {
			
			CommonUtil.clickFunction(By.xpath("//div[contains(text(),'MG Carrier 3')]//parent::td//parent::tr//td//following-sibling::td//following-sibling::td//following-sibling::td//div//img"));
			log.info("click on MGC3 checkbox");
			
			}
			
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(), 'Close')]"));
			log.info("clicks on close");
			
			// Plain WebDriver click once '+2' is clickable, unlike the JavaScript clicks used for
			// OK and Close.
			wait.until(
				    ExpectedConditions.elementToBeClickable(By.xpath("//span[contains(text(), '+2')]"))).click();
			log.info("clicks on +2");
					
			log.info("carAppt method executed successfully");

		} catch (Exception e) {
			e.printStackTrace();
			log.info("Exception in carAppt method : "+e);
			Assert.fail();
		}

	}
}
