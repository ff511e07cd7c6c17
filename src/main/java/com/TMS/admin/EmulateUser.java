/*
 * Emulates a user of one enterprise. It maps the configured enterprise key to a display name
 * through the workbook, then opens the Company tree inside the nested AppBody and Detail frames
 * and clicks that enterprise. Next it returns to the top document to reach Admin > Current Company
 * > Users, with retries. Finally it clicks the emulate icon in the enterprise's row and accepts
 * the alert.
 */
package com.TMS.admin;

import com.TMS.util.CommonUtil;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.Dimension;
import org.openqa.selenium.Point;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.testng.Assert;
import org.testng.annotations.Test;

public class EmulateUser extends DriverInitialization {
	Logger log = Logger.getLogger(EmulateUser.class.getName());

	@Test
	public void emulateUser(){
		try {
			log.info("Inside emulateUser method");
			
			String enterpriseName = "";
			Map<String,String> enterpriseDataMap= ReadExcelFile.readEnterpriseData(ConfigurationFile.filePathToRead);
			// The first workbook entry whose key equals the configured enterprise name supplies
			// the display name used in the locators below.
			for(Map.Entry<String, String> enterpriseData : enterpriseDataMap.entrySet())
			{
				if(enterpriseData.getKey().equals(ConfigurationFile.MG_CUSTOMER_ENTERPRISE_NAME)){
					enterpriseName = enterpriseData.getValue();
					log.info("enterpriseName : "+enterpriseName);
					break;
				}
			}

			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(), 'Company')]"));
			log.info("clicks on company");
			// The frames are entered in order: Detail is looked up inside AppBody, not in the top
			// document.
			CommonUtil.selectFrame(By.id("AppBody"));
			log.info("Appbody frame selected");
			Thread.sleep(2000);
			CommonUtil.selectFrame(By.id("Detail"));
			log.info("Detail frame selected");
			CommonUtil.javaScriptClick(By.linkText("Expand"));
			log.info("clicks on expand");
			CommonUtil.clickFunction(By.linkText(enterpriseName));
			log.info("clicks on enterprise");
			Dimension initialSize = getDriver().manage().window().getSize();
			getDriver().manage().window().setPosition(new Point(initialSize.getHeight(), initialSize.getWidth()));
			getDriver().manage().window().maximize();
			Thread.sleep(5000);
			// The Admin menu lives outside the frames, so focus must return to the top document
			// before the loop.
			driver.switchTo().defaultContent();
			// Retry the Admin > Current Company > Users navigation up to 10 times
			for (int i = 0; i < 10; i++) {
				// Each attempt repeats the whole click chain and pauses one second after a
				// failure. The tenth failure rethrows to the outer catch, which fails the test.
				try{
					wait.until(
							ExpectedConditions.elementToBeClickable(By.xpath("//td[contains(text(), 'Admin')]")))
							.click();
					log.info("clicks on Admin");
					wait.until(ExpectedConditions
							.elementToBeClickable(By.xpath("//td[contains(text(), 'Current Company')]")))
							.click();
					log.info("clicks on Current Company");
					Thread.sleep(3000);
					List<WebElement> usersList = wait.until(ExpectedConditions
							.presenceOfAllElementsLocatedBy(By.xpath("//td[contains(text(),'Users')]")));
					// The second cell containing Users is clicked. The first is skipped.
					usersList.get(1).click();
					log.info("clicks on Users");		
					break;
				}catch(Exception e){
					Thread.sleep(1000);
					if (i == 9) {
						throw e;
					}
				}
			}
			
			CommonUtil.selectFrame(By.id("AppBody"));
			log.info("Appbody frame selected");
			CommonUtil.selectFrame(By.id("Detail"));
			log.info("Detail frame selected");
			// The row is found by the enterprise name text, and the third anchor in a following
			// cell of that row is clicked.
			CommonUtil.clickFunction(
					By.xpath("//td[contains(text(),'"+enterpriseName+"')]"
							+ "//parent::tr//td//following-sibling::td//a[3]"));
			log.info("clicks on emulate user icon");
			CommonUtil.acceptAlert();
			log.info("clicks on alert");	
			
			log.info("emulateUser method executed successfully");

		} catch (Exception e) {
			e.printStackTrace();
			log.info("Exception in emulateUser method : "+e);
			Assert.fail();
		}
	}
}
