/*
 * Holds one static Chrome driver and one explicit wait that are shared by every test class
 * extending it. getDriver builds them only on the first call and returns the same driver
 * afterward. ConfigurationFile.chromeDriverPath must be set before that first call.
 */
package com.TMS.admin;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.WebDriverWait;
import org.testng.annotations.AfterTest;
import org.testng.annotations.BeforeTest;

public class DriverInitialization{

		public static WebDriver driver;
		protected static WebDriverWait wait;
		
		@BeforeTest
		public static WebDriver getDriver(){
			if (driver == null) {
				System.setProperty("webdriver.chrome.driver", ConfigurationFile.chromeDriverPath);
				driver = new ChromeDriver();
				// Both the implicit wait and the explicit WebDriverWait are set to 30 seconds.
				driver.manage().timeouts().implicitlyWait(30, TimeUnit.SECONDS);
				driver.manage().timeouts().pageLoadTimeout(100, TimeUnit.SECONDS);
				wait = new WebDriverWait(driver, 30);
				driver.manage().window().maximize();
			}
			return driver;
			}
	
		@AfterTest
		public void closeDriver(){
		}	
}
