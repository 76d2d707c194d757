<%@ page contentType="text/html; charset=UTF-8" import="java.util.Arrays" %>
<%! private String show(Object value) { return value instanceof Object[] ? Arrays.toString((Object[]) value) : String.valueOf(value); } %>
<html>
<head><title>Parsed actual</title></head>
<body>
<h1>Parsed actual</h1>
<table border="1">
	<tr><td>Agreement</td><td><%= show(request.getAttribute("actual_agreement")) %></td></tr>
	<tr><td>Start date</td><td><%= show(request.getAttribute("start_date")) %></td></tr>
	<tr><td>End date</td><td><%= show(request.getAttribute("end_date")) %></td></tr>
	<tr><td>Properties</td><td><%= show(request.getAttribute("property")) %></td></tr>
	<tr><td>Role lists</td><td><%= show(request.getAttribute("roles")) %></td></tr>
	<tr><td>Kinds</td><td><%= show(request.getAttribute("kinds")) %></td></tr>
</table>
</body>
</html>
