package com.TMS.admin;

import com.TMS.util.CommonUtil;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;
import org.testng.Assert;
import org.testng.annotations.Test;

/**
 * @scenario Module : SO / Create Shipping Order
 * 
 */
public class AddLTLShippingOrder extends DriverInitialization {
	
	Logger log = Logger.getLogger(AddLTLShippingOrder.class.getName());
	
	/**
	 * Reads and logs the shipper, item and consignee values, creates the order, then waits for the
	 * loading mask to go away.
	 */
	@Test
	public void addLTLShippingOrder() {
		
		try {
			log.info("Inside AddLTLShippingOrder method");
			CommonUtil.selectEnterprise("Sandbox", "Shipping Order");
			Thread.sleep(ConfigurationFile.sleepTimer);
			
			log.info("=======================Bill To Location values============================");
			String fieldValue = wait
					.until(ExpectedConditions.visibilityOfElementLocated(
							By.xpath("//span[contains(text(),'Bill To Location')]//parent::div//parent::div//following-sibling::div")))
						.getText();
			log.info("Bill To Location values : " + fieldValue);
			
			log.info("=======================Sample shipper(pickup) field values============================");
			// Index 0 is the first matching field, used for the shipper and item sections; index 1
			// is used for the consignee. contains() is case-sensitive and matches substrings, so
			// "Code" also hits "Postal Code", and the index counts over every match.
			getValueFromFields(wait, "Name", 0);
			getValueFromFields(wait, "Code", 0);
			getValueFromFields(wait, "Address", 0);
			getValueFromFields(wait, "City", 0);
			getValueFromFields(wait, "Postal Code", 0);
			getValueFromFields(wait, "Contact", 0);
			getValueFromFields(wait, "Phone", 0);
			getValueFromFields(wait, "Email", 0);

			getDropdownValue(wait, "Country", 0);
			getDropdownValue(wait, "State", 0);
			
			log.info("=======================Items Picked Up field values============================");
			getValueFromFields(wait, "description", 0);
			getValueFromFields(wait, "Id", 0);
			getValueFromFields(wait, "actual Quantity", 0);
			getValueFromFields(wait, "actual weight", 0);
			getValueFromFields(wait, "Cube", 0);
			getValueFromFields(wait, "Value", 0);

			getDropdownValue(wait, "Commodity", 0);
			getDropdownValue(wait, "Freight Class", 0);
			getDropdownValue(wait, "Cube UOM", 0);

			log.info("=======================Sample Consignee(drop) field values============================");
			getValueFromFields(wait, "Name", 1);
			getValueFromFields(wait, "Code", 1);
			getValueFromFields(wait, "Address", 1);
			getValueFromFields(wait, "City", 1);
			getValueFromFields(wait, "Postal Code", 1);
			getValueFromFields(wait, "Contact", 1);
			getValueFromFields(wait, "Phone", 1);
			getValueFromFields(wait, "Email", 1);

			getDropdownValue(wait, "Country", 1);
			getDropdownValue(wait, "State", 1);
			
			CommonUtil.clickFunction(By.xpath("//button[contains(text(), 'Create Shipping Order')]"));
			log.info("clicks on create shipping order");
			log.info("waiting for loader");
			// Each pass waits for the "mask" element to be visible. The loop ends only when that
			// wait throws, so even when no mask appears, one full wait timeout is spent here.
			boolean flag = true;
			do {
				try {
					flag = wait.until(ExpectedConditions.visibilityOfElementLocated(By.className("mask")))
							.isDisplayed();
					log.info("flag value : " + flag);
				} catch (Exception e) {
					flag = false;
				}
			} while (flag);
			log.info("loader disabled");
			log.info("AddLTLShippingOrder method executed successfully");
		}catch(Exception e) {
			e.printStackTrace();
			log.info("Exception in AddLTLShippingOrder method : "+e);
			Assert.fail();
		}
	}
	
	/**
	 * Up to 3 attempts with 1 second between them. If all fail, the method returns without logging
	 * or throwing, so a missing dropdown does not fail the test.
	 */
	private void getDropdownValue(WebDriverWait wait, String element, int index) throws Exception {
		for (int i = 0; i < 3; i++) {
			try {
				Select s = new Select(wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(
						By.xpath("//span[contains(text(),'" + element + "')]//parent::div//parent::label//parent::div//select")))
						.get(index));
				WebElement option = s.getFirstSelectedOption();
				String dropDownValue = option.getText();
				log.info("Field value of " + element + " :" + dropDownValue);
				break;
			} catch (Exception e) {
				Thread.sleep(1000);
			}
		}
	}

	/**
	 * Same retry rule as the dropdown reader. It logs the input's value attribute, not its visible
	 * label.
	 */
	private void getValueFromFields(WebDriverWait wait, String element, int index) throws Exception {
		for (int i = 0; i < 3; i++) {
			try {
				String fieldValue = wait
						.until(ExpectedConditions.presenceOfAllElementsLocatedBy(
								By.xpath("//span[contains(text(),'" + element + "')]//parent::div//parent::label//following-sibling::input")))
						.get(index).getAttribute("value");
				log.info("Field value of " + element + " :" + fieldValue);
				break;
			} catch (Exception e) {
				Thread.sleep(1000);
			}
		}
	}
}
