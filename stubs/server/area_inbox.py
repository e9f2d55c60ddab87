"""Stand-in endpoints of the inbox and message jobs (part of the plain stand-in server in server.py, not the real
backend): the user's inbox by kind (messages, notifications, requests; unread or pending), one item's thread with
its replies, an action on an item (read, approve, reject), the unread counts, and sending a message or a reply,
from the seed's `inbox` (one entry per addressee; entries of one conversation share a `thread`)."""
import time
from datetime import datetime, timezone

from server import duration, error, unquote

KINDS = {"REQUESTS": "REQUESTS", "NOTIFICATIONS": "NOTIFICATIONS", "PRIVATEMESSAGE": "PRIVATEMESSAGE"}


def _ms(when):  # a seed time "YYYY-MM-DDTHH:MM" (UTC) or milliseconds
    if isinstance(when, str):
        return int(datetime.strptime(when, "%Y-%m-%dT%H:%M").replace(tzinfo=timezone.utc).timestamp() * 1000)
    return when


def _date(ms):  # the date object app.model2.LocalizedDate reads
    t = datetime.fromtimestamp(ms / 1000, timezone.utc)
    day, hour = t.strftime("%m/%d/%Y"), t.strftime("%I:%M %p")
    return {"date": ms, "locale": "en_US", "timeInLocale": hour, "dateInUserTimeZone": day, "timeInUserTimeZone": hour}


def _age(ms):  # RemainingTimeFormatter.formatShortDuration: weeks, days, hrs, min, sec since then
    return duration(time.time() - ms / 1000)


def _person(st, emp):  # MediaTrack as the parsers read a person: guid, internalId, name, image
    u = st.by_id[emp]
    return {"guid": u["username"], "internalId": emp, "name": u["firstName"] + " " + u["lastName"], "image": ""}


def _thread(st, e):
    return st.seed.setdefault("inboxThreads", {}).setdefault(e.get("thread", e["id"]), [])


def _entry(st, e, replies=False):  # one item as NotificationFeedParser / NotificationItemParser read it
    on = _ms(e["on"])
    obj = dict(e["object"])
    if replies and _thread(st, e):
        obj["replies"] = {"reply": ["list", [{
            "id": r["id"], "parentId": e["id"], "text": r["text"], "age": _age(r["on"]), "published": _date(r["on"]),
            "by": _person(st, r["by"]), "recipients": ["list", [_person(st, p) for p in r["to"]]]} for r in _thread(st, e)]]}
    return {"id": e["id"], "messageType": e["messageType"], "type": e.get("type", "MESSAGE"), "recipientId": e["to"],
            "readOn": _date(e["readOn"]) if e.get("readOn") else None, "publishedOn": _date(on), "updated": _date(on),
            "actionTaken": {"action": e["actionTaken"]} if e.get("actionTaken") else None,
            "actions": ["list", [] if e.get("actionTaken") else e.get("actions", [])], "age": _age(on),
            "event": {"verb": e.get("verb", "MESSAGE"), "object": obj, "actor": _person(st, e["from"]),
                      "recipients": ["list", [_person(st, p) for p in e.get("recipients", [e["to"]])]]}}


def _mine(st, rq, iid):
    _, s = st.session(rq.headers)
    found = [e for e in st.seed.get("inbox", []) if e["id"] == iid]
    if not found:
        raise error(404, "No such message.")
    if found[0]["to"] != s["user"]["id"]:
        raise error(403, "This message is not in your inbox.")
    return s["user"], found[0]


def _preferences(rq):  # "type:ALL,read:false,limit:10,lastMessageTs:...,page:2" (sent unencoded)
    raw = unquote(rq.path.split("preferences=", 1)[1]) if "preferences=" in rq.path else ""
    return dict(p.split(":", 1) for p in raw.split("&")[0].split(",") if ":" in p)


def messages(st, rq):  # app.api.InboxMessagesRequest -> app.response.NotificationFeedParser
    _, s = st.session(rq.headers)
    pref = _preferences(rq)
    kind = KINDS.get(pref.get("type"))
    rows = [e for e in st.seed.get("inbox", []) if e["to"] == s["user"]["id"] and (kind is None or e["messageType"] == kind)
            and not (pref.get("read") == "false" and e.get("readOn"))
            and not (pref.get("pending") == "true" and (e.get("actionTaken") or not e.get("actions")))]
    rows.sort(key=lambda e: _ms(e["on"]), reverse=True)
    size, number = max(int(pref.get("limit") or 10), 1), max(int(pref.get("page") or 1), 1)
    page = rows[(number - 1) * size:number * size]
    more = number * size < len(rows)
    return {"alertDetails": ["list", [_entry(st, e) for e in page]], "nextPage": more,
            "nextPageToken": str(number + 1) if more else "", "prevPageToken": str(number - 1) if number > 1 else "",
            "lastAccessedToken": _ms(page[-1]["on"]) if page else 0}


def thread(st, rq, iid):  # app.api.InboxThreadRequest -> app.response.NotificationItemParser
    _, e = _mine(st, rq, iid)
    return _entry(st, e, replies=True)


def action(st, rq, iid):  # app.api.InboxActionRequest: {"action": READ | APPROVE | REJECT | ...}
    _, e = _mine(st, rq, iid)
    act = rq.json().get("action")
    if act == "READ":
        e.setdefault("readOn", int(time.time() * 1000))
    elif act in e.get("actions", []) and not e.get("actionTaken"):
        e["actionTaken"] = act
        e.setdefault("readOn", int(time.time() * 1000))
        group = [g for g in st.seed.get("groups", []) if g["id"] == e["object"]["objectId"]]
        if act == "APPROVE" and e.get("verb") == "REQUESTTOJOIN" and group and e["from"] not in group[0]["members"]:
            group[0]["members"].append(e["from"])  # the asker joins the group
    else:
        raise error(400, "This action cannot be taken on the message.")
    return {}


def unread_count(st, rq):  # app.api.UnreadInboxCountRequest: filterList[1] = all, unread, requests, notifications
    _, s = st.session(rq.headers)
    mine = [e for e in st.seed.get("inbox", []) if e["to"] == s["user"]["id"]]
    unread = [e for e in mine if not e.get("readOn")]
    return {"filterList": ["list", [{"total": len(unread)}, {"total": len(unread)},
                                    {"total": len([e for e in unread if e["messageType"] == "REQUESTS"])},
                                    {"total": len([e for e in unread if e["messageType"] == "NOTIFICATIONS"])}]]}


def _recipients(st, body):
    ids = [r.get("sabaId") for r in (body.get("recipients") or ["list", []])[1]]
    if not ids or any(i not in st.by_id for i in ids):
        raise error(400, "Choose the people to send the message to.")
    return ids


def send(st, rq):  # app.api.SendMessageRequest (PostMessageFragment): a new conversation in each addressee's inbox
    _, s = st.session(rq.headers)
    body, me = rq.json(), s["user"]["id"]
    text, to = (body.get("content") or "").strip(), _recipients(st, body)
    if not text:
        raise error(400, "The message is empty.")
    now = int(time.time() * 1000)
    tid = "alert%015d" % (len(st.seed.setdefault("inbox", [])) + 1)
    for n, p in enumerate(to):
        st.seed["inbox"].append({"id": "%s%02d" % (tid, n), "thread": tid, "to": p, "from": me, "recipients": to,
                                 "messageType": "PRIVATEMESSAGE", "on": now,
                                 "object": {"objectType": "MESSAGE", "objectId": tid, "displayName": text[:60], "description": text}})
    return {"id": tid}


def reply(st, rq):  # app.api.MessageReplyRequest: a reply in the thread of the user's message `parent`
    _, s = st.session(rq.headers)
    body = rq.json()
    _, e = _mine(st, rq, body.get("parent") or "")
    text, to = (body.get("content") or "").strip(), _recipients(st, body)
    if not text:
        raise error(400, "The reply is empty.")
    replies = _thread(st, e)
    replies.append({"id": "reply%015d" % (len(replies) + 1), "by": s["user"]["id"], "to": to, "text": text,
                    "on": int(time.time() * 1000)})
    return {}


ROUTES = [
    ("GET", r"/inbox/messages", messages),
    ("GET", r"/inbox/unread/count", unread_count),
    ("POST", r"/inbox/([^/]+)/action/?", action),
    ("GET", r"/inbox/([^/]+)", thread),
    ("POST", r"/message/send", send),
    ("POST", r"/message/reply", reply),
]
