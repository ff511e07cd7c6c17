/*
 * Both public readers call readSection, which opens the file and scans the first sheet top to
 * bottom, splitting rows at the marker row. Enterprise data are the key/value rows above the
 * marker, and option-list rows are those below it. Each call reads the workbook again.
 */
package com.TMS.admin;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * Reads the workbook that config.properties names: its first sheet holds the enterprise data as
 * key / value rows, then a row "Option List" that starts the option-list section (option name / number).
 */
public class ReadExcelFile {

	static final String OPTION_LIST = "Option List";

	public static Map<String, String> readEnterpriseData(String filePath) throws Exception {
		return readSection(filePath, false);
	}

	public static Map<String, Integer> optionListValues(String filePath) throws Exception {
		Map<String, Integer> optionList = new LinkedHashMap<String, Integer>();
		for (Map.Entry<String, String> row : readSection(filePath, true).entrySet()) {
			// Parsing as double and then casting truncates, so "2.7" becomes 2; a non-numeric
			// value throws NumberFormatException.
			optionList.put(row.getKey(), (int) Double.parseDouble(row.getValue()));
		}
		return optionList;
	}

	private static Map<String, String> readSection(String filePath, boolean optionSection) throws Exception {
		Map<String, String> rows = new LinkedHashMap<String, String>();
		DataFormatter formatter = new DataFormatter();
		try (InputStream input = new FileInputStream(filePath); Workbook workbook = WorkbookFactory.create(input)) {
			Sheet sheet = workbook.getSheetAt(0);
			boolean inOptions = false;
			for (Row row : sheet) {
				// Rows with a blank first cell are skipped and never switch sections.
				String key = formatter.formatCellValue(row.getCell(0)).trim();
				if (key.isEmpty()) {
					continue;
				}
				if (key.equals(OPTION_LIST)) {
					inOptions = true;
				} else if (inOptions == optionSection) {
					rows.put(key, formatter.formatCellValue(row.getCell(1)).trim());
				}
			}
		}
		return rows;
	}
}
