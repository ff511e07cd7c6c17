<!DOCTYPE html>
<!-- Stand-in for the TMS host: the load action frame (tender, proof of delivery, call check). -->
<html><body>
<input type="button" value="Send" onclick="alert('Tender sent')">
<table><tr><td>POD Information</td></tr><tr><td><a href="#">Add POD information</a></td></tr>
<tr><td>POD Links</td></tr><tr><td><a href="#" onclick="window.open('addLink.jsp', 'addLink', 'width=500,height=300'); return false;">+</a></td></tr></table>
Signature <input name="sSignatureName"> <select name="oidEvent"><option>Delivered</option></select>
<input type="button" value="Save" onclick="localStorage.setItem('deliveredLoad', 'SBLD31')">
<p>Call check <input name="newSCPostal"> <input name="newSCCity"> <input name="newSCState"> <input name="newSCComments">
<input type="button" value=" Save " onclick="alert('Call check saved')"></p>
</body></html>
