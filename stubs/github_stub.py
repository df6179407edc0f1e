# Stand-in for GitHub's REST contents API, for local runs and tests; files are kept in memory.
import base64, json, sys
from http.server import BaseHTTPRequestHandler, HTTPServer

port, token, files = int(sys.argv[1]), sys.argv[2], {}


class Handler(BaseHTTPRequestHandler):
    def reply(self, code, body):
        self.send_response(code)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_PUT(self):  # /repos/{owner}/{repo}/contents/{path}
        data = json.loads(self.rfile.read(int(self.headers["Content-Length"])))
        if self.headers["Authorization"] != "Bearer " + token:
            return self.reply(401, b'{"message":"Bad credentials"}')
        if self.path in files:
            return self.reply(422, b'{"message":"sha wasn\'t supplied"}')
        files[self.path] = base64.b64decode(data["content"])
        content = {"path": self.path.split("/contents/")[-1], "download_url": "http://127.0.0.1:%d/raw%s" % (port, self.path)}
        self.reply(201, json.dumps({"content": content}).encode())

    def do_GET(self):
        body = files.get(self.path[4:]) if self.path.startswith("/raw/") else None
        self.reply(200, body) if body is not None else self.reply(404, b"{}")


server = HTTPServer(("127.0.0.1", port), Handler)
print("listening on", port, flush=True)
server.serve_forever()
