<!DOCTYPE html>
<!-- Stand-in for the TMS host: the admin page, with its menu and the AppBody > Detail frames. -->
<html><head><title>TMS Admin</title></head><body>
<span>Company</span>
<table><tr><td>Admin</td><td>Current Company</td><td>Users</td></tr><tr><td>Users</td></tr></table>
<iframe id="AppBody" src="appBody.jsp" width="900" height="300"></iframe>
</body></html>
