/*
 * Logs in as a TestNG test. It reads the enterprise data map through ReadExcelFile from the path
 * in ConfigurationFile, takes the username, password and server DNS entries by exact key, and
 * builds the HTTPS login URL from the DNS value. It then opens that URL and submits the login
 * form, logging the password only as a mask; any exception is logged and fails the test.
 */
package com.TMS.admin;

import com.TMS.util.CommonUtil;

import java.util.Map;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.testng.Assert;
import org.testng.annotations.Test;

public class Login extends DriverInitialization{

	private static final Logger log = Logger.getLogger(Login.class.getName());
	
	@Test
	public void login() {
		try {
			log.info("Inside login method");
			String url = "";
			String username = "";
			String password = "";
			Map<String, String> enterpriseDataMap = ReadExcelFile.readEnterpriseData(ConfigurationFile.filePathToRead);
			for(Map.Entry<String, String> enterpriseData : enterpriseDataMap.entrySet()) {
				if(enterpriseData.getKey().equals("Your username")) {
					username = enterpriseData.getValue();
					log.info("user name : "+username);
				}
				if(enterpriseData.getKey().equals("Your password")) {
					password = enterpriseData.getValue();
					log.info("password : ******");
				}
				if(enterpriseData.getKey().equals("Install Server dns")) {
					// The DNS value is placed between the https scheme and the fixed host and
					// login page suffix.
					url = "https://"+enterpriseData.getValue()
					+".tms-host.example/TmsApp/login/mgLogin.jsp?inline=true";
					log.info("server url : "+url);
				}
			}
			getDriver().get(url);
			CommonUtil.setValueFunction(username, By.name("UserId"));
			log.info("set value to user id");
			CommonUtil.setValueFunction(password, By.name("Password"));
			log.info("set value to password");
			CommonUtil.clickFunction(By.name("submitbutton"));
			log.info("clicks on sign in button");
			log.info("Login Successfully");
		}catch (Exception e) {
			e.printStackTrace();
			log.info("Exception in login method : "+e);
			Assert.fail();
		}
	}
}
