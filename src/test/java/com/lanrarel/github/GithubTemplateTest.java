/*
 * Runs putObject against a local Python stub server, checking that one upload returns a URL
 * serving the exact bytes and that a repeat upload to the same path returns null.
 */
package com.lanrarel.github;

import cn.hutool.http.HttpUtil;

import com.lanrarel.github.template.GithubTemplate;

import java.io.ByteArrayInputStream;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * Overriding github.host sends the template's requests to the stub instead of the public API.
 */
@SpringBootTest(classes = GithubExample.class, properties = "github.host=http://127.0.0.1:18089")
class GithubTemplateTest {
    @Autowired
    private GithubTemplate githubTemplate;

    @Test
    void putObjectStoresFileOnceAndReturnsItsDownloadUrl() throws Exception {
        // The port passed here must match the one in github.host above.
        Process stub = new ProcessBuilder("python3", "stubs/github_stub.py", "18089", "secret").start();
        try {
            stub.getInputStream().read(); // waits until it listens
            // Zero, negative and newline bytes make the round trip cover non-text content.
            byte[] bytes = {0, -1, 'g', '\n'};
            String url = githubTemplate.putObject(new ByteArrayInputStream(bytes), "add", "dir/a.bin");
            assertArrayEquals(bytes, HttpUtil.downloadBytes(url));
            assertNull(githubTemplate.putObject(new ByteArrayInputStream(bytes), "again", "dir/a.bin"));
        } finally {
            // Runs in finally so the stub process is stopped even when an assertion fails.
            stub.destroy();
        }
    }
}
