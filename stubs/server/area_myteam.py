"""Stand-in endpoints of My team's Assign learning (myteam.bramelia, app.bramelia.network), part of the stand-in
server (server.py loads this module): a manager's search of the catalog for learning to assign (the seed's catalog
courses, by a part of their title, in the order of their titles), and the assignment of the learning picked to the
team members picked (kept in assignedLearning; a person outside the manager's team or a learning not in the catalog
is refused by name in the answer's errors).
"""
from server import _name, _page, compact, condition


def catalog_search(st, rq):  # GlobalSearchCatalogRequest -> LearningBean {totalResult, hasMoreResults, count, results}
    st.session(rq.headers)
    text = (condition(rq.json(), "name_sort") or "").lower()
    found = [{"id": c["id"], "name": c["title"], "resource_type": "LEARNINGEVENT", "delivery_id": None}
             for c in sorted(st.seed["catalog"]["courses"], key=lambda c: c["title"].lower()) if text in c["title"].lower()]
    page, more, _ = _page(found, rq.query("count"), rq.query("startPage"))
    return {"totalResult": len(found), "hasMoreResults": more, "count": len(page), "results": page}


def assign(st, rq):  # HeldLearningEventRequest: ["list", [LearningRequirement {source, required, assignee, learningEvent, targetDate}]]
    me = st.session(rq.headers)[1]["user"]
    titles = {c["id"]: c["title"] for c in st.seed["catalog"]["courses"]}
    errors, done = [], []
    for r in (rq.json() or [None, []])[1]:
        pid, event = r["assignee"]["id"], r["learningEvent"]
        if pid not in me.get("team", []) + me.get("alternateTeam", []):
            why = "Only your team members can be assigned learning."
        elif event["id"] not in titles:
            why = "This learning is no longer in the catalog."
        else:
            st.seed.setdefault("assignedLearning", []).append({"by": me["id"], "to": pid, "learning": event["id"],
                                                               "required": bool(r.get("required")), "due": (r.get("targetDate") or {}).get("time")})
            print("stand-in: %s assigned %s to %s" % (me["id"], event["id"], _name(st, pid)), flush=True)
            done.append({"learningEvent": {"@type": event.get("@type"), "id": event["id"], "displayName": titles[event["id"]]},
                         "targetDate": None, "totalAssign": 1})
            continue
        errors.append({"assigneeId": pid, "learningEventId": event["id"], "errWarnObj": {"displayName": why}})
    return compact({"errors": ["list", errors], "successDetail": ["list", done]})  # the app drops `"list",` as text


ROUTES = [
    ("POST", r"/common/globalsearch/catalog", catalog_search),
    ("POST", r"/learning/heldlearningevent", assign),
]
