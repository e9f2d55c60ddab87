"""Stand-in endpoints of the workspace, page and video channel jobs (part of the plain stand-in server in server.py,
not the real backend): a workspace set as the user's own landing page, from the seed's `workspaces`; a workspace
page's detail with its attachments and its social entry (likes and comments), from the seed's `pagePosts`, whose
like, unlike and comment area_people.py stores as it does a post's."""
import json

from area_people import post_detail
from server import Raw, _dated, _name, _workspace, error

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


ROUTES = [
    ("POST", r"/people/setPreference/([^/]+)/prefr000000000001041/" + INDIVIDUAL_WORKSPACE + r"/([^/]+)", set_individual_landing_page),
    ("GET", r"/sabasocial/page/([^/]+)", page_detail),
    ("GET", r"/activitystream/resource/(wpage[^/]+)", page_social),
]
