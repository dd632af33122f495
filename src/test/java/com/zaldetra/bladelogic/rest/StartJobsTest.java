/*
 * Tests the application's fixed endpoints: actuator health and info, the API docs and their
 * redirect, session login, read and logout, role listing with filters and paging, and the
 * configuration answers. It also covers the session id encrypted with a key the client sends, and
 * the console output of URLEncoderMain. Each test starts from its own admin session, so none
 * depends on another's state.
 */
package com.zaldetra.bladelogic.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import javax.crypto.Cipher;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

import com.fasterxml.jackson.databind.JsonNode;

class StartJobsTest extends ApiTestBase {

	@Test
	void actuatorAndApiDocsAnswer() {
		assertEquals("UP", json(rest.getForEntity("/actuator/health", String.class)).get("status").asText());
		assertEquals("8.9.4.100", json(rest.getForEntity("/actuator/info", String.class)).at("/version/version").asText());
		ResponseEntity<String> redirect = rest.getForEntity("/apidocs", String.class);
		assertEquals(HttpStatus.FOUND, redirect.getStatusCode());
		// /apidocs answers 302 with a Location ending in the Swagger UI page, which itself answers
		// 200.
		assertTrue(redirect.getHeaders().getLocation().toString().endsWith("/swagger-ui.html"));
		assertEquals(HttpStatus.OK, rest.getForEntity("/swagger-ui.html", String.class).getStatusCode());
		assertTrue(json(rest.getForEntity("/v2/api-docs", String.class)).get("paths").has("/api/v1/sessions"));
	}

	@Test
	void loginReadsAndEndsTheSession() {
		String sid = admin();
		JsonNode session = json(call(HttpMethod.GET, "/api/v1/sessions", sid, null));
		assertEquals("BLAdmin", session.get("user_name").asText());
		assertEquals("BLAdmins", session.get("default_role").asText());
		assertEquals(HttpStatus.OK, call(HttpMethod.DELETE, "/api/v1/sessions", sid, null).getStatusCode());
		// Once the session is deleted, the same session id is refused with 401.
		assertEquals(HttpStatus.UNAUTHORIZED, call(HttpMethod.GET, "/api/v1/sessions", sid, null).getStatusCode());
	}

	@Test
	void wrongPasswordAndMissingSessionAnswer401() {
		assertEquals(HttpStatus.UNAUTHORIZED, call(HttpMethod.POST, "/api/v1/sessions", null,
				java.util.Map.of("user_name", "BLAdmin", "password", "wrong", "authentication_type", "SRP")).getStatusCode());
		// A request with no session header at all is also refused with 401.
		assertEquals(HttpStatus.UNAUTHORIZED, call(HttpMethod.GET, "/api/v1/roles", null, null).getStatusCode());
	}

	@Test
	void rolesAreListedFilteredAndPaged() {
		String sid = admin();
		JsonNode all = json(call(HttpMethod.GET, "/api/v1/roles", sid, null));
		assertEquals(4, all.get("total_records").asInt());
		// Two of the four roles match Admin. Page 1 with a size of 1 holds the second, RBACAdmins,
		// and the links lead back to page 0 with the name filter kept.
		JsonNode page = json(call(HttpMethod.GET, "/api/v1/roles?name=Admin&page=1&size=1", sid, null));
		assertEquals(2, page.get("total_records").asInt());
		assertEquals(1, page.get("roles").size());
		assertEquals("RBACAdmins", page.at("/roles/0/name").asText());
		assertTrue(page.get("links").toString().contains("page=0&size=1&name=Admin"), page.get("links").toString());
		// A negative page number is refused with 400.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.GET, "/api/v1/roles?page=-1", sid, null).getStatusCode());
	}

	@Test
	void configsAnswer() throws Exception {
		String sid = admin();
		assertTrue(json(call(HttpMethod.GET, "/api/v1/configs/timezones", sid, null)).size() > 100);
		assertEquals(9, json(call(HttpMethod.GET, "/api/v1/configs/version", sid, null)).get("minor_version").asInt());
		JsonNode banner = json(call(HttpMethod.GET, "/api/v1/configs/automation_console", sid, null));
		assertTrue(banner.get("is_notice_consent_banner_enabled").asBoolean());
		assertEquals("This system is for authorized use only.", banner.get("notice_consent_banner").asText());

		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		KeyPair keys = generator.generateKeyPair();
		HttpHeaders headers = new HttpHeaders();
		headers.set("session-id", sid);
		// The client sends its RSA public key in X.509 encoding as Base64, next to the session id
		// it wants back.
		headers.set("enckey", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
		ResponseEntity<String> r = rest.exchange("/api/v1/configs/automation_console/encrypt", HttpMethod.GET,
				new HttpEntity<>(headers), String.class);
		// The transformation must match the server's padding, or doFinal throws instead of
		// returning the session id.
		Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithMD5AndMGF1Padding");
		cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
		// The answer's session_id is Base64 ciphertext that only the private key generated above
		// can decrypt.
		String decrypted = new String(cipher.doFinal(Base64.getDecoder().decode(json(r).get("session_id").asText())));
		assertEquals(sid, decrypted);
	}

	@Test
	void urlEncoderMainPrintsTwoLines() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// The output is captured in a buffer, and the finally block restores System.out even if
		// main throws, so later tests print normally.
		System.setOut(new PrintStream(buffer));
		try {
			URLEncoderMain.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// The expected text is built with the platform line separator, so it matches println
		// output on any OS.
		assertEquals("This" + System.lineSeparator() + "This" + System.lineSeparator(), buffer.toString());
	}
}
