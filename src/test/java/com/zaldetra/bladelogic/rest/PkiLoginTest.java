/*
 * Starts the application on a random HTTPS port with key, trust and client-auth settings generated
 * for the run, switches PKI login on through a system property, and posts to the PKI session
 * endpoint with and without a client certificate. tls creates the stores with keytool before the
 * context starts. path resolves them in the one temporary directory, and post builds a connection
 * that presents the client key when the server asks for one.
 */
package com.zaldetra.bladelogic.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * Logs in with a client certificate over TLS, with PKI enabled in the stand-in's settings.
 */
@SpringBootTest(classes = App.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class PkiLoginTest {

	/**
	 * The directory is set once in tls and read by path, both during setup and in the tests.
	 */
	private static File dir;

	@LocalServerPort
	int port;

	@DynamicPropertySource
	static void tls(DynamicPropertyRegistry registry) throws Exception {
		dir = Files.createTempDirectory("pki").toFile();
		// The server's CN and SAN are localhost, the host that post connects to.
		keytool("-genkeypair", "-alias", "server", "-keyalg", "RSA", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost",
				"-keystore", path("server.p12"));
		// The client certificate's CN names the user that the login test expects the session to
		// report.
		keytool("-genkeypair", "-alias", "client", "-keyalg", "RSA", "-dname", "CN=BLAdmin,O=Tests", "-keystore", path("client.p12"));
		keytool("-exportcert", "-alias", "client", "-keystore", path("client.p12"), "-file", path("client.cer"));
		// Exporting the client certificate and importing it into a new store makes it the only
		// entry in the server's trust store.
		keytool("-importcert", "-noprompt", "-alias", "client", "-file", path("client.cer"), "-keystore", path("trust.p12"));
		registry.add("server.ssl.key-store", () -> path("server.p12"));
		registry.add("server.ssl.key-store-password", () -> "secret");
		registry.add("server.ssl.trust-store", () -> path("trust.p12"));
		registry.add("server.ssl.trust-store-password", () -> "secret");
		// "want" asks for a client certificate without requiring one, so a connection with none
		// still reaches the endpoint and gets 401 instead of a failed handshake.
		registry.add("server.ssl.client-auth", () -> "want");
	}

	@BeforeAll
	static void enablePki() {
		System.setProperty("host.pki.enabled", "true");
	}

	@AfterAll
	static void disablePki() {
		// The property is cleared once the class is done, so it does not stay set for later test
		// classes in the same JVM.
		System.clearProperty("host.pki.enabled");
	}

	@Test
	void certificateNamingAUserLogsIn() throws Exception {
		HttpsURLConnection c = post(true);
		assertEquals(200, c.getResponseCode());
		String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// The body is passed as the failure message, so a mismatch shows what the endpoint
		// answered.
		assertTrue(body.contains("\"user_name\":\"BLAdmin\""), body);
	}

	@Test
	void noCertificateAnswers401() throws Exception {
		assertEquals(401, post(false).getResponseCode());
	}

	private HttpsURLConnection post(boolean withCertificate) throws Exception {
		KeyManager[] keyManagers = null;
		if (withCertificate) {
			KeyStore store = KeyStore.getInstance("PKCS12");
			// The client store is read with the same store password keytool used, and its key
			// managers present the client key pair during the handshake.
			try (InputStream in = new FileInputStream(path("client.p12"))) {
				store.load(in, "secret".toCharArray());
			}
			KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			factory.init(store, "secret".toCharArray());
			keyManagers = factory.getKeyManagers();
		}
		// These checks accept any chain, so the handshake proceeds with the server key generated
		// in tls, which no client-side store holds.
		TrustManager trustAll = new X509TrustManager() {
			public void checkClientTrusted(X509Certificate[] chain, String authType) {
			}

			public void checkServerTrusted(X509Certificate[] chain, String authType) {
			}

			public X509Certificate[] getAcceptedIssuers() {
				return new X509Certificate[0];
			}
		};
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(keyManagers, new TrustManager[] {trustAll}, null);
		// The connection is not opened here; the caller's getResponseCode sends the POST.
		HttpsURLConnection c = (HttpsURLConnection) new URL("https://localhost:" + port + "/api/v1/sessions/pki").openConnection();
		c.setSSLSocketFactory(context.getSocketFactory());
		c.setRequestMethod("POST");
		return c;
	}

	private static String path(String name) {
		return new File(dir, name).getPath();
	}

	private static void keytool(String... args) throws Exception {
		// The command needs five extra slots: the keytool path at index 0, the arguments at 1 to
		// n, then the password and store-type pairs. For four arguments the array has 9 entries.
		String[] command = new String[args.length + 5];
		command[0] = System.getProperty("java.home") + "/bin/keytool";
		System.arraycopy(args, 0, command, 1, args.length);
		command[args.length + 1] = "-storepass";
		command[args.length + 2] = "secret";
		command[args.length + 3] = "-storetype";
		command[args.length + 4] = "PKCS12";
		// inheritIO shows keytool's output in the test log, and a non-zero exit fails the setup.
		assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
	}
}
