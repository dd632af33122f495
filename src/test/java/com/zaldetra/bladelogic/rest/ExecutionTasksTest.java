/*
 * Tests the execution-task REST endpoints against a deploy job that each test builds for itself.
 * createJob seeds a package with one local property directly in the database, enrols three servers
 * through the API and makes a deploy job that targets server a. task builds a request body that
 * targets servers b and c, and create posts it and returns the new id. runServers starts a task
 * run and polls the job's run list until that run ends. Every name carries the random tag and
 * every seeded row id starts from base, so tests do not collide over shared data.
 */
package com.zaldetra.bladelogic.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.fasterxml.jackson.databind.JsonNode;

class ExecutionTasksTest extends ApiTestBase {
	private static final String TASKS = "/api/v1/execution-tasks";
	/**
	 * The first eight characters of a random UUID are added to every created name, so a name
	 * filter matches only this test's objects.
	 */
	private final String tag = UUID.randomUUID().toString().substring(0, 8);
	/**
	 * Seeded database ids are base and small offsets from it; the offsets that are never inserted
	 * (base + 1 for properties, base + 9 for jobs) serve as ids known to be missing.
	 */
	private final int base = nextBase();
	/**
	 * The session is set by createJob or by the script test, and get and create both use it, so
	 * one of those must run first.
	 */
	private String sid;

	/** A BL package with a local property PORT, servers a, b and c, and a deploy job of the package on a. */
	private int createJob() throws Exception {
		sid = admin();
		DBServiceImpl.update("INSERT INTO data_type (data_type_id, name, kind) VALUES (?, ?, 'CLASS')", base, "pc-" + tag);
		// The property's set-class id and the package's local_psc_id below are both base, which
		// ties PORT (property id base) to the package.
		DBServiceImpl.update("INSERT INTO property (property_id, property_set_class_id, name, data_type_id) VALUES (?, ?, 'PORT', 1)", base, base);
		DBServiceImpl.update("INSERT INTO depot_object (depot_object_id, depot_object_version_id, object_type_id, name, group_id, bl_value_id,"
				+ " local_psc_id) VALUES (?, 1, 28, ?, 1002, ?, ?)", base, "pkg-" + tag, base, base);
		for (String server : List.of("a-", "b-", "c-")) {
			call(HttpMethod.POST, "/api/v1/servers", sid, Map.of("name", server + tag));
		}
		// The deploy job's response nests the new job id under id.job_id.
		return json(call(HttpMethod.POST, "/api/v1/deploy-jobs", sid, Map.of("name", "dj-" + tag, "group", Map.of("id", 1004),
				"software_list", List.of(Map.of("id", base)), "targets", Map.of("servers", List.of(Map.of("name", "a-" + tag))))))
				.at("/id/job_id").asInt();
	}

	/** A task of the job on servers b and c. */
	private Map<String, Object> task(Object job) {
		Map<String, Object> body = new HashMap<>(Map.of("name", "et-" + tag, "group", Map.of("id", 1004),
				"targets", Map.of("servers", List.of(Map.of("name", "b-" + tag), Map.of("name", "c-" + tag)))));
		// Leaving job out gives a body the create endpoint refuses with 400, as
		// createUpdateGetListDelete checks.
		if (job != null) {
			body.put("job", job);
		}
		return body;
	}

	private JsonNode get(String path) {
		return json(call(HttpMethod.GET, path, sid, null));
	}

	private int create(Map<String, Object> body) {
		JsonNode task = json(call(HttpMethod.POST, TASKS, sid, body));
		assertTrue(task.has("execution_task_id"), task.toString());
		return task.get("execution_task_id").asInt();
	}

	/** Runs the task now and gives the names of the servers the job's new run has results for. */
	private Set<String> runServers(int jobId, int taskId) throws InterruptedException {
		// Shortens the simulated run so that the loop below, 100 tries 100 ms apart (about 10 s),
		// sees it end.
		System.setProperty("host.job.run.millis", "200");
		// The number of earlier runs is the index the new run is expected to take in the list;
		// with 2 earlier runs it is read at /job_runs/2.
		int before = get("/api/v1/deploy-jobs/" + jobId + "/jobruns").get("total_records").asInt();
		// A PATCH with no body runs the task now, and a positive schedule_id shows the run was
		// scheduled.
		assertTrue(json(call(HttpMethod.PATCH, TASKS + "/" + taskId, sid, null)).get("schedule_id").asInt() > 0);
		for (int i = 0; i < 100; i++) {
			JsonNode runs = get("/api/v1/deploy-jobs/" + jobId + "/jobruns");
			JsonNode run = runs.at("/job_runs/" + before);
			// A run without end_time is still going, and an index past the list yields a missing
			// node, which has no fields either, so both cases keep polling.
			if (run.has("end_time")) {
				// A TreeSet drops a name repeated across result entries; the callers compare
				// against Set.of, which ignores order.
				Set<String> names = new TreeSet<>();
				get("/api/v1/deploy-jobs/" + jobId + "/jobruns/" + run.at("/job_run/job_run_id").asInt() + "/results?job_type=deploy_job")
						.findValues("server").forEach(s -> names.add(s.get("name").asText()));
				return names;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("the run of job " + jobId + " did not end");
	}

	@Test
	void createUpdateGetListDelete() throws Exception {
		int job = createJob();
		// A task without a job is refused with 400 before anything is created.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.POST, TASKS, sid, task(null)).getStatusCode());
		int id = create(task(Map.of("id", job)));
		// Targets come back in the order they were given, b and then c.
		assertEquals(List.of("b-" + tag, "c-" + tag), get(TASKS + "/" + id).at("/targets/servers").findValuesAsText("name"));

		assertEquals(HttpStatus.OK, call(HttpMethod.PUT, TASKS + "/" + id, sid, Map.of("name", "u-" + tag, "description", "changed")).getStatusCode());
		// Pointing an existing task at another job with an update is refused with 400, and the
		// read below shows the task still on its original job.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.PUT, TASKS + "/" + id, sid, Map.of("job", Map.of("id", base))).getStatusCode());
		JsonNode task = get(TASKS + "/" + id);
		assertEquals("changed", task.get("description").asText());
		assertEquals(job, task.at("/job/id").asInt());

		// Name, job and group filters combine; with size 1, the single match is at index 0 of page
		// 0.
		JsonNode list = get(TASKS + "?name=u-" + tag + "&job_id=" + job + "&group_id=1004&page=0&size=1");
		assertEquals(1, list.get("total_records").asInt());
		assertEquals(id, list.at("/execution_task_list/0/id").asInt());

		assertEquals(HttpStatus.OK, call(HttpMethod.DELETE, TASKS + "/" + id, sid, null).getStatusCode());
		assertEquals(HttpStatus.NOT_FOUND, call(HttpMethod.GET, TASKS + "/" + id, sid, null).getStatusCode());
		// Deleting the same task a second time answers 404 rather than succeeding again.
		assertEquals(HttpStatus.NOT_FOUND, call(HttpMethod.DELETE, TASKS + "/" + id, sid, null).getStatusCode());
	}

	@Test
	void runNowRunsTheJobOnTheTasksServers() throws Exception {
		int job = createJob();
		// The task's own targets b and c replace the job's target a for this run.
		assertEquals(Set.of("b-" + tag, "c-" + tag), runServers(job, create(task(Map.of("id", job)))));
	}

	@Test
	void aTaskFoundByPathThatUsesTheJobsTargetsRunsOnThem() throws Exception {
		int job = createJob();
		// Here the job is found by a path made of a slash and its name instead of by its id.
		Map<String, Object> body = task(Map.of("path", "/dj-" + tag));
		// With use_job_targets, the job's own target a is used and the task's b and c are ignored.
		body.put("use_job_targets", true);
		assertEquals(Set.of("a-" + tag), runServers(job, create(body)));
		// An unknown job id and an unknown path both answer 404.
		assertEquals(HttpStatus.NOT_FOUND, call(HttpMethod.POST, TASKS, sid, task(Map.of("id", base + 9))).getStatusCode());
		assertEquals(HttpStatus.NOT_FOUND, call(HttpMethod.POST, TASKS, sid, task(Map.of("path", "/none-" + tag))).getStatusCode());
	}

	@Test
	void packagePropertyOverridesAreKeptAndChecked() throws Exception {
		Map<String, Object> body = task(Map.of("id", createJob()));
		body.put("is_overridden_bl_package_props", true);
		// base + 1 names no property of the package, so this override is refused with 400; id base
		// is PORT.
		body.put("overridden_bl_package_props", List.of(Map.of("id", base + 1, "value", "9090")));
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.POST, TASKS, sid, body).getStatusCode());
		body.put("overridden_bl_package_props", List.of(Map.of("id", base, "value", "9090")));
		// The stored override comes back with the property's name resolved, here PORT with the
		// value 9090.
		JsonNode prop = get(TASKS + "/" + create(body)).at("/overridden_bl_package_props/0");
		assertEquals("PORT", prop.get("name").asText());
		assertEquals("9090", prop.get("value").asText());
	}

	@Test
	void scriptParameterOverridesAreKeptAndChecked() throws Exception {
		// This test builds a script job rather than a deploy job, so it sets the session itself
		// instead of calling createJob.
		sid = admin();
		DBServiceImpl.update("INSERT INTO depot_object (depot_object_id, depot_object_version_id, object_type_id, name, group_id, bl_value_id,"
				+ " option_value) VALUES (?, 1, 1, ?, 1002, ?, 2)", base, "sh-" + tag, base);
		// Two parameters: days at id base with default 30 and flags 7, and verbose at id base + 2
		// with no default and flags 0.
		DBServiceImpl.update("INSERT INTO nsh_script_param (nsh_parameter_id, depot_object_id, depot_object_version_id, position, name,"
				+ " default_value, parameter_flags) VALUES (?, ?, 1, 0, 'days', '30', 7), (?, ?, 1, 1, 'verbose', NULL, 0)", base, base, base + 2, base);
		int job = json(call(HttpMethod.POST, "/api/v1/nshscript-jobs", sid, Map.of("name", "nj-" + tag, "group", Map.of("id", 1004),
				"nshscript", Map.of("id", base)))).at("/id/job_id").asInt();
		Map<String, Object> body = task(Map.of("id", job));
		body.put("is_overridden_script_params", true);
		// base + 1 is not a parameter of the script, so the override is refused with 400.
		body.put("overridden_script_params", List.of(Map.of("id", base + 1, "value", "5")));
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.POST, TASKS, sid, body).getStatusCode());
		// verbose exists, yet overriding it is still refused while days is accepted below, so
		// being a parameter of the script is not enough on its own.
		body.put("overridden_script_params", List.of(Map.of("id", base + 2, "value", "1")));
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.POST, TASKS, sid, body).getStatusCode());
		body.put("overridden_script_params", List.of(Map.of("id", base, "value", "5")));
		// The details list resolves the overridden parameter's name next to its new value.
		JsonNode param = get(TASKS + "/" + create(body)).at("/overridden_script_params_details/0");
		assertEquals("days", param.get("name").asText());
		assertEquals("5", param.get("value").asText());
	}
}
