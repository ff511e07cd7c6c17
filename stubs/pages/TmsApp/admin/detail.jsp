<!DOCTYPE html>
<!-- Stand-in for the TMS host: the company detail frame; its third link emulates the user. -->
<html><body>
<a href="#">Expand</a> <a href="#">MGT Enterprise</a>
<table><tr><td>MGT Enterprise</td><td><a href="#">Edit</a> <a href="#">Users</a>
<a href="#" onclick="if (confirm('Emulate this user?')) top.location.href = '../routeboard/routeBoard.jsp'; return false;">Emulate</a></td></tr></table>
</body></html>
