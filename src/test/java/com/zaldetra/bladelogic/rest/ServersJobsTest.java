/*
 * Tests the server endpoints for enrolling, reading, listing with filters, searching by property,
 * decommissioning and depot search, each test logging in as admin unless it checks another role.
 * Every name carries the instance's random tag, so rows left by other tests or earlier runs do not
 * match the filters and counts used here. enrol, list, names and condition only build requests or
 * read answers, while a few tests change rows directly with SQL to reach states the API does not
 * set.
 */
package com.zaldetra.bladelogic.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.fasterxml.jackson.databind.JsonNode;

class ServersJobsTest extends ApiTestBase {

	/**
	 * Eight characters of a random UUID, new for each test instance, appended to every name a test
	 * creates.
	 */
	private final String tag = UUID.randomUUID().toString().substring(0, 8);

	private int enrol(String sid, String name, Map<String, String> properties) {
		JsonNode server = json(call(HttpMethod.POST, "/api/v1/servers", sid, Map.of("name", name, "properties", properties)));
		return server.at("/server/id").asInt();
	}

	private JsonNode list(String sid, String query) {
		return json(call(HttpMethod.GET, "/api/v1/servers?" + query, sid, null));
	}

	/**
	 * Collects the text at the JSON pointer for each element in order. A missing node gives an
	 * empty string rather than failing.
	 */
	private List<String> names(JsonNode items, String pointer) {
		List<String> names = new ArrayList<>();
		items.forEach(i -> names.add(i.at(pointer).asText()));
		return names;
	}

	private Object condition(String property, String operator, String value) {
		return Map.of("property_name", property, "operator", operator, "value", value);
	}

	@Test
	void enrolGetAndRefuseDuplicatesAndMissingNames() {
		String sid = admin();
		int id = enrol(sid, "web-" + tag, Map.of("LOCATION", "Paris", "PRIORITY", "1"));
		JsonNode details = json(call(HttpMethod.GET, "/api/v1/servers/" + id, sid, null));
		assertEquals("web-" + tag, details.at("/server/name").asText());
		assertEquals("Enrolled", details.at("/server/device_state/name").asText());
		assertEquals("Unavailable", details.at("/server/agent_state/name").asText());
		// Extended properties round-trip as plain strings, priority included.
		assertEquals(Map.of("LOCATION", "Paris", "PRIORITY", "1"), JSON.convertValue(details.get("properties"), Map.class));
		assertEquals("Server.Read", details.at("/server/acl/aces/1/authorization_name").asText());
		// The duplicate differs only in letter case, so name uniqueness ignores case.
		assertEquals(HttpStatus.CONFLICT, call(HttpMethod.POST, "/api/v1/servers", sid, Map.of("name", "WEB-" + tag)).getStatusCode());
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.POST, "/api/v1/servers", sid, Map.of("description", "x")).getStatusCode());
		// A body without a name is refused with 400, and id 1 matches no server, giving 404.
		assertEquals(HttpStatus.NOT_FOUND, call(HttpMethod.GET, "/api/v1/servers/1", sid, null).getStatusCode());
	}

	@Test
	void enrolRefusesPropertiesTheServerCannotTake() {
		String sid = admin();
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.POST, "/api/v1/servers", sid,
				Map.of("name", "a-" + tag, "properties", Map.of("NAME", "x"))).getStatusCode());
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.POST, "/api/v1/servers", sid,
				Map.of("name", "b-" + tag, "properties", Map.of("PRIORITY", "high"))).getStatusCode());
		// The refused enrolment left no server with that name behind.
		assertEquals(0, list(sid, "name=a-" + tag).get("total_records").asInt());
	}

	@Test
	void enrolPutsTheServerInItsGroup() {
		String sid = admin();
		int group = json(call(HttpMethod.POST, "/api/v1/groups/server", sid, Map.of("name", "g-" + tag, "description", "")))
				.at("/group/id").asInt();
		// The group is given by path here, and the members list then holds only this server.
		call(HttpMethod.POST, "/api/v1/servers", sid, Map.of("name", "m-" + tag, "group", Map.of("path", "/g-" + tag)));
		JsonNode members = json(call(HttpMethod.GET, "/api/v1/groups/server/" + group + "/members", sid, null));
		assertEquals(List.of("m-" + tag), names(members.get("children"), "/name"));
		// Enrolling into group 1001 answers 406.
		assertEquals(HttpStatus.NOT_ACCEPTABLE, call(HttpMethod.POST, "/api/v1/servers", sid,
				Map.of("name", "r-" + tag, "group", Map.of("id", 1001))).getStatusCode());
	}

	@Test
	void listFiltersAndPages() throws Exception {
		String sid = admin();
		int linux = enrol(sid, "lin-" + tag, Map.of());
		enrol(sid, "win-" + tag, Map.of());
		// Only the first server gets a different OS, agent version 8.9 and a modified date in
		// 2030.
		DBServiceImpl.update("UPDATE device SET os_id = 3, agent_major_version = 8, agent_minor_version = 9,"
				+ " date_modified = TIMESTAMP '2030-01-01 00:00:00' WHERE device_id = ?", linux);
		assertEquals(List.of("lin-" + tag), names(list(sid, "os_name=Linux&device_state=Enrolled").get("server_list"), "/name")
				.stream().filter(n -> n.endsWith(tag)).toList());
		assertEquals(1, list(sid, "agent_major_version=8&agent_minor_version=9&name=lin-" + tag).get("total_records").asInt());
		// With major version 8 and GreaterThan, a server at 8.9 is not counted.
		assertEquals(0, list(sid, "agent_major_version=8&agent_version_comparator=GreaterThan&name=lin-" + tag)
				.get("total_records").asInt());
		JsonNode modified = list(sid, "from_date_modified=2029-12-31 00:00:00&name=lin-" + tag);
		// A lower bound on the modified date returns the date in the same format it was sent.
		assertEquals("2030-01-01 00:00:00", modified.at("/server_list/0/date_modified").asText());
		assertEquals(0, list(sid, "to_date_created=2000-01-01 00:00:00").get("total_records").asInt());
		JsonNode page = list(sid, "page=0&size=1");
		assertEquals(1, page.get("server_list").size());
		assertTrue(page.get("total_records").asInt() >= 2);
		// A date the filter cannot parse is refused with 400.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.GET, "/api/v1/servers?from_date_created=yesterday", sid, null).getStatusCode());
	}

	@Test
	void serversOfAnotherRoleStayHidden() {
		int id = enrol(admin(), "hidden-" + tag, Map.of());
		String operator = login("operator", "operator");
		assertEquals(0, list(operator, "name=hidden-" + tag).get("total_records").asInt());
		// The operator sees none of the admin's servers. A direct read answers with a null server,
		// not 404.
		assertTrue(json(call(HttpMethod.GET, "/api/v1/servers/" + id, operator, null)).get("server").isNull());
	}

	@Test
	void searchByNativeAndExtendedProperty() {
		String sid = admin();
		enrol(sid, "s1-" + tag, Map.of("LOCATION", "Paris-" + tag, "PRIORITY", "7"));
		enrol(sid, "s2-" + tag, Map.of("LOCATION", "Rome-" + tag));
		JsonNode found = json(call(HttpMethod.POST, "/api/v1/servers/search", sid,
				Map.of("properties", List.of("NAME", "LOCATION"), "condition", condition("NAME", "=", "s2-" + tag))));
		assertEquals(1, found.get("total_records").asInt());
		assertEquals(List.of("NAME", "LOCATION"), names(found.at("/server_list/0/properties"), "/name"));
		found = json(call(HttpMethod.POST, "/api/v1/servers/search", sid, Map.of("condition",
				List.of("AND", List.of(condition("LOCATION", "like", "%-" + tag), condition("PRIORITY", "=", "7"))))));
		assertEquals(List.of("s1-" + tag), names(found.get("server_list"), "/server/name"));
		found = json(call(HttpMethod.POST, "/api/v1/servers/search?page=0", sid,
				Map.of("condition", condition("LOCATION", "=", "7"))));
		assertEquals(0, found.get("total_records").asInt());
		enrol(sid, "s3-" + tag, Map.of("LOCATION", "C$-" + tag));
		// A dollar sign in the value is matched as written.
		found = json(call(HttpMethod.POST, "/api/v1/servers/search", sid, Map.of("condition", condition("LOCATION", "=", "C$-" + tag))));
		assertEquals(List.of("s3-" + tag), names(found.get("server_list"), "/server/name"));
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.POST, "/api/v1/servers/search", sid,
				Map.of("properties", List.of("COLOUR"))).getStatusCode());
	}

	@Test
	void decommissionKeepsTheServerListedOnce() {
		String sid = admin();
		int id = enrol(sid, "old-" + tag, Map.of());
		JsonNode gone = json(call(HttpMethod.DELETE, "/api/v1/servers/" + id, sid, null));
		assertTrue(gone.get("is_decommissioned").asBoolean());
		// Delete only marks the server; it still lists under this name with the state name read
		// here.
		assertEquals("Decommisioned", list(sid, "name=old-" + tag).at("/server_list/0/device_state/name").asText());
		assertEquals(HttpStatus.NOT_FOUND, call(HttpMethod.DELETE, "/api/v1/servers/" + id, sid, null).getStatusCode());
		// A second delete answers 404, and search no longer finds the server.
		assertEquals(0, json(call(HttpMethod.POST, "/api/v1/servers/search", sid,
				Map.of("condition", condition("NAME", "=", "old-" + tag)))).get("total_records").asInt());
	}

	@Test
	void depotSearchFindsObjectsOfTheType() throws Exception {
		String sid = admin();
		// An even id from 200000000 up, so id+1 stays free for the second object. For example, a
		// random factor of 0.5 gives 200000000 + 5000000 * 2 = 210000000.
		int id = 200000000 + (int) (Math.random() * 10000000) * 2;
		// The two objects differ only in object type, and only one of them is found under type
		// BLPACKAGE.
		DBServiceImpl.update("INSERT INTO depot_object (depot_object_id, depot_object_version_id, object_type_id, name, group_id,"
				+ " bl_value_id, bl_acl_id) VALUES (?, 1, 28, ?, 1002, ?, ?), (?, 1, 1, ?, 1002, ?, ?)",
				id, "pkg-" + tag, id, id, id + 1, "pkg-" + tag, id + 1, id + 1);
		DBServiceImpl.update("INSERT INTO bl_ace (bl_acl_id, role_id, bl_auth_id) VALUES (?, 3, 5), (?, 3, 3)", id, id + 1);
		JsonNode found = json(call(HttpMethod.POST, "/api/v1/depots/search?type=BLPACKAGE&page=0&size=5", sid,
				Map.of("condition", condition("NAME", "=", "pkg-" + tag))));
		assertEquals(1, found.get("total_records").asInt());
		assertEquals(id, found.at("/depot_object_list/0/depot_object/id").asInt());
		assertEquals("BLPackage.Read", found.at("/depot_object_list/0/depot_object/acl/aces/0/authorization_name").asText());
		// The first link keeps the type filter of the search.
		assertTrue(found.at("/links/0/href").asText().contains("/api/v1/depots/search?type=BLPACKAGE"));
		int bl = nextBase();
		// Two objects share a name and an ACL. The one with the smaller id has the larger
		// bl_value_id, yet it is listed first, so the order follows object id.
		DBServiceImpl.update("INSERT INTO depot_object (depot_object_id, depot_object_version_id, object_type_id, name, group_id,"
				+ " bl_value_id, bl_acl_id) VALUES (?, 1, 28, ?, 1002, ?, ?), (?, 1, 28, ?, 1002, ?, ?)",
				id + 2, "ord-" + tag, bl + 1, id, id + 3, "ord-" + tag, bl, id);
		found = json(call(HttpMethod.POST, "/api/v1/depots/search?type=BLPACKAGE&page=0&size=5", sid,
				Map.of("condition", condition("NAME", "=", "ord-" + tag))));
		assertEquals(id + 2, found.at("/depot_object_list/0/depot_object/id").asInt());
	}
}
