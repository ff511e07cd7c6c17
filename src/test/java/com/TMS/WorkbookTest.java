/*
 * Checks how ReadExcelFile splits one sheet into enterprise key/value data and an option list. It
 * also checks how ConfigurationFile.readConfigFile takes the wait timer, enterprise name and
 * install name from config.properties and the workbook it names. The workbook helper also writes
 * the option-list workbooks the flow tests use, under target/workbooks.
 */
package com.TMS;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertNull;

import com.TMS.admin.ConfigurationFile;
import com.TMS.admin.ReadExcelFile;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.testng.annotations.Test;

/** The rules of ReadExcelFile and ConfigurationFile, on workbooks the test writes. */
public class WorkbookTest {

	/** Writes a workbook of key / value rows; a null value leaves the cell empty, a number stays a number. */
	static String workbook(String name, Object... keysAndValues) throws Exception {
		// createDirectories succeeds if the folder already exists, and FileOutputStream truncates,
		// so a later call with the same name overwrites the earlier workbook.
		Path file = Files.createDirectories(Paths.get("target", "workbooks")).resolve(name);
		try (Workbook workbook = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file.toFile())) {
			Sheet sheet = workbook.createSheet("Enterprise");
			for (int i = 0; i < keysAndValues.length; i += 2) {
				// Each key/value pair fills one row, so arguments 2 and 3 land in row 1. An odd
				// argument count fails when the last key's value is read.
				Row row = sheet.createRow(i / 2);
				row.createCell(0).setCellValue((String) keysAndValues[i]);
				if (keysAndValues[i + 1] instanceof Integer) {
					// Integers become numeric cells. The first test shows 8443 read back as the
					// string "8443".
					row.createCell(1).setCellValue((Integer) keysAndValues[i + 1]);
				} else if (keysAndValues[i + 1] != null) {
					row.createCell(1).setCellValue((String) keysAndValues[i + 1]);
				}
			}
			workbook.write(out);
		}
		return file.toString();
	}

	@Test
	public void enterpriseRowsAndOptionListAreReadApart() throws Exception {
		// The "Option List" row with no value divides the sheet: rows above it are enterprise data
		// and rows below it are options, as the asserts check both ways.
		String file = workbook("sections.xlsx", "Your username", "alice", "Port", 8443, "Option List", null,
				"Customer Rates & Invoicing", 0, "Parcel", "1");
		Map<String, String> data = ReadExcelFile.readEnterpriseData(file);
		assertEquals(data.get("Your username"), "alice");
		assertEquals(data.get("Port"), "8443");
		assertFalse(data.containsKey("Customer Rates & Invoicing"));
		Map<String, Integer> options = ReadExcelFile.optionListValues(file);
		assertEquals(options.get("Customer Rates & Invoicing"), Integer.valueOf(0));
		assertEquals(options.get("Parcel"), Integer.valueOf(1));
		assertFalse(options.containsKey("Your username"));
	}

	@Test
	public void missingOptionListYieldsNoOption() throws Exception {
		String file = workbook("no-options.xlsx", "Your username", "alice");
		assertNull(ReadExcelFile.optionListValues(file).get("Customer Rates & Invoicing"));
	}

	@Test
	public void configurationTakesTheInstallNameFromTheKeyItNames() throws Exception {
		Path config = Paths.get("config.properties");
		byte[] shipped = Files.readAllBytes(config);
		// customer_Install_Name names a workbook key, not the install name itself. "Install" maps
		// to "ACME" in the first workbook, and the second workbook has no such row, which leaves
		// the name null.
		String lines = "file_path=%s\nchrome_driver_path=driver\nenterprise_Name=Ent\nwait_timer=250\ncustomer_Install_Name=Install\n";
		try {
			Files.write(config, String.format(lines, workbook("install.xlsx", "Install", "ACME", "Ent", "ACME Inc")).getBytes());
			ConfigurationFile.readConfigFile();
			assertEquals(ConfigurationFile.customerInstallName, "ACME");
			assertEquals(ConfigurationFile.sleepTimer, 250);
			assertEquals(ConfigurationFile.MG_CUSTOMER_ENTERPRISE_NAME, "Ent");
			Files.write(config, String.format(lines, workbook("no-install.xlsx", "Ent", "ACME Inc")).getBytes());
			ConfigurationFile.readConfigFile();
			assertNull(ConfigurationFile.customerInstallName);
		} finally {
			// The shipped config.properties bytes are written back and reread, so later tests use
			// the shipped settings even if an assert fails.
			Files.write(config, shipped);
			ConfigurationFile.readConfigFile();
		}
	}
}
