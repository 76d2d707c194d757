<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Agreement</title></head>
<body>
<h1>Agreement</h1>
<% if (request.getAttribute("Message") != null) { %><p><%= request.getAttribute("Message") %></p><% } %>
<% if (request.getAttribute("ReturnMessage") != null) { %><pre><%= request.getAttribute("ReturnMessage") %></pre><% } %>
<h2>OnlyActualVO</h2>
<pre><%= request.getAttribute("OnlyActualVO") %></pre>
<% if (request.getAttribute("OnlyActualDO") != null) { %><h2>OnlyActualDO</h2><pre><%= request.getAttribute("OnlyActualDO") %></pre><% } %>
</body>
</html>
