/*
 * Tests the NSH script job endpoints: creating jobs by script id or path with parameter values,
 * listing and deleting them, refusing bad requests, running now, cancelling and aborting runs, and
 * storing schedules. setUp seeds a script with three parameters and enrols two servers, and
 * request builds a job body that targets those two servers. createJob calls setUp, then creates a
 * job with dir set and verbose skipped. waitForRuns polls a job's run list until enough runs have
 * ended. Names carry a random tag and seeded ids start at base.
 */
package com.zaldetra.bladelogic.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.fasterxml.jackson.databind.JsonNode;

class NSHScriptJobsTest extends ApiTestBase {
	private static final String JOBS = "/api/v1/nshscript-jobs";
	private final String tag = UUID.randomUUID().toString().substring(0, 8);
	private final int base = nextBase();
	private String sid;
	/**
	 * Ids of the two enrolled servers in enrolment order; request targets both, and tests reach
	 * the second server through index 1.
	 */
	private final List<Integer> servers = new ArrayList<>();

	/**
	 * An NSH script with three parameters (days: required, editable, default 30; verbose: an optional
	 * flag; dir: required, editable, no default) and two enrolled servers.
	 */
	private void setUp() throws Exception {
		sid = admin();
		DBServiceImpl.update("INSERT INTO depot_object (depot_object_id, depot_object_version_id, object_type_id, name, group_id,"
				+ " bl_value_id, option_value) VALUES (?, 1, 1, ?, 1002, ?, 2)", base, "script-" + tag, base);
		// Parameter ids are base, base + 1 and base + 2 for days, verbose and dir, matching
		// positions 0, 1 and 2.
		DBServiceImpl.update("INSERT INTO nsh_script_param (nsh_parameter_id, depot_object_id, depot_object_version_id, position, name,"
				+ " command_argument, default_value, parameter_flags) VALUES (?, ?, 1, 0, 'days', 'd', '30', 7),"
				+ " (?, ?, 1, 1, 'verbose', 'v', NULL, 0), (?, ?, 1, 2, 'dir', 't', NULL, 7)", base, base, base + 1, base, base + 2, base);
		for (String name : List.of("a-" + tag, "b-" + tag)) {
			servers.add(json(call(HttpMethod.POST, "/api/v1/servers", sid, Map.of("name", name))).at("/server/id").asInt());
		}
	}

	private Map<String, Object> request(String name, Object script, List<?> parameters) {
		Map<String, Object> body = new HashMap<>(Map.of("name", name, "group", Map.of("id", 1004), "nshscript", script,
				"targets", Map.of("servers", List.of(Map.of("id", servers.get(0)), Map.of("id", servers.get(1))))));
		// Passing null leaves script_parameters out of the body altogether.
		if (parameters != null) {
			body.put("script_parameters", parameters);
		}
		return body;
	}

	private int createJob(String name) throws Exception {
		setUp();
		JsonNode job = json(call(HttpMethod.POST, JOBS, sid, request(name, Map.of("id", base),
				List.of(Map.of("id", base + 2, "value", "/var/log"), Map.of("id", base + 1, "skip_flag", true)))));
		return job.at("/id/job_id").asInt();
	}

	private JsonNode get(String path) {
		return json(call(HttpMethod.GET, path, sid, null));
	}

	private JsonNode waitForRuns(int jobId, int count) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			JsonNode runs = get(JOBS + "/" + jobId + "/jobruns");
			// Both the run count and the number of end_time fields must reach count, so runs still
			// in progress are not taken as finished.
			if (runs.get("total_records").asInt() >= count && runs.findValues("end_time").size() >= count) {
				return runs;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("runs of job " + jobId + " did not end");
	}

	@Test
	void createGetListDelete() throws Exception {
		int id = createJob("nj-" + tag);
		JsonNode job = get(JOBS + "/" + id);
		assertEquals("//script-" + tag, job.at("/nshscript/path").asText());
		assertEquals(2, job.at("/targets/servers").size());
		JsonNode parameters = job.get("script_parameters_details");
		// Parameters are listed by position: days at 0 keeps its default 30, and dir at 2 holds
		// the value given.
		assertEquals(List.of("30", "/var/log"), List.of(parameters.at("/0/value").asText(), parameters.at("/2/value").asText()));
		assertTrue(parameters.at("/1/skip_flag").asBoolean());

		// A second job, found by script path, gives only dir; it is the one left after the delete
		// below.
		int byPath = json(call(HttpMethod.POST, JOBS, sid, request("np-" + tag, Map.of("path", "/script-" + tag),
				List.of(Map.of("id", base + 2, "value", "/tmp"))))).at("/id/job_id").asInt();
		// The tag filter matches both jobs; with size 1, page 1 is expected to hold the job
		// created by path.
		JsonNode page = get(JOBS + "?name=" + tag + "&nshscript_id=" + base + "&group_id=1004&page=1&size=1");
		assertEquals(2, page.get("total_records").asInt());
		assertEquals(byPath, page.at("/nshscript_job_list/0/id/job_id").asInt());
		assertEquals(base, page.at("/nshscript_job_list/0/nshscript/id").asInt());
		// An nshscript_id of another script excludes both jobs.
		assertEquals(0, get(JOBS + "?name=" + tag + "&nshscript_id=1").get("total_records").asInt());

		assertEquals(HttpStatus.OK, call(HttpMethod.DELETE, JOBS + "/" + id, sid, null).getStatusCode());
		assertEquals(HttpStatus.NOT_FOUND, call(HttpMethod.GET, JOBS + "/" + id, sid, null).getStatusCode());
		assertEquals(1, get(JOBS + "?name=" + tag).get("total_records").asInt());
	}

	@Test
	void createRefusesMissingScriptsAndUnknownParameters() throws Exception {
		setUp();
		// The script map is built empty and then removed from the body entirely, so the body has
		// no script at all.
		Map<String, Object> noScript = request("x-" + tag, Map.of(), null);
		noScript.remove("nshscript");
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.POST, JOBS, sid, noScript).getStatusCode());
		// A parameter without an id is refused with 400.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.POST, JOBS, sid, request("x-" + tag, Map.of("id", base),
				List.of(Map.of("value", "1")))).getStatusCode());
		// base + 9 is not a parameter of the script.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.POST, JOBS, sid, request("x-" + tag, Map.of("id", base),
				List.of(Map.of("id", base + 2, "value", "/"), Map.of("id", base + 9, "value", "1")))).getStatusCode());
		// verbose exists, yet giving it a value is refused, so being a parameter of the script is
		// not enough on its own.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.POST, JOBS, sid, request("x-" + tag, Map.of("id", base),
				List.of(Map.of("id", base + 2, "value", "/"), Map.of("id", base + 1, "value", "1")))).getStatusCode());
		// A path that names no script answers 404 rather than 400.
		assertEquals(HttpStatus.NOT_FOUND, call(HttpMethod.POST, JOBS, sid, request("x-" + tag, Map.of("path", "/none-" + tag),
				null)).getStatusCode());
		// None of the refused requests left a job behind.
		assertEquals(0, get(JOBS + "?name=x-" + tag).get("total_records").asInt());
	}

	@Test
	void runNowGivesRunsEventsAndOneResultPerServer() throws Exception {
		int id = createJob("run-" + tag);
		// The second server is deleted before the runs, and its result is then expected to fail.
		call(HttpMethod.DELETE, "/api/v1/servers/" + servers.get(1), sid, null);
		System.setProperty("host.job.run.millis", "200");
		// The v1 and v2 endpoints each start a run from an empty PATCH.
		for (String path : List.of(JOBS + "/" + id, "/api/v2/nshscript-jobs/" + id)) {
			JsonNode r = json(call(HttpMethod.PATCH, path, sid, null));
			assertTrue(r.get("schedule_id").asInt() > 0, r.toString());
		}
		// waitForRuns below expects three ended runs, counting this PATCH with a body as the
		// third.
		assertEquals(HttpStatus.OK, call(HttpMethod.PATCH, "/api/v2/nshscript-jobs/" + id, sid,
				Map.of("notifications", Map.of("email", "ops@localhost"))).getStatusCode());
		int runId = waitForRuns(id, 3).at("/job_runs/0/job_run/job_run_id").asInt();

		String run = JOBS + "/" + id + "/jobruns/" + runId;
		assertEquals("complete", get(run).get("progress_status").asText());
		assertEquals(1, get(JOBS + "/" + id + "/jobruns?job_run_id=" + runId).get("total_records").asInt());
		JsonNode results = get(run + "/results");
		assertEquals(2, results.get("total_records").asInt());
		JsonNode failed = get(run + "/results?has_errors=true").at("/list/0");
		assertEquals(servers.get(1).intValue(), failed.at("/server/id").asInt());
		assertEquals("Failed", failed.at("/exit_code/name").asText());
		// The filter value A-tag matches server a-tag, so the server-name match ignores case.
		assertEquals(0, get(run + "/results?server_name=A-" + tag).at("/list/0/exit_code/id").asInt());
		// Four events in total, of which one belongs to the deleted server.
		assertEquals(4, get(run + "/events").get("total_records").asInt());
		assertEquals(1, get(run + "/events?server_id=" + servers.get(1)).get("total_records").asInt());
	}

	@Test
	void cancelAndAbortReachARunInProgressOnly() throws Exception {
		int id = createJob("c-" + tag);
		runTwiceSlowly(JOBS + "/" + id, sid);
		JsonNode runs = get(JOBS + "/" + id + "/jobruns");
		String first = JOBS + "/" + id + "/jobruns/" + runs.at("/job_runs/0/job_run/job_run_id").asInt();
		String second = JOBS + "/" + id + "/jobruns/" + runs.at("/job_runs/1/job_run/job_run_id").asInt();

		// Cancel flags the run as cancelled but leaves its progress incomplete, whereas abort sets
		// its progress to aborted.
		assertEquals(HttpStatus.ACCEPTED, call(HttpMethod.PATCH, first + "/cancel", sid, null).getStatusCode());
		assertEquals(HttpStatus.ACCEPTED, call(HttpMethod.PATCH, second + "/abort", sid, null).getStatusCode());
		assertTrue(get(first).get("is_cancelled").asBoolean());
		assertEquals("incomplete", get(first).get("progress_status").asText());
		assertEquals("aborted", get(second).get("progress_status").asText());
	}

	@Test
	void schedulesOfEachKindAreKeptAndTheOnceScheduleRuns() throws Exception {
		int id = createJob("s-" + tag);
		System.setProperty("host.job.run.millis", "200");
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		// The time is formatted in UTC to match the schedule's timezone and lies five seconds
		// ahead, so it is still in the future when stored and then runs within waitForRuns' 10 s.
		String at = format.format(new Date(System.currentTimeMillis() + 5000));
		List<Map<String, Object>> schedules = List.of(Map.of("once", Map.of("datetime", at), "timezone", "UTC"),
				Map.of("daily", Map.of("time", "10:30"), "timezone", "Europe/Paris"),
				Map.of("weekly", Map.of("days", List.of("Monday", "Friday"), "time", "08:00", "frequency", 1), "timezone", "UTC"),
				Map.of("monthly", Map.of("day_of_month", 15, "time", "01:00"), "timezone", "UTC"),
				Map.of("interval", Map.of("start_date_time", "2030-01-01 00:00:00", "frequency", Map.of("hours", 2)), "timezone", "UTC"));
		String path = JOBS + "/" + id + "/schedules";
		assertEquals(HttpStatus.OK, call(HttpMethod.PUT, path, sid, Map.of("schedules", schedules)).getStatusCode());
		JsonNode kept = get(JOBS + "/" + id).get("schedules");
		assertEquals(5, kept.size());
		assertEquals(at, kept.findValue("once").get("datetime").asText());
		assertEquals("[\"Monday\",\"Friday\"]", kept.findValue("weekly").get("days").toString());
		assertEquals(2, kept.findValue("interval").at("/frequency/hours").asInt());
		assertTrue(waitForRuns(id, 1).at("/job_runs/0/schedule_id").asInt() > 0);
		// A schedule without a timezone is refused with 400.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.PUT, path, sid,
				Map.of("schedules", List.of(Map.of("daily", Map.of("time", "10:30"))))).getStatusCode());
	}
}
