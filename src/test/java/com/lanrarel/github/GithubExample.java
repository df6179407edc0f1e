package com.lanrarel.github;

import cn.hutool.core.io.FileUtil;

import com.lanrarel.github.template.GithubTemplate;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;

// Scans no packages, so its GithubTemplate comes from the starter alone.
@SpringBootConfiguration
@EnableAutoConfiguration
public class GithubExample {
    public static void main(String[] args) {
        GithubTemplate githubTemplate = SpringApplication.run(GithubExample.class, args).getBean(GithubTemplate.class);
        for (String arg : args) {
            if (!arg.startsWith("--")) {
                System.out.println(arg + ": " + githubTemplate.putObject(FileUtil.getInputStream(arg), "upload " + arg, arg));
            }
        }
    }
}
