/*
 * Adds the service version, read from RestConfigService on each call, under the key "version" in
 * the details Spring Boot Actuator publishes through its info endpoint.
 */
package com.zaldetra.bladelogic.rest.configuration;

import com.zaldetra.bladelogic.rest.service.RestConfigService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.actuate.info.Info;
import org.springframework.boot.actuate.info.InfoContributor;
import org.springframework.stereotype.Component;

@Component
public class BlInfoContributor implements InfoContributor {
	@Autowired private RestConfigService configService;
	@Override
	public void contribute(Info.Builder builder) {
		builder.withDetail("version", configService.getVersion());
	}
}
