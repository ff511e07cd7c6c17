/*
 * Creates a shipping order for "Cust A" with an actual weight of 35000 and waits until the loading
 * mask is gone. It then scrolls the grid to its end and opens a '+3' menu chosen by position. From
 * that menu it assigns a carrier rate From Contract using the MGC1 row and makes sure the MG
 * Carrier 1 checkbox image is selected. Finally it reopens the same '+3' entry. The position found
 * by the first count is reused at the end, so both clicks target the same row only if the number
 * of '+3' spans has not changed. Any exception fails the test through the catch.
 */
package com.TMS.admin;

import com.TMS.util.CommonUtil;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.testng.Assert;
import org.testng.annotations.Test;

/*
**********************************************************************************************************************************	
				Testcase :- carAppt - Creating Shipping Order , Assigning carrier rate from contract
**********************************************************************************************************************************
*/

public class CarAppt extends DriverInitialization {

Logger log = Logger.getLogger(CarAppt.class.getName());
	@Test
	public void carAppt() {
	
		
		try {
			log.info("Inside carAppt method");
			CommonUtil.selectEnterprise("Cust A", "Shipping Order");
			
			Thread.sleep(5000);
						
			// The field is cleared first so the value typed next replaces any existing weight
			// instead of being appended to it.
			CommonUtil.clearFunction(By.xpath("//span[contains(text(), 'actual weight')]//parent::div//parent::label//following-sibling::input"));
			
			CommonUtil.setValueFunction("35000",By.xpath("//span[contains(text(), 'actual weight')]//parent::div//parent::label//following-sibling::input"));
			log.info("set actual weight 35000");
			
			CommonUtil.clickFunction(By.xpath("//button[contains(text(), 'Create Shipping Order')]"));
			log.info("clicks on create shipping order");
			
			log.info("waiting for loader");
			// Each pass waits for a visible element with class "mask"; while one is found the loop
			// repeats. It ends only when the wait throws, usually a timeout, so even after the
			// mask disappears the last pass blocks for the wait's full timeout.
			boolean flag = true;
			do {
			    try {
			        flag = wait.until(ExpectedConditions.visibilityOfElementLocated(By.className("mask"))).isDisplayed();
					log.info("flag value : " + flag);
			    } catch (Exception e) {
			        flag = false;
			    }

			} while (flag);
			
			log.info("loader disabled");
			
			Thread.sleep(5000);
			Actions clickAction = new Actions(driver);
		    // Clicking the grid body first gives it focus, so the Ctrl+End key presses that follow
		    // go to the grid rather than elsewhere on the page.
		    WebElement scrollablePane = wait.until(ExpectedConditions.presenceOfElementLocated(By.className("grid-body")));
		    clickAction.moveToElement(scrollablePane).click().build().perform();
		    Actions scrollAction = new Actions(driver);
		    scrollAction.keyDown(Keys.CONTROL).sendKeys(Keys.END).keyUp(Keys.CONTROL).perform();
		    Thread.sleep(5000);
		    scrollAction.keyDown(Keys.CONTROL).sendKeys(Keys.END).keyUp(Keys.CONTROL).perform();
		    Thread.sleep(5000);
		    
		    // findElements counts the '+3' spans present right now without waiting; with 5
		    // matches, index 5-2=3 picks the second-to-last.
		    int xpathCount =  driver.findElements(By.xpath("//span[contains(text(),'+3')]")).size();
			log.info("------------------"+xpathCount);

		    // With fewer than two matches the index is negative, get throws
		    // IndexOutOfBoundsException, and the test fails. A JavaScript click dispatches the
		    // click through the DOM, bypassing WebDriver's own click checks.
		    WebElement clickOperation2 = wait.until(
				    ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(),'+3')]"))).get(xpathCount-2);
			((JavascriptExecutor)driver).executeScript("arguments[0].click();", clickOperation2);
			log.info("clicks on +3");
		    
		    CommonUtil.clickFunction(By.xpath("//span[contains(text(), 'Assign Carrier Rate')]"));
			log.info("clicks on assign carrier rate");
			
			CommonUtil.clickFunction(By.xpath("//span[contains(text(), 'From Contract')]"));
			log.info("clicks on from contract");
						
			CommonUtil.clickFunction(By.xpath("//div[contains(text(), 'MGC1')]//parent::td//parent::tr//td"));
			log.info("clicks on MGC1 checkbox");
			
			// Index 1 takes the second 'OK' span found; if only one is present, get throws and the
			// test fails.
			WebElement clickOperation = wait.until(
				    ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(), 'OK')]"))).get(1);

			((JavascriptExecutor) getDriver()).executeScript("arguments[0].click();", clickOperation);
			log.info("clicks on ok");
			
			
			// The selected state is read once the MG Carrier 1 image is clickable; it is clicked
			// only when unselected so a set box stays set.
			boolean checkValue = wait.until(ExpectedConditions
					.elementToBeClickable(
							By.xpath("//div[contains(text(),'MG Carrier 1')]//parent::td//parent::tr//td//following-sibling::td//following-sibling::td//following-sibling::td//div//img")))
					.isSelected();

			log.info("check box value : " + checkValue);

			if (!checkValue) {
			
			CommonUtil.clickFunction(By.xpath("//div[contains(text(),'MG Carrier 1')]//parent::td//parent::tr//td//following-sibling::td//following-sibling::td//following-sibling::td//div//img"));
			log.info("click on MGC1 checkbox");
			
			}
			
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(), 'Close')]"));
			log.info("clicks on close");
			
			// Reuses the earlier xpathCount instead of recounting, so this targets the same
			// position as the first '+3' click.
			WebElement clickOperation3 = wait.until(
				    ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(),'+3')]"))).get(xpathCount-2);
			((JavascriptExecutor)driver).executeScript("arguments[0].click();", clickOperation3);
			log.info("clicks on +3");
					
			log.info("carAppt method executed successfully");

		} catch (Exception e) {
			e.printStackTrace();
			log.info("Exception in carAppt method : "+e);
			Assert.fail();
		}

	}
}
