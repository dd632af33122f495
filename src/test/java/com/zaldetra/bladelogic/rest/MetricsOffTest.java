package com.zaldetra.bladelogic.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

class MetricsOffTest extends ApiTestBase {

	@Test
	void metricsAreAbsentOffTheMaintenanceServer() {
		assertEquals(HttpStatus.NOT_FOUND, call(HttpMethod.GET, "/api/v1/metrics/listAllParameters", admin(), null).getStatusCode());
	}
}
