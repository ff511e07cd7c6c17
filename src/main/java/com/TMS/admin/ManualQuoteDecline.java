/*
 * Runs one TestNG test that takes a manual quote through creation, rating, confirmation and
 * acceptance, then sets its activity status to 'Rate Too High'. It uses the driver and the wait
 * inherited from DriverInitialization. It creates a shipping order under the Sandbox enterprise,
 * assigns a system customer rate, emails a quote confirmation, accepts the quote, updates the
 * activity with a status and completion date, and returns to the load list with historical loads
 * included. Each step acts on the screen left by the step before, so the order of calls is fixed.
 * Fixed sleeps give the UI time to render between steps.
 */
package com.TMS.admin;

import com.TMS.util.CommonUtil;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.testng.Assert;
import org.testng.annotations.Test;

public class ManualQuoteDecline extends DriverInitialization {

	Logger log = Logger.getLogger(ManualQuoteDecline.class.getName());
	 @Test
	  public void manualQuoteDecline() {
	     try {
	    	 log.info("Inside manualQuoteDecline method");
		    	  CommonUtil.selectEnterprise("Sandbox","Manual Quote");
			  	  // Finds the PO Number input by climbing from its label span to the enclosing
			  	  // label, then stepping across to the sibling input.
			  	  CommonUtil.setValueFunction("1234567", By.xpath("//span[contains(text(),'PO Number')]//parent::div//parent::label//following-sibling::input")); 
			  	  log.info("set value to PO NUMBER");
			  	CommonUtil.clickFunction(By.xpath("//button[contains(text(), 'Create Shipping Order')]"));
			  	log.info("clicks on Create Shipping Order");
			  						    	
			  	CommonUtil.javaScriptClick(By.className("report-name"));
				    log.info("clicks on base");
			    // contains(text(),'J') is a substring test on the span's first text node, so any
			    // span with a capital J anywhere in that text matches this locator.
			    CommonUtil.clickFunction(By.xpath("//span[contains(text(),'J')]"));
			    log.info("clicks on just created");
			    
			    Thread.sleep(5000);		   
				  // presenceOfAllElementsLocatedBy returns only once at least one element matches,
				  // so the count here is at least 1. With three '+4' spans the next line clicks
				  // index 2. The list is looked up a second time and the count from this first
				  // lookup picks the element from it. Because the test is contains, a span reading
				  // '+45' also matches.
				  int xpathCount = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(),'+4')]"))).size();
				 
				  // click the last matching element
				  wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(),'+4')]"))).get(xpathCount>0?xpathCount-1:0).click();			    
			    log.info("clicks on +4");
			    		    
			    CommonUtil.clickFunction(By.xpath("//span[contains(text(),'Assign Customer Rate')]"));
			    log.info("clicks on Assign Customer Rate");
			    
			    CommonUtil.clickFunction(By.xpath("//label[contains(text(),'System')]"));
			    log.info("clicks on System checkbox");
			    
			    CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Ok')]"));
			    log.info("clicks on ok");
			    
			    Thread.sleep(3000);
			    // Selects a rate by finding the div that holds that dollar amount, climbing to its
			    // table row and clicking a div in that row. The step works only if the system
			    // rating returned exactly that amount.
			    CommonUtil.clickFunction(By.xpath("//div[contains(text(),'USD $212.92')]//parent::td//parent::tr//td//div"));
			    log.info("clicks on USD $212.92 radio button");
			    
			    CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Save Selected Rate')]"));
			    log.info("clicks on Save Selected Rate");
			    Thread.sleep(5000);
			    
			    // Uses the same last-match pattern as the '+4' click: with two 'Send Customer
			    // Confirmation' spans, index 1 is clicked.
			    int xpathCountForCustomerConfirmation = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(),'Send Customer Confirmation')]"))).size();
			    wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(),'Send Customer Confirmation')]"))).get(xpathCountForCustomerConfirmation>0?xpathCountForCustomerConfirmation-1:0).click();
			    log.info("clicks on Send Customer Confirmation");
			    
			    Thread.sleep(2000);
			    CommonUtil.setValueFunction("noemail@noemail.com", By.name("to"));
			    log.info("set value to To");

			    Thread.sleep(2000);
			    // Reaches the Attachment dropdown trigger from its label through the neighbouring
			    // table cells. The 'Quote Confirmation' item picked next exists only after this
			    // list is open.
			    CommonUtil.clickFunction(By.xpath("//label[contains(text(),'Attachment')]//parent::td//following-sibling::td//td//following-sibling::td//div"));
			    log.info("click on Attachment");
			    
			    Thread.sleep(2000);		    
			    CommonUtil.clickFunction(By.xpath("//li[contains(text(),'Quote Confirmation')]"));			    
			    log.info("selected quote confirmation value");			    
			  
			    Thread.sleep(2000); 
			    CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Send Email')]"));
			    log.info("clicks on send email");
			    // Together with the next sleep, this waits 7 seconds after sending the email
			    // before looking for Accept Quote.
			    Thread.sleep(5000);
			    
			    Thread.sleep(2000);
			    // Uses the same last-match rule again, so the latest 'Accept Quote' span on the
			    // page is the one clicked.
			    int xpathCountForAcceptQuote = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(),'Accept Quote')]"))).size();
			    wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//span[contains(text(),'Accept Quote')]"))).get(xpathCountForAcceptQuote>0?xpathCountForAcceptQuote-1:0).click();
			    log.info("clicks on Accept Quote");
			    
			    Thread.sleep(2000);
			    // Opens the Status dropdown of the activity form by the same label-to-cell path
			    // used for Attachment.
			    CommonUtil.clickFunction(By.xpath("//label[contains(text(),'Status')]//parent::td//following-sibling::td//td//following-sibling::td//div"));
			    log.info("click on status");
			    
			    Thread.sleep(2000);			    
			    // Picks 'Rate Too High' from the Status list opened above.
			    CommonUtil.clickFunction(By.xpath("//li[contains(text(),'Rate Too High')]"));			    
			    log.info("selected status value to Complete");
			    
			    
			    Thread.sleep(2000);
			    // Clicks the clock link beside Complete Date before the activity is saved with
			    // Update Activity.
			    CommonUtil.clickFunction(By.xpath("//label[contains(text(),'Complete Date')]//parent::td//following-sibling::td//a"));
			    log.info("clicks on complete date clock");
			    
			    Thread.sleep(2000);
			    CommonUtil.javaScriptClick(By.xpath("//span[contains(text(),'Update Activity')]"));
			    log.info("clicks on update activity");
			    Thread.sleep(3000);
			    
			    CommonUtil.clickFunction(By.xpath("//span[@title='Include historical loads']"));
			    log.info("clicks on Include historical loads");
			    
			    log.info("manualQuoteDecline method executed successfully");
	      }
			catch(Exception e)
			{
				// Any exception lands here: a Selenium timeout, a missing element, or an
				// InterruptedException from a sleep. It is printed and logged with its text, and
				// then Assert.fail marks the TestNG test failed.
				e.printStackTrace();
				log.info("Exception in manualQuoteDecline method : "+e);
				Assert.fail();
			}
			
	  }
}
