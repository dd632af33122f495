/*
 * Checks the results endpoints of four job types against a run seeded directly into the database.
 * given inserts a job, one ended run and three per-server results under ids starting at base +
 * offset. The parameterized test reads these results with paging, a server-name filter and an
 * error filter. The other test asks for them through mismatched job types, runs and job ids.
 */
package com.zaldetra.bladelogic.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.fasterxml.jackson.databind.JsonNode;

class OtherResultsJobsTest extends ApiTestBase {
	/**
	 * given uses ids base + offset to base + offset + 2, so offsets 0 and 5 never overlap.
	 */
	private final int base = nextBase();
	private String sid;

	/** A job of the type (at base + offset) with one run and three results: a1 and b2 succeeded, c3 failed. */
	private void given(int offset, int type) throws Exception {
		int id = base + offset;
		DBServiceImpl.update("INSERT INTO job (job_id, name, object_type_id, group_id) VALUES (?, ?, ?, 1004)", id, "r-" + id, type);
		// The run takes the same id as its job, so a path can use one number for both.
		DBServiceImpl.update("INSERT INTO job_run (job_run_id, job_id, object_type_id, start_time, end_time, progress_status_id)"
				+ " VALUES (?, ?, ?, CURRENT_TIMESTAMP(0), CURRENT_TIMESTAMP(0), 4)", id, id, type);
		DBServiceImpl.update("INSERT INTO job_result_device (result_id, job_run_id, device_id, device_name, is_errors, progress_status_id,"
				+ " exit_code_id) VALUES (?, ?, 1, 'a1', 0, 4, 0), (?, ?, 2, 'b2', 0, 4, 0), (?, ?, 3, 'c3', 1, 4, -1)", id, id, id + 1, id,
				id + 2, id);
	}

	private JsonNode get(String path) {
		return json(call(HttpMethod.GET, path, sid, null));
	}

	private HttpStatus status(String path) {
		return call(HttpMethod.GET, path, sid, null).getStatusCode();
	}

	/**
	 * Each row gives the URL segment, the object type id and a path suffix; snapshot jobs list
	 * their results under /servers.
	 */
	@ParameterizedTest
	@CsvSource({"acl-push-jobs, 41, ''", "agent-installer-jobs, 42, ''", "snapshot-jobs, 43, /servers", "usp-jobs, 44, ''"})
	void resultsOfARunWithServerFilterAndPaging(String jobs, int type, String suffix) throws Exception {
		sid = admin();
		given(0, type);
		String path = "/api/v1/" + jobs + "/" + base + "/jobruns/" + base + "/results" + suffix;
		JsonNode all = get(path);
		assertEquals(3, all.get("total_records").asInt());
		assertEquals(type, all.at("/list/0/object_type/id").asInt());
		// Page 1 of size 2 holds only the third result, c3, while the total stays at 3.
		JsonNode page = get(path + "?page=1&size=2");
		assertEquals(3, page.get("total_records").asInt());
		assertEquals("c3", page.at("/list/0/server/name").asText());
		// B2 finds b2, so the server-name filter ignores case.
		assertEquals("b2", get(path + "?server_name=B2").at("/list/0/server/name").asText());
		assertEquals("Failed", get(path + "?has_errors=true").at("/list/0/exit_code/name").asText());
	}

	@Test
	void aJobOfAnotherTypeOrARunOfAnotherJobIsRefused() throws Exception {
		sid = admin();
		given(0, 41);
		given(5, 42);
		String run = "/" + base + "/jobruns/" + base + "/results";
		// The job at base has type 41; asked for through the snapshot or agent-installer endpoint
		// it answers 400, but through the usp endpoint it answers 404.
		assertEquals(HttpStatus.BAD_REQUEST, status("/api/v1/snapshot-jobs" + run + "/servers"));
		assertEquals(HttpStatus.BAD_REQUEST, status("/api/v1/agent-installer-jobs" + run));
		assertEquals(HttpStatus.NOT_FOUND, status("/api/v1/usp-jobs" + run));
		// Run base + 5 belongs to another job and answers 400, while an unknown job base + 9
		// answers 404.
		assertEquals(HttpStatus.BAD_REQUEST, status("/api/v1/acl-push-jobs/" + base + "/jobruns/" + (base + 5) + "/results"));
		assertEquals(HttpStatus.NOT_FOUND, status("/api/v1/acl-push-jobs/" + (base + 9) + "/jobruns/" + base + "/results"));
	}
}
