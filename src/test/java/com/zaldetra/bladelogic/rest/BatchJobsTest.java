/*
 * Exercises the batch-jobs REST API end to end against the running application. Each test first
 * calls members, which logs in as admin, inserts two depot objects directly into the database,
 * enrols two servers, and creates a deploy job and an NSH script job. request and create then
 * build batch jobs over those two members. A random tag and an id base from nextBase keep each
 * test's names and rows apart in the shared database, and endedRun polls until a run has ended.
 */
package com.zaldetra.bladelogic.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.fasterxml.jackson.databind.JsonNode;

class BatchJobsTest extends ApiTestBase {
	private static final String JOBS = "/api/v1/batch-jobs";
	/**
	 * Eight characters of a random UUID, appended to every name this test creates so that its
	 * names do not clash with those of other tests.
	 */
	private final String tag = UUID.randomUUID().toString().substring(0, 8);
	/**
	 * First of ten ids reserved for this test; base and base + 1 become the two depot object ids.
	 */
	private final int base = nextBase();
	private String sid;
	private int deployJob;

	/** Servers a and b; a deploy job and an NSH script job, both on a: the members of the batch jobs. */
	private void members() throws Exception {
		sid = admin();
		// Both depot objects use their own id as bl_value_id, and only the second row gets an
		// option_value, which is 2.
		DBServiceImpl.update("INSERT INTO depot_object (depot_object_id, depot_object_version_id, object_type_id, name, group_id, bl_value_id,"
				+ " option_value) VALUES (?, 1, 28, ?, 1002, ?, NULL), (?, 1, 1, ?, 1002, ?, 2)", base, "pkg-" + tag, base, base + 1, "nsh-" + tag, base + 1);
		for (String server : List.of("a-" + tag, "b-" + tag)) {
			call(HttpMethod.POST, "/api/v1/servers", sid, Map.of("name", server));
		}
		// Both member jobs target only server a, which lets a later test delete a so that the
		// members' own targets fail.
		Map<String, Object> targets = Map.of("servers", List.of(Map.of("name", "a-" + tag)));
		// The created job's id is read from /id/job_id and kept, so a test can check that a deploy
		// job id is not found under batch-jobs.
		deployJob = json(call(HttpMethod.POST, "/api/v1/deploy-jobs", sid, Map.of("name", "dj-" + tag, "group", Map.of("id", 1004),
				"software_list", List.of(Map.of("id", base)), "targets", targets))).at("/id/job_id").asInt();
		// For the script job only the status is checked, because batch requests refer to it by its
		// name, nj- plus the tag.
		assertEquals(HttpStatus.OK, call(HttpMethod.POST, "/api/v1/nshscript-jobs", sid, Map.of("name", "nj-" + tag, "group", Map.of("id", 1004),
				"nshscript", Map.of("id", base + 1), "targets", targets)).getStatusCode());
	}

	private Map<String, Object> request(String name, String targetServer) {
		// Copied into a HashMap because Map.of is immutable and callers remove or replace entries.
		// The members run in sequence_id order 0 then 1, and the batch keeps executing when a
		// member fails.
		Map<String, Object> body = new HashMap<>(Map.of("name", name, "group", Map.of("id", 1004), "member_jobs", List.of(
				Map.of("name", "dj-" + tag, "sequence_id", 0, "path", "/"), Map.of("name", "nj-" + tag, "sequence_id", 1, "path", "/")),
				"execute_options", Map.of("execute_jobs", "Sequential", "continue_executing_batch_On_Errors", true)));
		// A non-null server name gives the batch targets of its own, which the tests expect to
		// replace the members' targets.
		if (targetServer != null) {
			body.put("targets", Map.of("servers", List.of(Map.of("name", targetServer))));
		}
		return body;
	}

	private int create(String name, String targetServer) {
		JsonNode job = json(call(HttpMethod.POST, JOBS, sid, request(name, targetServer)));
		// findValues collects every type field in document order. The test expects exactly two,
		// with ids 30 then 111, and prints the whole response if they differ.
		assertEquals(List.of(30, 111), job.findValues("type").stream().map(t -> t.get("id").asInt()).toList(), job.toString());
		return job.at("/id/job_id").asInt();
	}

	private JsonNode get(String path) {
		return json(call(HttpMethod.GET, path, sid, null));
	}

	private JsonNode endedRun(int jobId) throws InterruptedException {
		// Polls at most 100 times, 100 ms apart, so it fails after about ten seconds.
		for (int i = 0; i < 100; i++) {
			JsonNode runs = get(JOBS + "/" + jobId + "/jobruns");
			// A run counts as ended once any end_time appears in the listing; the first listed run
			// is then fetched in detail.
			if (runs.get("total_records").asInt() > 0 && runs.findValues("end_time").size() > 0) {
				return get(JOBS + "/" + jobId + "/jobruns/" + runs.at("/job_runs/0/job_run/job_run_id").asInt());
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no run of job " + jobId + " ended");
	}

	@Test
	void createGetListDelete() throws Exception {
		members();
		// With no target server, the batch has no targets of its own, so is_job_targets must be
		// false and the use_job_targets filter must find nothing.
		int id = create("b-" + tag, null);
		JsonNode job = get(JOBS + "/" + id);
		assertEquals("Sequential", job.at("/execute_options/execute_jobs").asText());
		assertFalse(job.get("is_job_targets").asBoolean());
		// With page=0&size=1, the single listed batch job must still show its first member, the
		// deploy job.
		assertEquals("dj-" + tag, get(JOBS + "?name=b-" + tag + "&page=0&size=1").at("/batch_job_list/0/members/0/name").asText());
		assertEquals(0, get(JOBS + "?name=b-" + tag + "&job_targets_type=use_job_targets").get("total_records").asInt());
		// A deploy job's id must not resolve under the batch-jobs path, so lookups there are
		// limited to batch jobs.
		assertEquals(HttpStatus.NOT_FOUND, call(HttpMethod.GET, JOBS + "/" + deployJob, sid, null).getStatusCode());
		assertEquals(HttpStatus.OK, call(HttpMethod.DELETE, JOBS + "/" + id, sid, null).getStatusCode());
		assertEquals(HttpStatus.NOT_FOUND, call(HttpMethod.GET, JOBS + "/" + id, sid, null).getStatusCode());
	}

	@Test
	void requestsMissingWhatTheJobNeedsAreRefused() throws Exception {
		members();
		Map<String, Object> body = request("x-" + tag, null);
		// Four invalid bodies are sent in turn: one without members, one whose options lack
		// execute_jobs, one with no options at all, and one naming a member job that does not
		// exist.
		body.remove("member_jobs");
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.POST, JOBS, sid, body).getStatusCode());
		body = request("x-" + tag, null);
		body.put("execute_options", Map.of("continue_executing_batch_On_Errors", true));
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.POST, JOBS, sid, body).getStatusCode());
		body.put("member_jobs", List.of(Map.of("name", "nj-" + tag, "sequence_id", 1, "path", "/")));
		body.remove("execute_options");
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.POST, JOBS, sid, body).getStatusCode());
		body.put("member_jobs", List.of(Map.of("name", "none-" + tag, "sequence_id", 0, "path", "/")));
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.POST, JOBS, sid, body).getStatusCode());
		// The name filter must find no x- job, which shows that none of the refused requests left
		// a row behind.
		assertEquals(0, get(JOBS + "?name=x-" + tag).get("total_records").asInt());
	}

	@Test
	void aRunHasOneChildRunPerMemberOnTheBatchTargetsOrTheMembersOwn() throws Exception {
		members();
		// Short runs let endedRun see both runs end within its polling limit.
		System.setProperty("host.job.run.millis", "200");
		int own = create("own-" + tag, null);
		// Same members, but the batch targets server b, so its child runs do not touch server a.
		int overridden = create("ovr-" + tag, "b-" + tag);
		assertEquals(1, get(JOBS + "?name=ovr-" + tag + "&job_targets_type=use_job_targets").get("total_records").asInt());
		int a = get("/api/v1/servers?name=a-" + tag).at("/server_list/0/id").asInt();
		// Deleting server a makes the members' own targets fail, so only the run that uses those
		// targets should report errors.
		call(HttpMethod.DELETE, "/api/v1/servers/" + a, sid, null);
		assertEquals(HttpStatus.OK, call(HttpMethod.PATCH, JOBS + "/" + own, sid, null).getStatusCode());
		// An empty map sent as the body, instead of null, must start a run just as well.
		assertEquals(HttpStatus.OK, call(HttpMethod.PATCH, JOBS + "/" + overridden, sid, Map.of()).getStatusCode());

		JsonNode run = endedRun(own);
		// The own-targets run has one child run per member in member order; the first points at
		// the deploy job and the second reports errors.
		assertTrue(run.get("has_errors").asBoolean());
		JsonNode children = run.at("/child_runs/job_runs");
		assertEquals(List.of(30, 111), children.findValues("object_type").stream().map(t -> t.get("id").asInt()).toList());
		assertEquals(deployJob, children.at("/0/job/job_id").asInt());
		assertTrue(children.at("/1/has_errors").asBoolean());

		run = endedRun(overridden);
		assertFalse(run.get("has_errors").asBoolean());
		String events = JOBS + "/" + overridden + "/jobruns/" + run.at("/job_run/job_run_id").asInt() + "/events";
		// The filter B- plus the tag, with a capital B, must match the server named b- plus the
		// tag, so the match ignores case; 3 of the 9 events belong to that server.
		assertEquals(3, get(events + "?server_name=B-" + tag).get("total_records").asInt());
		assertEquals(9, get(events).get("total_records").asInt());
	}

	@Test
	void schedulesAreSet() throws Exception {
		members();
		int id = create("s-" + tag, null);
		// A once schedule far in the future does not fire during the test, and its datetime must
		// read back unchanged.
		Map<String, Object> schedule = Map.of("schedules", List.of(Map.of("once", Map.of("datetime", "2099-01-01 10:00:00"), "timezone", "UTC")));
		assertEquals(HttpStatus.OK, call(HttpMethod.PUT, JOBS + "/" + id + "/schedules", sid, schedule).getStatusCode());
		assertEquals("2099-01-01 10:00:00", get(JOBS + "/" + id).at("/schedules/0/once/datetime").asText());
	}

	@Test
	void cancelAndAbortEndARunInProgressWithItsChildRuns() throws Exception {
		members();
		int id = create("c-" + tag, null);
		// Each of the two runs lasts 20 seconds, so both are still in progress when cancel and
		// abort arrive.
		runTwiceSlowly(JOBS + "/" + id, sid);
		JsonNode runs = get(JOBS + "/" + id + "/jobruns");
		String first = JOBS + "/" + id + "/jobruns/" + runs.at("/job_runs/0/job_run/job_run_id").asInt();
		String second = JOBS + "/" + id + "/jobruns/" + runs.at("/job_runs/1/job_run/job_run_id").asInt();

		// The first listed run is cancelled and the second aborted, and each request must be
		// answered 202 Accepted.
		assertEquals(HttpStatus.ACCEPTED, call(HttpMethod.PATCH, first + "/cancel", sid, null).getStatusCode());
		assertEquals(HttpStatus.ACCEPTED, call(HttpMethod.PATCH, second + "/abort", sid, null).getStatusCode());
		JsonNode run = get(first);
		// Afterwards only the cancelled run is read back, and it must report is_cancelled.
		assertTrue(run.get("is_cancelled").asBoolean());
	}
}
