/*
 * TestNG test that creates a shipping order on the Sandbox enterprise with an actual weight
 * supplied by the suite parameter actualWeight. After clicking Create Shipping Order, it polls
 * until the mask loader is gone. Any exception outside that polling loop marks the test failed
 * through Assert.fail.
 */
package com.TMS.admin;

import com.TMS.util.CommonUtil;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.testng.Assert;
import org.testng.annotations.Parameters;
import org.testng.annotations.Test;

/**
 * @scenario Module : SO / Create Shipping Order
 * 
 */
public class AddTLShipOrder extends DriverInitialization {
	
	Logger log = Logger.getLogger(AddTLShipOrder.class.getName());
	
	/**
	 * TestNG fills actualWeight from the suite parameter of the same name.
	 */
	@Parameters("actualWeight")
	@Test
	public void addTLShipOrder(String actualWeight) {
		
		try {
			CommonUtil.selectEnterprise("Sandbox", "Shipping Order");
			Thread.sleep(5000);
			CommonUtil.clearFunction(By
					.xpath("//span[contains(text(), 'actual weight')]//parent::div//parent::label//following-sibling::input"));
			CommonUtil.setValueFunction(actualWeight, By
					.xpath("//span[contains(text(), 'actual weight')]//parent::div//parent::label//following-sibling::input"));
			log.info("set actual weight 35000");
			CommonUtil.clickFunction(By.xpath("//button[contains(text(), 'Create Shipping Order')]"));
			log.info("clicks on create shipping order");
			log.info("waiting for loader");
			// Loops while the mask is displayed. Once the mask stays hidden, the wait throws after
			// its timeout and the catch sets flag to false, so the loop ends instead of the test
			// failing.
			boolean flag = true;
			do {
				try {
					WebElement loader = wait.until(ExpectedConditions.visibilityOfElementLocated(By.className("mask")));
					flag = loader.isDisplayed();
					log.info("flag value : " + flag);
				} catch (Exception e) {
					flag = false;
				}
			} while (flag);
			log.info("loader disabled");
			log.info("addTLShipOrder method executed successfully");
		}catch(Exception e) {
			e.printStackTrace();
			log.info("Exception in addTLShipOrder method : "+e);
			Assert.fail();
		}
	}
}
