/*
 * A TestNG UI test that drives a web invoicing screen through Selenium. It adds a carrier invoice
 * numbered 123 against a looked-up load, then finds that invoice in the Carrier Invoices In Audit
 * report. It audits the invoice twice, each time approving with a different settlement reason, and
 * ends on the Carrier Invoices Pending Extract report. Every step relies on the page or dialog
 * left open by the step before it, so the order cannot be changed. The `driver` and `wait` fields
 * come from `DriverInitialization`. The test has no assertion of its own, so it passes whenever
 * every step runs without an exception.
 */
package com.TMS.admin;

import com.TMS.util.CommonUtil;

import java.util.List;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.testng.Assert;
import org.testng.annotations.Test;

public class CarFinSingle4_DuplicateApprove extends DriverInitialization {

	/**
	 * One logger per test instance, named after the class, records each UI step so a failure can
	 * be placed after the last logged step.
	 */
	Logger log = Logger.getLogger(CarFinSingle4_DuplicateApprove.class.getName());
	
	@Test
	public void carFinSingle4_DuplicateApprove() {

		// CarFinSingle_4 : Duplicate Approve

		log.info("In method carFinSingle4_DuplicateApprove");

		// Any exception thrown by a step, including a `wait.until` timeout or an interrupted
		// sleep, jumps to the catch at the bottom, and all remaining steps are skipped.
		try {
			
			// Clicking on invoice page
			CommonUtil.clickFunction(By.className("icon-invoice"));
			log.info("Clicked on Invoices");
			// Selecting invoice type
			List<WebElement> Format = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(
					By.xpath("//span[contains(text(),'Report Format')]//parent::span//parent::span//parent::a//following-sibling::table//table//td//following-sibling::td")));
			// `presenceOfAllElementsLocatedBy` returns only once at least one cell matches,
			// otherwise the wait times out. Index 0 takes the first cell after the Report Format
			// label, which is clicked to open the dropdown.
			Format.get(0).click();
			log.info("Click on drop down button for Report format on main page");
			CommonUtil.clickFunction(By.xpath("//li[contains(text(),'*Carrier Invoices In Audit')]"));
			log.info("Clicked on *Carrier Invoices In Audit");
			// The SCAC and primary reference values are typed into the search fields of the Add
			// Carrier Invoice dialog below.
			String scac = "MGC6";
			String p_ref = "SBLD22";

			// Creating new Carrier invoices in Audit
				Thread.sleep(1000);
				
				wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//span[contains(text(),'Add Carrier Invoice')]")));
				
				// The fixed sleep adds delay on top of the visibility wait before the button is
				// clicked through the JavaScript helper.
				Thread.sleep(3000);
				
				CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Add Carrier Invoice')]"));
			log.info("Clicked on Add Carrier Invoice");
				
					
				Thread.sleep(1000);
				
				
				//Enter SBLD number
				
				CommonUtil.setValueFunction(p_ref, By.xpath("//div[contains(text(), 'Primary Reference')]//parent::td//parent::tr//parent::tbody//parent::table//following-sibling::table//following-sibling::table[1]//tbody//tr//td[2]//input"));
				log.info("Set value of primary reference");
	
				//EnterMGC6 in SCAC
				CommonUtil.setValueFunction(scac, By.xpath("//div[contains(text(), 'Carrier SCAC')]//parent::td//parent::tr//parent::tbody//parent::table//following-sibling::table//following-sibling::table[1]//tbody//tr//td[2]//input"));
				// Each locator climbs from the field's label to its table and takes the input in
				// the second cell of the first following table.
				log.info("Set value of SCAC");
				
				
				
				Thread.sleep(3000);

				//Click on USE 
				wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//a//span[contains(text(), 'Use')]")));
				
				// The Use button is clicked only after the visibility wait above succeeds.
				CommonUtil.javaScriptClick(By.xpath("//a//span[contains(text(), 'Use')]"));
				log.info("Clicked on Use Button");
				
				// The locator matches any grid radio by class, so the first matching record is
				// chosen whatever its reference is.
				CommonUtil.clickFunction(By.xpath("//div[@class='mg-grid-row-radio']"));
				log.info("Clicked on radio button in found record");
				
				CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Add Invoice')]"));
				log.info("Clicked on 'Add Invoice' Button");
				
				Thread.sleep(2000);
				
				//Set value of invoice number
				CommonUtil.setValueFunction("123", By.name("invoiceDetailsNumber"));
				// The invoice number 123 is the key used later to find this invoice in the audit
				// report.
				log.info("Set value of invoice number textbox to 123");
				
				Thread.sleep(2000);
				
				//save the invoice details
				CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Save')]"));
				log.info("Save Invoice Details");
				
				Thread.sleep(3000);
				
				//clicking on OK of success message
				CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'OK')]"));
				log.info("Clicked on OK of success message");
				
				Thread.sleep(1000);
				
				///////////////////////// Searching the invoice ///////////////////////////
				
				//clicking on carrier invoices in audit
				List<WebElement> Format2 = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(
						By.xpath("//span[contains(text(),'Report Format')]//parent::span//parent::span//parent::a//following-sibling::table//table//td//following-sibling::td")));
				// The dropdown is looked up again rather than reusing `Format`, so the click
				// targets the element as it exists after the save dialogs.
				Format2.get(0).click();
				log.info("Click on drop down button for Report format on main page");
				
				
				CommonUtil.clickFunction(By.xpath("//li[contains(text(),'*Carrier Invoices In Audit')]"));
				log.info("Clicked on *Carrier Invoices In Audit");
			
			//Click on the first invoice with number 123
			
			WebElement element1 = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//td[text()='123']//parent::tr//td//following-sibling::td//div"))).get(3);
			// Index 3 is taken from one flat list of divs across every row whose cell reads
			// exactly 123. If two such rows exist with two divs each, index 3 is the second row's
			// second div. A `driver` that is not a `JavascriptExecutor` fails this cast, and the
			// exception is caught below.
			JavascriptExecutor executor1 = (JavascriptExecutor)driver;
			executor1.executeScript("arguments[0].click();", element1);
			
			log.info("Selected 1t invoice found with number 123");
			
			//clicking on audit button of invoice 123
		            CommonUtil.clickFunction(By.xpath("//img[@class='bluebtn']"));
					log.info("Clicked on audit invoice button");
		            
					// The first audit pass starts here. It uses the same Approve, reason, confirm
					// sequence that the second pass repeats.
					Thread.sleep(3000);
					
					//Click on Approve button
					WebElement element = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[text()=\"Approve\"]"))).get(0);
					// Index 0 is the first Approve element on the page, which opens the approval
					// dialog. Once the dialog is open, more Approve elements exist, so the confirm
					// step below uses index 2.
					JavascriptExecutor executor = (JavascriptExecutor)driver;
					executor.executeScript("arguments[0].click();", element);
					
					log.info("Clicked on Approve");
					
					Thread.sleep(3000);
					
					//Click on dropdown of settlement reason
				wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//label[text()=\"Settlement Reason:\"]//parent::td//following-sibling::td//table//tbody//tr//td//following-sibling::td//div"))).get(1).click();
				
				// The settlement-reason locator yields several divs, and index 1 is the one
				// clicked to open the reason list.
				log.info("Clicked on dropdown to select rejection reason"); 
			 
		              Thread.sleep(2000);
		              
		              CommonUtil.clickFunction(By.xpath("//li[text()='Not Duplicate Management Approved']"));
		              
		              log.info("Selected Not Duplicate Management Approved");
		              
		              Thread.sleep(3000);
		              
		              //Click on approve to save changes
		              WebElement element2 = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[text()=\"Approve\"]"))).get(2);
						// Index 2 is the third Approve element, which confirms the chosen reason.
						JavascriptExecutor executor2 = (JavascriptExecutor)driver;
						executor2.executeScript("arguments[0].click();", element2);
						
						Thread.sleep(1000);
						
						log.info("Click on approve to save reason");
						
						//clicking on audit by accounting button of invoice 123
						CommonUtil.clickFunction(By.xpath("//img[@class='bluebtn']"));
						// The second audit pass reuses the same button locator and repeats the
						// approval with a different reason.
						log.info("Clicked on audit by accounting button");
							              
							Thread.sleep(3000);
											
											//Click on Approve button
						WebElement element3 = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[text()=\"Approve\"]"))).get(0);
						JavascriptExecutor executor3 = (JavascriptExecutor)driver;
						executor3.executeScript("arguments[0].click();", element3);
										
										log.info("Clicked on Approve");
										
										Thread.sleep(3000);
										
									//Click on dropdown of settlement reason
										wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//label[text()=\"Settlement Reason:\"]//parent::td//following-sibling::td//table//tbody//tr//td//following-sibling::td//div"))).get(1).click();
									
									log.info("Clicked on dropdown to select rejection reason"); 
								 
							              Thread.sleep(2000);
							              
							              // `text()=` requires an exact match, so this picks only
							              // Management Approved. With `contains()` it would also
							              // match Not Duplicate Management Approved.
							              CommonUtil.clickFunction(By.xpath("//li[text()='Management Approved']"));
							              
							              log.info("Selected Management Approved");
							              
							              Thread.sleep(3000);
							              
							              //Click on approve to save changes
										 WebElement element4 = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[text()=\"Approve\"]"))).get(2);
											JavascriptExecutor executor4 = (JavascriptExecutor)driver;
											executor4.executeScript("arguments[0].click();", element4);
								// Unlike the first pass, no log entry follows this confirm click.
								Thread.sleep(1000);
								
								///////////////// Go to carrier invoices pending extract /////////////////////////
								wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(
										By.xpath("//span[contains(text(),'Report Format')]//parent::span//parent::span//parent::a//following-sibling::table//table//td//following-sibling::td"))).get(0).click();
								log.info("Click on drop down button for Report format on main page");
								CommonUtil.clickFunction(By.xpath("//li[contains(text(),'*Carrier Invoices Pending Extract')]"));
								log.info("Clicked on *Carrier Invoices Pending Extract");

				
								
			   
		} catch (Exception e) {

			e.printStackTrace();
			log.info("Exception in carFinSingle4_DuplicateApprove method : " + e);
			// `Assert.fail()` carries no message, so the cause is only in the printed stack trace
			// and the log line above.
			Assert.fail();
		}

	}
	
}
