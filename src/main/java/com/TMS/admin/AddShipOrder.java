/*
 * TestNG test for the Modify and Copy path of shipping order creation on the Sandbox enterprise.
 * It opens the menu beside Create Shipping Order and chooses Modify and Copy. It answers Yes to
 * the prompt, requests 2 copies, gives copy 0 a 1-day offset and copy 1 a 2-day offset, then
 * saves. Any exception marks the test failed through Assert.fail.
 */
package com.TMS.admin;

import com.TMS.util.CommonUtil;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.testng.Assert;
import org.testng.annotations.Test;

/**
 * @scenario Module : SO / Create Shipping Order Modify And Save
 * 
 */

public class AddShipOrder extends DriverInitialization {
	
	Logger log = Logger.getLogger(AddShipOrder.class.getName());
	
	@Test
	public void addShipOrder() {
		
		try {
			log.info("Inside AddShipOrder-ModifyAndSave method");
			CommonUtil.selectEnterprise("Sandbox", "Shipping Order");
			
			CommonUtil.clickFunction(By.xpath("//button[contains(text(), 'Create Shipping Order')]//following-sibling::button"));
			log.info("clicks on Create Shipping Order option");
			
			CommonUtil.clickFunction(By.xpath("//li[contains(text(), 'Modify and Copy')]"));
			log.info("clicks on Modify and Copy");
			
			CommonUtil.clearFunction(By.name("numberOfCopies"));
			log.info("clear number of copies block");
			
			CommonUtil.clickFunction(By.xpath("//button[contains(text(), 'Yes')]"));
			log.info("clicks on yes option");
			
	        // Cleared again after the Yes prompt so that 2 replaces any value present at that
	        // point.
	        CommonUtil.clearFunction(By.name("numberOfCopies"));
	        CommonUtil.setValueFunction("2", By.name("numberOfCopies"));
	        log.info("set number of copies to 2");
			
			// The offset fields are indexed from 0, one per copy, which matches the count of 2 set
			// above.
			CommonUtil.clearFunction(By.name("copies.0.offset"));
			CommonUtil.setValueFunction("1", By.name("copies.0.offset"));
			log.info("offset from starting load by 1 day");
			
			CommonUtil.clearFunction(By.name("copies.1.offset"));
			CommonUtil.setValueFunction("2", By.name("copies.1.offset"));
			log.info("offset from starting load by 2 day");
			
			CommonUtil.clickFunction(By.xpath("//span[contains(text(), 'Save')]"));
			log.info("clicks on save");
			log.info("AddShipOrder-ModifyAndSave method executed successfully");
		}catch(Exception e) {
			e.printStackTrace();
			log.info("Exception in AddShipOrder-ModifyAndSave method : "+e);
			Assert.fail();
		}
			
	}
}
