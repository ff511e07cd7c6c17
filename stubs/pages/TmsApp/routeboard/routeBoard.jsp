<!DOCTYPE html>
<!-- Stand-in for the TMS host: the route board, on which the order, load and invoice screens stand. -->
<html><head><title>TMS Route Board</title></head><body>
<div class="mask" style="display:none">Loading...</div>
<span>Route Board</span> <span>Company</span> <span>MGT Sandbox</span>
</body></html>
