<%@ page contentType="text/html; charset=UTF-8" import="java.util.Arrays" %>
<%! private String show(Object value) { return value instanceof Object[] ? Arrays.toString((Object[]) value) : String.valueOf(value); } %>
<html>
<head><title>Parsed specification</title></head>
<body>
<h1>Parsed specification</h1>
<table border="1">
	<tr><td>Description</td><td><%= show(request.getAttribute("description")) %></td></tr>
	<tr><td>Product</td><td><%= show(request.getAttribute("product")) %></td></tr>
	<tr><td>Calculation</td><td><%= show(request.getAttribute("Calculation")) %></td></tr>
	<tr><td>Role specifications</td><td><%= show(request.getAttribute("allRoleSpecs")) %></td></tr>
	<tr><td>Kinds</td><td><%= show(request.getAttribute("kind")) %></td></tr>
</table>
</body>
</html>
