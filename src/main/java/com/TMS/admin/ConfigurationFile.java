/*
 * Runs before the tests to load ./config.properties from the working directory into public static
 * fields read by the other classes. DriverInitialization reads chromeDriverPath, and EmulateUser
 * reads filePathToRead and the enterprise name. It also looks up the customer install name in the
 * workbook at file_path.
 */
package com.TMS.admin;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.testng.annotations.BeforeTest;

public class ConfigurationFile{

	private static final Logger log = Logger.getLogger(ConfigurationFile.class.getName());
	public static String filePathToRead;
	public static String chromeDriverPath;
	static InputStream input = null;
	public static int sleepTimer;
	public static String customerInstallName;
	public static String MG_CUSTOMER_ENTERPRISE_NAME = null;
	
	@BeforeTest
	public static void readConfigFile()
	{
		try {
			
			// The fields are reset first because customerInstallName is only assigned when a
			// workbook key matches. Without the reset, a value from an earlier call could linger.
			filePathToRead=null;
			chromeDriverPath=null;
			sleepTimer = 0;
			customerInstallName=null;
			String filePath = ".//config.properties";
			input = new FileInputStream(filePath);
			Properties prop = new Properties();
			prop.load(input);
			input.close();
			filePathToRead = prop.getProperty("file_path");
			chromeDriverPath = prop.getProperty("chrome_driver_path");
			MG_CUSTOMER_ENTERPRISE_NAME = prop.getProperty("enterprise_Name");
			// wait_timer must be present and parse as an int. Otherwise the NumberFormatException
			// is wrapped and rethrown below.
			sleepTimer = Integer.parseInt(prop.getProperty("wait_timer"));
			log.info("chrome driver path : "+chromeDriverPath);
			log.info("file path : "+filePathToRead);
			log.info("MG customer user name : "+MG_CUSTOMER_ENTERPRISE_NAME);
			Map<String,String> enterpriseDataMap= ReadExcelFile.readEnterpriseData(filePathToRead);
			for(Map.Entry<String, String> enterpriseData : enterpriseDataMap.entrySet())
			{
				// The first workbook key equal to the customer_Install_Name property wins. If none
				// matches, the field stays null.
				if(enterpriseData.getKey().equals(prop.getProperty("customer_Install_Name"))){
					customerInstallName = enterpriseData.getValue();
					log.info("Customer Install Name : "+customerInstallName);
					break;
				}
			}
						
		} catch (Exception e) {
			e.printStackTrace();	
			// The exception is rethrown as unchecked so that a bad configuration stops the run
			// instead of letting tests start with null paths.
			throw new RuntimeException(e);
		}
	}
}
