/*
 * Builds an ocean leg from an SO view through the Execute Ocean menu. It picks MG Carrier 5 from
 * Active Carriers, sets the rate to 500 and saves the charges. It then chooses ORD and ATL as
 * ports from the Seaports lookup and overwrites both port inputs with LOC24 and LOC12. Departure
 * is set to tomorrow and arrival to four days from today, both at 05:00 PM, and the leg is saved.
 * Finally the view's grouping is switched to routes. Fixed sleeps separate the steps, and any
 * exception fails the test.
 */
package com.TMS.admin;

import com.TMS.util.CommonUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;
import org.testng.Assert;
import org.testng.annotations.Test;

public class Create3z_CreateMultiLegOcean  extends DriverInitialization {

	Logger log = Logger.getLogger(Create3z_CreateMultiLegOcean.class.getName());

	@Test
	public void create3z_CreateMultiLegOcean()
	{
		try {
			
			// The locator matches a span containing SO that follows a sibling span containing EL.
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'EL')]//following-sibling::span[contains(text(),'SO')]"));
			log.info("clicks on So");
			Thread.sleep(6000);
			log.info("Inside Create3z_CreateMultiLegOcean method");			
			// The departure and arrival inputs are filled with dates in this month-day-year
			// pattern.
			SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
			CommonUtil.clickFunction(By.xpath("//span[@class='icon-open-menu open-left clickable']"));
			log.info("Clicks on menu option");
			CommonUtil.clickFunction(By.xpath("//div[contains(text(),'Execute Ocean')]"));
			log.info("Clicks on Execute Ocean");
			CommonUtil.clickFunction(By.xpath("//label[contains(text(),'Charges')]//parent::td//following-sibling::td//a//following-sibling::a"));
			log.info("Clicks on edit icon");
			CommonUtil.clickFunction(By.xpath("//label[contains(text(),'Carrier Name')]//parent::td//following-sibling::td//a"));
			log.info("Clicks on Carrier search icon");
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Report Format')]//parent::span//parent::span//parent::a//following-sibling::table//table//td//following-sibling::td"));
			log.info("Clicks on dropdown");
			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'Active Carriers')]"));
			log.info("Clicks on Active Carriers");
			CommonUtil.clickFunction(By.xpath("//div[contains(text(),'MG Carrier 5')]//parent::td//parent::tr//td"));
			log.info("Clicks on MGC5");
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'OK')]//parent::span//parent::span//parent::a"));
			log.info("Clicks on OK");
			WebElement setRate = wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//label[contains(text(),'Rate')]//parent::div//following-sibling::table//input")));
			JavascriptExecutor executor = (JavascriptExecutor) driver;
			// Assigning the value property through JavaScript writes straight to the DOM without
			// typing, so no key or input events fire.
			executor.executeScript("arguments[0].value = arguments[1];",setRate, "500");
			Thread.sleep(3000);
			log.info("set value to Rate 500");
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Save Charges')]//parent::span"));
			log.info("Clicks on Save Charges");
			CommonUtil.clickFunction(By.xpath("//label[contains(text(),'Port of Loading')]//parent::td//parent::tr//following-sibling::td//div//table//following-sibling::a"));
			log.info("Clicks on magnifying glass next to Port of Loading");
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Report Format')]//parent::span//parent::span//parent::a//following-sibling::table//table//td//following-sibling::td"));
			log.info("Clicks on dropdown");
			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'Seaports')]"));
			log.info("Clicks on Seaports");
			CommonUtil.clickFunction(By.xpath("//div[contains(text(),'ORD')]//parent::td//parent::tr//td"));
			log.info("Clicks on ORD");
			CommonUtil.clickFunction(By.xpath("//label[contains(text(),'Port of Discharge')]//parent::td//parent::tr//following-sibling::td//table//following-sibling::a"));
			log.info("Clicks on magnifying glass next to Port of Discharge");
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Report Format')]//parent::span//parent::span//parent::a//following-sibling::table//table//td//following-sibling::td"));
			log.info("Clicks on dropdown");
			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'Seaports')]"));
			log.info("Clicks on Seaports");
			CommonUtil.clickFunction(By.xpath("//div[contains(text(),'ATL')]//parent::td//parent::tr//td"));
			log.info("Clicks on ATL");
			// The port inputs are overwritten directly after the lookup rows were picked, so the
			// final values are LOC24 and LOC12.
			WebElement setLOC24= wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//label[contains(text(),'Port of Loading')]//parent::td//following-sibling::td//div//table//input")));
			JavascriptExecutor executor1 = (JavascriptExecutor) driver;
			executor1.executeScript("arguments[0].value = arguments[1];",setLOC24, "LOC24");
			log.info("set value to Port of Loading LOC24");
			Thread.sleep(3000);
			WebElement setLOC12= wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//label[contains(text(),'Port of Discharge')]//parent::td//following-sibling::td//div//table//input")));
			JavascriptExecutor executor2 = (JavascriptExecutor) driver;
			// The Port of Discharge input receives LOC12.
			executor2.executeScript("arguments[0].value = arguments[1];",setLOC12, "LOC12");
			log.info("set value to Port of Loading LOC12");
			Thread.sleep(3000);
			Date pickDate=new Date();
			Calendar c = Calendar.getInstance(); 
			c.setTime(pickDate); 
			// The calendar starts at today. Adding 1 gives the departure date, and adding 3 more
			// gives arrival, so day D yields D+1 and D+4. Calendar handles month and year
			// rollover.
			c.add(Calendar.DATE, 1);
			Date newPickDate=c.getTime();
			c.add(Calendar.DATE, 3);
			Date newDeliveryDate=c.getTime();
			String pickDateString=sdf.format(newPickDate);
			String deliveryDateString=sdf.format(newDeliveryDate);
			CommonUtil.setValueFunction(pickDateString, By.xpath("//label[contains(text(),'Departure')]//parent::td//following-sibling::td//div//div//div//input"));
			log.info("Set value of Departure date");
			CommonUtil.setValueFunction(deliveryDateString, By.xpath("//label[contains(text(),'Arrival')]//parent::td//following-sibling::td//div//div//div//input"));
			log.info("Set value of Arrival date");
			Thread.sleep(3000);
			// The time dropdown is found as a later cell in the table that follows the Departure
			// label's table.
			CommonUtil.clickFunction(By.xpath("//label[contains(text(),'Departure')]//parent::td//parent::tr//parent::tbody//parent::table//following-sibling::table//td//following-sibling::td//table//tr//following-sibling::td"));
			log.info("Clicks on date");
			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'05:00 PM')]"));
			log.info("Clicks on time");
			Thread.sleep(3000);

			CommonUtil.clickFunction(By.xpath("//label[contains(text(),'Arrival')]//parent::td//parent::tr//parent::tbody//parent::table//following-sibling::table//td//following-sibling::td//table//tr//following-sibling::td"));
			log.info("Clicks on date");
			List<WebElement> listAdd=wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//li[contains(text(),'05:00 PM')]")));
			// Index 1 takes the second item with text 05:00 PM. The first such item is the one the
			// departure step at 323 clicks by the same text.
			listAdd.get(1).click();
			log.info("Clicks on time");

			Thread.sleep(3000);
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Save')]//parent::span"));
			log.info("Clicks on save");
			Thread.sleep(3000);
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'OK')]//parent::span"));
			log.info("Clicks on save");
			// The same class-substring locator is clicked twice in a row. Each click targets the
			// first matching pill.
			CommonUtil.clickFunction(By.xpath("//span[contains(@class,'clickable text report-pill report-pill-left')]"));
			log.info("Clicks on EL");
			CommonUtil.clickFunction(By.xpath("//span[contains(@class,'clickable text report-pill report-pill-left')]"));
			log.info("Clicks on EL");
			CommonUtil.clickFunction(By.xpath("//select[@class='mg-select-list']//parent::span"));
			log.info("Clicks on none");
			WebElement el2 = wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//span[contains(text(),'Group By')]//following-sibling::span//select")));
			Select el = new Select(el2);

			// selectByValue matches the option's value attribute, not its visible text, and throws
			// if no option has the value "route".
			el.selectByValue("route");
			log.info("Clicks on Routes");

		} catch (Exception e) {
			e.printStackTrace();
			log.info("Exception in create3z_CreateMultiLegOcean method : "+e);
			Assert.fail();
		}
	}
}
