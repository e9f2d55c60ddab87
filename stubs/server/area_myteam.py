"""Stand-in endpoints of My team's Assign learning (myteam.bramelia, app.bramelia.network), part of the stand-in
server (server.py loads this module): a manager's search of the catalog for learning to assign (the seed's catalog
courses, by a part of their title, in the order of their titles), and the assignment of the learning picked to the
team members picked (kept in assignedLearning; a person outside the manager's team or a learning not in the catalog
is refused by name in the answer's errors). Also the talent benchmark (com.garrinix.screens.benchmark): the years
it covers and the benchmarks (seed `benchmarks`), and a benchmark's report for the year of the period asked, with the
site's, the industry's and all companies' value of each of its metrics that the seed holds for that year.
"""
import json

from server import Raw, _name, _page, compact, condition, error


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


MONTHS = ["Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"]
COLUMNS = [("tenant", "Your company"), ("vertical", "Industry"), ("all", "All companies")]


def benchmarks_enabled(st, rq):  # BenchmarksEnabledRequest -> BooleanSettingHandler: "true" or "false" as text
    st.session(rq.headers)
    on = bool(st.seed["common"].get("benchmark")) and bool(st.seed["common"]["services"].get("Benchmarks"))
    return Raw(json.dumps(on).encode(), "text/plain")


def benchmarks(st, rq):  # BenchmarksRequest -> BenchmarkHandler: runinfo (years with quarters, months), benchmarkList
    st.session(rq.headers)
    b = st.seed.get("benchmarks", {})
    years = [{"year": y, "duration": "%s-01-01/%s-12-31" % (y, y),
              "quarters": ["list", [{"displayName": "Q%d" % q} for q in range(1, 5)]],
              "months": ["list", [{"displayName": m} for m in MONTHS]]} for y in b.get("years", [])]
    found = [{"id": x["id"], "name": x["name"], "description": x["description"], "categoryDisplayName": x["category"],
              "becnhmarkvisibility": "ALL"} for x in b.get("list", [])]
    return {"runinfo": ["list", years], "benchmarkList": ["list", found]}


def benchmark_report(st, rq, bid):  # BenchmarkRequest (DashboardDisplayOptions) -> InsightsReportParser
    st.session(rq.headers)
    x = next((x for x in st.seed.get("benchmarks", {}).get("list", []) if x["id"] == bid), None)
    if x is None:
        raise error(404, "No such benchmark.")
    body = rq.json()
    year = str((body.get("startDate") or {}).get("time", ""))[:4]
    scores = x.get("values", {}).get(year, {})
    metrics = [m for s in x["sections"] for m in s["metrics"]]

    def score(m):
        v = scores[m["id"]]
        return {"name": m["name"], "tenant": v["tenant"], "industry": v["industry"], "all": v["all"]}
    sections = [{"id": s["id"], "name": s["name"], "presentationType": "TABLE",
                 "values": {m["id"]: score(m) for m in s["metrics"] if m["id"] in scores},
                 "metrics": ["list", [{"id": m["id"], "name": m["name"], "dataType": m["dataType"], "presentationType": m["dataType"]}
                                      for m in s["metrics"] if m["id"] in scores]]} for s in x["sections"]]
    return {"id": x["id"], "name": x["name"], "description": x["description"],
            "intervals": ["list", [{"id": body.get("interval", "YEARLY").capitalize(), "displayName": year}]],
            "insights": ["list", [score(m) for m in metrics if m["id"] in scores]], "definedInsights": None,
            "columns": ["list", [{"id": k, "logoImageUrl": "", "title": t} for k, t in COLUMNS]],
            "sections": ["list", sections]}


ROUTES = [
    ("POST", r"/common/globalsearch/catalog", catalog_search),
    ("POST", r"/learning/heldlearningevent", assign),
    ("GET", r"/common/benchmarks/enabled", benchmarks_enabled),
    ("GET", r"/common/benchmarks", benchmarks),
    ("POST", r"/common/benchmarks/([^/]+)", benchmark_report),
]
