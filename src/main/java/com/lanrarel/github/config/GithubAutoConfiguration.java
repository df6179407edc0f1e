/*
 * Registers a GithubTemplate bean built from the bound GithubProperties, so other beans can inject
 * one shared template configured from application properties.
 */
package com.lanrarel.github.config;

import com.lanrarel.github.template.GithubTemplate;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@EnableConfigurationProperties(GithubProperties.class)
public class GithubAutoConfiguration {
    @Autowired
    private GithubProperties githubProperties;
    /**
     * The field is injected before this factory method runs, so the template receives the
     * populated properties.
     */
    @Bean
    public GithubTemplate getGithubTemplate(){
        return new GithubTemplate(githubProperties);
    }
}
