/*
 * Tests the patching-job REST endpoints end to end against the database, with a fresh admin
 * session and a fresh block of ids from nextBase for each test. The fixture inserts rows at fixed
 * offsets from that block. The catalog group and its job are at base, the job group at base+1 and
 * the depot group at base+2. The three depot objects are base+3 to base+5 and the two servers
 * base+6 and base+7, and tests add extra rows at base+8. Jobs are built by request and create,
 * started and awaited by run, and read back through get.
 */
package com.zaldetra.bladelogic.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.fasterxml.jackson.databind.JsonNode;

class PatchingJobsTest extends ApiTestBase {
	private static final String JOBS = "/api/v1/patching-jobs";
	/**
	 * JUnit makes a new instance for each test method, so each test draws its own base and its
	 * rows cannot collide with ids used by other tests.
	 */
	private final int base = nextBase();
	private String sid;

	/** A Windows catalog (one hotfix it got long ago, one hotfix and its bulletin it got late), two Windows servers, a job group and a depot group. */
	@BeforeEach
	void data() throws Exception {
		sid = admin();
		System.setProperty("host.job.run.millis", "200");
		// The three groups are base for the catalog, base+1 for jobs and base+2 for the depot. The
		// request bodies and remediation settings refer to them by these ids.
		DBServiceImpl.update("INSERT INTO blgroup (group_id, name, parent_group_id, group_type_id) VALUES (?, ?, 1002, 22), (?, ?, 1004, 4), (?, ?, 1002, 2)",
				base, "cat" + base, base + 1, "jobs" + base, base + 2, "pkgs" + base);
		DBServiceImpl.update("INSERT INTO job (job_id, name, object_type_id, group_id) VALUES (?, 'cuj', 7050, 1004)", base);
		// This row links catalog group base to job base, so the same id serves as both the catalog
		// id in requests and the catalog job.
		DBServiceImpl.update("INSERT INTO patch_catalog (group_id, job_id) VALUES (?, ?)", base, base);
		// KB-old is dated 2000, while KB-new and MS-new are dated 2099. The servers inserted below
		// are dated 2050, so one hotfix predates them and the other two objects postdate them.
		// Each object's bl_value_id equals its own id.
		DBServiceImpl.update("INSERT INTO depot_object (depot_object_id, depot_object_version_id, object_type_id, name, group_id, bl_value_id, date_created)"
				+ " VALUES (?, 1, 114, 'KB-old', ?, ?, TIMESTAMP '2000-01-01 00:00:00'), (?, 1, 114, 'KB-new', ?, ?, TIMESTAMP '2099-01-01 00:00:00'),"
				+ " (?, 1, 308, 'MS-new', ?, ?, TIMESTAMP '2099-01-01 00:00:00')", base + 3, base, base + 3, base + 4, base, base + 4, base + 5, base, base + 5);
		// MS-new (base+5) references KB-new (base+4), which makes base+5 the parent container the
		// analysis reports for the missing hotfix.
		DBServiceImpl.update("INSERT INTO depot_object_reference (depot_object_id, target_depot_object_id) VALUES (?, ?)", base + 5, base + 4);
		// Both servers start with the same states and date. The analysis test later changes only
		// base+7's device state.
		DBServiceImpl.update("INSERT INTO device (device_id, name, os_id, device_type_id, device_state_id, agent_state_id, bl_value_id, date_created)"
				+ " VALUES (?, ?, 1, 1, 50, 100, ?, TIMESTAMP '2050-01-01 00:00:00'), (?, ?, 1, 1, 50, 100, ?, TIMESTAMP '2050-01-01 00:00:00')",
				base + 6, "w1-" + base, base + 6, base + 7, "w2-" + base, base + 7);
	}

	private Map<String, Object> request(String name, boolean remediate) {
		// The body is copied into a HashMap because Map.of is immutable, and callers remove the
		// catalog or put name, analysis or remediation on the result. By default it analyses
		// security patches by group on both servers.
		Map<String, Object> body = new HashMap<>(Map.of("name", name, "group", Map.of("id", base + 1), "catalog", Map.of("id", base),
				"analysis", Map.of("windows", Map.of("group", Map.of("security_patches", true))),
				"targets", Map.of("servers", List.of(Map.of("id", base + 6), Map.of("id", base + 7)))));
		if (remediate) {
			body.put("remediation", Map.of("artifact_prefix", "fix", "depot_group", Map.of("id", base + 2), "job_group", Map.of("id", base + 1)));
		}
		return body;
	}

	private int create(String name, boolean remediate) {
		// The new job's id is read from /id/job_id. If the POST fails, the pointer finds no node
		// and asInt gives 0.
		return json(call(HttpMethod.POST, JOBS, sid, request(name, remediate))).at("/id/job_id").asInt();
	}

	private JsonNode get(String path) {
		return json(call(HttpMethod.GET, path, sid, null));
	}

	/** Runs the job and waits for the run to end; answers its path. */
	private String run(int id, String api) throws Exception {
		// The api argument lets a test start the run through another API version while results are
		// still read under JOBS.
		assertEquals(HttpStatus.OK, call(HttpMethod.PATCH, api + "/" + id, sid, null).getStatusCode());
		// There are at most 100 polls 100 ms apart, about ten seconds plus request time, before
		// the test fails.
		for (int i = 0; i < 100; i++) {
			// Only the first entry of the run list is checked. While it is missing, path gives an
			// empty text and the loop goes on.
			JsonNode run = get(JOBS + "/" + id + "/jobruns").at("/job_runs/0");
			if ("complete".equals(run.path("progress_status").asText())) {
				// The answer is the run's path, for example JOBS/42/jobruns/7 for job 42 and run
				// 7, to which callers append /results or /events.
				return JOBS + "/" + id + "/jobruns/" + run.at("/job_run/job_run_id").asInt();
			}
			Thread.sleep(100);
		}
		throw new AssertionError("the run did not end");
	}

	@Test
	void createUpdateGetListAndDelete() {
		int id = create("pj-" + base, false);
		// A second job on the same catalog gives the listing below two records to page through.
		create("pj2-" + base, false);
		Map<String, Object> noCatalog = request("x", false);
		noCatalog.remove("catalog");
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.POST, JOBS, sid, noCatalog).getStatusCode());

		Map<String, Object> update = request("pj1-" + base, false);
		// The update replaces the group analysis with an explicit list that includes only KB-old
		// (base+3), which is then read back.
		update.put("analysis", Map.of("windows", Map.of("list", Map.of("patch_list", Map.of("include", List.of(base + 3), "exclude", List.of())))));
		assertEquals(HttpStatus.OK, call(HttpMethod.PUT, JOBS + "/" + id, sid, update).getStatusCode());
		JsonNode job = get(JOBS + "/" + id);
		assertEquals("pj1-" + base, job.get("name").asText());
		assertEquals(base + 3, job.at("/analysis/windows/list/patch_list/include/0").asInt());

		// The two jobs on catalog base at a page size of 1 give one item, a total of 2 and a next
		// link.
		JsonNode page = get(JOBS + "?catalog_id=" + base + "&page=0&size=1");
		assertEquals(2, page.get("total_records").asInt());
		assertEquals(1, page.get("patching_job_list").size());
		assertTrue(page.get("links").toString().contains("next"));

		assertEquals(HttpStatus.OK, call(HttpMethod.DELETE, JOBS + "/" + id, sid, null).getStatusCode());
		assertEquals(HttpStatus.NOT_FOUND, call(HttpMethod.GET, JOBS + "/" + id, sid, null).getStatusCode());
	}

	@Test
	void analysisFindsWhatTheServersMissAndANotScannedServerFails() throws Exception {
		int id = create("pa-" + base, false);
		// Changing base+7's state from 50 to 100 before the run makes it the one failed server, so
		// only one machine counts as scanned.
		DBServiceImpl.update("UPDATE device SET device_state_id = 100 WHERE device_id = ?", base + 7);
		String run = run(id, JOBS);
		assertEquals(7021, get(run).at("/analysis_job_run/object_type/id").asInt());
		assertTrue(get(run + "/events").get("total_records").asInt() > 2);

		JsonNode summary = get(run + "/results").get("analysis");
		// For the one scanned server, KB-old (older than the server) counts as installed, KB-new
		// as missing, and its container MS-new as a missing container.
		assertEquals(1, summary.at("/patches/missing").asInt());
		assertEquals(1, summary.at("/patches/installed").asInt());
		assertEquals(1, summary.at("/containers/missing").asInt());
		assertEquals(1, summary.get("scanned_machines").asInt());
		assertEquals(base + 7, summary.at("/failed_servers/0/id").asInt());

		// Filtering to missing patches leaves KB-new alone, whose parent container comes from the
		// reference inserted in the fixture.
		JsonNode missing = get(run + "/results/analysis?patch_status=MISSING&patch_type=patch");
		assertEquals(1, missing.get("total_records").asInt());
		assertEquals(base + 5, missing.at("/patch_list/0/parent_container_id").asInt());
		// The server list holds both targets, the failed one included.
		assertEquals(2, get(run + "/results/analysis/servers").get("total_records").asInt());
	}

	@Test
	void remediationDeploysTheMissingPatches() throws Exception {
		Map<String, Object> spaced = request("pjs-" + base, false);
		// The prefix is sent with spaces around it, and the stored job reads it back trimmed to
		// fix.
		spaced.put("remediation", Map.of("artifact_prefix", " fix ", "depot_group", Map.of("id", base + 2), "job_group", Map.of("id", base + 1)));
		int spacedId = json(call(HttpMethod.POST, JOBS, sid, spaced)).at("/id/job_id").asInt();
		assertEquals("fix", get(JOBS + "/" + spacedId).at("/remediation/artifact_prefix").asText());
		int id = create("pr-" + base, true);
		String run = run(id, "/api/v2/patching-jobs");
		// The remediation run record holds one download run and a list of deploy runs, which the
		// next lines check by object type.
		JsonNode remediation = get(run).at("/remediation_job_runs/0");
		assertEquals(7030, remediation.at("/download_job_run/object_type/id").asInt());
		assertEquals(30, remediation.at("/deploy_job_runs/0/object_type/id").asInt());

		JsonNode summary = get(run + "/results").at("/remediation/0");
		assertEquals(2, summary.at("/download/successful").asInt());
		assertEquals(2, summary.at("/deploy/successful_targets").asInt());
		assertEquals(2, get(run + "/results/remediation").get("total_records").asInt());
		// The server_id filter narrows the two result rows to the one for server base+6.
		assertEquals(1, get(run + "/results/remediation?server_id=" + (base + 6)).get("total_records").asInt());
		assertEquals(2, get(run + "/results/remediation/servers").get("total_records").asInt());
		// A second deploy run in the same batch run, with one result: the servers of both runs are listed.
		DBServiceImpl.update("INSERT INTO job_run (job_run_id, parent_job_run_id, job_id, object_type_id, progress_status_id)"
				+ " SELECT ?, parent_job_run_id, job_id, object_type_id, progress_status_id FROM job_run WHERE job_run_id = ?",
				base + 8, remediation.at("/deploy_job_runs/0/job_run/job_run_id").asInt());
		// The result row uses base+8 as both its id and its run id, and names server base+6, which
		// the first deploy run already lists. The count rises from 2 to 3, so servers are listed
		// per run rather than merged per device.
		DBServiceImpl.update("INSERT INTO job_result_device (result_id, job_run_id, device_id, device_name, progress_status_id) VALUES (?, ?, ?, 'w3', 4)", base + 8, base + 8, base + 6);
		assertEquals(3, get(run + "/results/remediation/servers").get("total_records").asInt());
	}

	@Test
	void schedulesAndCancelAndAbortARunInProgress() {
		int id = create("ps-" + base, false);
		// A one-time schedule in UTC, whose datetime the job then reads back unchanged.
		Map<String, Object> schedule = Map.of("schedules", List.of(Map.of("once", Map.of("datetime", "2099-01-01 10:00:00"), "timezone", "UTC")));
		assertEquals(HttpStatus.OK, call(HttpMethod.PUT, JOBS + "/" + id + "/schedules", sid, schedule).getStatusCode());
		assertEquals("2099-01-01 10:00:00", get(JOBS + "/" + id).at("/schedules/0/once/datetime").asText());

		runTwiceSlowly(JOBS + "/" + id, sid);
		JsonNode runs = get(JOBS + "/" + id + "/jobruns");
		// Runs 0 and 1 of the list are the two runs just started; one is cancelled and the other
		// aborted.
		String first = JOBS + "/" + id + "/jobruns/" + runs.at("/job_runs/0/job_run/job_run_id").asInt();
		String second = JOBS + "/" + id + "/jobruns/" + runs.at("/job_runs/1/job_run/job_run_id").asInt();
		// Both requests answer 202. The cancelled run then reads as incomplete and the aborted one
		// as aborted.
		assertEquals(HttpStatus.ACCEPTED, call(HttpMethod.PATCH, first + "/cancel", sid, null).getStatusCode());
		assertEquals(HttpStatus.ACCEPTED, call(HttpMethod.PATCH, second + "/abort", sid, null).getStatusCode());
		assertEquals("incomplete", get(first).get("progress_status").asText());
		assertEquals("aborted", get(second).get("progress_status").asText());
	}

	@Test
	void includeAndExcludeListsDecideWhatIsAnalysedAndMustComeFromTheCatalog() throws Exception {
		// A smart group at base+8 under catalog group base, with is_match_all 0. It matches names
		// LIKE KB% or equal to it's, whose quote is doubled inside the SQL literal.
		DBServiceImpl.update("INSERT INTO blgroup (group_id, name, parent_group_id, group_type_id, is_match_all) VALUES (?, 'KBs', ?, 30, 0)", base + 8, base);
		DBServiceImpl.update("INSERT INTO smart_group_condition (group_id, ordinal, property_name, operator, value) VALUES (?, 0, 'NAME', 'LIKE', 'KB%'),"
				+ " (?, 1, 'NAME', 'EQUALS', 'it''s')", base + 8, base + 8);
		Map<String, Object> body = request("pl-" + base, false);
		// The group is included and KB-old is excluded, so only KB-new is left to analyse.
		body.put("analysis", Map.of("windows", Map.of("list", Map.of("patch_group_list", Map.of("include", List.of(base + 8), "exclude", List.of()),
				"patch_list", Map.of("include", List.of(), "exclude", List.of(base + 3))))));
		int id = json(call(HttpMethod.POST, JOBS, sid, body)).at("/id/job_id").asInt();
		JsonNode summary = get(run(id, JOBS) + "/results").get("analysis");
		// KB-new counts as missing once for each of the two servers. KB-old is excluded, so
		// nothing counts as installed, and MS-new's name fails KB%, so no container is missing.
		assertEquals(2, summary.at("/patches/missing").asInt());
		assertEquals(0, summary.at("/patches/installed").asInt());
		assertEquals(0, summary.at("/containers/missing").asInt());

		// a job of the hotfix the servers have: a server with nothing missing still gets its installed count
		body.put("name", "pi-" + base);
		// The same body is reused under a new name and analyses only KB-old, which both servers
		// already have.
		body.put("analysis", Map.of("windows", Map.of("list", Map.of("patch_list", Map.of("include", List.of(base + 3), "exclude", List.of())))));
		id = json(call(HttpMethod.POST, JOBS, sid, body)).at("/id/job_id").asInt();
		JsonNode server = get(run(id, JOBS) + "/results").at("/analysis/servers/0");
		assertEquals(1, server.get("installed_patch_count").asInt());
		assertEquals(0, server.get("missing_patch_count").asInt());

		// Id 1 is not a patch of this catalog, so creating the job is refused.
		body.put("analysis", Map.of("windows", Map.of("list", Map.of("patch_list", Map.of("include", List.of(1), "exclude", List.of())))));
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.POST, JOBS, sid, body).getStatusCode());
	}
}
