/*
 * Runs the TestNG suites named on the command line: each argument is trimmed, prefixed with
 * ./Suites/, and the resulting list is handed to a fresh TestNG instance, which runs them.
 */
package com.TMS.mainexecutor;

import java.util.List;

import org.apache.log4j.Logger;
import org.testng.TestNG;
import org.testng.collections.Lists;

public class MainExecutor {
	private static Logger log = Logger.getLogger(MainExecutor.class.getName());
		
   public static void main(String[] args) {
	   log.info("============================================Execution Started========================================");
		// Setup of TestNG    
		TestNG testng = new TestNG(); 
	    log.info("testng : " +testng);
		List<String> suites = Lists.newArrayList();		
		// With no arguments it fails here, before any suite is loaded.
		if(args.length == 0){
			throw new RuntimeException("Please pass TestNG XML file name");
		}
		for(int i=0;i<args.length;i++){
			suites.add("./Suites/" +args[i].trim());	
		}
		 log.info("suites : " +suites);
		testng.setTestSuites(suites);    
		// Run TestNG    
		testng.run(); 
	}
}
