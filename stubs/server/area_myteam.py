"""Stand-in endpoints of My team's Assign learning (myteam.bramelia, app.bramelia.network), part of the stand-in
server (server.py loads this module): a manager's search of the catalog for learning to assign (the seed's catalog
courses, by a part of their title, in the order of their titles).
"""
from server import _page


def _condition(body, name):  # the value of a SearchQuery's condition (["java.util.ArrayList", [...]])
    return next((c.get("value") for c in (body.get("conditions") or [None, []])[1] if c.get("name") == name), None)


def catalog_search(st, rq):  # GlobalSearchCatalogRequest -> LearningBean {totalResult, hasMoreResults, count, results}
    st.session(rq.headers)
    text = (_condition(rq.json(), "name_sort") or "").lower()
    found = [{"id": c["id"], "name": c["title"], "resource_type": "LEARNINGEVENT", "delivery_id": None}
             for c in sorted(st.seed["catalog"]["courses"], key=lambda c: c["title"].lower()) if text in c["title"].lower()]
    page, more, _ = _page(found, rq.query("count"), rq.query("startPage"))
    return {"totalResult": len(found), "hasMoreResults": more, "count": len(page), "results": page}


ROUTES = [
    ("POST", r"/common/globalsearch/catalog", catalog_search),
]
