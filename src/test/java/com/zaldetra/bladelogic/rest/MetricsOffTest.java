/*
 * Starts the application with host profile type 1 and a separate SQLite file, and checks that the
 * metrics endpoints then answer 404. The property is set before the context starts and cleared
 * after the class, so later test classes do not inherit it. DirtiesContext discards this context
 * afterwards.
 */
package com.zaldetra.bladelogic.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.test.annotation.DirtiesContext;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * On an application server that is not the maintenance server, the metrics jobs are absent.
 */
@DirtiesContext
class MetricsOffTest extends ApiTestBase {

	@DynamicPropertySource
	static void standardServer(DynamicPropertyRegistry registry) {
		System.setProperty("host.profile.type", "1");
		// A separate file keeps this context away from the metrics-test.db file used by
		// MetricsJobsTest.
		registry.add("spring.datasource.url", () -> "jdbc:sqlite:target/metrics-off.db");
	}

	@AfterAll
	static void maintenanceServer() {
		System.clearProperty("host.profile.type");
	}

	@Test
	void metricsAreAbsentOffTheMaintenanceServer() {
		assertEquals(HttpStatus.NOT_FOUND, call(HttpMethod.GET, "/api/v1/metrics/listAllParameters", admin(), null).getStatusCode());
	}
}
