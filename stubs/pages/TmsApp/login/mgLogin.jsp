<!DOCTYPE html>
<!-- Stand-in for the TMS host: its login page. -->
<html><head><title>TMS Login</title></head><body>
<form method="get" action="../admin/mgAdmin.jsp">
<p>User <input name="UserId"></p>
<p>Password <input type="password" name="Password"></p>
<p><input type="submit" name="submitbutton" value="Sign In"></p>
</form>
</body></html>
