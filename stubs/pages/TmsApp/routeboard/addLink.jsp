<!DOCTYPE html>
<!-- Stand-in for the TMS host: the Add Link window of a proof of delivery. -->
<html><head><title>Add Link</title></head><body>
Link <input name="sURI"> <select name="sDisplayType"><option>Document</option><option>POD</option></select>
<input type="button" value="Save" onclick="localStorage.setItem('deliveredLoad', 'SBLD31'); setTimeout(function () { window.close(); }, 500);">
</body></html>
