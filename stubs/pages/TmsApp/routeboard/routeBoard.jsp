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
<tr><td><label>Location Code</label></td><td><a href="#">Shipper location</a></td></tr>
<tr><td><label>Location Code</label></td><td><a href="#">Consignee location</a></td></tr></table>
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
<tr><td><label>Complete Date</label></td><td><a href="#">Now</a></td></tr></table>
<ul><li>Quote Confirmation</li><li>Complete</li><li>Rate Too High</li></ul>
<span>Send Email</span> <span>Accept Quote</span> <span>Update Activity</span> <span>Finalize Quote</span>
Phone <input name="phone"> <span title="Include historical loads">History</span>
<h3>Loads</h3>
<div class="grid-body"><table>
<tr><td>SBLD30</td><td><span>+1</span> <span>+2</span> <span>+3</span> <span>+4</span></td></tr>
<tr><td>SBLD31</td><td><span>+1</span> <span>+2</span> <span>+3</span> <span>+4</span></td></tr>
</table></div>
<p><a href="#"><span><span><span>Assign Rate</span></span></span></a> <span>Assign Carrier Rate</span>
<span>Send Tender</span> <span>Book</span> <span>Dispatch</span> <span>Confirm Pickup</span>
<span>Set Arrival / Departure</span> <span>Call Check</span> <span>Add POD</span> <span>Enter Invoice</span></p>
<iframe src="loadFrame.jsp" width="700" height="260"></iframe> <span class="icon-delete">Close</span>
<div>Assign Carrier Rate <a href="#">source carriers</a></div>
<span>From Contract</span> <span>From Carrier</span>
<table>
<tr><td><div>&#9744;</div></td><td><div>MGC1</div></td></tr>
<tr><td><div>&#9744;</div></td><td><div>MGC3</div></td></tr>
<tr><td><div>&#9744;</div></td><td><div>MGC4</div></td></tr>
<tr><td><div>&#9744;</div></td><td><div>MGC6</div></td></tr>
<tr><td><div>&#9744;</div></td><td><div>CPUP</div></td></tr>
<tr><td><div>&#9744;</div></td><td><div>MG Carrier 5</div></td></tr>
</table>
<a href="#"><span><span><span>OK</span></span></span></a>
<table>
<tr><td><div>MG Carrier 1</div></td><td>MGC1</td><td>USD 500.00</td><td><div><img alt="use" width="16" height="16"></div></td></tr>
<tr><td><div>MG Carrier 3</div></td><td>MGC3</td><td>USD 520.00</td><td><div><img alt="use" width="16" height="16"></div></td></tr>
<tr><td><div>MG Carrier 4</div></td><td>MGC4</td><td>USD 540.00</td><td><div><img alt="use" width="16" height="16"></div></td></tr>
<tr><td><div>MG Carrier 6</div></td><td>MGC6</td><td>USD 560.00</td><td><div><img alt="use" width="16" height="16"></div></td></tr>
<tr><td><div>Customer Pickup</div></td><td>CPUP</td><td>USD 0.00</td><td><div><img alt="use" width="16" height="16"></div></td></tr>
</table>
<a href="#"><span><span><span>Close</span></span></span></a> <a href="#"><span><span><span>Close</span></span></span></a>
<p><label>Manual</label>
<table><tr><td><label>Carrier Name:</label></td><td><a href="#">find</a></td></tr></table>
<a href="#"><span><span><span>Report Format</span></span></span></a><table><tbody><tr><td><table><tbody><tr><td><input value="Base Report"></td><td><div>&#9662;</div></td></tr></tbody></table></td></tr></tbody></table>
<ul><li>Base Report</li><li>Active Carriers</li><li>Seaports</li></ul>
<div><label>Pickup Departure Date</label></div><div><a href="#">Now</a></div>
<a href="#"><span><span><span>Submit</span></span></span></a></p>
<table><tr><td><label>Actual</label></td><td><a href="#">Arrived now</a></td></tr>
<tr><td><label>Actual</label></td><td><a href="#">Departed now</a></td></tr></table>
<p>Invoice <input name="invoiceDetailsNumber"> Fuel Surcharge <input name="priceSheetChargeRate3"></p>

<h3>Ocean</h3>
<span class="icon-open-menu open-left clickable">Menu</span> <div>Execute Ocean</div>
<table>
<tr><td><label>Charges</label></td><td><a href="#">view</a> <a href="#">edit</a></td></tr>
<tr><td><label>Port of Loading</label></td><td><div><table><tr><td><input name="portOfLoading"></td></tr></table><a href="#">find</a></div></td></tr>
<tr><td><label>Port of Discharge</label></td><td><div><table><tr><td><input name="portOfDischarge"></td></tr></table><a href="#">find</a></div></td></tr>
</table>
<table><tr><td><div>&#9675;</div></td><td><div>ORD</div></td></tr><tr><td><div>&#9675;</div></td><td><div>ATL</div></td></tr></table>
<div><label>Rate</label></div><table><tr><td><input name="oceanRate"></td></tr></table>
<a href="#"><span><span>Save Charges</span></span></a>
<table><tbody><tr><td><label>Departure</label></td><td><div><div><div><input name="departureDate"></div></div></div></td></tr></tbody></table>
<table><tbody><tr><td>at</td><td><table><tbody><tr><td>05:00 PM</td><td>&#9662;</td></tr></tbody></table></td></tr></tbody></table>
<table><tbody><tr><td><label>Arrival</label></td><td><div><div><div><input name="arrivalDate"></div></div></div></td></tr></tbody></table>
<table><tbody><tr><td>at</td><td><table><tbody><tr><td>05:00 PM</td><td>&#9662;</td></tr></tbody></table></td></tr></tbody></table>
<ul><li>05:00 PM</li><li>05:00 PM</li></ul>
<p><span>Group By</span><span><select class="mg-select-list"><option value="none">None</option><option value="route">Routes</option></select></span></p>
</body></html>
