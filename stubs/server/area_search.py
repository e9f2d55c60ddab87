"""Stand-in endpoints of discovery (stubs/server, not the real server): dismissing a recommendation, which drops it
from the top picks the server hands out next (seed `recommendations`); the learning interests (LXP tags) a user
chooses from the popular ones and keeps, and the LXP content filed under a tag (seed `lxp`)."""
from urllib.parse import unquote

from server import _name, compact, error


def _prefs(rq):  # preferences=pageno:N,pagesize:M
    pref = dict(kv.split(":", 1) for kv in unquote(rq.query("preferences") or "").split(",") if ":" in kv)
    return max(int(pref.get("pageno", 1)), 1), max(int(pref.get("pagesize", 20)), 1)


def dismiss_recommendation(st, rq, rid):  # app.activity.RecommendationDeleteRepository
    st.session(rq.headers)
    recs = st.seed.get("recommendations", [])
    found = [r for r in recs if r["recommendationId"] == rid]
    if not found:
        raise error(404, "No recommendation with id " + rid)
    recs.remove(found[0])
    return {}


def _my_tags(st, rq):
    _, s = st.session(rq.headers)
    return st.seed["lxp"]["userTags"].setdefault(s["user"]["id"], [])


def user_tags(st, rq):  # app.activity.UserLxpTagsRequest -> StringArrayParser
    return compact(["list", _my_tags(st, rq)])


def popular_tags(st, rq):  # app.interests.PopularTagsRepository -> InterestParser
    mine = _my_tags(st, rq)
    name = (rq.query("tagName") or "").lower()
    tags = [t for t in st.seed["lxp"]["popularTags"] if name in t.lower()]
    number, size = _prefs(rq)
    return {"pageno": ["int", number], "hasMore": len(tags) > number * size,
            "tags": ["list", [{"name": t, "selected": t in mine} for t in tags[(number - 1) * size:number * size]]]}


def update_tags(st, rq):  # app.interests.TagUpdateRepository: a JSON array of the chosen tag names
    names = rq.json()
    if not isinstance(names, list) or not all(isinstance(n, str) and n.strip() for n in names):
        raise error(400, "Interests are a list of tag names.")
    mine = _my_tags(st, rq)
    mine[:] = list(dict.fromkeys(names))
    return {}


def ribbon_meta(st, rq):  # app.activity.RibbonMetaRequest -> RibbonMetaParser: no ribbons of the site's own
    st.session(rq.headers)
    return compact({"ribbonMeta": ["list", []], "userProgressInfo": {"latestInProgressContent": None, "totalCompleted": 0}})


def _contents(rq, found):  # LxpContentParser -> LxpContentEndPointModel
    number, size = _prefs(rq)
    return compact({"contentCount": len(found), "hasMoreContent": len(found) > number * size,
                     "lxpContents": ["list", found[(number - 1) * size:number * size]]})


def progress_content(st, rq, kind):  # getInProgressContent / getCompletedContent: nothing launched here yet
    st.session(rq.headers)
    return _contents(rq, [])


def content_from_tags(st, rq):  # app.lxp.content.LxpContentRequest (LxpContentListFragment) by tag
    st.session(rq.headers)
    tags = [t for t in (rq.query("tags") or "").split(",") if t]
    if not tags:
        raise error(400, "Name a tag.")
    return _contents(rq, [c for c in st.seed["lxp"]["contents"] if set(tags) & set(c["tags"])])


def _content(st, rq):
    st.session(rq.headers)
    cid = rq.query("contentInvId") or ""
    c = next((c for c in st.seed["lxp"]["contents"] if c["contentInvId"] == cid), None)
    if c is None:
        raise error(404, "No content with id " + cid)
    return c


def content_metadata(st, rq):  # app.activity.LxpContentMetadataRequest -> LxpContentJsonParser: a list of one
    return compact(["list", [_content(st, rq)]])


def content_ratings(st, rq):  # app.activity.UserRatingRepository -> UserRatingJsonParser: the reviews at index 1
    return ["list", [{"userId": r["by"], "fullName": _name(st, r["by"]), "pictureUrl": {"url": ""}, "rating": r["rating"],
                      "ratingComment": r["comment"], "createDate": None, "updateDate": None}
                     for r in _content(st, rq).get("reviews", [])]]


ROUTES = [
    ("DELETE", r"/common/recommendations/([^/]+)", dismiss_recommendation),
    ("GET", r"/common/lxp/tag/getUserLXPTags", user_tags),
    ("GET", r"/common/lxp/tag/getPopularLXPTagsForMobile", popular_tags),
    ("POST", r"/common/lxp/tag/updateTagFromUserAccount", update_tags),
    ("GET", r"/common/lxp/content/getRibbonMeta", ribbon_meta),
    ("GET", r"/common/lxp/content/get(InProgress|Completed)Content", progress_content),
    ("GET", r"/common/lxp/content/getContentFromTags", content_from_tags),
    ("GET", r"/common/lxp/content/getLEPVendorContentMetadata", content_metadata),
    ("GET", r"/common/lxp/content/getListUserContentRatingComment", content_ratings),
]
