/*
 * Runs a local HTTP server whose /page requires Basic credentials user and secret. It checks that
 * HTTPRequestHelper fails with a wrong password and returns the body with the right one.
 */
package com.dradetia.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Authenticator;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HTTPRequestHelperTest {

	private HttpServer mServer;
	private String mUrl;

	@Before
	public void startServer() throws IOException {
		// Port 0 lets the system pick a free port, and mUrl reads it back after start.
		mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		mServer.createContext("/page", exchange -> {
			byte[] body = "the page".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		}).setAuthenticator(new BasicAuthenticator("events") {
			@Override
			public boolean checkCredentials(String user, String pass) {
				return "user".equals(user) && "secret".equals(pass);
			}
		});
		mServer.start();
		mUrl = "http://127.0.0.1:" + mServer.getAddress().getPort() + "/page";
	}

	@After
	public void stopServer() {
		mServer.stop(0);
		// The helper sets a JVM-wide default Authenticator, so clearing it here keeps one test's
		// credentials out of the next.
		Authenticator.setDefault(null);
	}

	@Test
	public void aWrongPasswordGetsNoPageAndTheRightOneFetchesIt() throws IOException {
		// In this order, since the JVM keeps credentials that worked for a server.
		try {
			// A rejected challenge ends in an error status, which performGet surfaces as an
			// IOException.
			new HTTPRequestHelper("user", "wrong").performGet(mUrl);
			fail("a wrong password got the page");
		} catch (IOException expected) {
		}

		assertEquals("the page", new HTTPRequestHelper("user", "secret").performGet(mUrl));
	}

}
