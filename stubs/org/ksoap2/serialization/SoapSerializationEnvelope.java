// Stand-in for ksoap2-android (org.ksoap2), which no registry here serves: writes bodyOut as a SOAP 1.1 envelope and reads the reply's body.
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.Vector;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SoapSerializationEnvelope extends SoapEnvelope {
	public boolean dotNet;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	/** The single child of the response element, a Vector of all its children if more, null if none. */
	public Object getResponse() {
		SoapObject body = (SoapObject) bodyIn;
		if (body == null || body.values.isEmpty())
			return null;
		return body.values.size() == 1 ? body.values.get(0) : new Vector<>(body.values);
	}

	public String write() {
		SoapObject body = (SoapObject) bodyOut;
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap=\"" + ENV
				+ "\" xmlns:soapenc=\"" + ENC + "\" xmlns:xsi=\"" + XSI + "\" xmlns:xsd=\"" + XSD + "\"><soap:Body><n0:" + body.name
				+ " xmlns:n0=\"" + escape(body.namespace) + "\">");
		for (int i = 0; i < body.names.size(); i++) {
			Object v = body.values.get(i);
			String type = v instanceof Integer ? "int" : v instanceof Long ? "long" : v instanceof Boolean ? "boolean" : "string";
			String n = body.names.get(i);
			sb.append('<').append(n).append(v == null ? " xsi:nil=\"true\"/>" : " xsi:type=\"xsd:" + type + "\">" + escape(v.toString()) + "</" + n + ">");
		}
		return sb.append("</n0:").append(body.name).append("></soap:Body></soap:Envelope>").toString();
	}

	/** Reads the envelope at the parser: bodyIn becomes the body's first element; a Fault throws. */
	public void parse(XmlPullParser p) throws IOException, XmlPullParserException {
		while (p.next() != XmlPullParser.END_DOCUMENT) {
			if (p.getEventType() == XmlPullParser.START_TAG && "Body".equals(p.getName())) {
				p.nextTag();
				if ("Fault".equals(p.getName()))
					throw new IOException("SOAP fault: " + readObject(p, "").getPropertyAsString("faultstring"));
				bodyIn = readObject(p, p.getNamespace());
				return;
			}
		}
	}

	private static SoapObject readObject(XmlPullParser p, String ns) throws IOException, XmlPullParserException {
		SoapObject o = new SoapObject(ns, p.getName());
		while (p.nextTag() == XmlPullParser.START_TAG)
			o.addProperty(p.getName(), readValue(p));
		return o;
	}

	/** Reads one element: an array gives a Vector, an element with children a SoapObject, a leaf its xsi:type. */
	private static Object readValue(XmlPullParser p) throws IOException, XmlPullParserException {
		String type = p.getAttributeValue(XSI, "type");
		type = type == null ? "" : type.substring(type.indexOf(':') + 1);
		if ("true".equals(p.getAttributeValue(XSI, "nil"))) {
			p.nextTag();
			return null;
		}
		if (type.equals("Array")) {
			Vector<Object> items = new Vector<>();
			while (p.nextTag() == XmlPullParser.START_TAG)
				items.add(readValue(p));
			return items;
		}
		String name = p.getName(), ns = p.getNamespace();
		StringBuilder text = new StringBuilder();
		SoapObject o = null;
		while (p.next() != XmlPullParser.END_TAG) {
			if (p.getEventType() == XmlPullParser.TEXT)
				text.append(p.getText());
			else if (p.getEventType() == XmlPullParser.START_TAG) {
				if (o == null)
					o = new SoapObject(ns, name);
				o.addProperty(p.getName(), readValue(p));
			}
		}
		if (o != null)
			return o;
		String s = text.toString();
		switch (type) {
			case "int": return Integer.valueOf(s.trim());
			case "long": return Long.valueOf(s.trim());
			case "boolean": return Boolean.valueOf(s.trim());
			default: return s;
		}
	}

	static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
