/*
 * Runs one TestNG step that leaves any frame, opens Route Board and then Company, and picks the
 * sandbox of the configured customer install. It then blocks until the page's loading mask stops
 * showing.
 */
package com.TMS.admin;

import com.TMS.util.CommonUtil;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;
import org.testng.Assert;
import org.testng.annotations.Test;

public class NavigateToSandbox extends DriverInitialization {
	Logger log = Logger.getLogger(NavigateToSandbox.class.getName());
	@Test
	public void navigateToSandbox() {
		try {
			log.info("Inside NavigateToSandbox method");
			// Creates a local 20-second wait that shadows the inherited one, so each attempt in
			// the loader loop below lasts at most 20 seconds.
			WebDriverWait wait = new WebDriverWait(driver, 20);
			driver.switchTo().defaultContent();
		CommonUtil.javaScriptClick(By.xpath("//span[contains(text(), 'Route Board')]"));
		log.info("clicks on Route Board");
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(), 'Company')]"));
			log.info("clicks on Company");
			
			// Builds the span text from ConfigurationFile.customerInstallName plus " Sandbox". The
			// name must not contain a single quote, because it sits inside a single-quoted XPath
			// literal.
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'"+ConfigurationFile.customerInstallName+" Sandbox')]"));
			log.info("clicks on "+ConfigurationFile.customerInstallName+" Sandbox");	
			// poll until the loading mask is no longer visible
			log.info("waiting for loader");
			boolean flag = true;
			do {
			    try {
			    	
                    // While the mask is visible, the wait returns at once and the loop repeats.
                    // Once the mask stays hidden for the full 20 seconds, the wait throws and the
                    // catch ends the loop, so leaving costs about 20 seconds.
                    flag = wait.until(ExpectedConditions.visibilityOfElementLocated(By.className("mask"))).isDisplayed();
                    log.info("flag value : "+flag);

			    } catch (Exception e) {
			        flag = false;
			    }
			} while(flag);
			log.info("loader disabled");
			
	      log.info("NavigateToSandbox method executed successfully");
      }
		catch(Exception e)
		{
			e.printStackTrace();
			log.info("Exception in navigateToSandbox method : "+e);
			Assert.fail();
		}
    }
  
    
}
