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
import math
import os
import secrets
import sys
import threading
import time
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


def account_of(params):
    """The account whose login string the request carries, or None."""
    token = params.get("LoginStr", "")
    return next((u for u in STATE["users"] if token and u["loginStr"] == token), None)


def user_of(params):
    """The user the request acts for: the one the account last logged in by phone, else the account."""
    user = account_of(params)
    return find("users", user["shopSession"]) if user and "shopSession" in user else user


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
    """The home actions, groups, menu and login links; the notice; the HTML home for accounts that have it."""
    user = account_of(params)
    if user is None:
        return fail("Please register or log in first.")
    home = STATE["home"]
    notice = home.get("notice", {})
    return ok(items=with_base(home["items"]), groups=home["groups"], menu=with_base(home["menu"]), mode=home["mode"],
              hideAccount=home["hideAccount"], showBadge=False, iconUrl=image_url("icon"),
              primaryLinkUrl=home["primaryLinkUrl"], secondaryLinkUrl=home["secondaryLinkUrl"],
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
    return find("regions", rid)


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
    group = find("moduleGroups", params.get("GroupID"))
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


# --- accounts, options and new messages ---
@route("/passport/UserLogin")
def user_login(params):
    user = next((u for u in STATE["users"] if u["username"] == params.get("u")), None)
    if user is None or user["password"] != params.get("p"):
        return fail("Wrong user name or password.")
    return ok("Logged in.", loginStr=user["loginStr"], user=user["username"])


@route("/passport/UserPswEdit")
def user_password_edit(params):
    user = account_of(params)
    if user is None or user["password"] != params.get("OldPassWord"):
        return fail("The old password is wrong.")
    if not params.get("NewPassWord"):
        return fail("Please enter a new password.")
    user["password"] = params["NewPassWord"]
    return ok("Your password is changed.")


@route("/passport/UserNameEdit")
def user_name_edit(params):
    user, name = account_of(params), params.get("UserName", "")
    if user is None or user["password"] != params.get("PassWord"):
        return fail("The password is wrong.")
    if not name or any(u["username"] == name for u in STATE["users"] if u is not user):
        return fail("This user name can't be had.")
    user["username"] = name
    return ok("Your user name is now " + name + ".")


@route("/weshop/login/WsUserLogout")
def ws_user_logout(params):
    """Ends the user's shop session; the account's login string stays valid."""
    user = account_of(params)
    if user is None:
        return fail("You are not logged in.")
    user.pop("shopSession", None)
    return ok("Logged out.")


def version_key(version):
    return [int(n) for n in version.split(".")]


@route("/utility/Update")
def update_check(params):
    """Offers the newest release when it is newer than the version the app ships with."""
    update = STATE["appUpdate"]
    latest = max(update["releases"], key=lambda r: version_key(r["version"]))
    if version_key(latest["version"]) <= version_key(update["appVersion"]):
        return fail("You have the newest version.")
    return ok(latestVersion=latest["version"], updateNotes=latest["notes"],
              downloadUrl=BASE + "/download/" + latest["file"])


@route("/utility/CheckNew")
def check_new(params):
    """The user's messages after LastID: how many, the newest one's text and id."""
    user = user_of(params)
    last = int(params.get("LastID") or 0)
    new = [m for m in STATE["newMessages"] if user and m["owner"] == user["id"] and m["id"] > last]
    return ok(count=len(new), text=new[-1]["text"] if new else "", lastId=new[-1]["id"] if new else last)

# --- shop home and shops nearby ---
@route("/weshop/shop/wsindex")
def shop_home(params):
    """A shop's home; without shopId (shop info, 250) the shop this server is for."""
    shop = find("shopHomes", params["shopId"]) if "shopId" in params else STATE["shopHomes"][0]
    if shop is None:
        return fail("No such shop.")
    items = [{"title": i["title"], "imageUrls": [image_url(i["image"])], "price": i["price"],
              "action": i["action"]} for i in shop["items"]]
    return ok(name=shop["name"], logoUrl=image_url(shop["logo"]), description=shop["description"], items=items)


def distance_km(location, shop):
    """Great-circle distance from "lat,lng" to the shop; 0 when no location is known."""
    try:
        lat, lng = (math.radians(float(v)) for v in location.split(","))
    except ValueError:
        return 0.0
    slat, slng = math.radians(shop["lat"]), math.radians(shop["lng"])
    a = math.sin((slat - lat) / 2) ** 2 + math.cos(lat) * math.cos(slat) * math.sin((slng - lng) / 2) ** 2
    return 6371 * 2 * math.asin(math.sqrt(a))


@route("/weshop/shoploc/wslocshops")
def around_shops(params):
    area, word = int(params.get("CityId") or 0), params.get("Keyword", "").lower()
    size, page = max(int(params.get("PageSize") or 10), 1), max(int(params.get("Page") or 1), 1)
    shops = [s for s in STATE["aroundShops"] if (not area or s["areaId"] == area)
             and (word in s["name"].lower() or word in s["address"].lower())]
    if not shops:
        return fail("No shops found.")
    shops.sort(key=lambda s: distance_km(params.get("Location", ""), s))
    areas = sorted({s["areaId"] for s in STATE["aroundShops"]})
    rows = [{"id": s["id"], "name": s["name"], "logoUrl": image_url(s["logo"]), "openHours": s["hours"],
             "address": s["address"], "discountType": s["discountType"]}
            for s in shops[(page - 1) * size:page * size]]
    return ok(shops=rows, paging={"currentPage": page, "pageCount": (len(shops) + size - 1) // size},
              cities=[{"id": a, "name": region(str(a))["name"]} for a in areas])


@route("/weshop/shoploc/wslocdetails")
def around_shop_detail(params):
    s = find("aroundShops", params.get("locId", ""))
    if s is None:
        return fail("No such shop.")
    return ok(shopDetail={"name": s["name"], "imageUrl": image_url(s["logo"]), "hours": s["hours"],
                          "address": s["address"], "description": s["description"], "phone": s["phone"],
                          "extra": s["extra"], "discountType": s["discountType"],
                          "url": BASE + "/weshop/shoploc/wslocpage.json?locId=%d" % s["id"]})


@route("/weshop/shoploc/wslocpage")
def around_shop_page(params):
    s = find("aroundShops", params.get("locId", ""))
    if s is None:
        return "<html><body>No such shop.</body></html>"
    return "<html><head><title>%s</title></head><body>%s</body></html>" % (html.escape(s["name"]), s["page"])

# --- shop login, user info and personal centre ---
@route("/weshop/login/WsUserLoginSendPhoneCode")
def phone_send_code(params):
    """Sends a new code to a phone of an account (the "SMS" goes to the log)."""
    phone = params.get("phone", "")
    if phone not in STATE["phones"]:
        return fail("No account uses this phone number.")
    code = "%06d" % secrets.randbelow(1000000)
    STATE.setdefault("phoneCodes", {})[phone] = code
    sys.stderr.write("SMS to %s: your code is %s\n" % (phone, code))
    return ok("The code was sent.")


@route("/weshop/login/WsUserLoginByPhone")
def phone_login(params):
    """Logs in the phone's account when the code is the one last sent; a code works once."""
    phone, codes = params.get("phone", ""), STATE.setdefault("phoneCodes", {})
    if not params.get("code") or codes.get(phone) != params.get("code"):
        return fail("Wrong code.")
    del codes[phone]
    user = next(u for u in STATE["users"] if u["id"] == STATE["phones"][phone])
    account = account_of(params)
    if account:  # the shop acts for this user on the account's requests from now on
        account["shopSession"] = user["id"]
    return ok("Welcome, %s." % user["nickname"], loginStr=user["loginStr"], user=user["nickname"])


@route("/weshop/user/WsUserInfo")
def user_info(params):
    user = user_of(params)
    if user is None:
        return fail("Please log in first.")
    return ok(nickname=user["nickname"], avatarUrl=image_url("avatar%d" % user["id"]), hideAccount="0",
              menuInfo={"menu": STATE["userMenu"]})


@route("/weshop/order/wsordernumber")
def order_number(params):
    """The user's orders counted by status, in the order of the filters 3, 4, 5, 6 and 8."""
    user = user_of(params)
    if user is None:
        return fail("Please log in first.")
    counts = [sum(1 for o in STATE["orders"] if o["userId"] == user["id"] and o["status"] == s)
              for s in (3, 4, 5, 6, 8)]
    return ok(**dict(zip(("firstCount", "secondCount", "thirdCount", "fourthCount", "fifthCount"), counts)))


@route("/weshop/user/WsHomePage")
def user_home_page(params):
    """A user's home page (hpUid; none is the caller's own) with a page of their posts."""
    user = user_of(params)
    if user is None:
        return fail("Please log in first.")
    uid = params.get("hpUid") or str(user["id"])
    owner = find("users", uid)
    page = STATE["homePages"].get(uid)
    if owner is None or page is None:
        return fail("This page is not available.")
    followers = STATE["follows"].setdefault(uid, [])
    size = int(params.get("PageSize") or 20)
    start = (int(params.get("Page") or 1) - 1) * size
    posts = [{"text": p["text"], "time": p["time"], "imageUrl": image_url(p["image"])}
             for p in STATE["posts"] if str(p["author"]) == uid][start:start + size]
    return ok(token=uid, nickname=owner["nickname"], avatarUrl=image_url("avatar" + uid), followers=len(followers),
              followed=user["id"] in followers, self=owner is user, posts=posts, **page)


@route("/weshop/user/WsFollow")
def user_follow(params):
    user = user_of(params)
    if user is None:
        return fail("Please log in first.")
    uid = params.get("hpUid", "")
    if uid not in STATE["homePages"] or uid == str(user["id"]):
        return fail("You can't follow this page.")
    followers = STATE["follows"].setdefault(uid, [])
    if user["id"] not in followers:
        followers.append(user["id"])
    return ok("Following", avatarUrl=image_url("avatar" + uid))

# --- shop item detail: items, cart add, favourites, item comments ---
def shop_item(item_id):
    try:
        return next((i for i in STATE["weshopItems"] if i["id"] == int(item_id)), None)
    except ValueError:
        return None


def item_action(item):
    return {"actionType": 231, "title": item["title"], "actionParam": "&ItemID=%d" % item["id"]}


def comment_json(c, user):
    author = find("users", c["userId"]) or {}
    return {"commentId": c["id"], "userId": c["userId"], "parentId": c["parentId"],
            "avatarUrl": image_url("user%d" % c["userId"]), "nickname": author.get("nickname", ""),
            "content": c["content"], "time": c["time"], "gender": c.get("gender", 0),
            "pictures": [image_url(p) for p in c.get("pictures", [])],
            "deletable": bool(user) and user["id"] == c["userId"]}


def favorite_ids(user):
    return STATE["favorites"].setdefault(str(user["id"]), []) if user else []


@route("/weshop/item/WsItemDetails")
def item_details(params):
    """An item's page: SKUs row by row (colour by size, null where none), shop, comments."""
    item, user = shop_item(params.get("ItemID", "0")), user_of(params)
    if item is None:
        return fail("This item is no longer on sale.")
    sizes = item["sizes"] or [""]
    skus = [next(({"id": k["id"], "stock": k["stock"], "price": k["price"]} for k in item["skus"]
                  if k["colour"] == c and k["size"] == z), None) for c in item["colours"] for z in sizes]
    comments = sorted((c for c in STATE["itemComments"] if c["itemId"] == item["id"]), key=lambda c: -c["id"])
    related = [shop_item(r) for r in item["related"]]
    fans = [u for u in STATE["users"] if item["id"] in STATE["favorites"].get(str(u["id"]), [])]
    shop = dict(item["shop"], favorite={"favoriteId": item["id"]})
    return ok(itemId=item["id"], title=item["title"], detailKey=str(item["id"]),
              options={"showDetail": bool(item["description"])}, actionItem=item.get("action"),
              album={"pictures": [image_url(p) for p in item["pictures"]]},
              pictures=[image_url(p) for p in item["pictures"]],
              commentSection={"comments": [comment_json(c, user) for c in comments[:3]]},
              relatedItems=[{"id": r["id"], "name": r["title"], "logoUrl": image_url(r["pictures"][0]) if r["pictures"] else "",
                             "action": item_action(r)} for r in related],
              shop=shop, product={"rows": item["colours"], "columns": item["sizes"], "hasOptions": bool(item["sizes"]),
                                  "skus": skus, "priceInfo": {"symbol": item["symbol"], "basePrice": item["basePrice"]}},
              selection={"actionItem": {"actionParam": "&ItemID=%d" % item["id"]}, "favoriteAction": item_action(item),
                         "favorited": item["id"] in favorite_ids(user)},
              favoriteUsers=[{"imageUrl": image_url("user%d" % u["id"]), "uid": u["id"]} for u in fans])


@route("/weshop/item/WsItemDesc")
def item_desc(params):
    item = shop_item(params.get("Key", "0"))
    return ok(content=item["description"]) if item else fail("No description.")


def cart_count(user):
    return sum(e["count"] for e in STATE["carts"].get(str(user["id"]), []))


@route("/weshop/order/WsShopCartAdd")
def cart_add(params):
    """Adds Num of the SKU to the user's cart; the reply counts what the cart holds."""
    item, user = shop_item(params.get("ItemID", "0")), user_of(params)
    if user is None:
        return fail("Please log in first.")
    if item is None:
        return fail("This item is no longer on sale.")
    sku = next((k for k in item["skus"] if str(k["id"]) == params.get("SkuId")), None)
    if sku is None:
        return fail("Please choose the colour and size first.")
    num = int(params.get("Num") or 0)
    cart = STATE["carts"].setdefault(str(user["id"]), [])
    entry = next((e for e in cart if e["skuId"] == sku["id"]), None)
    if num < 1 or num + (entry["count"] if entry else 0) > sku["stock"]:
        return fail("Only %d left in stock." % sku["stock"])
    if entry:
        entry["count"] += num
    else:
        cart.append({"itemId": item["id"], "skuId": sku["id"], "count": num})
    return ok("Added", count=cart_count(user))


@route("/weshop/order/WsShopCartCount")
def cart_count_route(params):
    user = user_of(params)
    return ok(count=cart_count(user)) if user else fail("Please log in first.")


@route("/weshop/item/WsFavoriteAdd")
def favorite_add(params):
    item, user = shop_item(params.get("ItemID", "0")), user_of(params)
    if user is None or item is None:
        return fail("Please log in first." if user is None else "This item is no longer on sale.")
    if item["id"] not in favorite_ids(user):
        favorite_ids(user).append(item["id"])
    return ok("Favourited", favoriteAction=item_action(item))


@route("/weshop/item/WsFavoriteDel")
def favorite_del(params):
    user, fid = user_of(params), int(params.get("FavoriteId") or 0)
    if fid not in favorite_ids(user):
        return fail("Not in your favourites.")
    favorite_ids(user).remove(fid)
    return ok("Removed", actionItem={"actionParam": "&ItemID=%d" % fid})


@route("/weshop/item/WsCommentAdd")
def comment_add(params):
    """A comment on the item, or a reply (ReplyId) in the thread of ParentId."""
    item, user = shop_item(params.get("ItemID", "0")), user_of(params)
    content = params.get("Content", "").strip()
    if user is None or item is None or not content:
        return fail("Please log in first." if user is None else "Write something first." if item else "No such item.")
    reply = next((c for c in STATE["itemComments"] if c["id"] == int(params.get("ReplyId") or 0)), None)
    if reply:
        author = find("users", reply["userId"]) or {}
        prefix = "@%s:" % author.get("nickname", "")
        content = content if content.startswith(prefix) else prefix + content
    comment = {"id": max([c["id"] for c in STATE["itemComments"]] + [0]) + 1, "itemId": item["id"],
               "userId": user["id"], "parentId": int(params.get("ParentId") or 0) or (reply["id"] if reply else 0),
               "content": content, "time": time.strftime("%Y-%m-%d %H:%M"), "pictures": []}
    STATE["itemComments"].append(comment)
    return ok("Posted", comment=comment_json(comment, user))


@route("/weshop/item/WsCommentDel")
def comment_del(params):
    user = user_of(params)
    comment = find("itemComments", params.get("commentId"))
    if comment is None or user is None or comment["userId"] != user["id"]:
        return fail("You can only delete your own comments.")
    STATE["itemComments"].remove(comment)
    return ok("Deleted")

# --- lists and grids ---
def list_of(params):
    return STATE["lists"].get(params.get("ListID", ""))


def page_of(rows, params, lst):
    """One page of rows, at most the list's page size (or fewer when asked); page info beside it."""
    size = min(int(params.get("PageSize") or 0) or lst["pageSize"], lst["pageSize"])
    count = max(1, (len(rows) + size - 1) // size)
    page = min(max(1, int(params.get("Page") or 1)), count)
    return rows[(page - 1) * size:page * size], {"currentPage": page, "pageCount": count}


def list_items(lst, category):
    """The list's items, of one category when it is not 0."""
    return [i for i in lst["items"] if category in (0, i.get("category"))]


def grid_item(i):
    product = {"name": i["title"], "label": i.get("label", ""), "image": image_url(i["image"]),
               "price": i.get("price", "0"), "costPrice": i.get("costPrice", ""),
               "tabStyle": i.get("tabStyle", 0)}
    return {"title": i["title"], "description": i.get("description", ""),
            "image": image_url(i["image"]), "actions": i.get("actions", []),
            "layout": {"type": i.get("layout", 0), "product": product}}


@route("/list/GridList")
def grid_list(params):
    """Items of the list (of CategoryID when set), or its category pictures when it has them."""
    lst = list_of(params)
    if lst is None:
        return fail("This list is not available.")
    category = int(params.get("CategoryID") or 0)
    categories = [{"title": c["title"], "actionId": c["id"]} for c in lst.get("categories", [])]
    if category == 0 and lst.get("entries"):
        rows, info = page_of(lst["entries"], params, lst)
        entries = [{"id": e["id"], "image": image_url(e["image"])} for e in rows]
        return ok(title=lst["title"], imageEntries=entries, categories=categories, pageInfo=info)
    rows, info = page_of(list_items(lst, category), params, lst)
    return ok(title=lst["title"], gridItems=[grid_item(i) for i in rows], categories=categories,
              pageInfo=info)


@route("/list/MenuList")
def menu_list(params):
    """The list's items as member list entries: picture, title, price line and first action."""
    lst = list_of(params)
    if lst is None:
        return fail("This list is not available.")
    rows, info = page_of(list_items(lst, 0), params, lst)
    items = [{"title": i["title"], "imageUrls": [image_url(i["image"])],
              "detail": {"value": i.get("price", ""), "text": i.get("description", "")},
              "action": (i.get("actions") or [None])[0]} for i in rows]
    return ok(items=items, pageInfo=info)

# --- maps ---
@route("/list/MapList")
def map_list(params):
    """The places of a map list (ListID) as list items, each with its map card and its actions."""
    places = [p for p in STATE["mapPlaces"] if str(p["list"]) == params.get("ListID")]
    if not places:
        return fail("This map has no places.")
    items = []
    for p in places:
        card = {k: p[k] for k in ("name", "latitude", "longitude", "address", "hours", "phone")}
        card["imageUrl"] = image_url("map%d" % p["id"])
        items.append({"title": p["name"], "actions": p["actions"], "detail": {"mapItem": card}})
    return ok(gridItems=items)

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


# --- cart and order confirmation ---
def cart_groups(user):
    """The user's cart per shop, in the order added: [(shop, [(item, sku, count)])]."""
    shops = {}
    for e in STATE["carts"].get(str(user["id"]), []):
        item = shop_item(e["itemId"])
        sku = next(k for k in item["skus"] if k["id"] == e["skuId"])
        shops.setdefault(item["shop"]["shopId"], (item["shop"], []))[1].append((item, sku, e["count"]))
    return list(shops.values())


def goods_total(lines):
    return sum(float(sku["price"]) * n for _, sku, n in lines)


def cart_identity(user):
    """Names the cart's content, so an order can't be made from a cart that changed since shown."""
    return "-".join("%dx%d" % (e["skuId"], e["count"]) for e in STATE["carts"].get(str(user["id"]), []))


def coupon_for(c, shop_id):
    """Whether coupon c is one an order in the shop takes: type 1 (over a threshold) or 3 (a discount)."""
    shop = dict(urllib.parse.parse_qsl(c["action"].get("actionParam", "").lstrip("&"))).get("shopId")
    return shop in (None, str(shop_id)) and c.get("count", 0) >= 1 and c["type"] in (1, 3)


def coupon_value(c, goods):
    """A type 3 coupon's worth on goods: a share of them ("5%") or a voucher's sum."""
    a = c["amount"]
    return round(goods * float(a[:-1]) / 100, 2) if a.endswith("%") else float(a)


def coupon_off(c, shop_id, goods):
    """What coupon c takes off a shop's order of goods, or None when it can't be used there."""
    if not coupon_for(c, shop_id):
        return None
    if c["type"] == 3:
        return min(coupon_value(c, goods), goods)
    return float(c["amount"]) if goods > float(c["threshold"]) else None


def use_coupon(c):
    c["count"] -= 1
    if c["count"] < 1:
        STATE["coupons"].remove(c)


def freight_quote(shop, lines, city_id, symbol):
    rate = STATE["cartFreight"][str(shop["shopId"])]
    if int(city_id or 0) not in rate["cities"]:
        return {"code": -1, "text": "Not delivered to this city"}
    if goods_total(lines) >= rate["freeOver"]:
        return {"code": 0, "text": "Free delivery"}
    return {"code": 1, "text": rate["name"], "fee": {"value": rate["fee"], "text": symbol + rate["fee"]}}


@route("/weshop/order/WsOrderCart")
def order_cart(params):
    """The cart to confirm: a row per shop then its items; per shop its delivery and usable coupons."""
    user = user_of(params)
    if user is None:
        return fail("Please log in first.")
    groups = cart_groups(user)
    if not groups:
        return fail("Your cart is empty.")
    symbol, rows, shops = groups[0][1][0][0]["symbol"], [], []
    for g, (shop, lines) in enumerate(groups):
        goods = goods_total(lines)
        rows.append({"title": shop["name"], "price": "%.2f" % goods, "groupIndex": g})
        for n, (item, sku, count) in enumerate(lines):
            rows.append({"name": item["title"], "count": count, "amount": symbol + "%.2f" % (float(sku["price"]) * count),
                         "spec": {"value": str(sku["id"]), "text": " ".join(filter(None, [sku["colour"], sku["size"]]))},
                         "hasCoupon": n == len(lines) - 1, "groupIndex": g, "tagVisible": int(sku["stock"] < 3),
                         "tagText": "Only %d left" % sku["stock"], "actionVisible": 0, "actionText": ""})
        rate = STATE["cartFreight"][str(shop["shopId"])]
        coupons = [{"id": -1, "type": 0, "enabled": True}] + [
            {"id": c["id"], "type": c["type"], "title": {"value": c["title"], "text": c["title"]},
             "amount": {"value": "%.2f" % off, "text": symbol + "%.2f" % off}}
            for c, off in ((c, coupon_off(c, shop["shopId"], goods)) for c in my_coupons(params)) if off is not None]
        shops.append({"shopId": shop["shopId"], "coupons": coupons, "infos": [
            {"type": 0, "title": rate["name"], "subtitle": "Free delivery over %s%d" % (symbol, rate["freeOver"])}]})
    mine = [r for r in STATE["receivers"] if r["userId"] == user["id"]]
    receiver = next((r for r in mine if r["isDefault"]), mine[0] if mine else None)
    return ok(cartId="C%d" % user["id"], orderIdentity=cart_identity(user), currencySymbol=symbol,
              goodsTotal="%.2f" % sum(goods_total(lines) for _, lines in groups), hasReceiver=bool(mine),
              receiver=receiver, action={"actionType": 200011, "title": "My coupons"}, rows=rows, shops=shops)


@route("/weshop/order/WsOrderCartYunfeiCalculator")
def cart_freight(params):
    user = user_of(params)
    if user is None or params.get("cartId") != "C%d" % user["id"]:
        return fail("Please log in first." if user is None else "This cart is no longer there.")
    return ok(items=[{"shopId": shop["shopId"], "quote": freight_quote(shop, lines, params.get("cityId"), lines[0][0]["symbol"])}
                     for shop, lines in cart_groups(user)])


@route("/weshop/order/WsOrderCartSubmit")
def cart_submit(params):
    """Makes an order per shop from the cart (coupon and message per shop) and empties the cart."""
    user = user_of(params)
    if user is None:
        return fail("Please log in first.")
    if params.get("CartID") != "C%d" % user["id"] or params.get("OrderIdentity") != cart_identity(user) or not cart_groups(user):
        return fail("Your cart has changed. Please open it again.")
    rec = next((r for r in STATE["receivers"] if str(r["id"]) == params.get("ReceiverId") and r["userId"] == user["id"]), None)
    if rec is None:
        return fail("Please choose a receiver address.")
    orders, used = [], []
    for shop, lines in cart_groups(user):
        error = next((e for e in (buy_check(user, i, k, n) for i, k, n in lines) if e), None)
        if error:
            return fail(error)
        goods, sid = goods_total(lines), shop["shopId"]
        quote = freight_quote(shop, lines, rec["cityId"], lines[0][0]["symbol"])
        if quote["code"] < 0:
            return fail("%s does not deliver to this address." % shop["name"])
        coupon = next((c for c in my_coupons(params) if str(c["id"]) == params.get("counponId_%d" % sid)), None)
        off = coupon_off(coupon, sid, goods) if coupon else 0
        if off is None:
            return fail("The coupon %s can't be used on this order." % coupon["title"])
        used += [coupon] if coupon else []
        total = round(goods - off + (float(quote["fee"]["value"]) if quote["code"] == 1 else 0), 2)
        orders.append({"id": max([o["id"] for o in STATE["orders"] + orders] + [0]) + 1, "userId": user["id"],
                       "shopId": sid, "status": 3 if total > 0 else 4, "receiverId": rec["id"], "total": total,
                       "paid": total <= 0, "couponId": coupon["id"] if coupon else 0,
                       "comment": params.get("sellerComment_%d" % sid, ""),
                       "items": [{"itemId": i["id"], "skuId": k["id"], "count": n, "price": k["price"], "title": i["title"]}
                                 for i, k, n in lines]})
    for c in used:
        use_coupon(c)
    for shop, lines in cart_groups(user):
        for _, sku, n in lines:
            sku["stock"] -= n
    STATE["orders"].extend(orders)
    STATE["carts"][str(user["id"])] = []
    return ok(needPay=any(not o["paid"] for o in orders), tids=",".join(str(o["id"]) for o in orders),
              payTypes=STATE["pay"]["types"])

# --- buy now: order confirm, price query and submit ---
def money(amount, symbol="\u00a5"):
    return {"value": "%.2f" % amount, "text": "%s%.2f" % (symbol, amount)}


def buy_parts(params, item_key, sku_key):
    """The user, item, SKU, count and the user's receiver that a buy-now request names."""
    user, item = user_of(params), shop_item(params.get(item_key, "0"))
    sku = item and next((k for k in item["skus"] if str(k["id"]) == params.get(sku_key)), None)
    rid = params.get("ReceiverId", "")
    receiver = user and next((r for r in STATE["receivers"] if r["userId"] == user["id"]
                              and (str(r["id"]) == rid or (not rid and r["isDefault"]))), None)
    return user, item, sku, int(params.get("BuyCount") or 0), receiver


def buy_check(user, item, sku, count):
    if user is None:
        return "Please log in first."
    if item is None or sku is None:
        return "Please choose the colour and size first." if item else "This item is no longer on sale."
    if count < 1 or count > sku["stock"]:
        return "Only %d left in stock." % sku["stock"]
    return None


def buy_amounts(item, sku, count, receiver):
    """Goods, the item's quantity discount and the freight to the receiver's area."""
    rules = STATE["buyNow"]
    off = rules["discounts"].get(str(item["id"]))
    discount = float(off["amount"]) if off and count >= off["minCount"] else 0.0
    freight = float(rules["freight"].get(str(receiver["areaId"]), rules["freight"]["default"])) if receiver else 0.0
    return float(sku["price"]) * count, discount, freight


def price_parts(discount, freight):
    return {"discountInfo": {"count": 1 if discount else 0, "amount": money(discount)},
            "feeInfo": {"amount": money(freight)}}


def order_coupon_json(c, goods):
    """A coupon as buy now shows it: type 1 with its amount and threshold, type 3 with what it is worth."""
    amount = float(c["amount"]) if c["type"] == 1 else coupon_value(c, goods)
    return {"id": c["id"], "type": c["type"], "enabled": True, "title": {"value": c["title"], "text": c["title"]},
            "amount": money(amount, ""), "threshold": money(float(c.get("threshold", 0)), "")}


@route("/weshop/order/WsOrderConfirm")
def order_confirm(params):
    """The order form of one item: SKU, count, default receiver, seller, usable coupons, amounts."""
    user, item, sku, count, receiver = buy_parts(params, "ItemID", "SkuID")
    error = buy_check(user, item, sku, count)
    if error:
        return fail(error)
    goods, discount, freight = buy_amounts(item, sku, count, receiver)
    coupons = [{"id": -1, "type": 0, "enabled": True}] + [order_coupon_json(c, goods) for c in my_coupons(params)
                                                         if coupon_for(c, item["shop"]["shopId"])]
    seller = item["shop"]["homepageUid"]
    return ok(buyInfo={"itemId": item["id"], "skuId": sku["id"], "itemKey": str(item["id"]), "title": item["title"],
                       "skuText": " ".join(x for x in (sku["colour"], sku["size"]) if x), "buyCount": count,
                       "stock": sku["stock"], "symbol": item["symbol"], "price": money(float(sku["price"]))},
              orderInfo={"orderIdentity": secrets.token_hex(8), "receiver": receiver,
                         "hasReceiver": any(r["userId"] == user["id"] for r in STATE["receivers"]),
                         "sellers": [{"payUid": seller, "shopUid": seller}], "coupons": coupons},
              action={"actionType": 200010, "title": item["shop"]["name"], "actionParam": "&shopId=%d" % item["shop"]["shopId"]},
              **price_parts(discount, freight))


@route("/weshop/order/WsOrderPrice")
def order_price(params):
    user, item, sku, count, receiver = buy_parts(params, "ItemId", "SkuId")
    error = buy_check(user, item, sku, count) or (None if receiver else "Please fill in a delivery address.")
    if error:
        return fail(error)
    return ok(**price_parts(*buy_amounts(item, sku, count, receiver)[1:]))


@route("/weshop/order/WsOrderSubmit")
def order_submit(params):
    """Makes the order (awaiting payment, or shipment when nothing is left to pay); a coupon is used up."""
    user, item, sku, count, receiver = buy_parts(params, "ItemId", "SkuId")
    error = buy_check(user, item, sku, count) or (None if receiver else "Please fill in a delivery address.")
    if not error and any(o.get("identity") == params.get("OrderIdentity") for o in STATE["orders"]):
        error = "This order has already been submitted."
    if error:
        return fail(error)
    goods, discount, freight = buy_amounts(item, sku, count, receiver)
    coupon = next((c for c in my_coupons(params) if coupon_for(c, item["shop"]["shopId"])
                   and str(c["id"]) == params.get("couponId")), None)
    off = discount  # a coupon takes the quantity discount's place, as the order form shows
    if coupon:
        off = coupon_value(coupon, goods) if coupon["type"] == 3 else coupon_off(coupon, item["shop"]["shopId"], goods) or 0.0
        if off:
            use_coupon(coupon)
    total = max(0.0, goods - off + freight)
    order = {"id": max([o["id"] for o in STATE["orders"]] + [0]) + 1, "userId": user["id"],
             "shopId": item["shop"]["shopId"], "status": 3 if total > 0 else 4, "receiverId": receiver["id"],
             "items": [{"itemId": item["id"], "skuId": sku["id"], "count": count, "price": sku["price"], "title": item["title"]}],
             "total": "%.2f" % total, "paid": False, "identity": params.get("OrderIdentity"),
             "comment": params.get("BuyComment", "")}
    STATE["orders"].append(order)
    sku["stock"] -= count
    return ok("Order placed", needPay=total > 0, tid=order["id"], payTypes=STATE["buyNow"]["payTypes"])

# --- comments, friends' news and messages ---
def paged(rows, params):
    """Page Page of rows, PageSize a page; {currentPage, pageCount} beside it."""
    return page_of(rows, params, {"pageSize": int(params.get("PageSize") or 20)})


def listed_comment(c, user):
    """An item comment as the comment list shows it: approvals, and whether it waits for a pass."""
    return dict(comment_json(c, user), replyToId=c["userId"],
                approveCount=len(c.get("approvers", [])), checkable=not c.get("checked", False))


def comment_page(rows, params):
    user = user_of(params)
    rows, paging = paged(sorted(rows, key=lambda c: -c["id"]), params)
    return ok(comments=[listed_comment(c, user) for c in rows], paging=paging)


def item_comment(params):
    user = user_of(params)
    c = find("itemComments", params.get("commentId"))
    return user, c, ("Please log in first." if user is None else "No such comment." if c is None else None)


@route("/weshop/item/WsCommentList")
def comment_list(params):
    """An item's comments, newest first; self=1 keeps the user's own, which a guest has none of."""
    user = user_of(params)
    if params.get("self") == "1" and user is None:
        return fail("Please log in first.")
    rows = [c for c in STATE["itemComments"] if str(c["itemId"]) == params.get("ItemID")
            and (params.get("self") != "1" or c["userId"] == user["id"])]
    return comment_page(rows, params)


@route("/weshop/item/WsCommentApprovalList")
def comment_approval_list(params):
    """The comments not yet passed (of ItemID when given); a guest may not see them."""
    if user_of(params) is None:
        return fail("Please log in first.")
    rows = [c for c in STATE["itemComments"] if not c.get("checked")
            and params.get("ItemID") in (None, str(c["itemId"]))]
    return comment_page(rows, params)


@route("/weshop/item/WsCommentApproval")
def comment_approve(params):
    user, c, error = item_comment(params)
    if error or user["id"] in c.setdefault("approvers", []):
        return fail(error or "You have approved this already.")
    c["approvers"].append(user["id"])
    return ok("Approved")


@route("/weshop/item/WsCommentCheck")
def comment_check(params):
    user, c, error = item_comment(params)
    if error or c.get("checked"):
        return fail(error or "This comment has been passed already.")
    c["checked"] = True
    return ok("Passed")


@route("/weshop/user/WsFriendDynamic")
def friend_dynamic(params):
    """What the user's friends did, newest first."""
    user = user_of(params)
    if user is None:
        return fail("Please log in first.")
    friends = STATE["friends"].get(str(user["id"]), [])
    rows = sorted((d for d in STATE["friendDynamics"] if d["userId"] in friends), key=lambda d: -d["id"])
    rows, info = paged(rows, params)
    names = {u["id"]: u["nickname"] for u in STATE["users"]}
    return ok(pageInfo=info, items=[dict(d, name=names.get(d["userId"], ""), avatarUrl=image_url("user%d" % d["userId"]),
                                         content=d["text"], pictures=[image_url(p) for p in d.get("pictures", [])],
                                         detail={"payload": d.get("share")}) for d in rows])


def conversation(params):
    user = user_of(params)
    other = find("users", params.get("toUID"))
    return user, other, ("Please log in first." if user is None else "No such user." if other is None else None)


def message_json(m, user):
    return {"id": m["id"], "content": m["content"], "sendTime": m["time"], "mine": m["from"] == user["id"]}


@route("/weshop/user/WsMsgHistory")
def message_history(params):
    """The messages between the user and toUID, oldest first; page 1 holds the newest."""
    user, other, error = conversation(params)
    if error:
        return fail(error)
    pair = {user["id"], other["id"]}
    rows = [m for m in STATE["messages"] if {m["from"], m["to"]} == pair][::-1]
    rows, info = paged(rows, params)
    return ok(authQuery="toUID=%d" % other["id"], pageInfo=info, messages=[message_json(m, user) for m in rows[::-1]])


@route("/weshop/user/WsMsgAdd")
def message_add(params):
    user, other, error = conversation(params)
    text = params.get("Msg", "").strip()
    if error or not text:
        return fail(error or "Write a message first.")
    m = {"id": len(STATE["messages"]) + 1, "from": user["id"], "to": other["id"], "content": text,
         "time": time.strftime("%Y-%m-%d %H:%M")}
    STATE["messages"].append(m)
    return ok("Sent", item=message_json(m, user))


# --- payment ---
def pay_orders(params):
    """The user's orders that TID (or TIDs, ids joined by commas) names, or an error."""
    user, tid = user_of(params), params.get("TID", "0")
    ids = [tid] if tid not in ("", "0") else params.get("TIDs", "").split(",")
    orders = [o for o in STATE["orders"] if user and o["userId"] == user["id"] and str(o["id"]) in ids]
    if user is None:
        return orders, "Please log in first."
    return orders, None if orders and len(orders) == len(ids) else "No such order."


def alipay_order(trade, subject, total):
    """The order string the Alipay helper takes."""
    return 'out_trade_no="%s"&subject="%s"&total_fee="%.2f"' % (trade, subject, total)


@route("/weshop/order/WsOrderPayInfo")
def order_pay_info(params):
    """The order string of the orders for the pay type; they must still await payment."""
    orders, error = pay_orders(params)
    if not error and any(o["status"] != 3 or o.get("paid") for o in orders):
        error = "This order is not awaiting payment."
    if not error and params.get("PayType") not in STATE["pay"]["types"]:
        error = "This way of paying is not offered."
    if error:
        return fail(error)
    ids = ",".join(str(o["id"]) for o in orders)
    total = sum(float(o.get("total") or 0) for o in orders)
    return ok(orderInfo=alipay_order(ids, "Order " + ids, total), signKey=STATE["pay"]["signKey"])


@route("/weshop/order/WsOrderPayCheck")
def order_pay_check(params):
    """Paid only when every order is marked paid (no payment here marks one); then they await shipment."""
    orders, error = pay_orders(params)
    if error:
        return fail(error)
    paid = all(o.get("paid") for o in orders)
    for o in orders:
        if paid and o["status"] == 3:
            o["status"] = 4
    return ok(paid=paid)


@route("/pay/PayGet")
def pay_get(params):
    """The order string of what action ActionID asks to pay: Alipay's (PayType 1) or UnionPay's tn (2)."""
    user, item = user_of(params), STATE["pay"]["items"].get(params.get("ActionID", ""))
    if user is None or item is None or params.get("PayType") not in ("1", "2"):
        return fail("Please log in first." if user is None else "There is nothing to pay here.")
    trade = "P%d-%s-%d" % (user["id"], params["ActionID"], int(time.time()))
    info = alipay_order(trade, item["subject"], float(item["amount"])) if params["PayType"] == "1" else trade
    return ok(orderInfo=info, signKey=STATE["pay"]["signKey"])

# --- reviews and photo uploads ---
import email
import email.policy


def multipart_params(handler):
    """The fields of a multipart/form-data request, with its files as "files": [(field, name, bytes)]."""
    raw = handler.rfile.read(int(handler.headers.get("Content-Length") or 0))
    head = ("Content-Type: %s\r\n\r\n" % handler.headers.get("Content-Type")).encode("latin-1")
    params, files = {}, []
    for part in email.message_from_bytes(head + raw, policy=email.policy.HTTP).iter_parts():
        field = part.get_param("name", header="content-disposition")
        if part.get_filename() is None:
            params[field] = part.get_content().strip()
        else:
            files.append((field, part.get_filename(), part.get_payload(decode=True) or b""))
    params["files"] = files
    return params


plain_post = Handler.do_POST


def multipart_post(self):
    """Multipart POSTs (photo uploads) reach their route; a refused one answers 400."""
    if "multipart/form-data" not in (self.headers.get("Content-Type") or ""):
        return plain_post(self)
    url = urllib.parse.urlsplit(self.path)
    params = multipart_params(self)
    handler = ROUTES.get(url.path.rsplit(".", 1)[0].lower())
    with LOCK:
        reply = handler(params) if handler else fail("Unknown request: " + url.path)
    self.send(200 if reply["StatusInfo"]["success"] else 400, "application/json; charset=utf-8",
              json.dumps(reply).encode("utf-8"))


Handler.do_POST = multipart_post


@route("/api/PicUpload")
def pic_upload(params):
    """Stores the bytes of each file sent; the reply gives their ids."""
    user = user_of(params)
    if user is None:
        return fail("Please log in first.")
    files = [f for f in params.get("files", []) if f[2]]
    if not files:
        return fail("No picture was received.")
    pics = []
    for field, name, data in files:
        pics.append({"id": len(STATE["uploads"]) + 1})
        STATE["uploads"].append({"id": pics[-1]["id"], "userId": user["id"], "name": name, "data": data})
    return ok(pics=pics)


@route("/weshop/order/WsOrderFinish")
def order_finish(params):
    """Reviews a shipped or received order (msg, PicIds "id1,id2,") and finishes it (status 9)."""
    user = user_of(params)
    if user is None:
        return fail("Please log in first.")
    order = next((o for o in STATE["orders"] if str(o["id"]) == params.get("OID") and o["userId"] == user["id"]), None)
    if order is None or order["status"] not in (5, 6):
        return fail("This order can't be reviewed.")
    mine = {u["id"] for u in STATE["uploads"] if u["userId"] == user["id"]}
    pics = [int(i) for i in params.get("PicIds", "").split(",") if i]
    msg = params.get("msg", "").strip()
    if not msg or not set(pics) <= mine:
        return fail("Please write a review." if not msg else "A picture was not uploaded.")
    STATE["reviews"].append({"orderId": order["id"], "userId": user["id"], "msg": msg, "picIds": pics})
    order["status"] = 9
    return ok("Thanks for your review.")

# --- my orders, order detail, logistics and disputes ---
STATUS_TEXT = {3: "Awaiting payment", 4: "Awaiting shipment", 5: "Shipped", 6: "Received", 7: "Cancelled",
               8: "Refund requested", 9: "Reviewed"}


def my_order(params):
    """The user and the user's order named by OID, or (user, None)."""
    user = user_of(params)
    order = next((o for o in STATE["orders"] if user and o["userId"] == user["id"]
                  and str(o["id"]) == params.get("OID")), None)
    return user, order


def order_seller(o):
    item = shop_item(o["items"][0]["itemId"])
    return item["shop"] if item else {"name": "", "homepageUid": 0}


def order_actions(o, detail=False):
    """The order's buttons: on the list [contact or logistics, the step it waits for]; on the detail
    [cancel or confirm, refund or pay]."""
    oid = "&OID=%d" % o["id"]
    chat = {"actionType": 240, "title": "Contact seller", "actionParam": "&toUID=%d" % order_seller(o)["homepageUid"]}
    pay = oid + "&PayTypes=" + STATE["buyNow"]["payTypes"]
    step = {3: {"actionType": 235, "title": "Pay", "actionParam": pay},
            5: {"actionType": 236, "title": "Confirm receipt", "actionParam": oid + "&Op=confirm"},
            6: {"actionType": 234, "title": "Review", "actionParam": oid}}.get(o["status"])
    argue = {"actionType": 237, "title": "Refund", "actionParam": oid}
    if detail:
        first = {3: {"actionType": 236, "title": "Cancel order", "actionParam": oid + "&Op=cancel"}}.get(o["status"], step)
        return [a for a in [first or chat, step if o["status"] == 3 else argue if o["status"] in (4, 5) else None] if a]
    first = {"actionType": 238, "title": "Logistics", "actionParam": oid} if o["status"] in (5, 6) else chat
    return [first] + ([step] if step else [])


def order_rows(o):
    shop = order_seller(o)
    return [{"goods": "%s x%d" % (i["title"], i["count"]), "itemId": i["itemId"], "orderId": o["id"],
             "name": i["title"], "shopName": shop["name"], "imageUrl": image_url("item%d" % i["itemId"]),
             "price": money(float(i["price"])), "count": i["count"]} for i in o["items"]]


@route("/weshop/order/WsOrderList")
def order_list(params):
    """A page of the user's orders, newest first; FilterType N keeps those of status N (0 all)."""
    user = user_of(params)
    if user is None:
        return fail("Please log in first.")
    status = int(params.get("FilterType") or 0)
    rows = [o for o in reversed(STATE["orders"]) if o["userId"] == user["id"] and status in (0, o["status"])]
    size, page = int(params.get("PageSize") or 20), int(params.get("Page") or 1)
    return ok(orders=[{"id": o["id"], "title": "Order %d" % o["id"], "shopName": order_seller(o)["name"],
                       "toUserId": order_seller(o)["homepageUid"],
                       "orderStatus": {"value": str(o["status"]), "text": STATUS_TEXT[o["status"]]},
                       "items": order_rows(o), "actions": order_actions(o)}
                      for o in rows[(page - 1) * size:page * size]])


@route("/weshop/order/WsOrderDetail")
def order_detail(params):
    user, o = my_order(params)
    if o is None:
        return fail("Please log in first." if user is None else "This order is not there.")
    rec = find("receivers", o.get("receiverId")) or {}
    return ok(items=order_actions(o, True), detail={
        "status": STATUS_TEXT[o["status"]], "total": money(float(o["total"])),
        "items": order_rows(o) + [{}],
        "receiver": {"preDate": "Delivery in 3 days", "name": rec.get("name", ""), "phone": rec.get("mobileNumber", "")},
        "orderInfo": {"address": rec.get("fullAddress", ""), "remark": o.get("comment", "")}})


@route("/weshop/order/WsOrderAction")
def order_action(params):
    """Op cancel (awaiting payment) or confirm (shipped: received)."""
    user, o = my_order(params)
    need = {"cancel": 3, "confirm": 5}.get(params.get("Op"))
    if o is None or need is None:
        return fail("Please log in first." if user is None else "This order is not there.")
    if o["status"] != need:
        return fail("This order is %s." % STATUS_TEXT[o["status"]].lower())
    o["status"] = 7 if need == 3 else 6
    return ok("Order cancelled" if need == 3 else "Receipt confirmed")


@route("/weshop/order/WsOrderLogistic")
def order_logistic(params):
    """The parcels (one per item) and, for the chosen parcel, its records (stepHours apart) newest first."""
    user, o = my_order(params)
    if o is None:
        return fail("Please log in first." if user is None else "This order is not there.")
    if o["status"] not in (5, 6):
        return fail("This order has not been shipped yet.")
    parcels = [{"actionType": 238, "title": i["title"], "actionParam": "&OID=%d&Parcel=%d" % (o["id"], n)}
               for n, i in enumerate(o["items"])]
    n = int(params.get("Parcel") or 0)
    start = time.mktime(time.strptime(o.get("shippedAt", time.strftime("%Y-%m-%d 08:00:00")), "%Y-%m-%d %H:%M:%S"))
    steps = ["Picked up by the courier", "Left the sorting centre", "Out for delivery"]
    steps += ["Delivered"] if o["status"] == 6 else []
    records = [{"time": time.strftime("%Y-%m-%d %H:%M:%S", time.localtime(start + k * o.get("stepHours", 6) * 3600 + n * 60)),
                "content": "%s: %s" % (o["items"][n]["title"], text)} for k, text in enumerate(steps)]
    return ok(data={"parcels": parcels, "records": records[::-1]})


@route("/weshop/order/WsOrderArgue")
def order_argue(params):
    """A refund request with the buyer's message: the order waits for the seller (status 8)."""
    user, o = my_order(params)
    if o is None:
        return fail("Please log in first." if user is None else "This order is not there.")
    if not params.get("msg", "").strip():
        return fail("Please say what went wrong.")
    if o["status"] not in (4, 5):
        return fail("A refund can't be asked for this order.")
    o["status"], o["argue"] = 8, params["msg"]
    return ok("Refund requested")


def main():
    global BASE
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 18765
    BASE = "http://127.0.0.1:%d" % port
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("serving on " + BASE, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
