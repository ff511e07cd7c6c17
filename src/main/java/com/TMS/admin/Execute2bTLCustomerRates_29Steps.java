/*
 * Drives one browser session through a long chain of screen actions as a single TestNG test, using
 * the driver and wait inherited from DriverInitialization and the CommonUtil helpers. The chain
 * assigns a carrier rate from a contract, sets a total customer rate, sends a tender, books and
 * dispatches with driver details, and records arrival and departure twice around a call check. It
 * ends by adding a POD link in a popup window. It assumes the page already shows a grid with
 * Assign Rate entries, and each step depends on the dialog or frame the previous one left open, so
 * the order cannot change. Fixed sleeps separate the steps, and any exception fails the test.
 */
package com.TMS.admin;

import com.TMS.util.CommonUtil;

import java.util.Set;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;
import org.testng.Assert;
import org.testng.annotations.Test;

public class Execute2bTLCustomerRates_29Steps extends DriverInitialization{

	Logger log = Logger.getLogger(Execute2bTLCustomerRates_29Steps.class.getName());
	
	@Test
	public void execute2bTLCustomerRates_29steps() {
		try {
			log.info("inside tlCustomerRates method");
			Actions clickAction = new Actions(driver);
			// Clicking into the grid body gives it keyboard focus, so the Ctrl+End that follows
			// scrolls the grid itself to its last rows, where the Assign Rate entry to use is
			// rendered.
			WebElement scrollablePane = wait.until(ExpectedConditions.presenceOfElementLocated(By.className("grid-body")));
			clickAction.moveToElement(scrollablePane).click().build().perform();
			Actions scrollAction = new Actions(driver);
			scrollAction.keyDown(Keys.CONTROL).sendKeys(Keys.END).keyUp(Keys.CONTROL).perform();
			// A fixed ten-second pause lets the grid finish rendering after the scroll, before its
			// entries are counted.
			Thread.sleep(10000);
			// The wait returns only a non-empty list of visible matches, and its size picks the
			// last one on the next line; with 4 matches the click goes to index 3, the bottom
			// entry. The list is fetched a second time, so if it shrinks in between, the index is
			// out of range and the test fails.
			int sizeOfAssignRate = wait.until(ExpectedConditions.visibilityOfAllElementsLocatedBy(By.xpath("//span[contains(text(),'Assign Rate')]"))).size();
			wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(),'Assign Rate')]"))).get(sizeOfAssignRate-1).click();
			log.info("clicks on Assign Carrier Rate");
			CommonUtil.clickFunction(By.xpath("//div[contains(text(),'Assign Carrier Rate')]//a"));
			log.info("clicks Assign Carrier Rate source carriers");
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'From Contract')]"));
			log.info("clicks on From Contract");
			// Climbs from the div containing MGC6 to its table row, so the click targets that
			// row's cells rather than the text itself.
			CommonUtil.clickFunction(By.xpath("//div[contains(text(), 'MGC6')]//parent::td//parent::tr//td"));
			log.info("clicks on MGC6 checkbox");
			Thread.sleep(ConfigurationFile.sleepTimer);
			// Index 1 takes the second OK span on the page; with fewer than two, get throws and
			// the test fails. A JavaScript click fires the element's click handler even when
			// WebDriver would reject a native click because the element is covered.
			WebElement clickOperation = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(), 'OK')]"))).get(1);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", clickOperation);
			log.info("clicks on ok");
			Thread.sleep(ConfigurationFile.sleepTimer);
			// The three following-sibling hops move from the row with MG Carrier 6 to the image in
			// a later cell of that row, which acts as the checkbox.
			WebElement mgc6CheckBox = wait.until(ExpectedConditions.elementToBeClickable(By.xpath("//div[contains(text(),'MG Carrier 6')]//parent::td//parent::tr//td//following-sibling::td//following-sibling::td//following-sibling::td//div//img")));
			boolean checkValue = mgc6CheckBox.isSelected();
			log.info("check box value : "+checkValue);
			// The box is clicked only when isSelected reports false, so a box that is already on
			// is not toggled off. The element is located again before the click to get a fresh
			// reference.
			if(!checkValue) {
				WebElement mgc6CheckBox1 = wait.until(ExpectedConditions.elementToBeClickable(By.xpath("//div[contains(text(),'MG Carrier 6')]//parent::td//parent::tr//td//following-sibling::td//following-sibling::td//following-sibling::td//div//img")));
				mgc6CheckBox1.click();
				log.info("click on MGC6 checkbox");
			}
			// As with OK above, index 1 takes the second Close span on the page.
			WebElement clickOnClose = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(), 'Close')]"))).get(1);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", clickOnClose);
			log.info("clicks on close");
			// Opens the Total Customer Rate editor; its Amount input is found through the cell
			// next to its label and set to 30.
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Total Customer Rate')]//parent::div//following-sibling::a"));
			log.info("clicks on total  customer rate");
			CommonUtil.setValueFunction("30", By.xpath("//label[contains(text(),'Amount')]//parent::td//following-sibling::td//input"));
			log.info("set value to amount 30");
			// Two saves run in sequence: first the second Save span on the page, then, after a
			// pause, the first clickable Save, for the dialog left open by the first save.
			WebElement clickOnSave = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(),'Save')]"))).get(1);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", clickOnSave);
			Thread.sleep(ConfigurationFile.sleepTimer);
			log.info("clicks on save");
			WebElement clickOnSave1 = wait.until(ExpectedConditions.elementToBeClickable(By.xpath("//span[contains(text(),'Save')]")));
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", clickOnSave1);
			Thread.sleep(ConfigurationFile.sleepTimer);
			log.info("clicks on save");
			Thread.sleep(6000);
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Send Tender')]"));
			log.info("clicks on Send Tender");
			
			Thread.sleep(3000);
			// The Send button lives inside the iframe, so lookups are scoped to it until
			// defaultContent returns them to the top document after the alert is accepted.
			CommonUtil.selectFrame(By.xpath("//iframe"));
			log.info("frame changed");
			WebElement clickOnSend = wait.until(ExpectedConditions.elementToBeClickable(By.xpath("//input[@type='button' and @value='Send']")));
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", clickOnSend);
			Thread.sleep(ConfigurationFile.sleepTimer);
			log.info("clicks on send");
			CommonUtil.acceptAlert();
			log.info("clicks on alert");
			
			driver.switchTo().defaultContent();
			
			Thread.sleep(6000);

			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Book')]"));
			log.info("clicks on Book");
			// The OK confirms the Book action before Dispatch becomes available.
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'OK')]"));
			log.info("clicks on ok");
			Thread.sleep(6000);
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Dispatch')]"));
			log.info("clicks on Dispatch");
			// Each dispatch field is filled by assigning the DOM value property from JavaScript,
			// which sets the text without typing key events; each lookup first waits for the field
			// to be visible.
			WebElement setName = wait.until(ExpectedConditions.visibilityOfElementLocated(By.name("driverName")));
			((JavascriptExecutor) driver).executeScript("arguments[0].value = arguments[1];", setName, "Joe Smith");
			log.info("set value to name");
			Thread.sleep(2000);
			WebElement setPhone = wait.until(ExpectedConditions.visibilityOfElementLocated(By.name("driverPhone")));
			((JavascriptExecutor) driver).executeScript("arguments[0].value = arguments[1];", setPhone, "7755551212");
			log.info("set value to phone");
			Thread.sleep(2000);
			WebElement setDriverCity = wait.until(ExpectedConditions.visibilityOfElementLocated(By.name("driverCity")));
			((JavascriptExecutor) driver).executeScript("arguments[0].value = arguments[1];", setDriverCity, "CHAMPAIGN");
			log.info("set value to driver city");
			Thread.sleep(2000);
			WebElement setDriverState = wait.until(ExpectedConditions.visibilityOfElementLocated(By.name("driverState")));
			((JavascriptExecutor) driver).executeScript("arguments[0].value = arguments[1];", setDriverState, "IL");
			log.info("set value to driver state");
			Thread.sleep(2000);
			WebElement setPostalCode = wait.until(ExpectedConditions.visibilityOfElementLocated(By.name("driverPostalCode")));
			((JavascriptExecutor) driver).executeScript("arguments[0].value = arguments[1];", setPostalCode, "61820");
			log.info("set value to postal code");
			Thread.sleep(3000);
			// Clicks the link beside the Completed Date label before the dispatch form is saved.
			WebElement clickOnClock = wait.until(ExpectedConditions.elementToBeClickable(By.xpath("//label[contains(text(),'Completed Date')]//parent::td//following-sibling::td//a")));
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", clickOnClock);
			Thread.sleep(ConfigurationFile.sleepTimer);
			log.info("clicks on Clock");
			Thread.sleep(3000);
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Save')]"));
			log.info("clicks on save");
		
			Thread.sleep(6000);
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Set Arrival / Departure')]"));
			log.info("clicks on Set Arrival / Departure");
			
			
			Thread.sleep(10000);
			// The first Actual link matched is the arrival clock and the second, index 1, is the
			// departure clock; the same pair is used again in the second arrival and departure
			// round.
			WebElement clickOnActualArrivalClock = wait.until(ExpectedConditions.elementToBeClickable(By.xpath("//label[contains(text(),'Actual')]//parent::td//following-sibling::td//a")));
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", clickOnActualArrivalClock);
			log.info("clicks on Actual Arrival Clock");
			WebElement clickOnActualDepartureClock = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//label[contains(text(),'Actual')]//parent::td//following-sibling::td//a"))).get(1);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", clickOnActualDepartureClock);
			log.info("clicks on Actual Departure Clock");
			Thread.sleep(3000);
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Save')]"));
			log.info("clicks on saves");
			
			Thread.sleep(6000);
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Call Check')]"));
			log.info("clicks on Call Check");
			Thread.sleep(6000);
			
			// The call check form is inside an iframe; its postal code, city, state and comment
			// fields are set by JavaScript, then the form is saved, the alert accepted, and
			// lookups returned to the top document.
			CommonUtil.selectFrame(By.xpath("//iframe"));
			
			Thread.sleep(2000);
			WebElement element = wait.until(ExpectedConditions.visibilityOfElementLocated(By.name("newSCPostal")));
			((JavascriptExecutor) driver).executeScript("arguments[0].value = arguments[1];", element, "37203");
			log.info("set postal code");
			Thread.sleep(2000);
			WebElement setCity = wait.until(ExpectedConditions.visibilityOfElementLocated(By.name("newSCCity")));
			((JavascriptExecutor) driver).executeScript("arguments[0].value = arguments[1];", setCity, "NASHVILLE");
			
			Thread.sleep(2000);
			WebElement setState = wait.until(ExpectedConditions.visibilityOfElementLocated(By.name("newSCState")));
			((JavascriptExecutor) driver).executeScript("arguments[0].value = arguments[1];", setState, "TN");
			
			Thread.sleep(2000);
			WebElement setComment = wait.until(ExpectedConditions.visibilityOfElementLocated(By.name("newSCComments")));
			((JavascriptExecutor) driver).executeScript("arguments[0].value = arguments[1];", setComment, "Running Late due to weather");
			
			Thread.sleep(3000);
			// The button value is matched exactly by @value=, so the spaces around Save must stay.
			CommonUtil.clickFunction(By.xpath("//input[@type='button' and @value=' Save ']"));
			log.info("clicks on save");
			CommonUtil.acceptAlert();
			driver.switchTo().defaultContent();
			
			
			Thread.sleep(6000);
			// A second arrival and departure round after the call check, with the same locators
			// and index choices as the first.
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Set Arrival / Departure')]"));
			log.info("clicks on Set Arrival / Departure");
			
			
			Thread.sleep(10000);
			WebElement clickOnActualArrivalClock1 = wait.until(ExpectedConditions.elementToBeClickable(By.xpath("//label[contains(text(),'Actual')]//parent::td//following-sibling::td//a")));
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", clickOnActualArrivalClock1);
			log.info("clicks on Actual Arrival Clock");
			WebElement clickOnActualDepartureClock1 = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//label[contains(text(),'Actual')]//parent::td//following-sibling::td//a"))).get(1);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", clickOnActualDepartureClock1);
			Thread.sleep(3000);
			CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Save')]"));
			log.info("clicks on saves");
			
			Thread.sleep(6000);
			CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Add POD')]"));
			log.info("clicks on Add POD");
			Thread.sleep(3000);
			// Inside the POD iframe, the link in the row after the POD Links header opens the Add
			// Link popup window searched for below.
			CommonUtil.selectFrame(By.xpath("//iframe"));
			CommonUtil.clickFunction(By.xpath("//td[contains(text(),'POD Links')]//parent::tr//following-sibling::tr//a"));
			log.info("clicks on + icon");
			
			
			Set<String> handles = driver.getWindowHandles();
			// The current window handle is kept so the driver can return here once the popup is
			// done.
			String winHandleBefore = driver.getWindowHandle();
			handles.remove(winHandleBefore);
			// look for the "Add Link" popup among the open windows
			for (String winHandle : driver.getWindowHandles()) {
			driver.switchTo().window(winHandle);
			String addRefWindow = driver.getTitle();
			log.info("addRefWindow name : "+addRefWindow);
			if(addRefWindow.contains("Add Link")) {
				log.info("Add link found");
			Thread.sleep(2000);
			WebElement setLink = wait.until(ExpectedConditions.visibilityOfElementLocated(By.name("sURI")));
			((JavascriptExecutor) driver).executeScript("arguments[0].value = arguments[1];", setLink, "http://pod.com");
			log.info("set value to link");
			Thread.sleep(2000);
			// Select chooses the option by its visible text; if no option reads POD, it throws and
			// the test fails.
			new Select(wait.until(ExpectedConditions.visibilityOfElementLocated(By.name("sDisplayType")))).selectByVisibleText("POD");
			log.info("selected value to pod");
			
			Thread.sleep(2000);
			CommonUtil.javaScriptClick(By.xpath("//input[@type='button' and @value='Save']"));
			log.info("click on save");
			
			break;
			}
		}
		
			// Returns to the original window and its top document so the close icon on the main
			// page can be found.
			driver.switchTo().window(winHandleBefore);
			driver.switchTo().defaultContent();
			CommonUtil.javaScriptClick(By.className("icon-delete"));
			log.info("click on close");
			log.info("tlCustomerRates method execute successfully");
		} catch (Exception e) {
			e.printStackTrace();
			Assert.fail();
			
		}
	}
}
