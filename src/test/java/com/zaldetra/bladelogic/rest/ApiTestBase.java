package com.zaldetra.bladelogic.rest;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Starts the application on a random port; tests log in through /api/v1/sessions and call the
 * jobs with the session id, as a user does.
 */
@SpringBootTest(classes = App.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class ApiTestBase {

	protected static final ObjectMapper JSON = new ObjectMapper();

	private static final AtomicInteger BASES = new AtomicInteger(10000);

	@Autowired
	protected TestRestTemplate rest;

	/** Ids for a test's own rows: ten in a row that no other test and no sequence (from 2000000) hands out. */
	protected static int nextBase() {
		return BASES.getAndAdd(10);
	}

	protected String login(String user, String password) {
		ResponseEntity<String> r = call(HttpMethod.POST, "/api/v1/sessions", null,
				Map.of("user_name", user, "password", password, "authentication_type", "SRP"));
		return json(r).get("session_id").asText();
	}

	protected String admin() {
		return login("BLAdmin", "bladmin");
	}

	protected ResponseEntity<String> call(HttpMethod method, String path, String sessionId, Object body) {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		if (sessionId != null) {
			headers.set("session-id", sessionId);
		}
		return rest.exchange(path, method, new HttpEntity<>(body, headers), String.class);
	}

	/** Runs the job twice now, each run lasting long enough for cancel and abort to reach it. */
	protected void runTwiceSlowly(String jobPath, String sessionId) {
		System.setProperty("host.job.run.millis", "20000");
		try {
			call(HttpMethod.PATCH, jobPath, sessionId, null);
			call(HttpMethod.PATCH, jobPath, sessionId, null);
		} finally {
			System.setProperty("host.job.run.millis", "200");
		}
	}

	protected static JsonNode json(ResponseEntity<String> response) {
		try {
			return JSON.readTree(response.getBody());
		} catch (Exception e) {
			throw new AssertionError("not JSON: " + response.getBody(), e);
		}
	}
}
