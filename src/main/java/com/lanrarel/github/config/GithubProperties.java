/*
 * Holds settings bound from configuration keys under the github prefix; the API host defaults to
 * the public GitHub API.
 */
package com.lanrarel.github.config;

import org.springframework.boot.context.properties.ConfigurationProperties;

import lombok.Data;

@Data
@ConfigurationProperties(prefix = "github")
public class GithubProperties {
    private String host = "https://api.github.com";
    private String owner;
    private String repo;
    private String email;
    private String authorization;
}
