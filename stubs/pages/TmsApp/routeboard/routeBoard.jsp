<!DOCTYPE html>
<!-- Stand-in for the TMS host: the route board, on which the order, load and invoice screens stand. -->
<html><head><title>TMS Route Board</title></head><body>
<div class="mask" style="display:none">Loading...</div>
<span>Route Board</span> <span>Company</span> <span>MGT Sandbox</span>

<h3>Add</h3>
<span class="icon-add">+</span> <span>Shipping Order</span> <span>Manual Quote</span> <span>Route / Load</span> <span>House Bill</span>
<div><input placeholder="Search Enterprise"></div>
<table><tr><td><span>MGT Sandbox</span></td></tr><tr><td><span>MGT Cust A</span></td></tr></table>

<h3>Shipping order</h3>
<div><div><span>Bill To Location</span></div></div><div>MGT Bill To, 100 Main St, Chicago IL</div>
<h4>Shipper</h4>
<div><label><div><span>Name</span></div></label><input value="Sample Shipper"></div>
<div><label><div><span>Code</span></div></label><input value="LOC24"></div>
<div><label><div><span>Address</span></div></label><input value="100 Main St"></div>
<div><label><div><span>City</span></div></label><input value="Chicago"></div>
<div><label><div><span>Postal Code</span></div></label><input value="60601"></div>
<div><label><div><span>Contact</span></div></label><input value="Pat Shipper"></div>
<div><label><div><span>Phone</span></div></label><input value="3125550100"></div>
<div><label><div><span>Email</span></div></label><input value="ship@example.com"></div>
<div><label><div><span>Country</span></div></label><select><option>USA</option></select></div>
<div><label><div><span>State</span></div></label><select><option>IL</option></select></div>
<h4>Items Picked Up</h4>
<div><label><div><span>description</span></div></label><input value="Freight All Kind"></div>
<div><label><div><span>Id</span></div></label><input value="Item1"></div>
<div><label><div><span>actual Quantity</span></div></label><input value="10"></div>
<div><label><div><span>actual weight</span></div></label><input value="1000"></div>
<div><label><div><span>Cube</span></div></label><input value="40"></div>
<div><label><div><span>Value</span></div></label><input value="5000"></div>
<div><label><div><span>Commodity</span></div></label><select><option>FAK</option></select></div>
<div><label><div><span>Freight Class</span></div></label><select><option>50</option></select></div>
<div><label><div><span>Cube UOM</span></div></label><select><option>CFT</option></select></div>
<h4>Consignee</h4>
<div><label><div><span>Name</span></div></label><input value="Sample Consignee"></div>
<div><label><div><span>Code</span></div></label><input value="LOC12"></div>
<div><label><div><span>Address</span></div></label><input value="200 Peach St"></div>
<div><label><div><span>City</span></div></label><input value="Atlanta"></div>
<div><label><div><span>Postal Code</span></div></label><input value="30301"></div>
<div><label><div><span>Contact</span></div></label><input value="Lee Consignee"></div>
<div><label><div><span>Phone</span></div></label><input value="4045550100"></div>
<div><label><div><span>Email</span></div></label><input value="drop@example.com"></div>
<div><label><div><span>Country</span></div></label><select><option>USA</option></select></div>
<div><label><div><span>State</span></div></label><select><option>GA</option></select></div>
<div><label><div><span>PO Number</span></div></label><input></div>
<button>Create Shipping Order</button><button>&#9662;</button>
<ul><li>Modify and Copy</li><li>Create Copies</li></ul>
<p>Copies <input name="numberOfCopies" value="1"> <button>Yes</button>
Offsets <input name="copies.0.offset"> <input name="copies.1.offset"></p>
<div><div><div><div><span>Create Copies</span></div></div></div><input name="copyCount" value="1"></div>
<button>Create</button> <span>Save</span>

<h3>Route / Load and House Bill</h3>
<input placeholder="Choose enterprise by name or acct number">
<table><tr><td><label>Items for drop:</label></td><td><table><tr><td><input></td><td>&#9662;</td></tr></table></td></tr>
<tr><td><label>Location Code</label></td><td><a>Shipper location</a></td></tr>
<tr><td><label>Location Code</label></td><td><a>Consignee location</a></td></tr></table>
<ul><li>Item1: Freight All Kind</li></ul>
<span>Clear</span> <input name="locationLocationCode"> <span>Search</span>
<table><tr><td><div>LOC12</div></td></tr></table>
<span>Save and Close</span> <span>OK</span>
<p><span class="clickable text report-pill report-pill-left">EL</span><span>SO</span></p>

<h3>Manual quote</h3>
<span class="report-name">Base</span> <span>Just created</span> <span>+4</span>
<span>Assign Customer Rate</span> <label>System</label> <span>Ok</span>
<table><tr><td><div>&#9675;</div></td><td><div>USD $212.92</div></td></tr></table>
<span>Save Selected Rate</span> <span>Send Customer Confirmation</span> To <input name="to">
<table><tr><td><label>Attachment</label></td><td><table><tr><td><input></td><td><div>&#9662;</div></td></tr></table></td></tr>
<tr><td><label>Status</label></td><td><table><tr><td><input></td><td><div>&#9662;</div></td></tr></table></td></tr>
<tr><td><label>Complete Date</label></td><td><a>Now</a></td></tr></table>
<ul><li>Quote Confirmation</li><li>Complete</li><li>Rate Too High</li></ul>
<span>Send Email</span> <span>Accept Quote</span> <span>Update Activity</span> <span>Finalize Quote</span>
Phone <input name="phone"> <span title="Include historical loads">History</span>
<h3>Loads</h3>
<div class="grid-body"><table>
<tr><td>SBLD30</td><td><span>+1</span> <span>+2</span> <span>+3</span> <span>+4</span></td></tr>
<tr><td>SBLD31</td><td><span>+1</span> <span>+2</span> <span>+3</span> <span>+4</span></td></tr>
</table></div>
<p><a><span><span><span>Assign Rate</span></span></span></a> <span>Assign Carrier Rate</span>
<span>Send Tender</span> <span>Book</span> <span>Dispatch</span> <span>Confirm Pickup</span>
<span>Set Arrival / Departure</span> <span>Call Check</span> <span>Add POD</span> <span>Enter Invoice</span></p>
<iframe src="loadFrame.jsp" width="700" height="260"></iframe> <span class="icon-delete">Close</span>
<div>Assign Carrier Rate <a>source carriers</a></div>
<span>From Contract</span> <span>From Carrier</span>
<table>
<tr><td><div>&#9744;</div></td><td><div>MGC1</div></td></tr>
<tr><td><div>&#9744;</div></td><td><div>MGC3</div></td></tr>
<tr><td><div>&#9744;</div></td><td><div>MGC4</div></td></tr>
<tr><td><div>&#9744;</div></td><td><div>MGC6</div></td></tr>
<tr><td><div>&#9744;</div></td><td><div>CPUP</div></td></tr>
<tr><td><div>&#9744;</div></td><td><div>MG Carrier 5</div></td></tr>
</table>
<a><span><span><span>OK</span></span></span></a>
<table>
<tr><td><div>MG Carrier 1</div></td><td>MGC1</td><td>USD 500.00</td><td><div><img alt="use" width="16" height="16"></div></td></tr>
<tr><td><div>MG Carrier 3</div></td><td>MGC3</td><td>USD 520.00</td><td><div><img alt="use" width="16" height="16"></div></td></tr>
<tr><td><div>MG Carrier 4</div></td><td>MGC4</td><td>USD 540.00</td><td><div><img alt="use" width="16" height="16"></div></td></tr>
<tr><td><div>MG Carrier 6</div></td><td>MGC6</td><td>USD 560.00</td><td><div><img alt="use" width="16" height="16"></div></td></tr>
<tr><td><div>Customer Pickup</div></td><td>CPUP</td><td>USD 0.00</td><td><div><img alt="use" width="16" height="16"></div></td></tr>
</table>
<a><span><span><span>Close</span></span></span></a> <a><span><span><span>Close</span></span></span></a>
<p><label>Manual</label>
<table><tr><td><label>Carrier Name:</label></td><td><a>find</a></td></tr></table>
<a><span><span><span>Report Format</span></span></span></a><table><tbody><tr><td><table><tbody><tr><td><input value="Base Report"></td><td><div>&#9662;</div></td></tr></tbody></table></td></tr></tbody></table>
<ul><li>Base Report</li><li>Active Carriers</li><li>Seaports</li></ul>
<div><label>Pickup Departure Date</label></div><div><a>Now</a></div>
<a><span><span><span>Submit</span></span></span></a></p>
<table><tr><td><label>Actual</label></td><td><a>Arrived now</a></td></tr>
<tr><td><label>Actual</label></td><td><a>Departed now</a></td></tr></table>

<h3>Ocean</h3>
<span class="icon-open-menu open-left clickable">Menu</span> <div>Execute Ocean</div>
<table>
<tr><td><label>Charges</label></td><td><a>view</a> <a>edit</a></td></tr>
<tr><td><label>Port of Loading</label></td><td><div><table><tr><td><input name="portOfLoading"></td></tr></table><a>find</a></div></td></tr>
<tr><td><label>Port of Discharge</label></td><td><div><table><tr><td><input name="portOfDischarge"></td></tr></table><a>find</a></div></td></tr>
</table>
<table><tr><td><div>&#9675;</div></td><td><div>ORD</div></td></tr><tr><td><div>&#9675;</div></td><td><div>ATL</div></td></tr></table>
<div><label>Rate</label></div><table><tr><td><input name="oceanRate"></td></tr></table>
<a><span><span>Save Charges</span></span></a>
<table><tbody><tr><td><label>Departure</label></td><td><div><div><div><input name="departureDate"></div></div></div></td></tr></tbody></table>
<table><tbody><tr><td>at</td><td><table><tbody><tr><td>05:00 PM</td><td>&#9662;</td></tr></tbody></table></td></tr></tbody></table>
<table><tbody><tr><td><label>Arrival</label></td><td><div><div><div><input name="arrivalDate"></div></div></div></td></tr></tbody></table>
<table><tbody><tr><td>at</td><td><table><tbody><tr><td>05:00 PM</td><td>&#9662;</td></tr></tbody></table></td></tr></tbody></table>
<ul><li>05:00 PM</li><li>05:00 PM</li></ul>
<p><span>Group By</span><span><select class="mg-select-list"><option value="none">None</option><option value="route">Routes</option></select></span></p>
<h3>Truckload</h3>
<div><div><span>Total Customer Rate</span></div><a>edit</a></div>
<table><tr><td><label>Amount</label></td><td><input name="customerRateAmount"></td></tr>
<tr><td><label>Completed Date</label></td><td><a>Now</a></td></tr></table>
<p>Driver <input name="driverName"> <input name="driverPhone"> <input name="driverCity"> <input name="driverState"> <input name="driverPostalCode"></p>
<div><span><span><span><span>USD 540.00</span></span></span></span><div>Rate card tools</div></div>
<span>Modify</span>
<div class="rate-card"><div>Line Haul</div><div>Advance Fee</div><div>Accessorials</div>
<div><div><div><table><tbody><tr><td><div>Fuel Surcharge</div></td></tr></tbody></table></div></div></div>
<div><div><div>
<table><tbody><tr><td><table><tbody><tr><td><input value="FSC"></td><td><div>&#9662;</div></td></tr></tbody></table></td></tr></tbody></table>
<table><tbody><tr><td>per load</td></tr></tbody></table><table><tbody><tr><td>USD</td></tr></tbody></table>
<table><tbody><tr><td><table><tbody><tr><td><input name="fuelSurchargeRate"></td></tr></tbody></table></td></tr></tbody></table>
</div></div></div></div>
<ul><li>School Delivery</li><li>Residential Delivery</li></ul>
<div class="load-amount-section">Load amount USD 540.00</div>
<h3>Invoices</h3>
<a>Invoices</a> <span class="icon-invoice">$</span> <span>Invoices</span>
<a><span><span><span>Report Format</span></span></span></a><table><tbody><tr><td><table><tbody><tr><td><input value="Carrier Invoices"></td><td><div>&#9662;</div></td></tr></tbody></table></td></tr></tbody></table>
<ul><li onclick="deliveredLoads()">Delivered Loads without Invoices</li><li>Delivered Loads with Invoices</li>
<li>*Carrier Invoices In Audit</li><li>*Carrier Invoices Pending Extract</li><li>*Carrier Invoices Rejected</li><li>Carrier Invoices Extracted</li></ul>
<table id="deliveredLoads"></table>
<a><span><span><span>Add Carrier Invoice</span></span></span></a>
<div><table><tbody><tr><td><div>Primary Reference</div></td></tr></tbody></table>
<table><tbody><tr><td><div>Begins</div></td></tr></tbody></table>
<table><tbody><tr><td>=</td><td><input name="primaryReference"></td></tr></tbody></table></div>
<div><table><tbody><tr><td><div>Carrier SCAC</div></td></tr></tbody></table>
<table><tbody><tr><td><div>Equals</div></td></tr></tbody></table>
<table><tbody><tr><td>=</td><td><input name="carrierScac"></td></tr></tbody></table></div>
<a onclick="findLoads()"><span><span><span>Use</span></span></span></a> <a onclick="findLoads()"><span><span><span>Use</span></span></span></a>
<table id="foundLoads"></table>
<table><tr><td><div class="mg-grid-row-radio">&#9675;</div></td><td>SBLD21</td><td>MGC6</td></tr></table>
<a><span><span><span>Add Invoice</span></span></span></a>
<table><tr><td><label>Invoice Number:</label></td><td><input name="invoiceDetailsNumber"></td></tr></table>
<span onclick="alert('Extract details')">Details</span>
<div><span><span>Invoice Details</span></span><div><img alt="minimize" width="16" height="16"></div></div>
<table><tbody>
<tr><td><input name="priceSheetChargeEdiCode0" value="400"></td><td>&#9662;</td><td><input name="priceSheetChargeRate0" value="540.00"></td></tr>
<tr><td><input name="priceSheetChargeEdiCode1" value="ADV"></td><td>&#9662;</td><td><input name="priceSheetChargeRate1"></td></tr>
<tr><td><input name="priceSheetChargeEdiCode2" value="ACC"></td><td>&#9662;</td><td><input name="priceSheetChargeRate2"></td></tr>
<tr><td><input name="priceSheetChargeEdiCode3" value="FSC"></td><td>&#9662;</td><td><input name="priceSheetChargeRate3"></td></tr>
<tr><td><input name="priceSheetChargeEdiCode4" value="ADV"></td><td>&#9662;</td><td><input name="priceSheetChargeRate4"></td></tr>
<tr><td><input name="priceSheetChargeEdiCode5"></td><td>&#9662;</td><td><input name="priceSheetChargeRate5"></td></tr>
<tr><td><input name="priceSheetChargeEdiCode6"></td><td>&#9662;</td><td><input name="priceSheetChargeRate6"></td></tr>
</tbody></table>
<table>
<tr><td><div>&#9675;</div></td><td><div>+</div></td><td><div>SBLD21</div></td><td><div>Truckload</div></td><td><div>540.00</div></td><td>MGC6</td><td>123</td><td>Audit Duplicate</td></tr>
<tr><td><div>&#9675;</div></td><td><div>+</div></td><td><div>SBLD31</div></td><td><div>Truckload</div></td><td><div>540.00</div></td><td>MGC4</td><td>1234</td><td>In Audit</td></tr>
<tr><td><div>&#9675;</div></td><td><div>+</div></td><td><div>SBLD31</div></td><td><div>Truckload</div></td><td><div>590.00</div></td><td>MGC4</td><td>1234a</td><td>In Audit</td></tr>
<tr><td><div>&#9675;</div></td><td><div>+</div></td><td><div>SBLD20</div></td><td><div>Truckload</div></td><td><div>590.00</div></td><td>MGC4</td><td>1234b</td><td>In Audit</td></tr>
<tr><td><div>&#9675;</div></td><td><div>+</div></td><td><div>SBLD31</div></td><td><div>Truckload</div></td><td><div>640.00</div></td><td>MGC4</td><td>2626</td><td>In Audit</td></tr>
<tr><td><div>&#9675;</div></td><td><div>+</div></td><td><div>SBLD31</div></td><td><div>Truckload</div></td><td><div>640.00</div></td><td>MGC4</td><td>3333</td><td>In Audit</td></tr>
<tr><td><div>&#9675;</div></td><td><div>+</div></td><td><div>SBLD31</div></td><td><div>Truckload</div></td><td><div>640.00</div></td><td>MGC4</td><td>3434</td><td>In Audit</td></tr>
<tr><td><div>&#9675;</div></td><td><div>+</div></td><td><div>SBLD31</div></td><td><div>Truckload</div></td><td><div>640.00</div></td><td>MGC4</td><td>5353</td><td>In Audit</td></tr>
<tr><td><div>&#9675;</div></td><td><div>+</div></td><td><div>SBLD30</div></td><td><div>Truckload</div></td><td><div>540.00</div></td><td>MGC1</td><td>5555</td><td>Ready to Extract</td></tr>
</table>
<div>Audit Invoice <a title="Audit Invoice"><img class="bluebtn" alt="audit" width="16" height="16"></a></div>
<div>Audit Duplicate <a>audit</a></div> <div>Audit By Accounting <a>audit</a></div>
<p><a><span><span><span>Approve</span></span></span></a> <a><span><span><span>Approve</span></span></span></a>
<a><span><span><span>Approve</span></span></span></a> <a><span><span><span>Approve</span></span></span></a>
<a><span><span><span>Reject</span></span></span></a> <a><span><span><span>Reject</span></span></span></a>
<a><span><span><span>Reject</span></span></span></a> <a><span><span><span>Reject</span></span></span></a>
<a><span><span><span>Reject and Create New</span></span></span></a></p>
<table><tr><td><label>Settlement Reason:</label></td><td><table><tbody><tr><td><input></td><td><div>&#9662;</div></td></tr></tbody></table></td></tr>
<tr><td><label>Settlement Reason:</label></td><td><table><tbody><tr><td><input></td><td><div>&#9662;</div></td></tr></tbody></table></td></tr>
<tr><td><label>Extract Type</label></td><td><table><tbody><tr><td><input></td><td><div>&#9662;</div></td></tr></tbody></table></td></tr></table>
<ul><li>Management Approved</li><li>Not Duplicate Management Approved</li><li>Duplicate Not Approved</li><li>Invalid Charge</li>
<li>Incorrect Rate</li><li>Additional Post Creation Accessorial</li><li>AP Carrier Invoice XML</li></ul>
<span>Mass Update</span> <div><a>Extract</a> <span><span>Extract</span></span></div>
<table class="sajtable"><tbody><tr><td>5555</td><td><div>+</div></td></tr></tbody></table>
<img class="x-tool-img x-tool-close" alt="close" width="16" height="16"> <img class="x-tool-img x-tool-close" alt="close" width="16" height="16">
<script>
// The delivered loads without invoices: SBLD31 unless the list was emptied ("none"); a POD save delivers one again.
function deliveredLoads() {
	var load = localStorage.getItem('deliveredLoad') || 'SBLD31';
	document.getElementById('deliveredLoads').innerHTML = load === 'none' ? ''
		: '<tr><td><div>&#9675;</div></td><td><div>' + load + ' (Load ID)</div></td></tr>';
}
// Use: the loads whose reference begins with the one entered.
function findLoads() {
	var ref = document.getElementsByName('primaryReference')[0].value;
	document.getElementById('foundLoads').innerHTML = ref ? '<tr><td><div>&#9675;</div></td><td><div>' + ref + ' (Load ID)</div></td></tr>' : '';
}
</script>
</body></html>
