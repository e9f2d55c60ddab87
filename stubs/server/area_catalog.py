"""Stand-in endpoints of the catalog's categories and playlists (stubs/server, not the real server): a CATEGORY
ribbon's categories, a category's sub-categories and the learning items filed under a category and its
sub-categories, sorted and filtered as asked (seed `catalogCategories`, `catalog`); a playlist's detail, its items,
following and unfollowing it, its ratings and comments, and the playlists the user follows (seed `playlists`)."""
from urllib.parse import parse_qs, unquote, urlsplit

from server import _course, _dated, _name, error


def _last(rq, name, default=""):  # the app may repeat a parameter (sortBy); the last one counts
    return (parse_qs(urlsplit(rq.path).query).get(name) or [default])[-1]


def _categories(st):
    return st.seed.get("catalogCategories", [])


def _category(st, cid):
    c = next((c for c in _categories(st) if c["id"] == cid), None)
    if c is None:
        raise error(404, "No catalog category with id " + cid)
    return c


def _card(st, c):  # CatalogCategoryModel.CategoryModel
    return {"id": c["id"], "name": c["name"], "imageURL": None,
            "hasChildren": any(k["parent"] == c["id"] for k in _categories(st))}


def category_ribbon(st, rq, seq):  # CatalogCategoryFetcher / CategoryRequest (a CATEGORY ribbon's endPointUrl)
    st.session(rq.headers)
    ribbons = st.seed.get("catalog", {}).get("ribbons", [])
    if not 0 < int(seq) <= len(ribbons) or ribbons[int(seq) - 1]["type"] not in ("CATEGORY", "FEATURED_CATEGORY"):
        raise error(404, "No category ribbon " + seq)
    cats = sorted((_category(st, i) for i in ribbons[int(seq) - 1]["items"]), key=lambda c: c["name"].lower(),
                  reverse=_last(rq, "sortBy") == "NameAlphaZA")
    size, start = int(rq.query("count") or 20), int(rq.query("startPage") or 1)
    page = cats[(start - 1) * size:start * size]
    return {"categories": [_card(st, c) for c in page], "hasMoreResults": len(cats) > start * size,
            "itemsPerPage": str(size), "startIndex": (start - 1) * size + 1, "totalResults": len(cats)}


def sub_categories(st, rq, cid):  # app.catalog2.SubCategoryRepository -> SubCategoryParser (CatalogSubCategoryModel)
    st.session(rq.headers)
    c = _category(st, cid)
    subs = [_card(st, k) for k in _categories(st) if k["parent"] == cid]
    return {"categoryName": c["name"], "subCategories": subs, "hasMoreSubCategory": False, "totalSubCategory": len(subs)}


def _under(st, cid):  # the category and all below it
    ids = [cid]
    for k in _categories(st):
        if k["parent"] == cid:
            ids += _under(st, k["id"])
    return ids


_SORTS = {"NameAlphaAZ": (lambda r: r["title"].lower(), False), "NameAlphaZA": (lambda r: r["title"].lower(), True),
          "RatingHighToLow": (lambda r: float(r["rating"]), True), "RatingLowToHigh": (lambda r: float(r["rating"]), False)}
_EVENT_TYPES = {"COURSE": "0", "CERTIFICATION": "1", "CURRICULUM": "6"}


def _lxp_item(st, cid):  # LXP content filed in a category (seed lxp.contents); its detail is area_search.py's
    c = next(c for c in st.seed["lxp"]["contents"] if c["contentInvId"] == cid)
    return {"id": cid, "title": c["title"], "learningEventType": "LXPCONTENT", "description": c["description"],
            "averageRating": c["rating"], "priceRange": None, "numberOfClasses": None}


def category_resources(st, rq, cid):  # app.catalog.detail.CategoryDetailRequest -> CategoryDetailParser
    st.session(rq.headers)
    _category(st, cid)
    kind, facet = rq.query("resourceType") or "ALL", rq.query("facetData") or ""
    if kind not in ("ALL", "LEARNINGEVENT"):  # only learning items are filed in the seed's categories
        found = []
    else:
        ids = list(dict.fromkeys(i for k in _under(st, cid) for i in _category(st, k)["resources"]))
        found = [_playlist_item(st, i) if i.startswith("plist") else _lxp_item(st, i) if i.startswith("cntin") else _course(st, i)
                 for i in ids]
        if facet.startswith("lrnEventType:"):
            found = [c for c in found if _EVENT_TYPES.get(c["learningEventType"]) in facet[13:].split(",")]
    items = [{"id": c["id"], "title": c["title"], "type": c["learningEventType"], "description": c["description"],
              "rating": str(c["averageRating"]), "price": c["priceRange"], "numberOfClasses": c["numberOfClasses"],
              "imageURL": None, "status": None, "likes": None, "showweb2_0_actions": False} for c in found]
    if rq.query("sortBy") in _SORTS:
        key, desc = _SORTS[rq.query("sortBy")]
        items.sort(key=key, reverse=desc)
    size, number = int(rq.query("pageSize") or 20), int(rq.query("pageNo") or 1)
    return {"hasMoreRecords": len(items) > number * size, "totalRecords": len(items),
            "resourceList": items[(number - 1) * size:number * size]}


def _playlist(st, rq, pid):
    _, s = st.session(rq.headers)
    p = next((p for p in st.seed.get("playlists", []) if p["id"] == pid), None)
    if p is None:
        raise error(404, "No playlist with id " + pid)
    return p, s["user"]["id"]


def _playlist_item(st, pid):  # a playlist as a category's learning item
    p = next(p for p in st.seed.get("playlists", []) if p["id"] == pid)
    return {"id": pid, "title": p["title"], "learningEventType": "PLAYLIST", "description": p["description"],
            "averageRating": p["averageRating"], "priceRange": None, "numberOfClasses": None}


def playlist_sections(st, rq, pid):  # app.playlist.remote.PlaylistSectionRepository -> PlaylistSectionParser
    p, me = _playlist(st, rq, pid)
    followed = me in p["followers"]
    return {"id": pid, "learningEventId": pid, "title": p["title"], "description": p["description"], "imageURL": None,
            "playlist": True, "paths": [{"id": pid, "defaultPath": True}], "socialProfile": {"averageRating": p["averageRating"]},
            "learningRequirementDetail": [{"id": pid + "-" + me, "assignment": {"id": pid + "-" + me}}] if followed else [],
            "actions": [{"actionKey": "PLAYLIST_UNFOLLOW" if followed else "PLAYLIST_FOLLOW", "enabled": True,
                         "primaryAction": True, "reference": pid}]}


def playlist_path(st, rq, pid):  # app.playlist.remote.PathDetailRepository -> PathTrackParser: keyed by the playlist's path
    p, _ = _playlist(st, rq, pid)
    items = [_course(st, i) for i in p["items"]]
    return {pid: {"learningModules": {"learningInterventions": [
        {"id": pid + "-" + c["id"], "sequence": n + 1, "name": c["title"], "averageRating": c["averageRating"],
         "classCount": c["numberOfClasses"], "duration": None, "imageURL": None, "learningInterventionInfo": None,
         "learningInterventionElement": {"id": c["id"], "displayName": c["title"]}, "actionList": []}
        for n, c in enumerate(items)]}}}


def follow_playlist(st, rq):  # app.playlist.remote.PlaylistFollowRepository.follow: ["list",[{learningEvent, assignee}]]
    req = rq.json()[1][0]
    p, me = _playlist(st, rq, req["learningEvent"]["id"])
    if req["assignee"]["id"] != me:
        raise error(403, "You can only follow a playlist yourself.")
    if me in p["followers"]:
        raise error(400, "You already follow this playlist.")
    p["followers"].append(me)
    return {"id": p["id"] + "-" + me}


def unfollow_playlist(st, rq, pid):  # PlaylistFollowRepository.unfollow
    p, me = _playlist(st, rq, pid)
    if me not in p["followers"]:
        raise error(400, "You do not follow this playlist.")
    p["followers"].remove(me)
    return {}


def playlist_ratings(st, rq, pid):  # app.paging.playlist.PlaylistCommentPagingSource -> PlaylistCommentParser
    p, _ = _playlist(st, rq, pid)
    pref = dict(kv.split(":", 1) for kv in unquote(rq.query("preferences") or "").split(",") if ":" in kv)
    start, end = int(pref.get("start", 0)), int(pref.get("end", 20))
    hits = [r for r in p["ratings"] if pref.get("rating", "all") in ("all", str(r["rating"]))]
    return {"RateDetailWrapper": {"hasMoreData": len(hits) > end, "ratingCommentsDetailsList": [
        {"id": r["id"], "rating": str(r["rating"]), "comment": r["comment"], "createdOn": _dated(r["on"]),
         "person": {"name": _name(st, r["by"])}, "profileImage": None} for r in hits[start:end]]}}


def followed_playlists(st, rq):  # app.paging.playlist.PlaylistDataSource -> PlaylistResponse: those the user follows
    _, s = st.session(rq.headers)
    me = s["user"]["id"]
    mine = [p for p in st.seed.get("playlists", []) if me in p["followers"]]
    if _last(rq, "sort_asc") == "title" or _last(rq, "sort_desc") == "title":
        mine = sorted(mine, key=lambda p: p["title"].lower(), reverse=bool(_last(rq, "sort_desc")))
    size, start = int(rq.query("count") or 20), int(rq.query("startPage") or 1)
    return {"hasMoreResults": len(mine) > start * size, "results": [
        {"id": p["id"], "title": p["title"], "description": p["description"], "averageRating": p["averageRating"],
         "imageUrl": None, "isFollowed": True} for p in mine[(start - 1) * size:start * size]]}


ROUTES = [
    ("GET", r"/learning/mobile/catalogribbon/(\d+)", category_ribbon),
    ("GET", r"/learning/mobile/browsecatalog/category/([^/]+)", sub_categories),
    ("GET", r"/learning/mobile/browsecatalog/allCategoryResources/([^/]+)", category_resources),
    ("GET", r"/learning/playlistservice/([^/]+)/sections:.*", playlist_sections),
    ("GET", r"/learning/playlistservice/([^/]+)/getPathDetailWithProgress", playlist_path),
    ("POST", r"/learning/playlistservice/follow", follow_playlist),
    ("DELETE", r"/learning/playlistservice/unfollow/([^/]+)", unfollow_playlist),
    ("GET", r"/sabasocial/socialWeb20Service/getRatingsandComments/([^/]+)", playlist_ratings),
    ("GET", r"/learning/learningevents/followedPlaylist/search", followed_playlists),
]
