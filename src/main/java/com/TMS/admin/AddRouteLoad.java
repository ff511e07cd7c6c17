/*
 * TestNG test that creates a route/load through the web UI. It opens the add menu and chooses
 * Route / Load. It picks the enterprise named ConfigurationFile.customerInstallName followed by "
 * Sandbox" and selects Item1 as the item for drop. It then saves and closes, confirms with OK and
 * ends on the SO entry. Any exception marks the test failed through Assert.fail.
 */
package com.TMS.admin;

import com.TMS.util.CommonUtil;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.testng.Assert;
import org.testng.annotations.Test;

/**
 * @scenario Module : RF / Create Route / Load
 * 
 */

public class AddRouteLoad extends DriverInitialization {

	Logger log = Logger.getLogger(AddRouteLoad.class.getName());
	
	@Test
	public void addRouteLoad() {
		
		try {
			log.info("Inside addRouteLoad method");
			CommonUtil.clickFunction(By.className("icon-add"));
			log.info("Clicks on add icon");
			CommonUtil.clickFunction(By.xpath("//span[contains(text(), 'Route / Load')]"));
			log.info("Clicks on Route / Load");
			// Fixed five-second pause so the Route / Load form is present before the enterprise
			// search is typed.
			Thread.sleep(5000);
			CommonUtil.setValueFunction(ConfigurationFile.customerInstallName + " Sandbox", By.xpath("//input[@placeholder='Choose enterprise by name or acct number']"));
			log.info("search for enterprise name");
			// The search input is located again after typing; Enter then accepts the enterprise
			// matched by the typed text.
			WebElement enterpriseInput = wait.until(ExpectedConditions
					.visibilityOfElementLocated(By.xpath("//input[@placeholder='Choose enterprise by name or acct number']")));
			enterpriseInput.sendKeys(Keys.ENTER);
			log.info("enter key operation");
			
			// Targets a cell after the one holding the "Items for drop:" label, which opens that
			// item list.
			CommonUtil.clickFunction(
					By.xpath(
							"//label[contains(text(),'Items for drop:')]//parent::td//following-sibling::td//td//following-sibling::td"));
			log.info("clicks on Items for drop dropdown");
			
			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'Item1: Freight All Kind')]"));
			log.info("selects Item1: Freight All Kind option");
			
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Save and Close')]"));
			log.info("clicks on save and close");
			
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'OK')]"));
			log.info("clicks on ok");
			
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'EL')]//following-sibling::span[contains(text(),'SO')]"));
			log.info("clicks on so");
			log.info("addRouteLoad method executed successfully");
		}catch(Exception e) {
			e.printStackTrace();
			log.info("Exception in addRouteLoad method : "+e);
			Assert.fail();
		}
	}
}
