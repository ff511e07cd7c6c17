/*
 * Opens Invoices and starts a carrier invoice. It picks the Delivered Loads with Invoices report
 * and the first grid row's radio button, adds an invoice numbered 5555 and saves it. After
 * dismissing the success message it switches the main page's Report Format to the Carrier Invoices
 * Pending Extract list. No step checks the result, and any exception fails the test through the
 * catch.
 */
package com.TMS.admin;

import com.TMS.util.CommonUtil;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.testng.Assert;
import org.testng.annotations.Test;

public class CarFinDouble1AutoApproved extends DriverInitialization{

	Logger log = Logger.getLogger(CarFinDouble1AutoApproved.class.getName());
	
	
	@Test
	public void carFinDouble1AutoApproved(){
		
		try {
			log.info("Inside carFinDouble1AutoApproved method");
			
			CommonUtil.clickFunction(By.xpath("//a[contains(text(),'Invoices')]"));
			log.info("clicks on Invoices");
			
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Add Carrier Invoice')]"));
			log.info("clicks on Add Carrier Invoice");
								
			Thread.sleep(3000);
			// text()='Use' needs an exact match, unlike the contains() lookups elsewhere. The
			// element is clicked through JavaScript once it is clickable.
			WebElement clickOnUse = wait.until(ExpectedConditions.elementToBeClickable(By.xpath("//span[text()='Use']")));
			((JavascriptExecutor) driver).executeScript("arguments[0].click();",clickOnUse );
			log.info("clicks on Use");
			
			// With the dialog open, two Report Format dropdown cells match; index 1 is the
			// dialog's, while index 0 is used later for the main page.
			wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(),'Report Format')]//parent::span//parent::span//parent::a//following-sibling::table//table//td//following-sibling::td"))).get(1).click();
			log.info("Click on drop down button for Report format");
			
			
			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'Delivered Loads with Invoices')]"));
			log.info("Clicked on Delivered Loads with Invoices");
			
			// The first radio button with this class is clicked, so the row chosen is whichever
			// comes first in the grid.
			CommonUtil.clickFunction(By.xpath("//div[@class='mg-grid-row-radio']"));
			log.info("Clicked on radio button in found record");
			
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Add Invoice')]"));
			log.info("Clicked on 'Add Invoice' Button");
			

			// The invoice number is fixed at 5555 on every run.
			CommonUtil.setValueFunction("5555", By.name("invoiceDetailsNumber"));
			log.info("Set value of invoice number textbox to 5555");
			
			Thread.sleep(2000);
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Save')]"));
			log.info("Save Invoice Details");
			
			Thread.sleep(4000);
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'OK')]"));
			log.info("Clicked on OK of success message");
			
			Thread.sleep(3000);
			// Index 0 is the main page's Report Format dropdown, reached after the success message
			// is closed.
			wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(),'Report Format')]//parent::span//parent::span//parent::a//following-sibling::table//table//td//following-sibling::td"))).get(0).click();
			log.info("Click on drop down button for Report format on main page");
			
			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'*Carrier Invoices Pending Extract')]"));
			log.info("Clicked on Carrier Invoices Pending Extract");
			
			
		} catch (Exception e) {
			e.printStackTrace();
			log.info("Exception in carFinDouble1AutoApproved method : "+e);
			// Assert.fail throws an AssertionError so TestNG reports the failure after the trace
			// and message are written.
			Assert.fail();
		}
		
	}

}
