/*
 * Registers the interceptor for every request path served by Spring MVC.
 */
package com.zaldetra.bladelogic.rest;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
public class RESTMVCConfig implements WebMvcConfigurer {

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(pagePopulationInterceptor()).addPathPatterns("/**");
    }

    @Bean
    public BSARestInterceptor pagePopulationInterceptor() {
        return new BSARestInterceptor();
    }

}
