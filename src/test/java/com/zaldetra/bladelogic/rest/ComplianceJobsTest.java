/*
 * Exercises the compliance job REST endpoints end to end. A one-time fixture writes a template, a
 * three-level rule group chain, two rules and a repair package straight into the database. Each
 * test then creates two servers and a job that checks both against the template through the API.
 * The run helper starts the job and polls its run list until the newest run has an end time, and
 * remediation builds repair request bodies against that run. Tests share the static fixture state
 * and use a per-instance tag so that server and job names stay distinct.
 */
package com.zaldetra.bladelogic.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpServer;

/** Compliance jobs against template 7001 (rule 7011 fails on servers named cweb-*, repaired by package 7021; rule 7012 passes). */
class ComplianceJobsTest extends ApiTestBase {

	/**
	 * Base path; run, result, remediate and remediate-async paths are all built under it.
	 */
	private static final String JOBS = "/api/v1/compliance-jobs";
	/**
	 * Read and set only under the class lock in fixture, so the fixed-id rows below are inserted
	 * once per JVM even if test instances are created in parallel.
	 */
	private static boolean loaded;
	/**
	 * Id of the depot group created through the API during the one-time load; every remediation
	 * body sends it as depot_group_id.
	 */
	private static int depotGroup;

	/**
	 * Eight characters of a random UUID, appended to server and job names so that name filters in
	 * one test do not match rows left by another.
	 */
	private final String tag = UUID.randomUUID().toString().substring(0, 8);
	private String sid;

	@BeforeEach
	void fixture() throws Exception {
		// Each test gets its own admin session, and host.job.run.millis is set to 200 before any
		// job of the test is started.
		sid = admin();
		System.setProperty("host.job.run.millis", "200");
		synchronized (ComplianceJobsTest.class) {
			if (!loaded) {
				DBServiceImpl.update("INSERT INTO template (template_id, template_version_id, name, group_id) VALUES (7001, 1, 'CIS', 1007)");
				DBServiceImpl.update("INSERT INTO depot_object (depot_object_id, depot_object_version_id, object_type_id, name, group_id,"
						+ " bl_value_id) VALUES (7021, 1, 28, 'fix-telnet', 1002, 7021)");
				// The groups form a chain: 7001 is the root (parent 0), 7002 sits under it and
				// holds both rules, and 7003 sits under 7002 and holds none, which the remediation
				// test relies on.
				DBServiceImpl.update("INSERT INTO compliance_rule_group (cr_group_id, template_id, parent_group_id, name)"
						+ " VALUES (7001, 7001, 0, 'CIS'), (7002, 7001, 7001, 'Services'), (7003, 7001, 7002, 'Nested')");
				// Rule 7011 names package 7021 as its remediation object and 7012 names none,
				// which is why remediating rule 7012 later answers a 404 code.
				DBServiceImpl.update("INSERT INTO compliance_rule (compliance_rule_id, cr_group_id, name, noncompliant_server_pattern,"
						+ " mismatch_result_string, repair_option, remediation_depot_object_id) VALUES"
						+ " (7011, 7002, 'Telnet off', 'cweb-%', 'telnet runs', 1, 7021), (7012, 7002, 'SSH on', NULL, NULL, 0, NULL)");
				// The group is created through the API rather than SQL, and its id is read back
				// from /group/id in the answer.
				depotGroup = json(call(HttpMethod.POST, "/api/v1/groups/depot", sid, Map.of("name", "remediation", "parent_group_id", 1002)))
						.at("/group/id").asInt();
				loaded = true;
			}
		}
	}

	private JsonNode get(String path) {
		return json(call(HttpMethod.GET, path, sid, null));
	}

	/**
	 * Answers of the server creation calls are not checked, so servers that already exist do not
	 * stop the test; the job must resolve template 7001 to version 1 before its id is answered.
	 */
	private int createJob() {
		for (String name : List.of("cweb-" + tag, "cdb-" + tag)) {
			call(HttpMethod.POST, "/api/v1/servers", sid, Map.of("name", name));
		}
		JsonNode job = json(call(HttpMethod.POST, JOBS, sid, Map.of("name", "cj-" + tag, "group", Map.of("path", "/"),
				"templates", List.of(Map.of("id", 7001)),
				"targets", Map.of("servers", List.of(Map.of("name", "cweb-" + tag), Map.of("name", "cdb-" + tag))))));
		assertEquals(1, job.at("/templates/0/version_id").asInt(), job.toString());
		return job.at("/id/job_id").asInt();
	}

	/** Runs the job now and answers the id of its run once the run has ended. */
	private int run(int jobId) throws InterruptedException {
		// A PATCH with no body starts the job now; a positive schedule_id shows the run was
		// queued.
		assertTrue(json(call(HttpMethod.PATCH, JOBS + "/" + jobId, sid, null)).get("schedule_id").asInt() > 0);
		// Polls up to 100 times, 100 ms apart, for about ten seconds, and looks only at the first
		// listed run; an end_time that is not text means that run has not ended.
		for (int i = 0; i < 100; i++) {
			JsonNode runs = get(JOBS + "/" + jobId + "/jobruns");
			if (runs.at("/job_runs/0/end_time").isTextual()) {
				return runs.at("/job_runs/0/job_run/job_run_id").asInt();
			}
			Thread.sleep(100);
		}
		throw new AssertionError("the run of job " + jobId + " did not end");
	}

	/**
	 * The values in more are key-value pairs in turn, e.g. remediation(5, "rule_id", 7011) adds
	 * rule_id 7011. The name ends in more.length, so that call names the job "fix-<tag>2". The
	 * HashMap copy is needed because Map.of answers an immutable map.
	 */
	private Map<String, Object> remediation(int runId, Object... more) {
		Map<String, Object> body = new HashMap<>(Map.of("job_run_id", runId, "depot_group_id", depotGroup, "group", Map.of("id", 1004),
				"name", "fix-" + tag + more.length));
		for (int i = 0; i < more.length; i += 2) {
			body.put((String) more[i], more[i + 1]);
		}
		return body;
	}

	@Test
	void createUpdateGetListDelete() {
		// A job with a name and group but no templates or targets is refused.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.POST, JOBS, sid, Map.of("name", "x", "group", Map.of("path", "/"))).getStatusCode());
		int id = createJob();
		// The update renames the job and moves it to group 1004, so the list query filtered by the
		// new name and group must find exactly this job.
		assertEquals(HttpStatus.OK, call(HttpMethod.PUT, JOBS + "/" + id, sid, Map.of("name", "cj2-" + tag, "group", Map.of("id", 1004),
				"templates", List.of(Map.of("id", 7001)))).getStatusCode());
		JsonNode job = get(JOBS + "/" + id);
		assertEquals("cj2-" + tag, job.get("name").asText());
		assertEquals(1, job.at("/templates/0/version_id").asInt());
		JsonNode list = get(JOBS + "?name=cj2-" + tag + "&group_id=1004&page=0&size=5");
		assertEquals(1, list.get("total_records").asInt());
		assertEquals("CIS", list.at("/compliance_job_list/0/template_list/0/name").asText());
		assertEquals(HttpStatus.OK, call(HttpMethod.DELETE, JOBS + "/" + id, sid, null).getStatusCode());
		assertEquals(HttpStatus.NOT_FOUND, call(HttpMethod.GET, JOBS + "/" + id, sid, null).getStatusCode());
	}

	@Test
	void runAnswersResultsPerServerAndRuleAndTheNonCompliantRules() throws Exception {
		int id = createJob();
		int runId = run(id);
		String r = JOBS + "/" + id + "/jobruns/" + runId;
		assertEquals("complete", get(r).get("progress_status").asText());
		// Four events are expected, and below four rule results: two servers each checked against
		// two rules.
		assertEquals(4, get(r + "/events").get("total_records").asInt());
		// The upper-case CWEB- filter still finds the cweb- server, so server_name matching
		// ignores case.
		JsonNode servers = get(r + "/results/servers?server_name=CWEB-" + tag);
		assertEquals(1, servers.get("total_records").asInt());
		// total_records stays 2 with a page size of 1, so it counts all matches rather than the
		// page.
		assertEquals(2, get(r + "/results/servers?page=0&size=1").get("total_records").asInt());
		// The cweb server fails 7011 and passes 7012, giving one of each, while the cdb server
		// passes both.
		assertEquals(1, servers.at("/list/0/compliant_rules").asInt());
		assertEquals(1, servers.at("/list/0/non_compliant_rules").asInt());
		assertEquals(2, get(r + "/results/servers?server_name=cdb-" + tag).at("/list/0/compliant_rules").asInt());
		assertEquals(4, get(r + "/results/rules").get("total_records").asInt());
		JsonNode rule = get(r + "/results/rules?rule_id=7011&server_name=cweb-" + tag);
		assertEquals("Non-Compliant", rule.at("/list/0/status").asText());
		assertEquals("fix-telnet", rule.at("/list/0/remediation_name").asText());
		// Non-compliant rules span the runs of every test, so only the presence of this cweb
		// server and the absence of any cdb server are checked, not exact counts.
		JsonNode rules = get("/api/v1/non-compliant-rules?name=Telnet");
		assertTrue(rules.findValuesAsText("device_name").contains("cweb-" + tag), rules.toString());
		assertTrue(rules.findValuesAsText("device_name").stream().noneMatch(n -> n.startsWith("cdb-")));
		int total = rules.get("total_records").asInt();
		// Page 0 of size 1 holds one rule while total_records keeps the full count; page number
		// total at size 1 lies past the last rule and comes back empty.
		JsonNode firstRule = get("/api/v1/non-compliant-rules?name=Telnet&page=0&size=1");
		assertEquals(1, firstRule.get("rules").size());
		assertEquals(total, firstRule.get("total_records").asInt());
		assertEquals(0, get("/api/v1/non-compliant-rules?name=Telnet&size=1&page=" + total).get("rules").size());
		assertEquals(0, get("/api/v1/non-compliant-rules?name=SSH").get("total_records").asInt());
	}

	@Test
	void remediationDeploysTheRepairToTheFailingServers() throws Exception {
		int runId = run(createJob());
		// Remediating the whole run without a rule filter creates a job of type 30 whose software
		// list is package 7021 and whose only target is the failing cweb server.
		JsonNode fix = json(call(HttpMethod.POST, JOBS + "/remediate", sid, remediation(runId)));
		assertEquals(30, fix.at("/type/id").asInt(), fix.toString());
		JsonNode job = get("/api/v1/compliance-remediation-jobs/" + fix.at("/id/job_id").asInt());
		assertEquals(7021, job.at("/software_list/0/id").asInt());
		assertEquals(List.of("cweb-" + tag), job.at("/targets/servers").findValuesAsText("name"));
		// Narrowing by rule 7011 or by root group 7001 still reaches the failing rule. Group 7003
		// holds no rules and the cdb server failed none, so both of those answer 404.
		assertEquals(HttpStatus.OK, call(HttpMethod.POST, JOBS + "/remediate", sid, remediation(runId, "rule_id", 7011)).getStatusCode());
		assertEquals(HttpStatus.OK, call(HttpMethod.POST, JOBS + "/remediate", sid, remediation(runId, "rule_group_id", 7001)).getStatusCode());
		assertEquals(HttpStatus.NOT_FOUND, call(HttpMethod.POST, JOBS + "/remediate", sid, remediation(runId, "rule_group_id", 7003)).getStatusCode());
		assertEquals(HttpStatus.NOT_FOUND, call(HttpMethod.POST, JOBS + "/remediate", sid,
				remediation(runId, "servers", List.of(Map.of("name", "cdb-" + tag)))).getStatusCode());
		// A body without depot_group_id is refused.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.POST, JOBS + "/remediate", sid,
				Map.of("job_run_id", runId, "group", Map.of("id", 1004), "name", "x")).getStatusCode());
	}

	@Test
	void asyncRemediationAnswersItsStateAndCallsBack() throws Exception {
		// Capacity 2 fits the two callbacks this test expects; add throws if a third one arrives.
		BlockingQueue<String> received = new ArrayBlockingQueue<>(2);
		// Port 0 lets the system pick a free port, which is read back when the callback URL is
		// built.
		HttpServer callback = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		callback.createContext("/cb", exchange -> {
			received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			// A length of -1 sends the 200 status with no response body.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		callback.start();
		try {
			int runId = run(createJob());
			String url = "http://localhost:" + callback.getAddress().getPort() + "/cb";
			// The immediate answer only carries a key; the created job arrives by callback, and
			// its id must match what the state endpoint reports for that key.
			String key = json(call(HttpMethod.POST, JOBS + "/remediate-async", sid, remediation(runId, "callback_url", url))).get("id").asText();
			JsonNode sent = JSON.readTree(received.poll(10, TimeUnit.SECONDS));
			assertEquals(30, sent.at("/type/id").asInt(), sent.toString());
			assertEquals(sent.get("id"), get(JOBS + "/remediate-async/" + key).get("id"));
			// Rule 7012 has no remediation object, so the callback carries an error body with code
			// 404 instead of a job.
			call(HttpMethod.POST, JOBS + "/remediate-async", sid, remediation(runId, "callback_url", url, "rule_id", 7012));
			assertEquals(404, JSON.readTree(received.poll(10, TimeUnit.SECONDS)).get("code").asInt());
			assertEquals(HttpStatus.NOT_FOUND, call(HttpMethod.GET, JOBS + "/remediate-async/none", sid, null).getStatusCode());
		} finally {
			// Stopping in finally frees the callback port even when an assertion above fails.
			callback.stop(0);
		}
	}

	@Test
	void schedulesAndAnSnmpOnlyResultNotification() {
		int id = createJob();
		// A one-time schedule given in UTC, first stored through the schedules endpoint and read
		// back unchanged.
		Map<String, Object> once = Map.of("once", Map.of("datetime", "2031-01-01 10:00:00"), "timezone", "UTC");
		assertEquals(HttpStatus.OK, call(HttpMethod.PUT, JOBS + "/" + id + "/schedules", sid, Map.of("schedules", List.of(once))).getStatusCode());
		assertEquals("2031-01-01 10:00:00", get(JOBS + "/" + id).at("/schedules/0/once/datetime").asText());
		// A copy of the one-time schedule that adds an SNMP-only result notification, sent through
		// a full job update.
		Map<String, Object> snmp = new HashMap<>(once);
		snmp.put("compliance_result_notifications", Map.of("snmp_trap", Map.of("value", "snmp-host", "inconsistent", true)));
		assertEquals(HttpStatus.OK, call(HttpMethod.PUT, JOBS + "/" + id, sid, Map.of("name", "cj-" + tag, "group", Map.of("id", 1004),
				"templates", List.of(Map.of("id", 7001)), "schedules", List.of(snmp))).getStatusCode());
		assertEquals("snmp-host", get(JOBS + "/" + id).at("/schedules/0/compliance_result_notifications/snmp_trap/value").asText());
		Map<String, Object> kept = new HashMap<>(snmp);
		// Carries the id of the stored schedule in the update; after the update the stored
		// notification value must read snmp-kept.
		kept.put("id", get(JOBS + "/" + id).at("/schedules/0/id").asInt());
		kept.put("compliance_result_notifications", Map.of("snmp_trap", Map.of("value", "snmp-kept", "inconsistent", true)));
		assertEquals(HttpStatus.OK, call(HttpMethod.PUT, JOBS + "/" + id, sid, Map.of("name", "cj-" + tag, "group", Map.of("id", 1004),
				"templates", List.of(Map.of("id", 7001)), "schedules", List.of(kept))).getStatusCode());
		assertEquals("snmp-kept", get(JOBS + "/" + id).at("/schedules/0/compliance_result_notifications/snmp_trap/value").asText());
		// A result notification placed at job level rather than inside a schedule is refused.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.PUT, JOBS + "/" + id, sid, Map.of("name", "cj-" + tag, "group", Map.of("id", 1004),
				"templates", List.of(Map.of("id", 7001)), "compliance_result_notifications", Map.of("snmp_trap", Map.of("value", "snmp-host")))).getStatusCode());
	}
}
