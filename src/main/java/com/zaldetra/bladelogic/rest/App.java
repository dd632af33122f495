/*
 * Boots the REST web application, either through main or as a deployable servlet archive via
 * configure, and declares beans shared by the whole context. A static block chooses a log file
 * name before Spring starts. The Swagger Docket documents the handlers in the rest package and
 * ties three header-based API keys to one global scope. The same three key names are used both in
 * the security references and in the security schemes. A CORS filter and a link discoverer
 * registry with a single entry complete the configuration.
 */
package com.zaldetra.bladelogic.rest;

import com.bladelogic.om.infra.mfw.fw.BlManager;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import org.springframework.boot.Banner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.transaction.TransactionAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Primary;
import org.springframework.hateoas.client.LinkDiscoverer;
import org.springframework.hateoas.client.LinkDiscoverers;
import org.springframework.hateoas.mediatype.collectionjson.CollectionJsonLinkDiscoverer;
import org.springframework.plugin.core.SimplePluginRegistry;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.web.cors.CorsConfiguration;
import org.springframework.web.cors.UrlBasedCorsConfigurationSource;
import org.springframework.web.filter.CorsFilter;

import springfox.documentation.builders.ApiInfoBuilder;
import springfox.documentation.builders.AuthorizationScopeBuilder;
import springfox.documentation.builders.PathSelectors;
import springfox.documentation.builders.RequestHandlerSelectors;
import springfox.documentation.service.ApiInfo;
import springfox.documentation.service.ApiKey;
import springfox.documentation.service.AuthorizationScope;
import springfox.documentation.service.SecurityReference;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spi.service.contexts.SecurityContext;
import springfox.documentation.spring.web.plugins.Docket;
import springfox.documentation.swagger2.annotations.EnableSwagger2;

/**
 * Spring Starter class for running Blade Logic RESTful web application.
 */
@EnableSwagger2
@EnableAutoConfiguration(exclude = TransactionAutoConfiguration.class)
@ComponentScan("com.zaldetra.bladelogic.rest")
@SpringBootApplication
@EnableScheduling
public class App extends SpringBootServletInitializer {

    /**
     * Names of the Swagger security schemes. appApi refers to them and apiKey declares them, so a
     * reference stays linked to its scheme only while both use these constants.
     */
    public static final String roleApiKey = "api-role";
    public static final String sessionApiKey = "api-key";
    public static final String authorizationKey = "Authorization";

    static {

        // Runs once at class load, before main or configure, and only when the property is not
        // already set, so a value passed on the command line wins. Example: deployment name "east"
        // gives "restapi_east", while a null or blank name leaves "restapi".
        if (System.getProperty("bladelogic_rest_logname") == null) {

            String deploymentName = BlManager.getInstance().getDeploymentName();
            String logFileName = "restapi";

            if (!(deploymentName == null) && !(deploymentName.trim().isEmpty())) {
                logFileName += "_" + deploymentName;
            }
            System.setProperty("bladelogic_rest_logname", logFileName);

        }
    }

    /**
     * Used only when the app is deployed into an external servlet container. main starts the app
     * through SpringApplication.run and does not pass through here, so these properties do not
     * apply to a command-line launch.
     */
    @Override
    protected SpringApplicationBuilder configure(SpringApplicationBuilder application) {
        application.bannerMode(Banner.Mode.OFF);
        // Error responses include the exception message, and only the info and health actuator
        // endpoints are exposed over the web.
        application.properties("server.error.include-message=always");
        application.properties("management.endpoints.web.exposure.include=info,health");
        application.properties("management.security.enabled=false");
        return application.sources(App.class);
    }

    /**
     * Entry point for Spring boot application.
     *
     * @param args
     * @throws Exception
     */
    public static void main(String[] args) throws Exception {
        SpringApplication.run(App.class, args);
    }

    /**
     * Primary link discoverer registry, holding only the Collection+JSON link discoverer.
     *
     * @return LinkDiscoverers(SimplePluginRegistry.create(plugins))
     */
    @Primary
    @Bean
    public LinkDiscoverers discoverers() {
        List<LinkDiscoverer> plugins = new ArrayList<>();
        plugins.add(new CollectionJsonLinkDiscoverer());
        return new LinkDiscoverers(SimplePluginRegistry.create(plugins));
    }

    /**
     * Builds the Swagger 2 description. Handlers are selected by base package and all of their
     * paths are kept. One security context carries the session, role and Authorization references,
     * each with the single global scope.
     */
    @Bean
    public Docket appApi() {
        AuthorizationScope[] authScopes = new AuthorizationScope[1];
        authScopes[0] = new AuthorizationScopeBuilder().scope("global").description("full access").build();
        SecurityReference securityReference = SecurityReference.builder().reference(sessionApiKey).scopes(authScopes).build();
        SecurityReference roleSecurityReference = SecurityReference.builder().reference(roleApiKey).scopes(authScopes).build();
        SecurityReference authorization = SecurityReference.builder().reference(authorizationKey).scopes(authScopes).build();

        ArrayList<SecurityContext> securityContexts = Lists.newArrayList(SecurityContext.builder()
                .securityReferences(Lists.newArrayList(securityReference, roleSecurityReference, authorization)).build());
        return new Docket(DocumentationType.SWAGGER_2).pathMapping("/").select().apis(RequestHandlerSelectors.basePackage("com.zaldetra.bladelogic.rest")).paths(PathSelectors.any()).build()
                .apiInfo(apiInfo()).securitySchemes(Lists.newArrayList(apiKey())).securityContexts(securityContexts);
    }

    /**
     * CORS rules are registered only for the /v1/api-docs path, so requests to other paths get no
     * CORS handling from this filter. On that path any origin, header and method is accepted, with
     * credentials allowed.
     */
    @Bean
    public CorsFilter corsFilter() {
        final UrlBasedCorsConfigurationSource source = new UrlBasedCorsConfigurationSource();
        final CorsConfiguration config = new CorsConfiguration();
        config.setAllowCredentials(true);
        config.addAllowedOrigin("*");
        config.addAllowedHeader("*");
        config.addAllowedMethod("*");
        source.registerCorsConfiguration("/v1/api-docs", config);
        return new CorsFilter(source);
    }

    /**
     * Title, description and version shown at the top of the generated API documentation.
     */
    private ApiInfo apiInfo() {
        return new ApiInfoBuilder().title("TrueSight Server Automation REST guide for developers").description("RESTful APIs guide for TrueSight Server Automation").version("v1").build();
    }

    /**
     * Each key is sent as a request header. The header names session-id, role and Authorization
     * are the same ones BLAuthenticationFilter reads.
     */
    private ArrayList<ApiKey> apiKey() {
        ApiKey sessionId = new ApiKey(sessionApiKey, "session-id", "header");
        ApiKey roleName = new ApiKey(roleApiKey, "role", "header");
        ApiKey authorization = new ApiKey(authorizationKey, "Authorization", "header");
        ArrayList<ApiKey> keyList = new ArrayList<>();
        keyList.add(sessionId);
        keyList.add(roleName);
        keyList.add(authorization);
        return keyList;
    }

}
