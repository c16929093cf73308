package com.edu.common;

public class UrlParser {

	public String url = "";
	public String ip = "";
	public int port = 0;

	private UrlParser() {};

	public UrlParser(String url) {
		this.url = url;
		parse(url);
	}

	public void parse(String url) {
		int sp = 6;
		// If the last colon sits before index 6, the first '@' ends the host instead.
		int ep = url.lastIndexOf(':');
		if (ep < sp)
			ep = url.indexOf('@');
		ip = url.substring(sp, ep);
		port = Integer.parseInt(url.substring(ep + 1));
	}
}
