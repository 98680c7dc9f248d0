#!/usr/bin/env python3
"""Stand-in for the app's own server (the addresses under https://server.example/ in the first
commit), which does not exist here. It listens on 127.0.0.1, stores every request it receives
and answers as the app expects:

  POST /lorranor                         log or message, JSON {"name": ..., "data": ...}  -> 200
  POST /token-update-ttt/?old_token=&new_token=   messaging token update             -> 200
  POST /integrity-check-ttt/?token=      integrity token: stored, always refused      -> 403
  GET  /received                         everything stored so far, as a JSON list

What it stores is appended, one JSON object a line, to received.jsonl in the data folder.
The app reaches it through the string resource server_url (http://127.0.0.1:48071/).

    python3 stubs/server.py [--port 48071] [--data stubs/data]
"""
import argparse
import json
import os
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

LOCK = threading.Lock()


class Handler(BaseHTTPRequestHandler):
    data_file = None

    def store(self, entry):
        with LOCK, open(self.data_file, "a", encoding="utf-8") as out:
            out.write(json.dumps(entry) + "\n")

    def answer(self, code, body=b""):
        self.send_response(code)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_POST(self):
        url = urlsplit(self.path)
        query = {key: values[0] for key, values in parse_qs(url.query).items()}
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length).decode("utf-8", "replace")
        if url.path == "/lorranor":
            try:
                message = json.loads(body)
            except ValueError:
                return self.answer(400)
            self.store({"kind": "log", "name": message.get("name"), "data": message.get("data")})
            self.answer(200)
        elif url.path == "/token-update-ttt/":
            self.store({"kind": "token-update", "old_token": query.get("old_token"),
                        "new_token": query.get("new_token")})
            self.answer(200)
        elif url.path == "/integrity-check-ttt/":
            self.store({"kind": "integrity", "token": query.get("token")})
            self.answer(403)
        else:
            self.answer(404)

    def do_GET(self):
        if urlsplit(self.path).path != "/received":
            return self.answer(404)
        with LOCK:
            lines = open(self.data_file, encoding="utf-8").read().splitlines() \
                if os.path.exists(self.data_file) else []
        self.answer(200, ("[" + ",".join(lines) + "]").encode("utf-8"))

    def log_message(self, fmt, *args):
        print("stub server: " + fmt % args, flush=True)


def main():
    parser = argparse.ArgumentParser(description="Stand-in for the app's server.")
    parser.add_argument("--port", type=int, default=48071)
    parser.add_argument("--data", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "data"))
    args = parser.parse_args()
    os.makedirs(args.data, exist_ok=True)
    Handler.data_file = os.path.join(args.data, "received.jsonl")
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("stub server listening on http://127.0.0.1:%d/, storing in %s" % (args.port, Handler.data_file),
          flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
