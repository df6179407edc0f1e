/*
 * Uploads a file to a GitHub repository through the contents API. putObject Base64-encodes the
 * stream and sends message, content and committer as JSON in an authenticated PUT, then returns
 * the file's download URL. Host, owner, repo, email and token come from the properties given to
 * the constructor.
 */
package com.lanrarel.github.template;

import cn.hutool.core.codec.Base64;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import com.alibaba.fastjson2.JSON;
import com.lanrarel.github.config.GithubProperties;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class GithubTemplate {
    private GithubProperties githubProperties;
    public GithubTemplate(GithubProperties githubProperties){
        this.githubProperties = githubProperties;
    }
    public String putObject(InputStream inputStream, String message,String fileName) {
        // The whole stream is read here, so it is consumed before any request is sent.
        String encode = Base64.encode(inputStream);
        //https://api.github.com/repos/OWNER/REPO/contents/PATH
        String url = githubProperties.getHost()+"/repos/"+githubProperties.getOwner()+"/"+githubProperties.getRepo()+"/contents/"+fileName;
        Map<String,Object> map = new HashMap<>();
        map.put("message",message);
        map.put("content",encode);
        // The repository owner doubles as the committer name, paired with the configured email.
        Map<String,String> committer = new HashMap<>();
        committer.put("name",githubProperties.getOwner());
        committer.put("email",githubProperties.getEmail());
        map.put("committer",committer);
        String body = null;
        // Try-with-resources closes the response after the body is read; if execute throws, the
        // exception propagates and nothing is logged.
        try (HttpResponse response = HttpRequest
                .put(url)
                .header("Authorization","Bearer "+ githubProperties.getAuthorization())
                .body(JSON.toJSONString(map))
                .execute()){
            body = response.body();
        }
        log.info("body:{}",body);
        // Takes content.download_url from the reply; a reply without a content object yields null
        // instead of throwing.
        return Optional.ofNullable(JSON.parseObject(body)).map(s->s.getJSONObject("content")).map(s->s.getString("download_url")).orElse(null);
    }

}
