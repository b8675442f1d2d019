#!/usr/bin/env python3
"""Stand-in for the app's API server, on localhost only, serving from the data files beside it:
GET app.php?per=true the channel list, POST app.php?ch_name=NAME (Basic auth) that channel's
stream path (an empty body for a channel it has none for), and any other file under data/
(update.txt, logos/, problem.mp4).
Usage: server.py [port], 8765 by default, the port in the app's apiUrl."""
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'data')


class Handler(BaseHTTPRequestHandler):
    def answer(self, code, body=b'', kind='text/plain'):
        self.send_response(code)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def file(self, name, kind='application/octet-stream'):
        path = os.path.normpath(os.path.join(DATA, name))
        if not path.startswith(DATA + os.sep) or not os.path.isfile(path):
            return self.answer(404)
        with open(path, 'rb') as f:
            self.answer(200, f.read(), kind)

    def do_GET(self):
        url = urlparse(self.path)
        if url.path == '/app.php':
            if parse_qs(url.query).get('per') != ['true']:
                return self.answer(404)
            return self.file('channels.json', 'application/json')
        self.file(url.path.lstrip('/'))

    def do_POST(self):
        url = urlparse(self.path)
        if url.path != '/app.php':
            return self.answer(404)
        if not self.headers.get('Authorization', '').startswith('Basic '):
            return self.answer(401)
        name = parse_qs(url.query).get('ch_name', [''])[0]
        with open(os.path.join(DATA, 'streams.txt')) as f:
            streams = dict(line.split() for line in f if line.strip())
        self.answer(200, (streams[name] + '\n').encode() if name in streams else b'')


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    ThreadingHTTPServer(('localhost', port), Handler).serve_forever()
