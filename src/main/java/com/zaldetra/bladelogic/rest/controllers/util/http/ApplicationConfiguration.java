/*
 * Builds the shared "restTemplate" bean on an Apache HttpClient that pools up to 200 connections,
 * 50 per route, over TLS with the platform's default trust material and hostname checks. One
 * property, httpConnectionTimeOut in minutes with a default of 45, sets both the pooled connection
 * time-to-live and the read timeout.
 */
package com.zaldetra.bladelogic.rest.controllers.util.http;

import java.security.GeneralSecurityException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.ssl.SSLContexts;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.web.client.RestTemplate;

@Configuration
public class ApplicationConfiguration {

	/**
	 * Converts the minute-based property into the milliseconds the request factory expects.
	 */
	public static final  int MILLIS_PER_MINUTE = 60000;

	@Bean(value="restTemplate")
	public RestTemplate createRestTemplate(@Value("${httpConnectionTimeOut:45}")int httpConnectionTimeOut) throws GeneralSecurityException {
		
		HttpClient httpClient = createHttpClient(httpConnectionTimeOut);
		HttpComponentsClientHttpRequestFactory requestFactory = new HttpComponentsClientHttpRequestFactory();
		requestFactory.setHttpClient(httpClient);
		// The default 45 minutes gives a read timeout of 45 * 60000 = 2,700,000 ms.
		requestFactory.setReadTimeout(httpConnectionTimeOut * MILLIS_PER_MINUTE);
	    return new RestTemplate(requestFactory);
	}
	
	/**Method will create an httpClient that validates server certificates and host names with the
	 * platform defaults, with a connection
	 * time-to-live of httpConnectionTimeOut minutes.
	 * @return httpClient
	 * @throws GeneralSecurityException
	 */
	private HttpClient createHttpClient(int httpConnectionTimeOut) throws GeneralSecurityException {
	    // The default verifier rejects a server whose certificate names do not match the requested
	    // host.
	    HostnameVerifier hostnameVerifier = SSLConnectionSocketFactory.getDefaultHostnameVerifier();
	    // Time-to-live limits how long a pooled connection may be reused, in the same minutes as
	    // the read timeout.
	    return HttpClients.custom().setConnectionTimeToLive(httpConnectionTimeOut, TimeUnit.MINUTES).setMaxConnPerRoute(50).setMaxConnTotal(200).setSSLSocketFactory(
	              new SSLConnectionSocketFactory(
	                    SSLContexts.createDefault(), hostnameVerifier
	              )
	      ).build();
	}
	

}
