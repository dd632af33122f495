/*
 * Configures Spring Security for the REST API. The session login endpoints, static front-end
 * files, API documentation paths and actuator health and info are open, and every other request
 * must be authenticated. Authentication runs through BLAuthenticationFilter, placed before the
 * username-password filter, and the single BLAuthenticationProvider, with failures sent to the
 * common entry point. Spring Security creates no HTTP session, and responses carry XSS protection
 * and a Content-Security-Policy header taken from the cspheader property.
 */
package com.zaldetra.bladelogic.rest.configuration;

import com.zaldetra.bladelogic.rest.auth.BLAuthenticationFilter;
import com.zaldetra.bladelogic.rest.auth.BLAuthenticationProvider;
import com.zaldetra.bladelogic.rest.auth.BLCommonAuthFailureEntryPoint;

import java.util.Arrays;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.annotation.Order;
import org.springframework.http.HttpMethod;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.authentication.ProviderManager;
import org.springframework.security.config.annotation.authentication.builders.AuthenticationManagerBuilder;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.security.web.authentication.UsernamePasswordAuthenticationFilter;
import org.springframework.stereotype.Component;

@EnableWebSecurity
@Configuration
@Component
@Order
class SecurityConfig extends WebSecurityConfigurerAdapter {

	@Autowired
	BLAuthenticationProvider provider;
	
	@Autowired
	private BLCommonAuthFailureEntryPoint authenticationEntryPoint;
	
	@Value("${cspheader}")
    private String cspheader;

	@Bean
	public BLAuthenticationFilter authenticationTokenFilterBean() throws Exception {
		BLAuthenticationFilter authenticationTokenFilter = new BLAuthenticationFilter();
		return authenticationTokenFilter;
	}

	@Override
	protected void configure(HttpSecurity http) throws Exception {
		// Matchers are checked in the order listed, so anyRequest().authenticated() must stay last
		// to leave the permitAll rules reachable.
		http.csrf().disable().authorizeRequests().antMatchers(HttpMethod.POST, "/api/v1/sessions").permitAll()
				.antMatchers(HttpMethod.POST, "/api/v1/sessions/pki").permitAll()
				.antMatchers("/", "/app", "/*.js", "/*.html", "/*.ico", "/*.woff*", "/*.png", "/*.svg","/*.css", "/*/*.json", "/assets/**").permitAll()
				.antMatchers("/v2/api-docs" , "/actuator/health" , "/actuator/info" ,"/configuration/ui" , "/swagger-resources/**" ,"/configuration/security" , "/swagger-ui.html" , "/apidocs", "/webjars/**").permitAll()
				.anyRequest()
				.authenticated().and().exceptionHandling().authenticationEntryPoint(authenticationEntryPoint).and().sessionManagement()
				.sessionCreationPolicy(SessionCreationPolicy.STATELESS).and()
				.addFilterBefore(authenticationTokenFilterBean(), UsernamePasswordAuthenticationFilter.class).headers().xssProtection().and().contentSecurityPolicy(cspheader);
	}

	/**
	 * Exposes an AuthenticationManager that delegates only to the same provider registered in
	 * configure(AuthenticationManagerBuilder).
	 */
	@Bean
	protected AuthenticationManager authenticationManager() throws Exception {
		return new ProviderManager(Arrays.asList((AuthenticationProvider) provider));
	}

	@Override
	protected void configure(AuthenticationManagerBuilder auth) throws Exception {
		auth.authenticationProvider(provider);
	}
}
