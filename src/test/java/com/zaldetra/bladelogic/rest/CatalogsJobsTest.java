/*
 * Tests the catalogs REST API. Catalog groups, update jobs, job options, depot objects and their
 * references are written straight into the database, then read back through the list, detail,
 * patch and container endpoints; the tests also set schedules and run an update. catalog and
 * object turn small offsets into ids from the test's base, so each test's rows stay apart.
 * updateNow starts a run and polls until a new completed run appears, and added then reads the
 * latest result summary from the catalog listing.
 */
package com.zaldetra.bladelogic.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.fasterxml.jackson.databind.JsonNode;

class CatalogsJobsTest extends ApiTestBase {
	private static final String CATALOGS = "/api/v1/catalogs";
	/**
	 * Ten ids reserved for this test. The helpers add offsets 0 to 9 to it, so no two calls in one
	 * test may use the same offset.
	 */
	private final int base = nextBase();
	private String sid;

	@BeforeEach
	void login() {
		// Every test runs with a fresh admin session.
		sid = admin();
	}

	/** A catalog of the group type (22 Windows, 20 Red Hat, 23 SUSE/OL public) and its update job with the option. */
	private int catalog(int n, int groupType, int option, int value) throws Exception {
		// The catalog's group, its update job and its patch_catalog row all share this one id.
		int id = base + n;
		DBServiceImpl.update("INSERT INTO blgroup (group_id, name, parent_group_id, group_type_id) VALUES (?, ?, 1002, ?)", id, "cat" + id, groupType);
		DBServiceImpl.update("INSERT INTO job (job_id, name, object_type_id, group_id) VALUES (?, ?, 7050, 1004)", id, "cuj" + id);
		// The option value is stored as text; tests whose catalog needs no particular option pass
		// 0 and 0.
		DBServiceImpl.update("INSERT INTO job_option (job_id, option_id, option_value) VALUES (?, ?, ?)", id, option, String.valueOf(value));
		DBServiceImpl.update("INSERT INTO patch_catalog (group_id, job_id) VALUES (?, ?)", id, id);
		return id;
	}

	/** A depot object of the type in the catalog, with its row of the kind's table. */
	private int object(int n, int catalog, int type, String name, String table, String columns, Object... values) throws Exception {
		int id = base + n;
		// Each depot object uses its own id as bl_value_id and is placed in the given catalog
		// group.
		DBServiceImpl.update("INSERT INTO depot_object (depot_object_id, depot_object_version_id, object_type_id, name, group_id, bl_value_id)"
				+ " VALUES (?, 1, ?, ?, ?, ?)", id, type, name, catalog, id);
		List<Object> all = new ArrayList<>(List.of(id));
		all.addAll(List.of(values));
		// Builds one placeholder per value, with the depot object id first; for two extra values
		// the SQL reads VALUES (?, ?, ?). columns must therefore begin with a comma.
		DBServiceImpl.update("INSERT INTO " + table + " (depot_object_id" + columns + ") VALUES (?" + ", ?".repeat(values.length) + ")", all.toArray());
		return id;
	}

	private int windowsCatalog() throws Exception {
		int catalog = catalog(0, 22, 0, 0);
		// The hotfix's last value, a superseded_by_score of 7, is what the patch listings must
		// echo back.
		int hotfix = object(1, catalog, 114, "KB1", "hotfix", ", bl_patch_impact_id, is_reboot_required, patch_type_id, superseded_by_score", 1, 1, 0, 7);
		int bulletin = object(2, catalog, 308, "MS-1", "bulletin", ", bulletin_title, patch_type_id", "Security update", 0);
		// This reference from the bulletin to the hotfix is what makes the bulletin a container of
		// the hotfix.
		DBServiceImpl.update("INSERT INTO depot_object_reference (depot_object_id, target_depot_object_id) VALUES (?, ?)", bulletin, hotfix);
		return catalog;
	}

	private JsonNode get(String path) {
		return json(call(HttpMethod.GET, path, sid, null));
	}

	private JsonNode find(String query, int catalog) {
		// Scans only the one page the query returns; null means the catalog is not on that page.
		for (JsonNode item : get(CATALOGS + query).get("catalogs")) {
			if (item.get("id").asInt() == catalog) {
				return item;
			}
		}
		return null;
	}

	@Test
	void listsCatalogsOfATypeAndTellsSuseFromOraclePublicByTheJobOption() throws Exception {
		// Both catalogs have group type 23 and differ only in option 1016, which the listing must
		// report as SuSE for 1 and OL-Public for 2.
		int suse = catalog(0, 23, 1016, 1);
		int olPublic = catalog(1, 23, 1016, 2);
		assertEquals("SuSE", find("", suse).get("os_type").asText());
		assertEquals("OL-Public", find("", olPublic).get("os_type").asText());
		// size=1000 keeps the test's catalog on the first page even alongside other tests' rows,
		// and type=suse must leave out the OL-Public catalog.
		assertEquals(suse, find("?type=suse&page=0&size=1000", suse).get("id").asInt());
		assertNull(find("?type=suse&page=0&size=1000", olPublic));
		assertEquals(olPublic, find("?type=olpublic", olPublic).get("id").asInt());
		assertNull(find("?type=windows", suse));
	}

	@Test
	void getsACatalogWithItsFiltersAndAnUnknownOneIsNotFound() throws Exception {
		int catalog = catalog(0, 25, 0, 0);
		// One filter with one option is attached to the update job; the details must list it
		// first, with its description and the option value.
		DBServiceImpl.update("INSERT INTO catalog_filter (filter_id, job_id, filter_type) VALUES (?, ?, 24)", base, catalog);
		DBServiceImpl.update("INSERT INTO catalog_filter_option (option_id, filter_id, option_type, option_value) VALUES (?, ?, 33, '20.04')", base, base);
		JsonNode details = get(CATALOGS + "/" + catalog);
		assertEquals("cat" + catalog, details.get("name").asText());
		assertEquals("Ubuntu os arch", details.at("/filters/0/description").asText());
		assertEquals("20.04", details.at("/filters/0/options/0/value").asText());
		// This test never inserts base + 9, so the request must return not found.
		assertEquals(HttpStatus.NOT_FOUND, call(HttpMethod.GET, CATALOGS + "/" + (base + 9), sid, null).getStatusCode());
	}

	@Test
	void listsPatchesWithTheirFiltersContainersAndFilteredLinks() throws Exception {
		int catalog = windowsCatalog();
		JsonNode page = get(CATALOGS + "/" + catalog + "/patches?patch_impact=Critical&is_reboot_required=true&page=0&size=5");
		// The first link must repeat both query filters, so following it keeps the same filtering.
		assertTrue(page.at("/links/0/href").asText().contains("patch_impact=Critical&is_reboot_required=true"), page.get("links").toString());
		JsonNode hotfix = page.at("/patches/0/hotfix");
		assertEquals("KB1", hotfix.get("name").asText());
		// container_ids holds the bulletin's id, base + 2, because of the reference row.
		assertEquals(base + 2, hotfix.at("/container_ids/0").asInt());
		assertEquals(7, hotfix.get("superseded_by_score").asInt());
		// The v2 endpoint must report the same score.
		assertEquals(7, get("/api/v2/catalogs/" + catalog + "/patches").at("/patches/0/hotfix/superseded_by_score").asInt());
		// The only patch does not match Low, so total_records must be 0.
		assertEquals(0, get(CATALOGS + "/" + catalog + "/patches?patch_impact=Low").get("total_records").asInt());
	}

	@Test
	void listsPatchesV2OfOraclePublicWhichV1Refuses() throws Exception {
		int catalog = catalog(0, 23, 1016, 2);
		// Option value 2 makes this the OL-Public kind. v2 must show the rpm with the referring
		// errata as its container, while v1 answers 400.
		int rpm = object(1, catalog, 68, "zlib", "rpm", ", rpm_package", "zlib");
		int errata = object(2, catalog, 305, "ELSA-1", "errata", ", errata_type", "Security Advisory");
		DBServiceImpl.update("INSERT INTO depot_object_reference (depot_object_id, target_depot_object_id) VALUES (?, ?)", errata, rpm);
		JsonNode patch = get("/api/v2/catalogs/" + catalog + "/patches").at("/patches/0/rpms");
		assertEquals("zlib", patch.get("package").asText());
		assertEquals("ELSA-1", patch.at("/containers/0/name").asText());
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.GET, CATALOGS + "/" + catalog + "/patches", sid, null).getStatusCode());
	}

	@Test
	void listsContainersByCaseInsensitiveNameAndErrataType() throws Exception {
		// Searching for ms- in lower case must still find MS-1.
		assertEquals("MS-1", get(CATALOGS + "/" + windowsCatalog() + "/containers?name=ms-").at("/patch_containers/0/bulletin/name").asText());
		// Offset 5 keeps the Red Hat catalog clear of the Windows catalog's offsets 0 to 2.
		int redhat = catalog(5, 20, 0, 0);
		object(6, redhat, 305, "RHSA-1", "errata", ", errata_type", "Security");
		assertEquals(1, get(CATALOGS + "/" + redhat + "/containers?errata_type=Security").get("total_records").asInt());
		assertEquals(0, get(CATALOGS + "/" + redhat + "/containers?errata_type=Bug").get("total_records").asInt());
	}

	@Test
	void setsTheUpdateSchedules() throws Exception {
		int catalog = catalog(0, 20, 0, 0);
		// A once schedule whose stored datetime must read back through the catalog details.
		Map<String, Object> once = Map.of("once", Map.of("datetime", "2040-01-01 10:00:00"), "timezone", "UTC");
		assertEquals(HttpStatus.OK, call(HttpMethod.PUT, CATALOGS + "/" + catalog + "/schedules", sid, Map.of("schedules", List.of(once))).getStatusCode());
		assertEquals("2040-01-01 10:00:00", get(CATALOGS + "/" + catalog).at("/schedules/0/once/datetime").asText());
	}

	private JsonNode updateNow(int catalog) throws Exception {
		// Short runs let polling finish well within its 50 tries, 100 ms apart.
		System.setProperty("host.job.run.millis", "200");
		// The run count is taken before starting, so an older completed run is not mistaken for
		// the new one.
		int before = get(CATALOGS + "/" + catalog + "/jobruns").get("total_records").asInt();
		// Starting the update must answer with a positive schedule_id.
		assertTrue(json(call(HttpMethod.PATCH, CATALOGS + "/" + catalog, sid, null)).get("schedule_id").asInt() > 0);
		for (int i = 0; i < 50; i++) {
			JsonNode runs = get(CATALOGS + "/" + catalog + "/jobruns?page=0&size=1");
			// Takes the first listed run once the count has grown and that run is complete.
			if (runs.get("total_records").asInt() > before && "complete".equals(runs.at("/job_runs/0/progress_status").asText())) {
				return runs.at("/job_runs/0");
			}
			Thread.sleep(100);
		}
		throw new AssertionError("the update did not end");
	}

	private int added(int catalog, int type) {
		// Looks the catalog up with type=windows, so added only works for Windows catalogs; the
		// status must be usable before its summary is read.
		JsonNode status = find("?type=windows", catalog).get("status");
		assertTrue(status.get("is_usable").asBoolean(), status.toString());
		for (JsonNode item : status.at("/result/summary")) {
			// Returns total_count of the summary entry with this object type and status ADDED; if
			// there is none, the test fails and prints the whole status.
			if (item.at("/object_type/id").asInt() == type && "ADDED".equals(item.get("status").asText())) {
				return item.get("total_count").asInt();
			}
		}
		throw new AssertionError(status.toString());
	}

	@Test
	void updatesNowAndRecordsTheRunItsEventsAndTheLatestResult() throws Exception {
		int catalog = windowsCatalog();
		int run = updateNow(catalog).at("/job_run/job_run_id").asInt();
		assertEquals(run, get(CATALOGS + "/" + catalog + "/jobruns/" + run).at("/job_run/job_run_id").asInt());
		JsonNode events = get(CATALOGS + "/" + catalog + "/jobruns/" + run + "/events").get("job_run_events");
		// The events must report that one Windows hotfix was added.
		assertTrue(events.toString().contains("Windows Hotfix: 1 added"), events.toString());
		// Each of the two objects, the hotfix of type 114 and the bulletin of type 308, must be
		// counted as added once.
		assertEquals(1, added(catalog, 114));
		assertEquals(1, added(catalog, 308));
		int other = catalog(5, 22, 0, 0);
		// A run id requested under a different catalog must be refused with 400 rather than
		// returned.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.GET, CATALOGS + "/" + other + "/jobruns/" + run, sid, null).getStatusCode());
	}
}
