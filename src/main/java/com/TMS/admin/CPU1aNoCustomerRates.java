/*
 * Drives one browser session through the steps below. It assigns a carrier rate "From Carrier"
 * using the CPUP row and makes sure the Customer Pickup row's checkbox image is selected. It then
 * assigns a customer rate manually with the Base Report format, saves, confirms pickup and turns
 * on historical loads. Every step is a click on a fixed XPath, and the only record of success is a
 * log line. Any exception, including a wait timeout or an interrupted sleep, lands in the one
 * catch and fails the TestNG test.
 */
package com.TMS.admin;

import com.TMS.util.CommonUtil;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.testng.Assert;
import org.testng.annotations.Test;

public class CPU1aNoCustomerRates extends DriverInitialization {

/**
 * log4j logger named after this class; each step logs only after its click returns, so the last
 * logged step shows how far a failed run got.
 */
Logger log = Logger.getLogger(CPU1aNoCustomerRates.class.getName());
	@Test
	public void cpu1aCustomerRates(){
		try {
			log.info("Inside cpu1aCustomerRates method");
			
			// Fixed five-second pause with no condition; the first click assumes the page is ready
			// by then.
			Thread.sleep(5000);
			
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Assign Rate')]"));
			log.info("clicks on Assign Rate");
			
			CommonUtil.clickFunction(By.xpath("//div[contains(text(),'Assign Carrier Rate')]//a"));
			log.info("clicks on Assign carrier Rate");
			
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'From Carrier')]"));
			log.info("clicks on From Carrier");
			
			CommonUtil.clickFunction(By.xpath("//div[contains(text(), 'CPUP')]//parent::td//parent::tr//td"));
			log.info("clicks on CPUP checkbox");
			
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'OK')]"));
			log.info("clicks on ok");
			
			// The pause length comes from the shared ConfigurationFile setting, so changing it
			// alters every step that reads it.
			Thread.sleep(ConfigurationFile.sleepTimer);

			// Waits until the image in the Customer Pickup row is clickable, then reads its
			// selection state once; the click below runs only when it reads false, so an already
			// selected box is not toggled off.
			boolean selectCheckBox = wait.until(ExpectedConditions.elementToBeClickable(By.xpath(
					"//div[contains(text(),'Customer Pickup')]//parent::td//parent::tr//following-sibling::td//following-sibling::td//following-sibling::td//img")))
					.isSelected();

			// Goes to standard output, not to the log4j logger.
			System.out.println("check box value : " + selectCheckBox);

			if (!selectCheckBox) {
			CommonUtil.clickFunction(By.xpath(
					"//div[contains(text(),'Customer Pickup')]//parent::td//parent::tr//following-sibling::td//following-sibling::td//following-sibling::td//img"));
			}
			log.info("clicks on Customer Pickup checkbox");
			
			// Close is clicked twice; each lookup runs against the page as it stands, so the
			// second click hits whichever Close span remains after the first.
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Close')]"));
			log.info("clicks on close");
			
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Close')]"));
			log.info("clicks on close");
			
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'+2')]"));
			log.info("clicks on +2");
			
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Assign Customer Rate')]"));
			log.info("clicks on Assign Customer Rate");
			
			CommonUtil.clickFunction(By.xpath("//label[contains(text(),'Manual')]"));
			log.info("clicks on manual");
			
			// XPath contains() is case-sensitive, so 'Ok' matches a different label from the 'OK'
			// spans used before and after.
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Ok')]"));
			log.info("clicks on ok");
			
			CommonUtil.javaScriptClick(By.xpath("//label[contains(text(),'Carrier Name:')]//parent::td//following-sibling::td//a"));
			log.info("clicks on magnifying glass");
			
			Thread.sleep(ConfigurationFile.sleepTimer);
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Report Format')]//parent::span//parent::span//parent::a//following-sibling::table//table//td//following-sibling::td"));
			log.info("clicks on dropdown option");
			
			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'Base Report')]"));
			log.info("select base report");
			
			CommonUtil.clickFunction(By.xpath("//div[contains(text(),'Customer Pickup')]//parent::td//parent::tr//td"));
			log.info("select radio button for customer pickup");
			
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'OK')]"));
			log.info("clicks on ok");
			
			// Hard-coded two-second pause before Save, separate from the configured timer.
			Thread.sleep(2000);
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Save')]"));
			log.info("clicks on save");
			
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'+1')]"));
			log.info("clicks on +1");
			
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Confirm Pickup')]"));
			log.info("clicks on Confirm Pickup");
			
			CommonUtil.clickFunction(By.xpath("//label[contains(text(),'Pickup Departure Date')]//parent::div//following-sibling::div//a"));
			log.info("clicks on clock icon");
			
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Submit')]"));
			log.info("clicks on submit");
			
			CommonUtil.javaScriptClick(By.xpath("//span[@title='Include historical loads']"));
			log.info("clicks on Historical Icon");
						
			log.info("cpu1aCustomerRates method executed successfully");			
		} catch (Exception e) {
			e.printStackTrace();
			log.info("Exception in cpu1aCustomerRates method : "+e);
			// Assert.fail throws an AssertionError, so TestNG reports the test as failed after the
			// trace and message are written; without it the caught exception would let the test
			// pass.
			Assert.fail();
		}
	}
}
