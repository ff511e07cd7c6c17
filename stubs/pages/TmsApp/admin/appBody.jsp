<!DOCTYPE html>
<!-- Stand-in for the TMS host: the admin page's AppBody frame. -->
<html><body><iframe id="Detail" src="detail.jsp" width="800" height="200"></iframe></body></html>
