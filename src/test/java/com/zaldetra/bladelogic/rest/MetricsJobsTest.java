/*
 * Runs the application against its own SQLite metrics file with collection every second and checks
 * the metrics REST endpoints. It covers the parameter and waiting-job lists, collected rows read
 * by parameter, time and deployment, removal of old rows, deployment and service details, and the
 * database-cleanup summaries. maintenanceServer prepares the file, the seeded rows and a waiting
 * job before the context starts, and dropWaitingJob removes the job and the interval setting
 * afterwards. Tests that depend on collection poll with await until the background jobs have
 * produced data. DirtiesContext discards the context, so this data source does not carry over into
 * other test classes.
 */
package com.zaldetra.bladelogic.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.annotation.DirtiesContext;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.fasterxml.jackson.databind.JsonNode;
import com.zaldetra.bladelogic.rest.sqlite.config.MetricsSQLiteQueriesConstants;

/**
 * The metrics jobs on the stand-in's maintenance server (profile type 64), collecting every second
 * into a fresh SQLite file that starts with 501 rows (ids 0 down) beyond the retention period; a
 * job scheduled for tomorrow waits to run.
 */
@DirtiesContext
class MetricsJobsTest extends ApiTestBase {

	/**
	 * A JdbcTemplate over the application's data source, whose URL is registered below, so it
	 * reads the same SQLite file the jobs write.
	 */
	@Autowired
	JdbcTemplate sqlite;

	@DynamicPropertySource
	static void maintenanceServer(DynamicPropertyRegistry registry) throws Exception {
		// An ISO-8601 duration of one second, so collection runs often enough for the polls below.
		System.setProperty("host.config.Maintenance/OpsDataCollectionInterval", "PT1S");
		// Deleting the database file and its WAL and shared-memory files gives each run an empty
		// file.
		Stream.of("", "-wal", "-shm").forEach(end -> new File("target/metrics-test.db" + end).delete());
		String url = "jdbc:sqlite:target/metrics-test.db?foreign_keys=true&journal_mode=WAL";
		registry.add("spring.datasource.url", () -> url);
		try (Connection c = DriverManager.getConnection(url); Statement st = c.createStatement()) {
			st.execute(MetricsSQLiteQueriesConstants.CREATE_METRICS_TABLE);
			// The recursive count yields i from 1 to 501, so ids run from 0 down to -500; each row
			// has a time in 2000, past the retention period.
			st.execute("WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 501)"
					+ " INSERT INTO metrics (id, time, server_name, deploy_profile_type, deploy_profile_id)"
					+ " SELECT 1 - i, '2000-01-01 00:00:00', 'old', 'JOB', 1 FROM n");
		}
		// Adds a job with two schedules, one a day ahead and one with no next run time; only the
		// first is expected in the waiting list.
		DBServiceImpl.executeUpdate("INSERT INTO job (job_id, name, object_type_id, group_id) VALUES (9000001, 'Waiting job', 30, 1004)", null);
		DBServiceImpl.executeUpdate("INSERT INTO job_schedule (schedule_id, job_id, next_run_time) VALUES"
				+ " (9000002, 9000001, DATEADD('DAY', 1, CURRENT_TIMESTAMP)), (9000003, 9000001, NULL)", null);
	}

	@AfterAll
	static void dropWaitingJob() throws Exception {
		System.clearProperty("host.config.Maintenance/OpsDataCollectionInterval");
		DBServiceImpl.executeUpdate("DELETE FROM job_schedule WHERE job_id = 9000001", null);
		DBServiceImpl.executeUpdate("DELETE FROM job WHERE job_id = 9000001", null);
	}

	private String sid;

	private JsonNode get(String path) {
		// Logs in on the first request and reuses that session afterwards.
		sid = sid == null ? admin() : sid;
		return json(call(HttpMethod.GET, "/api/v1/metrics/" + path, sid, null));
	}

	/**
	 * Polls up to 300 times, 100 ms apart (about 30 s), and fails if the condition never holds.
	 */
	private static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 300; i++) {
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("condition not met");
	}

	@Test
	void parametersAndWaitingJobsAreListed() {
		assertEquals(8, get("listAllParameters").get("total_records").asInt());
		String waiting = get("listAllJobsWaiting").get("jobs_waiting").toString();
		// The trailing comma in each search stops 9000002 from also matching a longer id that
		// starts with the same digits.
		assertTrue(waiting.contains("\"schedule_id\":9000002,") && !waiting.contains("\"schedule_id\":9000003,"), waiting);
	}

	@Test
	void collectionIsReadByParameterTimeAndDeployment() throws Exception {
		await(() -> get("all").size() > 1);
		// Row 0 is expected to be a collected row of this server, not a seeded one; the seeded
		// rows carry the profile type JOB.
		JsonNode row = get("all").get(0);
		assertEquals("MAINTENANCE_SERVER", row.get("deploy_profile_type").asText());
		assertTrue(row.get("used_jvm_mem").asInt() > 0 && row.get("total_wits").asInt() == 50);
		int waiting = get("listAllJobsWaiting").get("total_records").asInt();
		// Each collected row records the waiting-job count, which should equal the total listed by
		// the endpoint.
		assertEquals(waiting, row.get("no_of_jobs_waiting").asInt());
		JsonNode byParam = get("jvm");
		// The jvm view maps each server name to a deployment label, D0 for this server, and keys
		// each value by label and profile type.
		assertEquals("D0", byParam.at("/deployments/" + row.get("server_name").asText()).asText());
		assertTrue(byParam.at("/data/0/values/D0:MAINTENANCE_SERVER").asInt() > 0);
		assertTrue(get("24hours/jvm").get("data").size() > 0);
		assertEquals(waiting, get("jobsWaiting/1").get(0).get("value").asInt());
		assertTrue(get("last1krecs").size() > 1 && get("deployment/1").size() > 1);
		// Deployment 99 answers 404 on the jvm view, while an unknown parameter name, or
		// deployment 99 on the deployment endpoint, answers 400.
		assertEquals(HttpStatus.NOT_FOUND, call(HttpMethod.GET, "/api/v1/metrics/jvm/99", sid, null).getStatusCode());
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.GET, "/api/v1/metrics/heap", sid, null).getStatusCode());
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.GET, "/api/v1/metrics/deployment/99", sid, null).getStatusCode());
	}

	@Test
	void rowsBeyondTheRetentionPeriodAreRemoved() throws Exception {
		// The seeded rows have ids from 0 down; the wait ends when no row with an id below 1 is
		// left.
		await(() -> sqlite.queryForObject("SELECT COUNT(*) FROM metrics WHERE id < 1", Integer.class) == 0);
	}

	@Test
	void liveDeploymentDetailsAreReported() {
		JsonNode deployment = get("listalldeployments").at("/deployment_list/0");
		assertTrue(deployment.get("is_alive").asBoolean());
		assertEquals("MAINTENANCE_SERVER", deployment.get("server_profile_type ").asText());
		JsonNode infra = get("listInfraDetails").at("/infra_details_lst/0");
		assertEquals("8.9.4.100", infra.get("bl_manager_version").asText());
		assertEquals(System.getProperty("os.version"), infra.get("version").asText());
		assertTrue(infra.get("used_jvm_mem_mb").asLong() > 0);
		assertEquals(50, get("listJobManagerServiceDetails").at("/job_mgr_details_lst/0/total_wits").asInt());
		assertEquals(64, get("listDBServiceDetails").at("/db_svc_details_lst/0/general_conns_pool/max_conns").asInt());
	}

	@Test
	void databaseCleanupIsStagedAndSummed() throws Exception {
		JsonNode stats = get("db/statistics");
		// Statistics come in 11 modules, the same count as the daily cleanup summary awaited
		// below.
		assertEquals(11, stats.get("total_recs_per_module").size());
		assertTrue(stats.at("/total_recs_per_module/5/module_num_rows").asInt() >= 2);
		// A one-element array lets the lambda keep the last summary it read, because a lambda can
		// only capture effectively final locals.
		JsonNode[] staged = new JsonNode[1];
		await(() -> (staged[0] = get("dbcleanup/dailycleanupinfo").get("db_cleanup_total_recs_deleted")).size() == 11);
		JsonNode daily = staged[0];
		// Every module's entry belongs to the first cleanup run.
		daily.forEach(module -> assertEquals(1, module.get("run_id").asInt()));
		assertEquals(110, daily.get(10).get("rows_deleted").asInt());
		// The history appears only after a cleanup has run, so it is awaited before being read.
		await(() -> get("dbcleanup/history").get("total_records").asInt() > 0);
		assertEquals(60, get("dbcleanup/history").at("/db_cleanup_history/0/job_schedule").asInt());
		assertEquals(3, get("dbcleanup/weeklycleanupinfo").get("total_records").asInt());
		JsonNode configs = get("dbcleanup/configs").get("maintenance_module");
		assertEquals("true", configs.get("enableopsdashboard").asText());
		assertEquals("30", configs.get("opsdataretentionperiod").asText());
	}
}
