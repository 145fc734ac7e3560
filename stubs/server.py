"""Stand-in for the app's backend, which is not available: a small HTTP server on this machine
that answers every request http.HttpClient makes from the data in stubs/data.json.

    python3 stubs/server.py [port]     (default 8765, the app's default BASE_URL)

Answers are {"status": 1, "data": [...]}: the categories, a category's videos per channel, a
picture category's pictures, one picture set, the audio and text novels, all paged with page
(from 1) and size. POST /favorite records an item; the same item twice is refused with status 0.
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

DATA = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"), encoding="utf-8"))
favorites = set()


def page(items, query):
    number, size = int(query.get("page", "1")), int(query.get("size", "30"))
    return items[(number - 1) * size:number * size]


def answer(path, query):
    if path == "classify":
        return DATA["classify"]
    if path == "videos":
        return page([v for v in DATA["videos"] if v["vtype"] == int(query["vtype"])
                     and v["channelid"] == int(query["channelid"])], query)
    if path == "photos":
        return page([p for p in DATA["photos"] if p["vtype"] == int(query["vtype"])], query)
    if path == "gallery":
        return [dict(video_id=p["video_id"], video_name=p["video_name"], video_thumb=pic, vtype=p["vtype"])
                for p in DATA["photos"] if p["video_id"] == int(query["id"]) for pic in p["pics"]]
    if path in ("audio_novels", "text_novels"):
        return page(DATA[path], query)
    return None


class Handler(BaseHTTPRequestHandler):
    def reply(self, code, body):
        raw = json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(raw)))
        self.end_headers()
        self.wfile.write(raw)

    def do_GET(self):
        url = urlparse(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        try:
            data = answer(url.path.strip("/"), query)
        except (KeyError, ValueError) as e:
            return self.reply(400, {"status": 0, "msg": "bad request: %s" % e})
        if data is None:
            return self.reply(404, {"status": 0, "msg": "not found"})
        self.reply(200, {"status": 1, "data": data})

    def do_POST(self):
        if urlparse(self.path).path.strip("/") != "favorite":
            return self.reply(404, {"status": 0, "msg": "not found"})
        length = int(self.headers.get("Content-Length", "0"))
        form = {k: v[0] for k, v in parse_qs(self.rfile.read(length).decode("utf-8"), keep_blank_values=True).items()}
        key = (form.get("type"), form.get("vtype"), form.get("id"))
        if key in favorites:
            return self.reply(200, {"status": 0, "msg": "已经收藏过了"})
        favorites.add(key)
        self.reply(200, {"status": 1, "msg": "收藏成功"})


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
