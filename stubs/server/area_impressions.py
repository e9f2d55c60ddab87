"""Stand-in endpoints of the impressions (feedback) jobs (part of the plain stand-in server in server.py, not the
real backend): the received and sent lists, one impression, giving one (also what the offline sync posts), its
acknowledgement, the people one may give it to, and the giver's question, badges and points, from the seed's
`impressions` and `impressionConfig`."""
import struct
import time
import zlib
from datetime import datetime, timezone

from server import error, Raw, _page


def _when(ms):  # the date object app.model2.LocalizedDate reads
    t = datetime.fromtimestamp(ms / 1000, timezone.utc)
    day, hour = t.strftime("%m/%d/%Y"), t.strftime("%I:%M %p")
    return {"date": ms, "locale": "en_US", "timeInLocale": hour, "dateInUserTimeZone": day, "timeInUserTimeZone": hour}


def _stamp(text):  # a seed time "YYYY-MM-DDTHH:MM" (UTC) in milliseconds
    return int(datetime.strptime(text, "%Y-%m-%dT%H:%M").replace(tzinfo=timezone.utc).timestamp() * 1000)


def _badge(st, rq, bid):  # a badge with the address of its icon here
    found = [b for b in st.seed["impressionConfig"]["badges"] if b["id"] == bid]
    if not found:
        raise error(400, "No such badge.")
    return dict(found[0], iconURL="https://%s/Saba/api/impression-badges/%s.png" % (rq.headers.get("Host", "localhost"), bid))


def badge_icon(st, rq, bid):  # a badge's icon: a plain square in the badge's colour
    size, rgb = 48, bytes.fromhex(_badge(st, rq, bid)["color"])
    rows = b"".join(b"\x00" + rgb * size for _ in range(size))

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    return Raw(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
               + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""), "image/png")


def _row(st, rq, i):  # one impression as impression.ImpressionDetailCommand reads it
    pic = lambda emp: "https://%s/stub-people/%s.png" % (rq.headers.get("Host", "localhost"), emp)
    person = lambda emp: {"id": emp, "displayName": st.by_id[emp]["firstName"] + " " + st.by_id[emp]["lastName"]}
    ack = i.get("ack")
    return {"imprId": i["id"], "submittedBy": person(i["by"]), "submittedFor": person(i["for"]),
            "submittedByPictureURL": pic(i["by"]), "submittedForPictureURL": pic(i["for"]),
            "submittedOn": _when(_stamp(i["on"]) if isinstance(i["on"], str) else i["on"]), "comments": i["comments"],
            "impressionScope": i.get("scope", "PUBLIC"), "badge": _badge(st, rq, i["badge"]) if i.get("badge") else None,
            "impressionAcknowledgeDetail": {"ackMessage": ack["message"], "submittedOn": _when(ack["on"])} if ack else None}


def _mine(st, rq, iid):
    _, s = st.session(rq.headers)
    found = [i for i in st.seed["impressions"] if i["id"] == iid]
    if not found:
        raise error(404, "No such impression.")
    if s["user"]["id"] not in (found[0]["by"], found[0]["for"]):
        raise error(403, "You cannot see this impression.")
    return s["user"], found[0]


def search(st, rq):  # impression.ImpressionListRequest: FindCriteria on submitted_by / submitted_for = the user
    _, s = st.session(rq.headers)
    conditions = rq.json()["findCondition"]["conditionList"][1]
    field = {"submitted_by": "by", "submitted_for": "for"}.get(conditions[0].get("attributeName"))
    if field is None or conditions[0].get("value") != s["user"]["id"]:
        raise error(403, "You can only list your own impressions.")
    rows = sorted((i for i in st.seed["impressions"] if i[field] == s["user"]["id"]),
                  key=lambda i: _stamp(i["on"]) if isinstance(i["on"], str) else i["on"], reverse=True)
    page, more, _ = _page(rows, rq.query("pageSize"), rq.query("pageNum"))
    return {"hasMoreRecords": more, "searchResults": ["list", [_row(st, rq, i) for i in page]]}


def detail(st, rq, iid):  # impression.ImpressionGetRequest -> ImpressionDetailCommand
    _, i = _mine(st, rq, iid)
    return {"SabaImpressionRestServiceDetail": _row(st, rq, i)}


def give(st, rq):  # impression.PostImpressionRequest (form and OfflineImpressionSyncService): one impression a recipient
    _, s = st.session(rq.headers)
    body, me = rq.json(), s["user"]
    to = [p["id"] for p in body.get("submittedForPersons", ["list", []])[1]]
    if not (body.get("comments") or "").strip():
        raise error(400, "An impression needs its text.")
    if not to or any(p not in st.by_id or p == me["id"] for p in to):
        raise error(400, "Choose the people to give the impression to.")
    if (body.get("badge") or {}).get("id"):
        _badge(st, rq, body["badge"]["id"])
    points = int(body.get("transferPoints") or 0)
    wallet = st.seed["impressionConfig"]["points"]
    if points < 0 or points > wallet.get(me["id"], 0):
        raise error(400, "You cannot give more points than you have.")
    wallet[me["id"]] = wallet.get(me["id"], 0) - points
    ids = []
    for p in to:
        ids.append("imprs%015d" % (len(st.seed["impressions"]) + 9001))
        st.seed["impressions"].append({"id": ids[-1], "by": me["id"], "for": p, "on": int(time.time() * 1000),
                                       "comments": body["comments"], "scope": body.get("impressionScope", "PUBLIC"),
                                       "badge": (body.get("badge") or {}).get("id"), "points": points,
                                       "rating": body.get("value"), "ack": None})
    return {"id": ids[0]}


def acknowledge(st, rq):  # di.factory.AcknowledgeImpressionRequest: only the recipient, once
    body = rq.json()
    me, i = _mine(st, rq, body.get("impressionId"))
    if i["for"] != me["id"]:
        raise error(403, "Only the person who received an impression acknowledges it.")
    if i.get("ack"):
        raise error(400, "This impression is already acknowledged.")
    i["ack"] = {"message": body.get("ackMessage") or "", "on": int(time.time() * 1000)}
    return {"id": i["id"]}


def people(st, rq):  # di.factory.SearchPersonsRequest -> impression.PersonListCommand: search_text LI, person_id NI
    st.session(rq.headers)
    conditions = {c["attributeName"]: c["value"] for c in rq.json()["findCondition"]["conditionList"][1]}
    text, skip = (conditions.get("search_text") or "").strip().lower(), set(conditions.get("person_id", ["list", []])[1])
    found = [u for u in st.seed["users"] if u["id"] not in skip and text in (u["firstName"] + " " + u["lastName"]).lower()]
    found.sort(key=lambda u: u["firstName"])
    return ["list", [{"id": {"id": u["id"]}, "fullName": u["firstName"] + " " + u["lastName"], "fname": u["firstName"],
                      "lname": u["lastName"], "pictureURL": "https://%s/stub-people/%s.png" % (rq.headers.get("Host", "localhost"), u["id"])}
                     for u in found[:50]]]


def question(st, rq):  # app.api.ImpressionDetailRequest: the question, the user's points and the badges
    _, s = st.session(rq.headers)
    c = st.seed["impressionConfig"]
    return {"ImpressionQuestionAndRatingDetail": {
        "possibleRespValues": {"HAPPY": "HPY", "SAD": "SAD", "NEUTRAL": "NEU"},
        "impressionQuestion": ["list", [{"questionText": c["question"]}]],
        "impressionRewardBRStatus": c["rewards"], "availableRewardPoints": c["points"].get(s["user"]["id"], 0),
        "ebifeedback": False, "npsBRStatus": c["nps"], "badgeList": ["list", [_badge(st, rq, b["id"]) for b in c["badges"]]]}}


ROUTES = [
    ("POST", r"/platform/searchImpression/searchWithMeta", search),
    ("GET", r"/performance/mobile/impression/([^/]+)", detail),
    ("POST", r"/performance/person/profile/impression", give),
    ("POST", r"/performance/person/profile/impression/acknowledge", acknowledge),
    ("POST", r"/platform/personSearchWithPicture/search", people),
    ("GET", r"/performance/impression/getImprQuestionAndRating", question),
    ("GET", r"/impression-badges/([^/]+)\.png", badge_icon),
]
