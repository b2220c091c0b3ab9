package com.jallatro.mypay.util;

import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpRequest2 {

	private HttpURLConnection connection;
	private String url;
	public final int timeout = 15000; //HTTP请求超时时间(毫秒)

	private boolean aborted = false;

	public String proxyHost = "";
	public String proxyPort = "80";
	public String proxyPath = ""; // 服务器_PATH_

	Uri preferApnUri = Uri.parse("content://telephony/carriers/preferapn");

	private boolean useProxy;

	public HttpRequest2(String url) {
		this.url = url;
	}

	private HttpURLConnection openConnection(String strUrl) {
		HttpURLConnection conn = null;
		try {
			URL url = new URL(strUrl);
			if (this.useProxy) {
				// Only the exact lowercase prefix is stripped here, while the check in
				// getResponseText ignores case.
				if (strUrl.startsWith("http://")) {
					strUrl = strUrl.substring(7);
				}

				int intervalIndex;
				int parmIndex;
				boolean isNormalPortType = false;
				if (strUrl.indexOf(":") >= 0) {
					isNormalPortType = true;
				}

				// For example, "host:8080/a/b" gives host "host", port "8080" and path "a/b".
				// "host/a/b" gives host "host" and path "a/b", and leaves the port at its previous
				// value.
				if (isNormalPortType) {
					intervalIndex = strUrl.indexOf(":");
					parmIndex = strUrl.indexOf("/");
					proxyHost = strUrl.substring(0, intervalIndex);
					proxyPort = strUrl.substring(intervalIndex + 1, parmIndex);
					proxyPath = strUrl.substring(parmIndex + 1);
				} else {
					intervalIndex = strUrl.indexOf("/");
					proxyHost = strUrl.substring(0, intervalIndex);
					proxyPath = strUrl.substring(intervalIndex + 1);
				}

				// 经代理网关访问，原始主机通过 X-Online-Host 传递
				url = new URL("http://10.0.0.172:80/" + proxyPath);
			}
			conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(timeout);
			conn.setReadTimeout(timeout);
			conn.setRequestMethod("GET");
			conn.setRequestProperty("Accept", "text/xml");
			conn.setRequestProperty("Accept-Language", "zh-CN");
			conn.setRequestProperty("Charset", "UTF-8");
			if (this.useProxy) {
				conn.setRequestProperty("X-Online-Host", proxyHost + ":"
						+ proxyPort);
			}

		} catch (Exception e) {
			e.printStackTrace();
			conn = null;
		}
		return conn;
	}



	public final String getResponseText() {
		String sURL = url;
		String responseText = null;
		if (sURL.toLowerCase().startsWith("http://")) {
			connection = this.openConnection(sURL);
			try {
				// If openConnection returned null, this line throws NullPointerException. The
				// catch below absorbs it, so the result is null.
				if (connection.getResponseCode() == 200 && !this.aborted) {
					InputStream is = connection.getInputStream();
					ByteArrayOutputStream response = new ByteArrayOutputStream(500);
					int readBytes = 0;
					byte[] sBuffer = new byte[1024];
					while ((readBytes = is.read(sBuffer)) > 0) {
						response
								.write(sBuffer, 0, readBytes);
					}
					responseText = response.toString("UTF-8");
					Log.i("Connect_response", responseText);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (connection != null) {
					connection.disconnect();
				}
			}
		}
		return responseText;
	}
	
}
