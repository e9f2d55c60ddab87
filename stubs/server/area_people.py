"""Stand-in endpoints of people and groups (stubs/server, not the real server): one group's detail and activity,
joining a public group, asking to join a private one and leaving, on the seed's `groups` (a join shows in the next
read of my groups). A private group is joined only by request; its owner cannot leave it.
The activity stream (seed `posts`): my stream (my posts, those of the people I follow and of my groups), a person's
or a group's, narrowed by object type; a post with its comments and likes; a like, an unlike and a comment are
stored and show on the next read; so do a new discussion and a shared link (to the feed or a group).
People are found by name, and an item shared with them is kept (and printed) with whom it was shared. The share
screen finds the people and groups whose name holds the text typed, and may e-mail a group's members where the site
has groups."""
import calendar, time

from server import _dated, _group_entry, _preferences, compact, duration, error


def _group(st, rq, gid):
    _, s = st.session(rq.headers)
    g = next((g for g in st.seed.get("groups", []) if g["id"] == gid), None)
    if g is None:
        raise error(404, "Group not found.")
    return g, s["user"]


def group_detail(st, rq, gid):  # app.api.GroupDetailsRequest -> app.response.GroupDetailParser
    g, me = _group(st, rq, gid)
    social = {"averageRating": 0, "totalComments": 0, "totalPeopleRated": 0, "totalViewCount": 0}
    return {**_group_entry(st, g, me), "socialProfileDetail": social}


def group_activity(st, rq, gid):  # app.api.GroupActivityRequest -> app.response.ActivityFeedParser
    _group(st, rq, gid)
    return _stream(st, rq, [p for p in st.seed.get("posts", []) if p.get("group") == gid])


def _person(st, rq, me):
    pid = rq.query("personId") or me["id"]
    if pid != me["id"]:
        raise error(403, "You can only change your own membership.")
    return pid


def join_group(st, rq, gid):  # app.api.AddGroupMemberRequest: POST .../group/{id}/member/add?personId=
    g, me = _group(st, rq, gid)
    pid = _person(st, rq, me)
    if g["visibility"].upper() != "PUBLIC":
        raise error(403, "This group is private; ask to join it.")
    if pid not in g["members"]:
        g["members"].append(pid)
    return {}


def leave_group(st, rq, gid):  # app.api.LeaveGroupRequest: POST .../group/{id}/member/remove?personId=
    g, me = _group(st, rq, gid)
    pid = _person(st, rq, me)
    if pid == g["owner"]:
        raise error(403, "The owner cannot leave the group.")
    if pid in g["members"]:
        g["members"].remove(pid)
    return {}


def request_to_join(st, rq, gid):  # app.api.PostJoinPrivateGroupRequest: .../member/sendrequesttojoin?personId=
    g, me = _group(st, rq, gid)
    pid = _person(st, rq, me)
    if pid not in g["members"] and pid not in g.setdefault("requests", []):
        g["requests"].append(pid)
    return {}


def _since(stamp):  # the time since a seed time "YYYY-MM-DDTHH:MM" (UTC)
    return duration(time.time() - calendar.timegm(time.strptime(stamp, "%Y-%m-%dT%H:%M")))


def _actor(st, rq, pid):
    u = st.by_id[pid]
    return {"internalId": pid, "name": u["firstName"] + " " + u["lastName"],
            "image": {"url": "https://%s/stub-people/%s.png" % (rq.headers.get("Host", "localhost"), pid)}}


def _entry(st, rq, p):  # one post as an entry of app.response.ActivityFeedParser
    comments = [{"content": c["content"], "siblingId": "", "parent": p["objectId"], "rating": "", "type": "comment",
                 "age": _since(c["at"]), "createdOn": _dated(c["at"])["DateWithLocale"], "likes": {"totalItems": 0}, "author": _actor(st, rq, c["author"])}
                for c in p.get("comments", [])]
    likes = [{"author": _actor(st, rq, pid)} for pid in p.get("likes", [])]
    obj = {"objectId": p["objectId"], "objectType": p["objectType"], "displayName": p["title"], "content": p["content"],
           "url": p.get("url", ""), "comments": {"totalItems": len(comments), "details": ["list", comments]},
           "likes": {"totalItems": len(likes), "details": ["list", likes]}, "shares": {"totalItems": 0}}
    if p.get("file"):  # a shared file: its type and the address of its content (area_settings.attachment_content)
        obj.update(fileType=p["file"]["type"], previewURL="https://%s/Saba/api/platform/attachments/content/%s"
                   % (rq.headers.get("Host", "localhost"), p["objectId"]))
    e = {"id": p["id"], "verb": p.get("verb", "CREATE"), "age": _since(p["at"]), "actions": ["list", ["COMMENT", "LIKE", "SHARE"]],
         "actor": _actor(st, rq, p["author"]), "object": obj}
    g = next((g for g in st.seed.get("groups", []) if g["id"] == p.get("group")), None)
    if g:
        e["target"] = {"targetId": g["id"], "displayName": g["name"]}
    return e


def _stream(st, rq, posts):  # a page of entries, the newest first, of the object types the preferences name
    types = [t for t in _preferences(rq).get("objecttype", "").lower().split("-") if t]
    rows = [_entry(st, rq, p) for p in sorted(posts, key=lambda p: p["at"], reverse=True)
            if not types or p["objectType"].lower() in types]
    return {"nextPage": False, "lastAccessedToken": int(time.time() * 1000), "nextPageToken": "", "totalItems": len(rows),
            "totalPageItems": len(rows), "totalPages": 1, "asEntryDetails": ["list", rows]}


def person_stream(st, rq, pid):  # app.api.ActivityStreamRequest -> ActivityFeedParser: "me" or a person's posts
    _, s = st.session(rq.headers)
    me = s["user"]
    if pid != "me":
        if pid not in st.by_id:
            raise error(404, "No person with id " + pid)
        return _stream(st, rq, [p for p in st.seed.get("posts", []) if p["author"] == pid])
    mine = [g["id"] for g in st.seed.get("groups", []) if me["id"] in g["members"]]
    return _stream(st, rq, [p for p in st.seed.get("posts", []) if p["author"] == me["id"]
                            or p["author"] in me.get("following", []) or p.get("group") in mine])


def _post(st, rq, key, value):
    p = next((p for p in st.seed.get("posts", []) + st.seed.get("pagePosts", []) + st.seed.get("videoPosts", [])
              if p[key] == value), None)  # pages and videos: area_workspace
    if p is None:
        raise error(404, "This post was deleted.")
    return p, st.session(rq.headers)[1]["user"]["id"]


def post_detail(st, rq, oid):  # app.api.ActivityMessageRequest -> ActivityFeedHandler / CommentHandler
    p, _ = _post(st, rq, "objectId", oid)
    return {**_stream(st, rq, [p]), **_entry(st, rq, p)}


def discussion(st, rq, oid):  # app.api.SocialResourceRequest (discussion) -> ActivityDetailsFragment: its description
    p, _ = _post(st, rq, "objectId", oid)
    return {"RestDiscussionFullDetail": {"restDiscussionDetail": {"description": p["content"]}}}


def start_discussion(st, rq):  # app.api.DiscussionPostRequest: {"subject", "group": {"id"}}, to the feed or a group
    me = st.session(rq.headers)[1]["user"]["id"]
    body = rq.json()
    subject, gid = (body.get("subject") or "").strip(), (body.get("group") or {}).get("id") or None
    if not subject:
        raise error(400, "A post needs some text.")
    if gid:
        g, _ = _group(st, rq, gid)
        if me not in g["members"]:
            raise error(403, "Only members can post to this group.")
    posts = st.seed.setdefault("posts", [])
    n = "%012d" % (len(posts) + 1)
    posts.append({"id": "asent" + n, "objectId": "dsctp" + n, "objectType": "DISCUSSION", "author": me, "title": subject,
                  "content": subject, "at": time.strftime("%Y-%m-%dT%H:%M", time.gmtime()), "group": gid, "likes": [], "comments": []})
    return {"id": "dsctp" + n}


def contribute_link(st, rq):  # app.api.DiscussionPostRequest (a link): {"name", "description", "url", "recommendationList": ["list", [group ids]]}
    me = st.session(rq.headers)[1]["user"]["id"]
    body = rq.json()
    name, url, gids = (body.get("name") or "").strip(), (body.get("url") or "").strip(), (body.get("recommendationList") or ["list", []])[1]
    if not name or not url:
        raise error(400, "A link needs a title and an address.")
    for gid in gids:
        if me not in _group(st, rq, gid)[0]["members"]:
            raise error(403, "Only members can share to this group.")
    posts = st.seed.setdefault("posts", [])
    for gid in gids:
        n = "%012d" % (len(posts) + 1)
        posts.append({"id": "asent" + n, "objectId": "urlct" + n, "objectType": "URL", "verb": "CONTRIBUTE", "author": me, "title": name, "url": url,
                      "content": body.get("description") or "", "at": time.strftime("%Y-%m-%dT%H:%M", time.gmtime()), "group": gid,
                      "likes": [], "comments": []})
    print("stand-in: link %s shared to %s" % (url, ", ".join(gids)), flush=True)
    return {}


def can_email_group_members(st, rq):  # app.share2.CanEmailGroupMembersRepository -> BooleanParser
    st.session(rq.headers)
    return {"Boolean": bool(st.seed["common"]["services"].get("Groups"))}


def to_share_with(st, rq):  # app.share2.ToShareWithRepository -> ToShareWithParser: ?preferences=searchText:...,limit:
    me = st.session(rq.headers)[1]["user"]["id"]
    pref = _preferences(rq)
    text, host = (pref.get("searchtext") or "").strip().lower(), rq.headers.get("Host", "localhost")
    # Each entry needs an "@type" of its own: the parser drops a plain `"@type":"map",` as text.
    people = [{"@type": "ShareTarget", "id": u["id"], "name": u["firstName"] + " " + u["lastName"], "type": "Person",
               "typeLabel": "Person", "pictureUrl": "https://%s/stub-people/%s.png" % (host, u["id"]), "resourceUrl": None}
              for u in st.seed["users"] if u["id"] != me]
    groups = [{"@type": "ShareTarget", "id": g["id"], "name": g["name"], "type": "Group", "typeLabel": "Group",
               "pictureUrl": "", "resourceUrl": None} for g in st.seed.get("groups", [])]
    found = [t for t in people + groups if text in t["name"].lower()][:int(pref.get("limit") or 10)]
    return compact({"List": ["list", found]})


def share(st, rq):  # app.api.SocialShareRequest: {"itemId", "sharingToList": ["list", [person or group ids]], "message"}
    me = st.session(rq.headers)[1]["user"]["id"]
    body = rq.json()
    people = (body.get("sharingToList") or ["list", []])[1]
    if not people:
        raise error(400, "Choose someone to share with.")
    groups = [g["id"] for g in st.seed.get("groups", [])]
    unknown = [pid for pid in people if pid not in st.by_id and pid not in groups]
    if unknown:
        raise error(404, "No person or group with id " + unknown[0])
    st.seed.setdefault("shares", []).append({"by": me, "item": body.get("itemId"), "to": people, "message": body.get("message")})
    print("stand-in: shared %s with %s: %s" % (body.get("itemId"), ", ".join(people), body.get("message")), flush=True)
    return {}


def like(st, rq, eid):  # app.api.PostLikeRequest: POST .../activitystream/entry/{entry}/feedback
    p, me = _post(st, rq, "id", eid)
    if me not in p.setdefault("likes", []):
        p["likes"].append(me)
    return {}


def unlike(st, rq, oid):  # app.api.UnlikeRequest: DELETE .../socialWeb20Service/unlike/{object}
    p, me = _post(st, rq, "objectId", oid)
    if me in p.get("likes", []):
        p["likes"].remove(me)
    return {}


def comment(st, rq, oid):  # app.api.CommentPostRequest: the comment's text as the body
    p, me = _post(st, rq, "objectId", oid)
    text = rq.body.decode("utf-8").strip()
    if not text:
        raise error(400, "A comment needs some text.")
    p.setdefault("comments", []).append({"author": me, "content": text, "at": time.strftime("%Y-%m-%dT%H:%M", time.gmtime())})
    return {}


ROUTES = [
    ("GET", r"/activitystream/person/([^/]+)", person_stream),
    ("GET", r"/activitystream/resource/(dsctp[^/]+)", post_detail),
    ("GET", r"/sabasocial/discussion/(dsctp[^/]+)", discussion),
    ("POST", r"/sabasocial/discussion/discussiontopic", start_discussion),
    ("POST", r"/learning/socialWeb20Service/urlcontribution/?", contribute_link),
    ("POST", r"/sabasocial/share/?", share),
    ("GET", r"/sabasocial/share/canEmailGroupMembers", can_email_group_members),
    ("GET", r"/sabasocial/share/getpeopleandteam/tosharewith", to_share_with),
    ("POST", r"/activitystream/entry/([^/]+)/feedback", like),
    ("DELETE", r"/sabasocial/socialWeb20Service/unlike/([^/]+)", unlike),
    ("POST", r"/sabasocial/discussion/comment/((?!brtsk)[^/]+)", comment),  # a note's: area_tasks
    ("GET", r"/platform/mobile/group/([^/]+)", group_detail),
    ("GET", r"/activitystream/group/([^/]+)", group_activity),
    ("POST", r"/platform/mobile/group/([^/]+)/member/add", join_group),
    ("POST", r"/platform/mobile/group/([^/]+)/member/remove", leave_group),
    ("POST", r"/platform/mobile/group/([^/]+)/member/sendrequesttojoin", request_to_join),
]
