#!/usr/bin/env python3
"""Stand-in for the app's own server, which can't be had: python3 stubs/server.py [port].

Answers the app's endpoints on 127.0.0.1 from state kept in memory, seeded from data.json beside
this file. Every reply is a JSON object with a StatusInfo object (success, message, actions,
hideRetry) beside the data the app's result classes read. Images are one placeholder PNG.
Endpoints are named as the app builds them, "/dir/Name.<ext>"; the extension is ignored.
"""
import copy
import html
import json
import os
import secrets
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


def with_base(actions):
    """Copies of the actions with their icon addresses made absolute on this server."""
    copies = [dict(a) for a in actions]
    for a in copies:
        if a.get("iconUrl", "").startswith("/"):
            a["iconUrl"] = BASE + a["iconUrl"]
    return copies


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
        if isinstance(reply, bytes):
            return self.send(code, "audio/wav", reply)
        self.send(code, "application/json; charset=utf-8", json.dumps(reply).encode("utf-8"))

    def send(self, code, kind, data):
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, fmt, *args):
        sys.stderr.write("server: " + (fmt % args) + "\n")


# --- start: registration and the home page ---
@route("/passport/UserRegAuto")
def user_reg_auto(params):
    """Registers this device as a new user with generated credentials."""
    uid = max([u["id"] for u in STATE["users"]] + [0]) + 1
    user = {"id": uid, "username": "device%d" % uid, "password": secrets.token_hex(4),
            "loginStr": "reg-%d-%s" % (uid, secrets.token_hex(8)),
            "nickname": params.get("DevName", "") or "device%d" % uid}
    STATE["users"].append(user)
    return ok("Registered", token=user["loginStr"], username=user["username"], password=user["password"])


@route("/utility/HomePage")
def home_page(params):
    """The home actions, groups and menu; the notice; the HTML home for users who have it."""
    user = user_of(params)
    if user is None:
        return fail("Please register or log in first.")
    home = STATE["home"]
    notice = home.get("notice", {})
    return ok(items=with_base(home["items"]), groups=home["groups"], menu=with_base(home["menu"]), mode=home["mode"],
              hideAccount=home["hideAccount"], showBadge=False, iconUrl=image_url("icon"),
              homeUrl=BASE + "/utility/HomeHtml.html" if user.get("htmlHome") else "",
              noticeId=notice.get("id", ""), noticeDate=notice.get("date", ""),
              noticeMessage=notice.get("message", ""), noticeUrl=notice.get("url", ""))


@route("/utility/HomeHtml")
def home_html(params):
    """The HTML home: a link per home action ("action:N") and per group ("actiongroup:ID")."""
    home = STATE["home"]
    links = ['<li><a href="action:%d">%s</a></li>' % (i, html.escape(a["title"]))
             for i, a in enumerate(home["items"])]
    links += ['<li><a href="actiongroup:%d">%s</a></li>' % (g["id"], html.escape(g["items"][0]["title"]))
              for g in home["groups"] if g["items"]]
    return "<html><body><ul>%s</ul></body></html>" % "".join(links)

# --- coupons ---
COUPON_FIELDS = ("id", "type", "title", "remark", "expireInfo", "isPeriod", "startDate", "endDate",
                 "amount", "count", "note", "action", "logId")


def my_coupons(params):
    """The coupons the user holds, oldest first; a guest holds none."""
    user = user_of(params)
    return [c for c in STATE["coupons"] if user and c["owner"] == user["id"]]


def coupon_json(c):
    return {k: c[k] for k in COUPON_FIELDS if k in c}


@route("/weshop/coupon/wsusercouponlist")
def coupon_list(params):
    coupons = [coupon_json(c) for c in my_coupons(params)]
    if params.get("ft") == "-2":
        return ok(coupons=coupons)
    size = int(params.get("PageSize") or 20)
    count = max(1, (len(coupons) + size - 1) // size)
    page = min(max(1, int(params.get("CurrentPage") or 1)), count)
    return ok(coupons=coupons[(page - 1) * size:page * size], extraCoupons=[],
              pageInfo={"currentPage": page, "pageCount": count})


@route("/weshop/coupon/WsDrawCoupon")
def coupon_draw(params):
    user = user_of(params)
    if user is None:
        return fail("Please log in first.")
    offer = STATE["couponKeys"].get(params.get("key", "").strip().upper())
    if offer is None:
        return fail("No coupon has this key.")
    if any(c.get("key") == offer["key"] for c in my_coupons(params)):
        return fail("You have drawn this coupon already.")
    coupon = dict(offer, owner=user["id"], id=max(c["id"] for c in STATE["coupons"]) + 1, logId=0)
    STATE["coupons"].append(coupon)
    return ok(result="You got: " + coupon["title"])


def sent_coupon(params):
    log_id = int(params.get("logId") or 0)
    return next((c for c in my_coupons(params) if log_id and c.get("logId") == log_id), None)


@route("/weshop/coupon/WsAcceptCoupon")
def coupon_accept(params):
    coupon = sent_coupon(params)
    if coupon is None:
        return fail("This coupon is not waiting for you.")
    coupon["logId"] = 0
    return ok("Coupon accepted.")


@route("/weshop/coupon/WsRejectCoupon")
def coupon_reject(params):
    coupon = sent_coupon(params)
    if coupon is None:
        return fail("This coupon is not waiting for you.")
    STATE["coupons"].remove(coupon)
    return ok("Coupon rejected.")

# --- receiver addresses and cities ---
def region(rid):
    return next((r for r in STATE["regions"] if str(r["id"]) == rid), None)


@route("/weshop/user/WsCityList")
def city_list(params):
    parent = region(params.get("ParentId", ""))
    if parent is None:
        return fail("Unknown region.")
    cities = [{"id": r["id"], "name": r["name"]} for r in STATE["regions"] if r["parent"] == parent["id"]]
    return ok(cities=cities, hasSubCities=len(cities) > 0)


def fill_receiver(rec, params):
    """Copies the form's fields into rec; returns an error message, or None when they are valid."""
    p, c, d = (region(params.get(k, "")) for k in ("Province", "City", "District"))
    if not (p and c and d and p["parent"] == 1 and c["parent"] == p["id"] and d["parent"] == c["id"]):
        return "Please choose a valid province, city and district."
    if not params.get("receiverName") or not params.get("mobileNumber") or not params.get("address"):
        return "The name, mobile number and address are required."
    phone = [params.get(k, "") for k in ("areaCode", "phoneNumber", "phoneExt")]
    rec.update(provinceId=p["id"], cityId=c["id"], districtId=d["id"], areaId=d["id"],
               name=params["receiverName"], mobileNumber=params["mobileNumber"],
               address=params["address"], postCode=params.get("postCode", ""),
               areaCode=phone[0], phoneNumber=phone[1], phoneExt=phone[2],
               phone="-".join(x for x in phone if x),
               fullAddress=" ".join([p["name"], c["name"], d["name"], params["address"]]),
               isDefault=params.get("IsDefault") == "true")
    return None


def save_receiver(user, rec):
    """Stores rec; a new default address takes the mark from the user's others."""
    if rec["isDefault"]:
        for r in STATE["receivers"]:
            if r["userId"] == user["id"] and r is not rec:
                r["isDefault"] = False
    if rec not in STATE["receivers"]:
        STATE["receivers"].append(rec)


@route("/weshop/user/WsReceiverList")
def receiver_list(params):
    user = user_of(params)
    if user is None:
        return fail("Please log in first.")
    return ok(addresses=[r for r in STATE["receivers"] if r["userId"] == user["id"]])


@route("/weshop/user/WsReceiverAdd")
def receiver_add(params):
    user = user_of(params)
    if user is None:
        return fail("Please log in first.")
    rec = {"id": max([r["id"] for r in STATE["receivers"]] + [0]) + 1, "userId": user["id"]}
    error = fill_receiver(rec, params)
    if error:
        return fail(error)
    save_receiver(user, rec)
    return ok(receiverId=rec["id"])


@route("/weshop/user/WsReceiverEdit")
def receiver_edit(params):
    user = user_of(params)
    if user is None:
        return fail("Please log in first.")
    rec = next((r for r in STATE["receivers"] if str(r["id"]) == params.get("ReceiverId")
                and r["userId"] == user["id"]), None)
    if rec is None:
        return fail("This address no longer exists.")
    changed = dict(rec)
    error = fill_receiver(changed, params)
    if error:
        return fail(error)
    rec.update(changed)
    save_receiver(user, rec)
    return ok()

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


# --- HTML mode, image viewer and media player ---
@route("/utility/HtmlMode")
def html_mode(params):
    """The HTML mode: its home page, toolbar and panel, splash icon and actions."""
    if user_of(params) is None:
        return fail("Please register or log in first.")
    mode = STATE["htmlMode"]
    return ok(homeUrl=BASE + "/utility/HtmlModeHome.html", hasToolbar=mode["hasToolbar"],
              draggable=mode["draggable"], iconUrl=image_url("icon"), iconMode=mode["iconMode"],
              items=with_base(mode["items"]))


@route("/utility/HtmlModeHome")
def html_mode_home(params):
    """The HTML-mode home: per action a link ("action:N") and a button calling the app's zhuievent."""
    mode = STATE["htmlMode"]
    rows = ['<li><a href="action:%d">%s</a> <button onclick="zhuievent.runAction(%d)">Open</button></li>'
            % (i, html.escape(a["title"]), i) for i, a in enumerate(mode["items"])]
    title = html.escape(mode["title"])
    return ('<html><head><title>%s</title></head><body><h1>%s</h1><ul>%s</ul>'
            '<p><input type="file" accept="image/*"></p></body></html>' % (title, title, "".join(rows)))


@route("/image/ImageView")
def image_view(params):
    """A picture's title and the page showing it."""
    sid = params.get("SourceID", "")
    if sid not in STATE["images"]:
        return fail("This picture does not exist.")
    return ok(title=STATE["images"][sid]["title"],
              url=BASE + "/image/ImagePage.html?SourceID=" + urllib.parse.quote(sid))


@route("/image/ImagePage")
def image_page(params):
    sid = params.get("SourceID", "")
    pic = STATE["images"].get(sid, {"title": "Not found", "caption": "No such picture."})
    return ('<html><head><title>%s</title></head><body><img src="%s" width="100%%"><p>%s</p></body></html>'
            % (html.escape(pic["title"]), image_url(sid), html.escape(pic["caption"])))


@route("/media/Play")
def media_play(params):
    """The media as a WAV file: a tone of its frequency and length (8 kHz, 8 bit, mono)."""
    import io, math, wave
    media = STATE["media"].get(params.get("SourceID", ""))
    if media is None:
        return fail("This media does not exist.")
    rate = 8000
    frames = bytes(int(128 + 60 * math.sin(2 * math.pi * media["frequency"] * i / rate))
                   for i in range(int(rate * media["seconds"])))
    out = io.BytesIO()
    with wave.open(out, "wb") as w:
        w.setnchannels(1)
        w.setsampwidth(1)
        w.setframerate(rate)
        w.writeframes(frames)
    return out.getvalue()


def main():
    global BASE
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 18765
    BASE = "http://127.0.0.1:%d" % port
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("serving on " + BASE, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
