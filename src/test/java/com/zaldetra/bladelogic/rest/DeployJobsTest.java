/*
 * Tests the deploy job REST endpoints. Each test inserts its own package, server group, member
 * device and related rows with SQL under ids from nextBase, creates servers and jobs through the
 * API, and then checks updates, list filters, runs, results, events, schedules, cancel and abort.
 * createJob also stores the admin session in sid, so it must run before the helpers that call the
 * API unless a test calls admin itself. runNow starts a run, and waitForRuns polls the run list
 * until enough runs have ended.
 */
package com.zaldetra.bladelogic.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.fasterxml.jackson.databind.JsonNode;

class DeployJobsTest extends ApiTestBase {
	private static final String JOBS = "/api/v1/deploy-jobs";
	private final String tag = UUID.randomUUID().toString().substring(0, 8);
	/**
	 * Id block for this instance; tests use base, base + 1 and base + 2 as primary keys of the
	 * rows they insert.
	 */
	private final int base = nextBase();
	private String sid;

	/** A BL package, two enrolled servers and a server group with a third: a job of the package on all of them. */
	private int createJob(String name) throws Exception {
		// The package and the member device both use base as their id and bl_value_id. Group base
		// holds the member device and becomes the third target next to the two servers.
		sid = admin();
		DBServiceImpl.update("INSERT INTO depot_object (depot_object_id, depot_object_version_id, object_type_id, name, group_id, bl_value_id)"
				+ " VALUES (?, 1, 28, ?, 1002, ?)", base, "pkg-" + tag, base);
		DBServiceImpl.update("INSERT INTO blgroup (group_id, name, parent_group_id, group_type_id) VALUES (?, ?, 1001, 1)", base, "grp-" + tag);
		DBServiceImpl.update("INSERT INTO device (device_id, name, device_type_id, device_state_id, agent_state_id, bl_value_id)"
				+ " VALUES (?, ?, 1, 50, 100, ?)", base, "member-" + tag, base);
		DBServiceImpl.update("INSERT INTO blgroup_device (group_id, device_id) VALUES (?, ?)", base, base);
		// Both servers must be created successfully, since the job names them as targets.
		for (String server : List.of("a-" + tag, "b-" + tag)) {
			assertEquals(HttpStatus.OK, call(HttpMethod.POST, "/api/v1/servers", sid, Map.of("name", server)).getStatusCode());
		}
		JsonNode job = json(call(HttpMethod.POST, JOBS, sid, request(name, true)));
		return job.at("/id/job_id").asInt();
	}

	/**
	 * The body always deploys package base into group 1004. With targets set it adds both servers
	 * by name and group base by id; with false the job has no targets.
	 */
	private Map<String, Object> request(String name, boolean targets) {
		// A HashMap copy so callers can add keys such as description, basic or advanced.
		Map<String, Object> body = new java.util.HashMap<>(Map.of("name", name, "group", Map.of("id", 1004),
				"software_list", List.of(Map.of("id", base))));
		if (targets) {
			body.put("targets", Map.of("servers", List.of(Map.of("name", "a-" + tag), Map.of("name", "b-" + tag)),
					"server_groups", List.of(Map.of("id", base))));
		}
		return body;
	}

	private JsonNode get(String path) {
		return json(call(HttpMethod.GET, path, sid, null));
	}

	private int runNow(String path, Object body) {
		// host.job.run.millis is set to 200 each time before a run is started.
		System.setProperty("host.job.run.millis", "200");
		JsonNode r = json(call(HttpMethod.PATCH, path, sid, body));
		assertTrue(r.get("schedule_id").asInt() > 0, r.toString());
		return r.get("schedule_id").asInt();
	}

	private JsonNode waitForRuns(int jobId, int count) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			JsonNode runs = get(JOBS + "/" + jobId + "/jobruns");
			// Waits until the list reports at least count runs and holds at least count end_time
			// fields, polling up to 100 times, 100 ms apart.
			if (runs.get("total_records").asInt() >= count && runs.findValues("end_time").size() >= count) {
				return runs;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("runs of job " + jobId + " did not end");
	}

	@Test
	void createUpdateGetListDelete() throws Exception {
		int id = createJob("dj-" + tag);
		assertEquals("pkg-" + tag, get(JOBS + "?name=dj-" + tag).at("/deploy_job_list/0/software_list/0/name").asText());
		// A body without a name is refused, and so is one that carries both basic and advanced.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.POST, JOBS, sid, Map.of("group", Map.of("id", 1004),
				"software_list", List.of(Map.of("id", base)))).getStatusCode());
		Map<String, Object> both = request("x-" + tag, false);
		both.put("basic", Map.of());
		both.put("advanced", Map.of());
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.POST, JOBS, sid, both).getStatusCode());

		// After the update the job version reads 2, and the targets still total three: two servers
		// plus one group.
		Map<String, Object> change = request("dj2-" + tag, true);
		change.put("description", "changed");
		assertEquals(HttpStatus.OK, call(HttpMethod.PUT, JOBS + "/" + id, sid, change).getStatusCode());
		JsonNode job = get(JOBS + "/" + id);
		assertEquals("changed", job.get("description").asText());
		assertEquals(2, job.at("/id/job_version").asInt());
		assertEquals(3, job.at("/targets/servers").size() + job.at("/targets/server_groups").size());

		// The name filter holds only the tag and still finds "dj2-" + tag, so it matches part of a
		// name. The job is of the Basic sub type, so the Advanced filter finds nothing.
		JsonNode page = get(JOBS + "?name=" + tag + "&sub_type=Basic&type=BLPackageDeployJob&page=0&size=1");
		assertEquals(1, page.get("total_records").asInt());
		assertEquals(0, get(JOBS + "?name=" + tag + "&sub_type=Advanced").get("total_records").asInt());

		assertEquals(HttpStatus.OK, call(HttpMethod.DELETE, JOBS + "/" + id, sid, null).getStatusCode());
		assertEquals(HttpStatus.NOT_FOUND, call(HttpMethod.GET, JOBS + "/" + id, sid, null).getStatusCode());
	}

	@Test
	void runNowGivesRunsEventsAndOneResultPerTarget() throws Exception {
		int id = createJob("run-" + tag);
		// Server b- is deleted after the job was created. The run then reports errors, and the
		// has_errors filter answers that server.
		int decommissioned = get("/api/v1/servers?name=b-" + tag).at("/server_list/0/id").asInt();
		call(HttpMethod.DELETE, "/api/v1/servers/" + decommissioned, sid, null);
		// The job is started once through the v1 path and once through the v2 path, and both runs
		// must end before results are read.
		runNow(JOBS + "/" + id, null);
		runNow("/api/v2/deploy-jobs/" + id, null);
		JsonNode runs = waitForRuns(id, 2);
		int runId = runs.at("/job_runs/0/job_run/job_run_id").asInt();

		JsonNode run = get(JOBS + "/" + id + "/jobruns/" + runId);
		assertEquals("complete", run.get("progress_status").asText());
		assertTrue(run.get("has_errors").asBoolean());
		assertEquals(List.of(201, 202, 203), run.findValues("object_type").stream().skip(1).map(t -> t.get("id").asInt()).toList());

		// With job_type=deploy_job there is one result per target, three in all. The upper-case
		// MEMBER- filter finds the member device.
		String results = JOBS + "/" + id + "/jobruns/" + runId + "/results?job_type=deploy_job";
		assertEquals(3, get(results).get("total_records").asInt());
		assertEquals(decommissioned, get(results + "&has_errors=true").at("/list/0/server/id").asInt());
		assertEquals(1, get(results + "&server_name=MEMBER-" + tag).get("total_records").asInt());
		assertEquals(12, get(JOBS + "/" + id + "/jobruns/" + runId + "/results").get("total_records").asInt());

		// Five error events are expected; a page size of 2 caps job_run_events at two.
		JsonNode events = get(JOBS + "/" + id + "/jobruns/" + runId + "/events?event_type=error");
		assertEquals(5, events.get("total_records").asInt());
		assertEquals(2, get(JOBS + "/" + id + "/jobruns/" + runId + "/events?page=0&size=2").get("job_run_events").size());
	}

	@Test
	void aSmartGroupTargetRunsOnTheServersItsConditionSelects() throws Exception {
		// Called only for its package, servers and session; its own job is not used here.
		createJob("sg-" + tag);
		// Smart group base + 1 has one condition, NAME LIKE a-tag, so of the servers only a-
		// matches, and the run must answer exactly that one result.
		DBServiceImpl.update("INSERT INTO blgroup (group_id, name, parent_group_id, group_type_id, is_match_all) VALUES (?, ?, 1001, 6, 1)",
				base + 1, "smart-" + tag);
		DBServiceImpl.update("INSERT INTO smart_group_condition (group_id, ordinal, property_name, operator, value) VALUES (?, 0, 'NAME', 'LIKE', ?)",
				base + 1, "a-" + tag);
		Map<String, Object> body = request("sgj-" + tag, false);
		body.put("targets", Map.of("server_groups", List.of(Map.of("id", base + 1))));
		int id = json(call(HttpMethod.POST, JOBS, sid, body)).at("/id/job_id").asInt();
		runNow(JOBS + "/" + id, null);
		int runId = waitForRuns(id, 1).at("/job_runs/0/job_run/job_run_id").asInt();
		JsonNode results = get(JOBS + "/" + id + "/jobruns/" + runId + "/results?job_type=deploy_job");
		assertEquals(1, results.get("total_records").asInt());
		assertEquals("a-" + tag, results.at("/list/0/server/name").asText());
	}

	@Test
	void packagePropertyValuesAreKeptAndChecked() throws Exception {
		// This test inserts its own package that points to a local property class, so it opens its
		// own session instead of calling createJob.
		sid = admin();
		DBServiceImpl.update("INSERT INTO data_type (data_type_id, name, kind) VALUES (?, ?, 'CLASS')", base, "pc-" + tag);
		// Property base belongs to class base, which package base names as local_psc_id. A value
		// for it is kept and read back as 8080, while property base + 1 is not in that class, so
		// that request is refused.
		DBServiceImpl.update("INSERT INTO property (property_id, property_set_class_id, name, data_type_id) VALUES (?, ?, 'PORT', 1)", base, base);
		DBServiceImpl.update("INSERT INTO depot_object (depot_object_id, depot_object_version_id, object_type_id, name, group_id, bl_value_id,"
				+ " local_psc_id) VALUES (?, 1, 28, ?, 1002, ?, ?)", base, "pkg-" + tag, base, base);
		Map<String, Object> body = new java.util.HashMap<>(Map.of("name", "pp-" + tag, "group", Map.of("id", 1004),
				"software_list", List.of(Map.of("id", base, "properties", List.of(Map.of("id", base, "value", "8080"))))));
		int id = json(call(HttpMethod.POST, JOBS, sid, body)).at("/id/job_id").asInt();
		assertEquals("8080", get(JOBS + "/" + id).at("/software_list/0/properties/0/value").asText());
		body.put("software_list", List.of(Map.of("id", base, "properties", List.of(Map.of("id", base + 1, "value", "1")))));
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.POST, JOBS, sid, body).getStatusCode());
	}

	@Test
	void runNowNeedsTargets() throws Exception {
		createJob("t-" + tag);
		// createJob is called only for the package and session; this second job has no targets, so
		// PATCH answers 500 and no run is recorded.
		int id = json(call(HttpMethod.POST, JOBS, sid, request("nt-" + tag, false))).at("/id/job_id").asInt();
		assertEquals(HttpStatus.INTERNAL_SERVER_ERROR, call(HttpMethod.PATCH, JOBS + "/" + id, sid, null).getStatusCode());
		assertEquals(0, get(JOBS + "/" + id + "/jobruns").get("total_records").asInt());
	}

	@Test
	void cancelAndAbortReachARunInProgressOnly() throws Exception {
		int id = createJob("c-" + tag);
		// runTwiceSlowly leaves two runs of the job that this test expects to be in progress.
		// Deleting the job meanwhile answers 500.
		runTwiceSlowly(JOBS + "/" + id, sid);
		JsonNode runs = get(JOBS + "/" + id + "/jobruns");
		int first = runs.at("/job_runs/0/job_run/job_run_id").asInt();
		int second = runs.at("/job_runs/1/job_run/job_run_id").asInt();
		assertEquals(HttpStatus.INTERNAL_SERVER_ERROR, call(HttpMethod.DELETE, JOBS + "/" + id, sid, null).getStatusCode());

		// Cancel and abort are both accepted with 202. The cancelled run ends incomplete with
		// is_cancelled set and the aborted one ends aborted. Aborting the first run again answers
		// 412, and the job can then be deleted.
		assertEquals(HttpStatus.ACCEPTED, call(HttpMethod.PATCH, JOBS + "/" + id + "/jobruns/" + first + "/cancel", sid, null).getStatusCode());
		assertEquals(HttpStatus.ACCEPTED, call(HttpMethod.PATCH, JOBS + "/" + id + "/jobruns/" + second + "/abort", sid, null).getStatusCode());
		JsonNode run = get(JOBS + "/" + id + "/jobruns/" + first);
		assertTrue(run.get("is_cancelled").asBoolean());
		assertEquals("incomplete", run.get("progress_status").asText());
		assertEquals("aborted", get(JOBS + "/" + id + "/jobruns/" + second).get("progress_status").asText());
		assertEquals(HttpStatus.PRECONDITION_FAILED,
				call(HttpMethod.PATCH, JOBS + "/" + id + "/jobruns/" + first + "/abort", sid, null).getStatusCode());
		assertEquals(HttpStatus.OK, call(HttpMethod.DELETE, JOBS + "/" + id, sid, null).getStatusCode());
	}

	@Test
	void aScheduleRunsTheJobByItself() throws Exception {
		int id = createJob("s-" + tag);
		System.setProperty("host.job.run.millis", "200");
		// The run time is five seconds ahead, formatted in UTC to match the schedule's timezone;
		// waitForRuns polls for about ten seconds.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		String at = format.format(new Date(System.currentTimeMillis() + 5000));
		// Here schedules is a single object holding execute_at, and the stored value reads back
		// under basic/schedule_options.
		Map<String, Object> schedule = Map.of("schedules", Map.of("execute_at", Map.of("once", Map.of("datetime", at), "timezone", "UTC")));
		assertEquals(HttpStatus.OK, call(HttpMethod.PUT, JOBS + "/" + id + "/schedules", sid, schedule).getStatusCode());
		assertEquals(at, get(JOBS + "/" + id).at("/basic/schedule_options/schedule_details/execute_at/once/datetime").asText());
		JsonNode runs = waitForRuns(id, 1);
		// A positive schedule_id ties the run to the schedule rather than to a run-now call.
		assertTrue(runs.at("/job_runs/0/schedule_id").asInt() > 0);
	}

	@Test
	void fileDeployResultsPageInPlace() throws Exception {
		sid = admin();
		// The job, its run and three device results are inserted directly with object type 40,
		// without any run through the API.
		DBServiceImpl.update("INSERT INTO job (job_id, name, object_type_id, group_id) VALUES (?, ?, 40, 1004)", base, "fd-" + tag);
		DBServiceImpl.update("INSERT INTO job_run (job_run_id, job_id, object_type_id, start_time, end_time, progress_status_id)"
				+ " VALUES (?, ?, 40, CURRENT_TIMESTAMP(0), CURRENT_TIMESTAMP(0), 4)", base, base);
		DBServiceImpl.update("INSERT INTO job_result_device (result_id, job_run_id, device_id, device_name, is_errors, progress_status_id, exit_code_id)"
				+ " VALUES (?, ?, 1, 'fa', 0, 4, 0), (?, ?, 2, 'fb', 1, 4, -1), (?, ?, 3, 'fc', 0, 4, 0)", base, base, base + 1, base, base + 2, base);
		String path = "/api/v1/file-deploy-jobs/" + base + "/jobruns/" + base + "/results";
		// Page 1 of size 2 skips fa and fb and leaves fc, while total_records stays 3. Only fb has
		// is_errors set, so the has_errors filter answers it. Run id 0 has no row, so 404.
		JsonNode page = get(path + "?page=1&size=2");
		assertEquals(3, page.get("total_records").asInt());
		assertEquals("fc", page.at("/list/0/server/name").asText());
		assertEquals("fb", get(path + "?has_errors=true").at("/list/0/server/name").asText());
		assertEquals(HttpStatus.NOT_FOUND, call(HttpMethod.GET, "/api/v1/file-deploy-jobs/" + base + "/jobruns/0/results", sid, null).getStatusCode());
	}
}
