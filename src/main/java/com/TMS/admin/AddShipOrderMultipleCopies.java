/*
 * TestNG test that creates 3 copies of a shipping order on the Sandbox enterprise. It opens the
 * menu beside Create Shipping Order, chooses Create Copies, enters 3 in the copies dialog and
 * presses that dialog's Create button. Any exception marks the test failed through Assert.fail.
 */
package com.TMS.admin;

import com.TMS.util.CommonUtil;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.testng.Assert;
import org.testng.annotations.Test;

/**
 * @scenario Module : SO / Create Shipping Order Multiple Copies
 * 
 */
public class AddShipOrderMultipleCopies extends DriverInitialization {

	Logger log = Logger.getLogger(AddShipOrderMultipleCopies.class.getName());

	@Test
	public void addShipOrderMultipleCopies() {
		try {
			log.info("Inside addShipOrderMultipleCopies method");
			CommonUtil.selectEnterprise("Sandbox", "Shipping Order");

			CommonUtil.clickFunction(
					By.xpath("//button[contains(text(), 'Create Shipping Order')]//following-sibling::button"));
			log.info("clicks on Create Shipping Order option");

			CommonUtil.clickFunction(By.xpath("//li[contains(text(), 'Create Copies')]"));
			log.info("clicks on create copies");

			// The input is found by climbing four parent divs from the dialog's "Create Copies"
			// title; it is cleared before 3 is typed.
			wait.until(ExpectedConditions.elementToBeClickable(By
					.xpath("//span[contains(text(),'Create Copies')]//parent::div//parent::div//parent::div//parent::div//input")))
					.clear();
			CommonUtil.setValueFunction("3", By.xpath(
					"//span[contains(text(),'Create Copies')]//parent::div//parent::div//parent::div//parent::div//input"));
			log.info("set value 3 to create copies");
			// contains(text(), 'Create') also matches the Create Shipping Order button, so index 1
			// takes the second match in page order.
			WebElement clickOnCreate = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(
					By.xpath("//button[contains(text(), 'Create')]"))).get(1);
			clickOnCreate.click();
			log.info("clicks on create");
			log.info("addShipOrderMultipleCopies method executed successfully");
		} catch (Exception e) {
			e.printStackTrace();
			log.info("Exception in addShipOrderMultipleCopies method : " + e);
			Assert.fail();
		}
	}
}
