/*
 * Tests static and smart server groups through the groups REST API. It covers creating groups,
 * listing them by name, path, id and page, updating and reparenting them, listing their members,
 * and the status codes of refused requests. create posts a group and reads back its id, enrol adds
 * a server to a group given by id or by path, and names collects member names in response order.
 * The smart group and its condition are written directly into the database. Names carry a random
 * tag, so filters match only this test's groups.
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

class GroupsJobsTest extends ApiTestBase {

	/**
	 * A group moved under this id gets a path made of just its own name, as the /C-tag assertion
	 * shows.
	 */
	private static final int SERVERS_ROOT = 1001;

	private final String tag = UUID.randomUUID().toString().substring(0, 8);

	private int create(String sid, String type, Map<String, Object> group) {
		// The response nests the new id under group.id.
		return json(call(HttpMethod.POST, "/api/v1/groups/" + type, sid, group)).at("/group/id").asInt();
	}

	private JsonNode get(String sid, String path) {
		return json(call(HttpMethod.GET, path, sid, null));
	}

	/**
	 * body selects the target group either by id or by path.
	 */
	private void enrol(String sid, String name, Map<String, Object> body) {
		assertEquals(HttpStatus.OK, call(HttpMethod.POST, "/api/v1/servers", sid, Map.of("name", name, "group", body)).getStatusCode());
	}

	/**
	 * Collects the name field of each element of a JSON array, keeping array order.
	 */
	private List<String> names(JsonNode items) {
		List<String> names = new ArrayList<>();
		items.forEach(i -> names.add(i.get("name").asText()));
		return names;
	}

	@Test
	void createListAndUpdateStaticGroups() {
		String sid = admin();
		int a = create(sid, "server", Map.of("name", "A-" + tag, "description", "outer"));
		int b = create(sid, "server", Map.of("name", "B-" + tag, "parent_group_id", a));
		// A name containing a slash is refused with 400; slashes separate names in a path such as
		// /A-tag/B-tag.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.POST, "/api/v1/groups/server", sid, Map.of("name", "x/y")).getStatusCode());

		JsonNode list = get(sid, "/api/v1/groups/server?name=B-" + tag);
		assertEquals(1, list.get("total_records").asInt());
		assertEquals("/A-" + tag + "/B-" + tag, list.at("/groups/0/path").asText());
		assertEquals(a, list.at("/groups/0/parent/id").asInt());
		assertEquals(b, get(sid, "/api/v1/groups/server?path=/A-" + tag + "/B-" + tag).at("/groups/0/id").asInt());
		// Page 0 of size 1 returns one group, while total_records counts all matches, at least the
		// two created here.
		JsonNode page = get(sid, "/api/v1/groups/server?page=0&size=1");
		assertEquals(1, page.get("groups").size());
		assertTrue(page.get("total_records").asInt() >= 2);

		// Moving B under the root rewrites its path, and the later list by the new name returns
		// that same path, so the stored path changes too.
		JsonNode updated = json(call(HttpMethod.PUT, "/api/v1/groups/" + b, sid, Map.of("name", "C-" + tag, "parent_group_id", SERVERS_ROOT)));
		assertEquals("/C-" + tag, updated.at("/group/path").asText());
		assertEquals("/C-" + tag, get(sid, "/api/v1/groups/server?name=C-" + tag).at("/groups/0/path").asText());
	}

	@Test
	void staticGroupMembersAreItsGroupsAndServers() {
		String sid = admin();
		int group = create(sid, "server", Map.of("name", "M-" + tag));
		create(sid, "server", Map.of("name", "sub-" + tag, "parent_group_id", group));
		enrol(sid, tag + "-m2", Map.of("id", group));
		enrol(sid, tag + "-m1", Map.of("path", "/M-" + tag));

		JsonNode members = get(sid, "/api/v1/groups/server/" + group + "/members");
		// Subgroups come before servers, and servers are in name order: m1 comes before m2 even
		// though m2 was enrolled first.
		assertEquals(List.of("sub-" + tag, tag + "-m1", tag + "-m2"), names(members.get("children")));
		assertEquals(5003, members.at("/children/0/object_type/id").asInt());
		assertEquals(5004, members.at("/children/1/object_type/id").asInt());
		// Page 1 of size 2 holds only the third member, while total_records still counts all
		// three.
		JsonNode page = get(sid, "/api/v1/groups/server/" + group + "/members?page=1&size=2");
		assertEquals(List.of(tag + "-m2"), names(page.get("children")));
		assertEquals(3, page.get("total_records").asInt());
	}

	@Test
	void smartGroupMembersAreTheServersItsConditionSelects() throws Exception {
		String sid = admin();
		int group = create(sid, "server", Map.of("name", "S-" + tag));
		for (String name : List.of("web1", "web2", "db1")) {
			enrol(sid, tag + "-" + name, Map.of("id", group));
		}
		// The smart group is inserted directly, with its id taken from blgroup_seq.
		int all = DBServiceImpl.nextId("blgroup_seq");
		DBServiceImpl.update("INSERT INTO blgroup (group_id, name, parent_group_id, group_type_id, is_match_all) VALUES (?, ?, ?, 6, 1)",
				all, "web-" + tag, SERVERS_ROOT);
		// The single condition matches server names starting with tag-web, so web1 and web2 are
		// selected and db1 is not, although all three are in group S.
		DBServiceImpl.update("INSERT INTO smart_group_condition (group_id, ordinal, property_name, operator, value) VALUES (?, 0, 'NAME', 'LIKE', ?)",
				all, tag + "-web%");

		JsonNode list = get(sid, "/api/v1/smart-groups/server?name=web-" + tag);
		assertEquals(1, list.get("total_records").asInt());
		assertEquals("/web-" + tag, list.at("/smart_groups/0/path").asText());
		// A group placed under the root reports / as its parent's path.
		assertEquals("/", list.at("/smart_groups/0/parent/path").asText());

		assertEquals(List.of(tag + "-web1", tag + "-web2"), names(get(sid, "/api/v1/smart-groups/server/" + all + "/members").get("children")));
	}

	@Test
	void groupErrorsAnswerTheirStatus() {
		String sid = admin();
		int group = create(sid, "server", Map.of("name", "E-" + tag));
		// Renaming the root group is refused with 406.
		assertEquals(HttpStatus.NOT_ACCEPTABLE, call(HttpMethod.PUT, "/api/v1/groups/" + SERVERS_ROOT, sid, Map.of("name", "x")).getStatusCode());
		int depot = create(sid, "depot", Map.of("name", "D-" + tag));
		// A server group cannot be moved under a depot group, and the read that follows shows its
		// path unchanged.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.PUT, "/api/v1/groups/" + group, sid, Map.of("parent_group_id", depot)).getStatusCode());
		assertEquals("/E-" + tag, get(sid, "/api/v1/groups/server?id=" + group).at("/groups/0/path").asText());
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.POST, "/api/v1/groups/server", sid, Map.of("name", "F", "parent_group_id", depot)).getStatusCode());
		// A path without a leading slash answers 400, whereas a well-formed but unknown path
		// simply matches nothing.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.GET, "/api/v1/groups/server?path=E-" + tag, sid, null).getStatusCode());
		assertEquals(0, get(sid, "/api/v1/groups/server?path=/none-" + tag).get("total_records").asInt());
		// A static group's id is not found under the smart-groups endpoint.
		assertEquals(HttpStatus.NOT_FOUND, call(HttpMethod.GET, "/api/v1/smart-groups/server/" + group + "/members", sid, null).getStatusCode());
	}
}
