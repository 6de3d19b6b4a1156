/*
 * Reads a whole HTTP response body into a UTF-8 string. The constructor first installs a JVM-wide
 * default Authenticator that supplies its credentials whenever a server challenges. Because that
 * authenticator is process-wide, the last helper constructed decides the credentials for every
 * later connection, including those made through other helpers.
 */
package com.dradetia.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.PasswordAuthentication;
import java.net.URL;

/**
 * Fetches pages over HTTP, answering credential requests with the given user and password.
 */
public class HTTPRequestHelper {

	public HTTPRequestHelper(final String user, final String pass) {
		Authenticator.setDefault(new Authenticator() {
			/**
			 * Answers every credential request with the captured user and pass; a null pass
			 * throws here.
			 */
			@Override
			protected PasswordAuthentication getPasswordAuthentication() {
				return new PasswordAuthentication(user, pass.toCharArray());
			}
		});
	}

	/**
	 * GETs the URL and returns its body; an error status throws IOException.
	 */
	public String performGet(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			InputStream iS = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			// Decoding happens only after the last chunk, so a multi-byte UTF-8 character split
			// across two 1 KB reads is not garbled.
			byte[] buffer = new byte[1024];
			int length;

			while ((length = iS.read(buffer)) != -1) {
				body.write(buffer, 0, length);
			}

			iS.close();
			return body.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}

}
