#!/usr/bin/env python3
"""Stand-in for the app's own server, which can't be had: python3 stubs/server.py [port].

Answers the app's endpoints on 127.0.0.1 from state kept in memory, seeded from data.json beside
this file. Every reply is a JSON object with a StatusInfo object (success, message, actions,
hideRetry) beside the data the app's result classes read. Images are one placeholder PNG.
Endpoints are named as the app builds them, "/dir/Name.<ext>"; the extension is ignored.
"""
import copy
import json
import os
import sys
import threading
import urllib.parse
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "data.json"), encoding="utf-8") as f:
    SEED = json.load(f)
with open(os.path.join(HERE, "placeholder.png"), "rb") as f:
    PLACEHOLDER = f.read()

STATE = copy.deepcopy(SEED)
LOCK = threading.Lock()
ROUTES = {}
BASE = ""  # http://127.0.0.1:<port>, set at start; replies point back here


def route(path):
    """Registers a handler for /dir/Name (no extension); it gets the request parameters."""
    def register(handler):
        ROUTES[path.lower()] = handler
        return handler
    return register


def ok(message="", **data):
    data["StatusInfo"] = {"success": True, "message": message, "actions": [], "hideRetry": False}
    return data


def fail(message, **data):
    data["StatusInfo"] = {"success": False, "message": message, "actions": [], "hideRetry": False}
    return data


def user_of(params):
    """The user whose login string the request carries, or None."""
    token = params.get("LoginStr", "")
    return next((u for u in STATE["users"] if token and u["loginStr"] == token), None)


def image_url(name):
    return BASE + "/img/" + name + ".png"


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        self.answer("")

    def do_POST(self):
        length = int(self.headers.get("Content-Length") or 0)
        self.answer(self.rfile.read(length).decode("utf-8", "replace"))

    def answer(self, body):
        url = urllib.parse.urlsplit(self.path)
        if url.path.startswith("/img/"):
            return self.send(200, "image/png", PLACEHOLDER)
        params = dict(urllib.parse.parse_qsl(url.query, keep_blank_values=True))
        if body and "form-urlencoded" in (self.headers.get("Content-Type") or ""):
            params.update(urllib.parse.parse_qsl(body, keep_blank_values=True))
        name = url.path.rsplit(".", 1)[0] if "." in url.path.rsplit("/", 1)[-1] else url.path
        handler = ROUTES.get(name.lower())
        if handler is None:
            reply, code = fail("Unknown request: " + url.path), 404
        else:
            with LOCK:
                reply, code = handler(params), 200
        if isinstance(reply, str):
            return self.send(code, "text/html; charset=utf-8", reply.encode("utf-8"))
        self.send(code, "application/json; charset=utf-8", json.dumps(reply).encode("utf-8"))

    def send(self, code, kind, data):
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, fmt, *args):
        sys.stderr.write("server: " + (fmt % args) + "\n")


# --- content pages: articles, posts, person pages, shake ---
def find(key, id_):
    return next((x for x in STATE[key] if str(x["id"]) == str(id_)), None)


def article_url(a):
    return BASE + "/content/Article?ID=%d" % a["id"]


def article_html(a, optimise, width):
    """The optimised reading form, or the original page as the site shows it."""
    links = "".join("<p><a href='%s'>%s</a></p>" % (article_url(b), b["title"])
                    for b in (find("articles", i) for i in a["links"]))
    if not optimise:
        return ("<div>Zhui Shop &middot; %s</div><h1>%s</h1><img src='%s'><div>%s</div>%s"
                % (a["category"], a["title"], image_url(a["image"]), "<br>".join(a["paragraphs"]), links))
    return ("<h2>%s</h2><img src='%s?w=%s'>%s%s" % (a["title"], image_url(a["image"]), width,
            "".join("<p>%s</p>" % t for t in a["paragraphs"]), links))


@route("/content/Article")
def content_article(params):
    a = find("articles", params.get("ID"))
    return article_html(a, False, 0) if a else "<p>No such article.</p>"


@route("/content/ContentShow")
def content_show(params):
    kind = params.get("Type")
    if kind == "300":
        link = urllib.parse.urlsplit(params.get("Url", ""))
        id_ = dict(urllib.parse.parse_qsl(link.query)).get("ID") if link.query else params.get("ID")
        a = find("articles", id_)
        if a is None:
            return fail("This article is not available.")
        return ok(detail={"content": article_html(a, params.get("NoOptimize") != "1", params.get("Width"))},
                  category={"title": a["category"]}, orgUrl=article_url(a),
                  shareAction={"actionType": 10, "actionId": 20, "title": a["title"], "sourceId": article_url(a)})
    if kind == "301":
        post = find("posts", params.get("ID"))
        if post is None:
            return fail("This post is not available.")
        post["views"] += 1
        who = find("people", post["author"]) or {"name": "?"}
        html = ("<p><b>%s</b> %s</p><p>%s</p><img src='%s'><p>Views: %d</p>%s" % (
            who["name"], post["time"], post["text"], image_url(post["image"]), post["views"],
            "".join("<p>&gt; %s</p>" % c for c in post["comments"])))
        return ok(detail={"content": html}, category={"title": "Post"}, orgUrl="")
    if kind == "200009":
        who = find("people", params.get("hpUid", params.get("ID")))
        if who is None:
            return fail("This person is not available.")
        posts = "".join("<li>%s</li>" % p["text"] for p in STATE["posts"] if p["author"] == who["id"])
        html = "<h2>%s</h2><p>%s</p><p>%s</p><ul>%s</ul>" % (who["name"], who["city"], who["about"], posts)
        return ok(detail={"content": html}, category={"title": who["name"]}, orgUrl="")
    return fail("Unknown content type.")


@route("/content/Shake")
def content_shake(params):
    """Each shake of a user brings the next prize in turn."""
    user = user_of(params)
    if user is None:
        return fail("Log in to shake.")
    counts = STATE.setdefault("shakeCounts", {})
    n = counts.get(str(user["id"]), 0)
    counts[str(user["id"])] = n + 1
    prize = STATE["shakePrizes"][n % len(STATE["shakePrizes"])]
    return ok(title=prize["title"], description=prize["description"],
              imageUrl=image_url(prize["image"]), actions=[prize["action"]])


def main():
    global BASE
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 18765
    BASE = "http://127.0.0.1:%d" % port
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("serving on " + BASE, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
