<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Agreement Engine</title></head>
<body>
<h1>Agreement Engine</h1>
<h2>Parser</h2>
<form method="post" action="ParserServlet">
	<p><input type="radio" name="radio" value="1" checked> Actual XML file: <input type="text" name="actual_file" size="60"></p>
	<p><input type="radio" name="radio" value="2"> Spec XML file: <input type="text" name="spec_file" size="60"></p>
	<p><input type="submit" value="Parse"></p>
</form>
<h2>Servlets</h2>
<ul>
	<li><a href="GetAgreementServlet?oid=12345">GetAgreementServlet</a></li>
	<li><a href="CompassGetAgreementServlet">CompassGetAgreementServlet</a></li>
	<li><a href="CompassGetMassTestServlet">CompassGetMassTestServlet</a></li>
	<li><a href="ParserGetAgreementServlet">ParserGetAgreementServlet</a></li>
	<li><a href="SpecManagerServlet">SpecManagerServlet</a></li>
	<li><a href="InitialiserServlet?Initial=update">InitialiserServlet</a> (Initial = update, create, updateCreate or updateCreateXML)</li>
</ul>
</body>
</html>
