"""Stand-in endpoints of the workspace, page and video channel jobs (part of the plain stand-in server in server.py,
not the real backend): a workspace set as the user's own landing page, from the seed's `workspaces`; a workspace
page's detail with its attachments and its social entry (likes and comments), from the seed's `pagePosts`, whose
like, unlike and comment area_people.py stores as it does a post's; a video channel's detail, its videos (seed
`channelVideos`), whether the user may subscribe to it or unsubscribe, and her subscribing or leaving it (its members in
the seed's `videoChannels`); a video's social entry (seed `videoPosts`) and its like (a hosted video's player is
area_video.py's)."""
import json

from area_people import _post, post_detail
from server import Raw, _dated, _name, _preferences, _workspace, error

INDIVIDUAL_WORKSPACE = "syslv000000000002304"


def set_individual_landing_page(st, rq, emp, wid):  # app.api.PreferenceRepository: ".../syslv000000000002304/<workspace>"
    _, s = st.session(rq.headers)
    if emp != s["user"]["id"]:
        raise error(403, "You can only change your own preferences.")
    w = _workspace(st, wid)
    s["user"].update(landingPage=INDIVIDUAL_WORKSPACE, individualWorkspaceId=w["id"], individualWorkspaceName=w["name"])
    return {"id": "prefr000000000001041", "value": INDIVIDUAL_WORKSPACE + "/" + w["id"]}


def _compact(body):  # the page parsers drop the "list" markers by plain text replacement, which needs the compact form
    return Raw(json.dumps(body, separators=(",", ":")).encode(), "application/json; charset=utf-8")


def page_detail(st, rq, pid):  # app.social.PageDetailRequest -> app.mapping.PageDetailParser (PageDetailBean)
    st.session(rq.headers)
    found = [(w, g) for w in st.seed.get("workspaces", []) for g in w.get("pages", []) if g["id"] == pid]
    social = next((p for p in st.seed.get("pagePosts", []) if p["objectId"] == pid), None)
    if not found or social is None:
        raise error(404, "Page not found.")
    w, g = found[0]
    person = lambda emp, role: {"id": emp, "name": _name(st, emp), "type": "person", "role": role, "pictureUrl": None}
    host = rq.headers.get("Host", "localhost")
    return _compact({"RestPageDetail": {
        "pageDetail": {"id": g["id"], "name": g["name"], "createdOn": _dated(g["createdOn"]), "updatedOn": _dated(g["updatedOn"]),
                       "createdBy": {"id": g["createdBy"], "name": _name(st, g["createdBy"]), "type": "person"},
                       "description": social.get("description"), "owner": person(w["owner"], "Owner"), "status": g["status"],
                       "recommendationList": ["list", [person(w["owner"], "Owner")] + [person(e, "Editor") for e in w.get("contributors", [])]]},
        "socialProfileDetail": {"averageRating": g.get("averageRating"), "totalComments": len(social["comments"]),
                                "totalPeopleRated": g.get("totalPeopleRated", 0), "totalViewCount": g["totalViewCount"]},
        "pageAttachments": ["list", [{"CustomMap": {"id": a["id"], "name": a["name"], "extension": a["extension"],
                                                    "uRL": "https://%s/Saba/api/platform/attachments/content/%s" % (host, a["id"]),
                                                    "resourceStream": {"contentType": a["contentType"]}}} for a in social["attachments"]]],
        "socialActions": {"comment": g["status"] == "published", "like": True, "unlike": True, "share": g["status"] == "published"}}})


def page_social(st, rq, pid):  # app.social.WeldeRenLoader -> app.mapping.WeldeRenParser: the page's entry, likes and comments
    return _compact(post_detail(st, rq, pid))


def _channel(st, rq, cid):
    _, s = st.session(rq.headers)
    me = s["user"]["id"]
    c = next((c for c in st.seed.get("videoChannels", []) if c["id"] == cid), None)
    if c is None or not (c["visibility"] == "Public" or me == c["owner"] or me in c.get("members", [])):
        raise error(404, "Channel not found.")
    return c, me


def channel_detail(st, rq, cid):  # app.api.VideoChannelRequest -> app.response.ChannelDetailHandler
    c, _ = _channel(st, rq, cid)
    return {"RestChannelFullDetail": {"pictureURL": "", "socialProfileDetail": {"averageRating": c.get("averageRating", 0)},
                                      "channelDetail": {"id": c["id"], "name": c["name"], "description": c["description"],
                                                        "visibility": c["visibility"], "owner": {"id": c["owner"], "name": _name(st, c["owner"])},
                                                        "createdOn": _dated(c["createdOn"])}}}


def channel_videos(st, rq):  # app.api.VideoChannelRequest2 -> app.response.VideoDetailHandler (a list): the channel's videos, newest first
    pref = _preferences(rq)
    c, _ = _channel(st, rq, pref.get("teamid", ""))
    videos = sorted((v for v in st.seed.get("channelVideos", []) if v["channel"] == c["id"]), key=lambda v: v["createdOn"], reverse=True)
    begin = max(int(pref.get("beginindex", 1)), 1) - 1
    return {"List": ["list", [dict({"@type": "com.garrinix.resource.RestVideoDetail",
                               "videoDetail": {"id": v["id"], "name": v["name"], "description": v["description"],
                                               "type": "VIDEOCONTENT" if v.get("videoContent") else "VIDEO",
                                               "owner": {"id": v["owner"], "name": _name(st, v["owner"])}, "createdOn": _dated(v["createdOn"])},
                               "socialActions": {"like": True, "unlike": True, "comment": True, "share": False}}, **_hosted(st, v))
                              for v in videos[begin:begin + int(pref.get("limit", 10))]]]}


def _hosted(st, v):  # a video held by a video host (area_video.py, seed `videoContents`): its content's metadata
    c = next((c for c in st.seed.get("videoContents", []) if c["id"] == v.get("videoContent")), None)
    return {"videoContentMetadata": {"id": c["metaId"], "videoContentId": c["id"], "vendorType": c["vendor"]}} if c else {}


def like(st, rq, oid):  # app.api.SocialLikeRequest: POST .../socialWeb20Service/like/{object} (a channel's video)
    p, me = _post(st, rq, "objectId", oid)
    if me not in p.setdefault("likes", []):
        p["likes"].append(me)
    return {}


def channel_status(st, rq, cid, emp):  # app.response.ChannelStatusRequest -> StringResponseHandler: the subscribe state as text
    c, me = _channel(st, rq, cid)
    if emp != me:
        raise error(403, "You can only ask about your own subscription.")
    state = "owner" if me == c["owner"] else "can_unsubscribe" if me in c.setdefault("members", []) else "can_subscribe"
    return Raw(state.encode(), "text/plain; charset=utf-8")


def subscribe(st, rq, cid, emp):  # app.api.VideoSubscribeRequest: POST .../channel/{id}/members/{person}
    c, me = _channel(st, rq, cid)
    if emp != me:
        raise error(403, "You can only subscribe yourself.")
    if me != c["owner"] and me not in c.setdefault("members", []):
        c["members"].append(me)
    return {}


def unsubscribe(st, rq, cid, emp):  # app.api.VideoUnsubscribeRequest: POST .../channel/{id}/exMembers/{person}
    c, me = _channel(st, rq, cid)
    if emp != me:
        raise error(403, "You can only unsubscribe yourself.")
    if me in c.get("members", []):
        c["members"].remove(me)
    return {}


ROUTES = [
    ("POST", r"/people/setPreference/([^/]+)/prefr000000000001041/" + INDIVIDUAL_WORKSPACE + r"/([^/]+)", set_individual_landing_page),
    ("GET", r"/sabasocial/page/([^/]+)", page_detail),
    ("GET", r"/activitystream/resource/(wpage[^/]+)", page_social),
    ("GET", r"/sabasocial/channel/(chanl[^/]+)", channel_detail),
    ("GET", r"/sabasocial/video/getAllVideoAndCentraForChannel", channel_videos),
    ("GET", r"/sabasocial/channel/status/([^/]+)/([^/]+)", channel_status),
    ("POST", r"/sabasocial/channel/([^/]+)/members/([^/]+)", subscribe),
    ("POST", r"/sabasocial/channel/([^/]+)/exMembers/([^/]+)", unsubscribe),
    ("GET", r"/activitystream/resource/(video[^/]+)", page_social),
    ("POST", r"/sabasocial/socialWeb20Service/like/([^/]+)", like),
]
