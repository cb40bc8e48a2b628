#!/usr/bin/env python3
"""Stand-in for the cross-promotion ad server www.ads.example: serves this folder over HTTP on
127.0.0.1 port 80, so that animads/com.telridor.dortharf/ads.txt and its images can be fetched.
The hosts file beside it points www.ads.example at this machine."""
import functools
import http.server
import os


class QuietHandler(http.server.SimpleHTTPRequestHandler):
    # Started in the background by the build, the server may have no stderr to log to.
    def log_message(self, format, *args):
        pass


handler = functools.partial(QuietHandler, directory=os.path.dirname(os.path.abspath(__file__)))
http.server.ThreadingHTTPServer(("127.0.0.1", 80), handler).serve_forever()
