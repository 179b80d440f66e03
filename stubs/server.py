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


# --- module pages, action forms and the in-app browser ---
@route("/module/Page")
def module_page(params):
    """A module page of the seed pages: HTML, or text on a background; the user is greeted."""
    page = STATE["modulePages"].get(params.get("PageID", ""))
    if page is None:
        return fail("This page does not exist.")
    user = user_of(params)
    hello = "Hello, %s. " % user["nickname"] if user else ""
    return ok(html=page.get("html", "").replace("{hello}", hello), text=hello + page.get("text", ""),
              backgroundColor=page.get("backgroundColor", 0),
              backgroundUrl=image_url(page["background"]) if page.get("background") else "")


@route("/module/ActionItems")
def module_action_items(params):
    """The actions of a group that a page link names."""
    group = next((g for g in STATE["moduleGroups"] if str(g["id"]) == params.get("GroupID")), None)
    return ok(group=group) if group else fail("These actions do not exist.")


def board_page(message):
    board = STATE["actionBoard"]
    entries = [{"title": p["author"], "text": p["text"], "imageUrl": image_url("avatar"),
                "actions": [{"actionType": 4002, "actionId": 2, "title": "Repost",
                             "actionParam": "&PostID=%d" % p["id"]}]} for p in reversed(board["posts"])]
    return ok(message, title=board["title"], param="&Board=1", replyName="Reply", entries=entries,
              photos=[{"sourceId": n, "imageUrl": image_url(n)} for n in board["photos"]],
              checks=[{"name": "Anonymous", "label": "Post anonymously"}])


@route("/action/Execute")
def action_execute(params):
    """The message board form: action 1 shows it and posts the reply, if any; 2 reposts a post."""
    user = user_of(params)
    if user is None:
        return fail("Please log in first.")
    board = STATE["actionBoard"]
    author = "Anonymous" if params.get("Anonymous") else user["nickname"]
    text = params.get("Reply", "").strip()[:140]
    if params.get("ActionID") == "2":
        post = next((p for p in board["posts"] if str(p["id"]) == params.get("PostID")), None)
        if post is None:
            return fail("This post is gone.")
        text = (text + " // " if text else "") + "Repost of %s: %s" % (post["author"], post["text"])
    elif params.get("ActionID") != "1":
        return fail("Unknown action.")
    if text:
        board["posts"].append({"id": board["nextId"], "author": author, "text": text})
        board["nextId"] += 1
    return board_page("Reposted." if params.get("ActionID") == "2" else "Posted." if text else "")


@route("/web/Page")
def web_page(params):
    """A page of the in-app browser."""
    page = STATE["webPages"].get(params.get("PageID", ""), {"title": "Not found", "body": "No such page."})
    return "<html><head><title>%s</title></head><body>%s</body></html>" % (page["title"], page["body"])


def main():
    global BASE
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 18765
    BASE = "http://127.0.0.1:%d" % port
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("serving on " + BASE, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
