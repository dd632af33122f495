/*
 * Tests the read endpoints for BL packages, NSH scripts and templates against rows inserted with
 * SQL before each test. Each test gets a random block of four ids. id holds the property class,
 * the DIR property, the first package and the template. id + 1 holds the second package and the
 * PORT property. id + 2 holds the script, and id + 3 the template's ACL. Names carry the t<id>-
 * prefix so that name filters see only this test's rows.
 */
package com.zaldetra.bladelogic.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.fasterxml.jackson.databind.JsonNode;

class DepotObjectsJobsTest extends ApiTestBase {

	private int id;
	private String sid;

	/** A BL package with a local class of two properties, an NSH script with two parameters, a template. */
	@BeforeEach
	void depotObjects() throws Exception {
		// A multiple of 4 from 100000000 up to 100000000 + 39999996, so the four-id blocks of two
		// tests overlap only if both draw the same value.
		id = 100000000 + (int) (Math.random() * 10000000) * 4;
		String tag = "t" + id + "-";
		DBServiceImpl.update("INSERT INTO data_type (data_type_id, name, kind) VALUES (?, ?, 'CLASS')", id, tag);
		// /opt becomes the default of property DIR. PORT has no default, so the package later
		// reads it with an empty value.
		DBServiceImpl.update("INSERT INTO primitive_bl_value (bl_value_id, data_type_id, value) VALUES (?, 2, '/opt')", id);
		DBServiceImpl.update("INSERT INTO property (property_id, property_set_class_id, name, data_type_id, default_bl_value_id)"
				+ " VALUES (?, ?, 'DIR', 2, ?), (?, ?, 'PORT', 1, NULL)", id, id, id, id + 1, id);
		// Both packages use ACL id. The script, object type 1, uses ACL id + 2, and its
		// option_value 4 reads back as script_type_id.
		DBServiceImpl.update("INSERT INTO depot_object (depot_object_id, depot_object_version_id, object_type_id, name, group_id,"
				+ " bl_value_id, bl_acl_id, local_psc_id, option_value) VALUES (?, 1, 28, ?, 1002, ?, ?, ?, NULL),"
				+ " (?, 1, 28, ?, 1002, ?, ?, NULL, NULL), (?, 1, 1, ?, 1002, ?, ?, NULL, 4)",
				id, "pkg-" + tag, id, id, id, id + 1, "pkg2-" + tag, id + 1, id, id + 2, "nsh-" + tag, id + 2, id + 2);
		// The parameters are stored out of order, days at position 1 and verbose at 0, and the
		// read answer lists verbose first.
		DBServiceImpl.update("INSERT INTO nsh_script_param (nsh_parameter_id, depot_object_id, depot_object_version_id, position,"
				+ " name, command_argument, default_value, parameter_flags) VALUES (?, ?, 1, 1, 'days', 'd', '30', 7),"
				+ " (?, ?, 1, 0, 'verbose', 'v', NULL, 8)", id, id + 2, id + 1, id + 2);
		DBServiceImpl.update("INSERT INTO template (template_id, template_version_id, name, group_id, bl_acl_id, created_by_user_id)"
				+ " VALUES (?, 1, ?, 1007, ?, 1)", id, "tpl-" + tag, id + 3);
		// Each ACL gets one entry for role 3; the entry on the package ACL is expected to read
		// back as BLPackage.Read.
		DBServiceImpl.update("INSERT INTO bl_ace (bl_acl_id, role_id, bl_auth_id) VALUES (?, 3, 5), (?, 3, 3), (?, 3, 9)",
				id, id + 2, id + 3);
		sid = admin();
	}

	private JsonNode get(String path) {
		return json(call(HttpMethod.GET, path, sid, null));
	}

	@Test
	void blPackagesAreListedAndReadWithTheirLocalProperties() {
		// Page 1 of size 1 gives the second of the two packages, and the script under the same
		// prefix is not counted.
		JsonNode page = get("/api/v1/blpackages?name=t" + id + "-&page=1&size=1");
		assertEquals(2, page.get("total_records").asInt());
		assertEquals("pkg2-t" + id + "-", page.at("/bl_packages/0/name").asText());
		assertEquals("BLPackage.Read", page.at("/bl_packages/0/acl/aces/0/authorization_name").asText());
		JsonNode pkg = get("/api/v1/blpackages/" + id);
		assertEquals("pkg-t" + id + "-", pkg.get("name").asText());
		assertEquals("DIR", pkg.at("/local_properties/0/name").asText());
		assertEquals("/opt", pkg.at("/local_properties/0/value").asText());
		assertEquals("<local>", pkg.at("/local_properties/0/default_value_source").asText());
		assertEquals("Integer", pkg.at("/local_properties/1/data_type").asText());
		assertEquals("", pkg.at("/local_properties/1/value").asText());
		// Neither the script id nor id 3 is a package, so both answer 404.
		assertEquals(HttpStatus.NOT_FOUND, call(HttpMethod.GET, "/api/v1/blpackages/" + (id + 2), sid, null).getStatusCode());
		assertEquals(HttpStatus.NOT_FOUND, call(HttpMethod.GET, "/api/v1/blpackages/3", sid, null).getStatusCode());
	}

	@Test
	void nshScriptsAreListedAndReadWithTheirParameters() {
		JsonNode list = get("/api/v1/nshscripts?name=t" + id + "-");
		assertEquals(1, list.get("total_records").asInt());
		assertEquals(4, list.at("/nsh_scripts/0/script_type_id").asInt());
		JsonNode script = get("/api/v1/nshscripts/" + (id + 2));
		assertEquals("verbose", script.at("/script_parameters_details/0/name").asText());
		// flag is the command argument with a dash in front: d reads as -d, and the value is the
		// default 30.
		assertEquals("-d", script.at("/script_parameters_details/1/flag").asText());
		assertEquals("30", script.at("/script_parameters_details/1/value").asText());
		assertEquals(HttpStatus.NOT_FOUND, call(HttpMethod.GET, "/api/v1/nshscripts/" + id, sid, null).getStatusCode());
	}

	@Test
	void templatesAreListedWithTheirGroupAndRead() {
		JsonNode list = get("/api/v1/templates?name=t" + id + "-");
		assertEquals(1, list.get("total_records").asInt());
		assertEquals("/", list.at("/templates/0/group/path").asText());
		JsonNode template = get("/api/v1/templates/" + id);
		assertEquals("tpl-t" + id + "-", template.get("name").asText());
		// created_by_user_id 1 reads back as BLAdmin, and group 1007 has the path /.
		assertEquals("BLAdmin", template.at("/user_created/name").asText());
		assertEquals(HttpStatus.NOT_FOUND, call(HttpMethod.GET, "/api/v1/templates/" + (id + 1), sid, null).getStatusCode());
	}
}
