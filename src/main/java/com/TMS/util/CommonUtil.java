/*
 * Wraps Selenium actions in retry loops that use the wait and getDriver inherited from
 * DriverInitialization. Each helper makes up to three attempts and sleeps one second after each
 * failure. On the third failure it throws a RuntimeException that wraps the last cause. A
 * successful attempt pauses briefly and then breaks out of the loop. selectEnterprise chains a
 * whole UI flow and takes its name and pauses from ConfigurationFile.
 */
package com.TMS.util;

import com.TMS.admin.ConfigurationFile;
import com.TMS.admin.DriverInitialization;

import org.apache.log4j.Logger;
import org.openqa.selenium.Alert;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;

public class CommonUtil extends DriverInitialization {

	private static final Logger log = Logger.getLogger(CommonUtil.class.getName());

	/**
	 * A failure at any step restarts the whole flow from the add icon. The text typed into the
	 * search box and the row clicked must both equal customerInstallName, a space, then entprType.
	 */
	public static void selectEnterprise(String entprType, String orderType) throws Exception {
		for (int i = 0; i < 3; i++) {
			try {
				wait.until(ExpectedConditions.elementToBeClickable(By.className("icon-add"))).click();
				log.info("Clicks on add icon");
				// orderType must not contain a single quote, because it sits inside a quoted XPath
				// literal.
				wait.until(ExpectedConditions.elementToBeClickable(By.xpath("//span[contains(text(), '" + orderType + "')]"))).click();
				log.info("Clicks on " + orderType);
				Thread.sleep(ConfigurationFile.sleepTimer);
				wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//input[@placeholder='Search Enterprise']"))).sendKeys(ConfigurationFile.customerInstallName + " " + entprType);
				log.info("search for enterprise name");
				Thread.sleep(ConfigurationFile.sleepTimer);
				// The search box is located again after the pause before ENTER is sent, which
				// triggers the search.
				wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//input[@placeholder='Search Enterprise']"))).sendKeys(Keys.ENTER);
				log.info("enter key operation");
				Thread.sleep(ConfigurationFile.sleepTimer);
				wait.until(ExpectedConditions.elementToBeClickable(By.xpath("//tr//span[contains(text(),'" + ConfigurationFile.customerInstallName + " " + entprType + "')]"))).click();
				log.info("selected " + entprType + " enterprise");
				Thread.sleep(3000);
				break;
			} catch (Exception e) {
				Thread.sleep(1000);
				// i == 2 is the third attempt; failures at i = 0 or 1 are swallowed and the loop
				// tries again.
				if (i == 2) {
					throw new RuntimeException("not found", e);
				}
			}
		}
	}

	public static void setValueFunction(String value, By element) throws Exception {
		for (int i = 0; i < 3; i++) {
			try {
				WebElement inputElement = wait.until(ExpectedConditions.visibilityOfElementLocated(element));
				// sendKeys types after any existing text, so call clearFunction first to replace a
				// value.
				inputElement.sendKeys(value);
				Thread.sleep(200);
				break;
			} catch (Exception e) {
				Thread.sleep(1000);
				if (i == 2) {
					throw new RuntimeException(element + "not found", e);
				}
			}
		}
	}

	public static void clickFunction(By element) throws Exception {
		for (int i = 0; i < 3; i++) {
			try {
				WebElement clickOperation = wait.until(ExpectedConditions.elementToBeClickable(element));
				clickOperation.click();
				Thread.sleep(200);
				break;
			} catch (Exception e) {
				Thread.sleep(1000);
				if (i == 2) {
					throw new RuntimeException(element + "not found", e);
				}
			}
		}
	}

	public static void javaScriptClick(By element) throws Exception {
		for (int i = 0; i < 3; i++) {
			try {
				WebElement clickOperation = wait.until(ExpectedConditions.elementToBeClickable(element));
				((JavascriptExecutor) getDriver()).executeScript("arguments[0].click();", clickOperation);
				Thread.sleep(200);
				break;
			} catch (Exception e) {
				Thread.sleep(1000);
				if (i == 2) {
					throw new RuntimeException(element + "not found", e);
				}
			}
		}
	}

	public static void selectFrame(By element) throws Exception {
		for (int i = 0; i < 3; i++) {
			try {
				// On success the driver's context moves into the frame, so later lookups search
				// inside it.
				wait.until(ExpectedConditions.frameToBeAvailableAndSwitchToIt(element));
				Thread.sleep(200);
				break;
			} catch (Exception e) {
				Thread.sleep(1000);
				if (i == 2) {
					throw new RuntimeException(element + "not found", e);
				}
			}
		}
	}

	public static void acceptAlert() throws Exception {
		for (int i = 0; i < 3; i++) {
			try {
				wait.until(ExpectedConditions.alertIsPresent());
				Alert alert = getDriver().switchTo().alert();
				alert.accept();
				Thread.sleep(200);
				break;
			} catch (Exception e) {
				Thread.sleep(1000);
				if (i == 2) {
					throw new RuntimeException("alert not found", e);
				}
			}
		}
	}

	public static void clearFunction(By element) throws Exception {
		for (int i = 0; i < 3; i++) {
			try {
				// Clearing only waits for visibility, as setValueFunction does, not for
				// clickability.
				WebElement clearOperation = wait.until(ExpectedConditions.visibilityOfElementLocated(element));
				clearOperation.clear();
				Thread.sleep(200);
				break;
			} catch (Exception e) {
				Thread.sleep(1000);
				if (i == 2) {
					throw new RuntimeException(element + "not found", e);
				}
			}
		}
	}
	
}
