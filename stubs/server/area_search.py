"""Stand-in endpoints of discovery (stubs/server, not the real server): dismissing a recommendation, which drops it
from the top picks the server hands out next (seed `recommendations`); the learning interests (LXP tags) a user
chooses from the popular ones and keeps, and the LXP content filed under a tag (seed `lxp`); the global search
(app.search): its categories, auto-suggest and result pages over the catalog's courses, the playlists and the people,
the learner's status of the courses found, and the view events it reports (kept in `searchEvents`). An LXP content
item's launch (its player context and table of contents, launch URL and page, player events) and the user's status of
it (lxp `progress`: in progress once launched, completed once marked so), which the top picks' In progress and
Completed ribbons list."""
import importlib
import json
import sys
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


def _progress(st, rq):  # {contentInvId: "inProgress" | "completed"} of the session's user
    _, s = st.session(rq.headers)
    return st.seed["lxp"].setdefault("progress", {}).setdefault(s["user"]["id"], {})


def _as_learner(c, status):  # the content with the user's status of it and the actions it offers her
    return dict(c, learnerStatus=status, actions=["LAUNCH"] + (["MARKCOMPLETE"] if status == "inProgress" else []))


def progress_content(st, rq, kind):  # getInProgressContent / getCompletedContent: the user's content in that status
    status = {"InProgress": "inProgress", "Completed": "completed"}[kind]
    mine = _progress(st, rq)
    return _contents(rq, [_as_learner(c, status) for c in st.seed["lxp"]["contents"] if mine.get(c["contentInvId"]) == status])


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
    c = _content(st, rq)
    status = _progress(st, rq).get(c["contentInvId"])
    return compact(["list", [_as_learner(c, status)]])


def _lxp(st, cid):
    return next((c for c in st.seed["lxp"]["contents"] if c["contentInvId"] == cid), None)


def save_feed(st, rq):  # app.lxp.LrsFeedSaver / app.activity.FeedSaveRepository: an LRS statement on LXP content
    body = rq.json()
    c = _lxp(st, body.get("resourceId") or "") if body.get("lrsResource") == "lxp" else None
    if c is None or body.get("action") not in ("launched", "completed"):
        raise error(400, "A feed names LXP content and what was done with it.")
    mine = _progress(st, rq)
    if body["action"] == "completed" or mine.get(c["contentInvId"]) != "completed":
        mine[c["contentInvId"]] = "inProgress" if body["action"] == "launched" else "completed"
    print("stand-in: lxp %s %s, now %s" % (c["contentInvId"], body["action"], mine[c["contentInvId"]]), flush=True)
    return {}


def content_viewed(st, rq):  # app.lxp.LxpContentViewUpdater: PUT view?contentInvId=
    c = _content(st, rq)
    c["views"] = c.get("views", 0) + 1
    return {}


def lxp_launch(st, rq):  # app.lxp.LxpLaunchFetcher -> ContextSubscriptionParser: the player context is the content
    _, s = st.session(rq.headers)
    return {"contextId": _content(st, rq)["contentInvId"], "subscriptionId": s["user"]["id"]}


def content_toc(st, rq, ctx, sub):  # app.lxp.TocFetcher -> LxpContentTocParser (children[1]); else a course's content
    c = _lxp(st, ctx)
    if c is None:
        return importlib.import_module("area_my_learning").content_toc(st, rq, ctx, sub)
    st.session(rq.headers)
    return {"contentItem": {"id": sub, "title": c["title"], "children": ["list", [{"contentItem": {"id": ctx + "-1", "title": c["title"]}}]]}}


def launch_url(st, rq, ctx, sub, lesson):  # app.lxp.LaunchUrlFetcher -> LxpLaunchUrlParser; None: no LXP content
    c = _lxp(st, ctx)
    if c is None:
        return None
    st.session(rq.headers)
    if lesson != ctx + "-1":
        raise error(404, "No item " + lesson)
    return {"@type": "map", "launchURL": "https://%s/Saba/api/content/player/lxp/%s" % (rq.headers.get("Host", "localhost"), ctx),
            "cookieMap": {"@type": "map", "csessionid": sub}, "timeout": "30"}


def lxp_page(st, rq, cid):  # the page a launch URL names: the content's title and description
    c = _lxp(st, cid)
    if c is None:
        raise error(404, "No content " + cid)
    return sys.modules["server"].Raw(("<html><body><h1>%s</h1><p>%s</p></body></html>" % (c["title"], c["description"])).encode(), "text/html")


def player_event(st, rq, kind, ctx, sub, lesson):  # api.request.PlayerEventPostRequest; None: no LXP content
    if _lxp(st, ctx) is None:
        return None
    st.session(rq.headers)
    st.seed["lxp"].setdefault("events", []).append((kind, ctx, sub, lesson))
    return {}


def content_ratings(st, rq):  # app.activity.UserRatingRepository -> UserRatingJsonParser: the reviews at index 1
    return ["list", [{"userId": r["by"], "fullName": _name(st, r["by"]), "pictureUrl": {"url": ""}, "rating": r["rating"],
                      "ratingComment": r["comment"], "createDate": None, "updateDate": None}
                     for r in _content(st, rq).get("reviews", [])]]


_TYPES = {"ALL": None, "LEARNINGEVENT": {"OFFERINGTEMPLATE", "CERTIFICATION", "PLAYLIST"}, "PERSON": {"PERSON"}}


def _searchable(st):  # (type, id, name, owner) of what the search finds: courses, certifications, playlists, people
    for c in st.seed["catalog"]["courses"]:
        yield ("CERTIFICATION" if c["learningEventType"] == "CERTIFICATION" else "OFFERINGTEMPLATE"), c["id"], c["title"], None
    for p in st.seed.get("playlists", []):
        yield "PLAYLIST", p["id"], p["title"], None
    for u in st.seed["users"]:
        yield "PERSON", u["id"], u["firstName"] + " " + u["lastName"], None


def _found(st, words, contexts):  # contexts: resource types named by the app (ALL, LEARNINGEVENT, PERSON, ...)
    kinds = set()
    for ctx in contexts:
        if ctx not in _TYPES:
            kinds.add(ctx)
        elif _TYPES[ctx] is None:
            kinds = None
            break
        else:
            kinds |= _TYPES[ctx]
    words = (words or "").strip().lower()
    return [r for r in _searchable(st) if words and words in r[2].lower() and (kinds is None or r[0] in kinds)]


def search_categories(st, rq):  # app.search.GlobalSearchCategoryApi -> GlobalSearchCategoryParser
    st.session(rq.headers)
    return {"context": [{"idValue": "ALL", "displayValue": "All", "filters": []},
                        {"idValue": "LEARNINGEVENT", "displayValue": "Learning", "filters": []},
                        {"idValue": "PERSON", "displayValue": "People", "filters": []}]}


def auto_suggest(st, rq):  # app.search.AutoSuggestApi -> SearchAutoSuggestParser: the array at index 1
    st.session(rq.headers)
    found = _found(st, unquote(rq.query("searchText") or ""), (rq.query("searchCtx") or "ALL").split(","))
    size = int(rq.query("pageSize") or 10)
    return compact(["list", [{"resourceType": t, "resourceId": i, "resourceName": n, "url": ""} for t, i, n, _ in found[:size]]])


def _criteria(rq):  # a FindCriteria (sent as a JSON string by Retrofit's Moshi converter): the name and type asked
    body = rq.json()
    body = json.loads(body) if isinstance(body, str) else body
    try:
        conds = body["findCondition"]["conditionList"][1]
    except (KeyError, IndexError, TypeError):
        raise error(400, "A search needs its find criteria.")
    value = {c.get("attributeName"): c.get("value") for c in conds}
    return value.get("name_lower"), value.get("resource_type") or "ALL"


def search_results(st, rq):  # app.search.SearchApiService -> SearchResultBeanNew
    st.session(rq.headers)
    words, kind = _criteria(rq)
    ctx = {"PAGES": ["WORKSPACE", "PAGE"], "CHANNELS": ["CHANNEL", "VIDEO", "VIDEOCONTENT"]}.get(kind, [kind])
    found = _found(st, words, ctx)
    start, size = int(rq.query("startIndex") or 0), int(rq.query("pageSize") or 20)
    rows = [{"id": i, "title": n, "resourceType": t, "resourceImageURL": None, "showRating": False,
             "additionalInfo": {"courseId": i if t == "OFFERINGTEMPLATE" else None, "ownerId": None, "author": None}}
            for t, i, n, _ in found[start:start + size]]
    return {"hasMoreRecords": len(found) > start + size, "requestId": "srch%016d" % len(st.seed.setdefault("searchEvents", [])),
            "resourceDetailList": rows}


def course_status(st, rq):  # app.search.CourseStatusApi -> HashMapJsonParser: {courseId: {"name": status}}
    st.session(rq.headers)
    body = rq.json()
    ids = body[1] if isinstance(body, list) and len(body) > 1 else []
    learner = rq.query("learnerId")
    course_of = {o["id"]: o["course"] for o in st.seed["offerings"]}
    out = {}
    for r in st.seed["registrations"]:
        if r["learner"] == learner and course_of.get(r["offering"]) in ids:
            out[course_of[r["offering"]]] = {"name": r["status"].capitalize()}
    return out


def search_event(st, rq):  # app.search.SearchActionRepository / AutoSuggestRepository: a result or suggestion viewed
    st.session(rq.headers)
    event = rq.json()
    if not isinstance(event, dict) or not event.get("objectId"):
        raise error(400, "A view event names the item viewed.")
    st.seed.setdefault("searchEvents", []).append(event)
    print("stand-in: search view of %s (%s) for %r" % (event["objectId"], event.get("itemName"), event.get("searchText")), flush=True)
    return {}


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
    ("POST", r"/content/lrsws/save/feed", save_feed),
    ("PUT", r"/common/lxp/content/view", content_viewed),
    ("GET", r"/content/contentinventory/lxpLaunch", lxp_launch),
    ("GET", r"/content/player/lxp/([^/]+)", lxp_page),
    ("GET", r"/platform/globalsearch/category", search_categories),
    ("GET", r"/platform/autoSuggest", auto_suggest),
    ("POST", r"/collaboration/resource/getDisplayData", search_results),
    ("POST", r"/learning/course/getcoursestatus", course_status),
    ("POST", r"/platform/searchresult(?:/autosuggest)?/action", search_event),
]
