/*
 * Starts a Spring Boot context, takes its GithubTemplate, and uploads each non-option command-line
 * argument as a file, printing what putObject returns for it.
 */
package com.lanrarel.github;

import com.lanrarel.github.template.GithubTemplate;

import java.io.FileInputStream;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;

// Scans no packages, so its GithubTemplate comes from the starter alone.
@SpringBootConfiguration
@EnableAutoConfiguration
public class GithubExample {
    public static void main(String[] args) throws Exception {
        GithubTemplate githubTemplate = SpringApplication.run(GithubExample.class, args).getBean(GithubTemplate.class);
        for (String arg : args) {
            // Arguments starting with -- are treated by SpringApplication as property overrides,
            // so they are skipped rather than opened as files.
            if (!arg.startsWith("--")) {
                // The local path doubles as the stored object's path, and the message reads
                // "upload <path>".
                System.out.println(arg + ": " + githubTemplate.putObject(new FileInputStream(arg), "upload " + arg, arg));
            }
        }
    }
}
