"""Stand-in endpoints of the goals jobs (com.garrinix.screens.goals, app.di.screens, app.goal.update), part of the
stand-in server (server.py loads this module). The goals are the seed users' dashboard goals (users[].dashboard.goals,
the rows the dashboard card shows); what a goal has beyond its row (category, description, progress history,
archived) is in the seed's goalDetails, the categories in goalCategories, the active year in goalActiveYear.
"""
import time

from server import error, Fail, _owner, _name

STATUSES = {"gstts000000000001000": "Active", "gstts000000000001001": "On hold", "gstts000000000001002": "Completed"}


def _find(st, rq, gid):
    """The goal row with that id among the goals of the session user or of their team, and its owner."""
    me = st.session(rq.headers)[1]["user"]
    for emp in [me["id"]] + me.get("team", []):
        for g in st.by_id[emp]["dashboard"]["goals"]:
            if g["itemId"] == gid:
                return g, st.by_id[emp]
    raise error(404, "Goal not found.")


def _extra(st, gid):
    return st.seed.setdefault("goalDetails", {}).setdefault(gid, {"progress": []})


def _day(d):
    return time.strptime(d, "%m/%d/%Y")


def goal_list(st, rq):  # GoalListRepository.searchGoals -> GoalListJsonParser {"SearchResponse":{"results":[_, [rows]]}}
    q = (rq.query("q") or "").strip("()")
    terms = dict(t.split("==", 1) for t in q.split(",") if "==" in t)
    _, who = _owner(st, rq, terms.get("holder_id", ""))
    rows = list(who["dashboard"]["goals"])
    if "status_id" in terms:
        rows = [g for g in rows if g["statusId"] == terms["status_id"]]
    if "category_id" in terms:
        rows = [g for g in rows if _extra(st, g["itemId"]).get("category") == terms["category_id"]]
    if terms.get("isArchived") == "true":
        rows = [g for g in rows if _extra(st, g["itemId"]).get("archived")]
    if terms.get("isActiveYear") == "true":
        year = st.seed["goalActiveYear"]
        rows = [g for g in rows if _day(g["startDate"]) <= _day(year["end"]) and _day(g["dueDate"]) >= _day(year["start"])]
    for param, desc in (("sort_asc", False), ("sort_desc", True)):
        by = rq.query(param)
        if by == "dueDate":
            rows.sort(key=lambda g: _day(g["dueDate"]), reverse=desc)
        elif by == "title":
            rows.sort(key=lambda g: g["itemName"].lower(), reverse=desc)
    start, count = max(int(rq.query("startIndex") or 1), 1) - 1, int(rq.query("count") or 10)
    return {"SearchResponse": {"results": ["list", rows[start:start + count]], "hasMoreResults": start + count < len(rows)}}


def categories(st, rq):  # GoalCategoryWeightRepository -> CollectionParser {"Collection":["list",[...]]}
    st.session(rq.headers)
    return {"Collection": ["list", st.seed["goalCategories"]]}


def active_year(st, rq):  # GoalActiveYearPolicyRequest {"Map":{"active_year_start":{year,monthValue,dayOfMonth},...}}
    st.session(rq.headers)

    def part(d):
        t = _day(d)
        return {"year": t.tm_year, "monthValue": t.tm_mon, "dayOfMonth": t.tm_mday}
    year = st.seed["goalActiveYear"]
    return {"Map": {"active_year_start": part(year["start"]), "active_year_end": part(year["end"])}}


def _attr(label, value, ref=None):
    return {"label": label, "value": value, "referenceId": ref}


def _progress_row(p):
    return {"id": p["id"], "attributeList": {"actor": _attr("Actor", p["actor"]), "percentCompleted": _attr("Progress", p["percent"]),
                                             "comment": _attr("Comment", p.get("comment")), "commentDate": _attr("Date", p["date"]),
                                             "commentTime": _attr("Time", p["time"]), "pictureURL": _attr("Picture", None)}}


def goal_detail(st, rq, gid):  # GoalDetailRequest -> app.goal.update.GoalDetailParser {"Map":{goalBasic, goalProgress, ...}}
    g, owner = _find(st, rq, gid)
    x = _extra(st, gid)
    cat = next((c["displayName"] for c in st.seed["goalCategories"] if c["id"] == x.get("category")), None)
    attrs = {"title": _attr("Title", g["itemName"]), "shortDescription": _attr("Description", x.get("description")),
             "dueDate": _attr("Due date", g["dueDate"]), "startDate": _attr("Start date", g["startDate"]),
             "goalStatus": _attr("Status", g["itemDisplayStatus"], g["statusId"]), "goalProgress": _attr("Progress", g["percentage"]),
             "assignedTo": _attr("Assigned to", _name(st, owner["id"])), "weight": _attr("Weight", g.get("weight", "NA")),
             "assignmentId": _attr("Assignment", gid), "archived": _attr("Archived", bool(x.get("archived")))}
    if cat:
        attrs["goalCategory"] = _attr("Category", cat, x["category"])
    actions = [{"actionKey": k, "enabled": True} for k in ("GOAL_MARKCOMPLETE", "GOAL_UNARCHIVED" if x.get("archived") else "GOAL_ARCHIVED")]
    n = int(rq.query("progressCount") or 10)
    return {"Map": {"goalBasic": {"id": gid, "attributeList": attrs, "actions": ["list", actions]},
                    "goalProgress": ["list", [_progress_row(p) for p in x["progress"][:n]]], "goalStructure": None, "goalAssociation": None}}


def progress_next(st, rq, pid, size):  # GoalProgressNextRequest: the progress entries after the one with that id
    _, s = st.session(rq.headers)
    for gid, x in st.seed.get("goalDetails", {}).items():
        ids = [p["id"] for p in x["progress"]]
        if pid in ids:
            _find(st, rq, gid)
            rest = x["progress"][ids.index(pid) + 1:][:int(size)]
            return {"List": ["list", [_progress_row(p) for p in rest]]}
    raise error(404, "Progress entry not found.")


def progress(st, rq, gid):  # GoalUpdateRequest (track_progress POST, status changes PUT): {"goalStatus":{"id"}, "percentageCompleted", "comment"}
    _, s = st.session(rq.headers)
    g, _ = _find(st, rq, gid)
    body = rq.json()
    status = (body.get("goalStatus") or {}).get("id") or g["statusId"]
    status = next((k for k, v in STATUSES.items() if status in (k, v)), None) or \
        next((x["statusId"] for x in _all(st) if x["itemDisplayStatus"] == status), None)
    if status is None:
        raise error(400, "Unknown goal status.")
    percent = body.get("percentageCompleted")
    if rq.command == "PUT" and body.get("overwritePercentage") is not None:
        percent = 100 if body.get("overwritePercentage") else g["percentage"]
    if percent is not None and not 0 <= int(percent) <= 100:
        raise Fail(400, {"SabaException": {"errorMessage": "Progress must be between 0 and 100."}})
    if status != g["statusId"]:
        g["statusId"], g["itemDisplayStatus"] = status, STATUSES[status]
    if percent is not None:
        g["percentage"] = int(percent)
    x = _extra(st, gid)
    now = time.gmtime()
    x["progress"].insert(0, {"id": "gprog%015d" % (sum(len(d["progress"]) for d in st.seed["goalDetails"].values()) + 1),
                             "actor": _name(st, s["user"]["id"]), "percent": g["percentage"], "comment": body.get("comment"),
                             "date": time.strftime("%m/%d/%Y", now), "time": time.strftime("%I:%M %p", now)})
    return {"id": gid}


def _all(st):
    return [g for u in st.seed["users"] for g in u["dashboard"]["goals"]]


def goal(st, rq, gid):  # GoalUpdateRequest: archive / unarchive (PUT, partial update) and delete (DELETE)
    g, owner = _find(st, rq, gid)
    if rq.command == "DELETE":
        owner["dashboard"]["goals"].remove(g)
        st.seed.get("goalDetails", {}).pop(gid, None)
    else:
        _extra(st, gid)["archived"] = bool(((rq.json().get("goalAssignmentDetail") or {}).get("archived")))
    return {"id": gid}


def config_policies(st, rq, domain):  # GoalConfigPoliciesRepository -> GoalConfigParser: who may see a new goal, and whether it has a description
    st.session(rq.headers)
    c = st.seed["goalConfig"]
    return {"GoalConfigurationPolicyDTO": {"description": c["description"], "defaultVisibilitySeq": c["defaultVisibilitySeq"],
                                           "goalVisibilityPoliciesList": ["list", c["visibility"]]}}


def definition_meta(st, rq):  # GoalDefinitionRepository.meta -> CustomValueParser: the goal's custom fields
    st.session(rq.headers)
    fields = st.seed["goalConfig"]["customFields"]
    return {"attributes": fields, "sampleData": {"customValues": {f["name"]: None for f in fields}}}


def _iso(d):  # "yyyy-MM-dd" as the goal rows' MM/DD/YYYY
    return time.strftime("%m/%d/%Y", time.strptime(d, "%Y-%m-%d"))


def create(st, rq):  # GoalsRepository.fetchGoals (POST performance/goals, CreateGoalViewModel.buildGoalDefinitionJson) -> GoalReferenceParser
    _, s = st.session(rq.headers)
    body = rq.json()
    a, d = body.get("goalAssignmentDetail") or {}, body.get("goalDefinitionDetail") or {}
    emp = (a.get("assignee") or {}).get("id")
    _, who = _owner(st, rq, emp)
    name = (d.get("title") or "").strip() or (d.get("description") or "").strip()  # a goal without a title is named by its description
    if not name:
        raise Fail(400, {"SabaException": {"errorMessage": "A goal needs a description."}})
    start, due = _iso(a["startDate"]["date"]), _iso(a["dueDate"]["date"])
    if _day(due) < _day(start):
        raise Fail(400, {"SabaException": {"errorMessage": "The due date must be after the start date."}})
    n = len(_all(st)) + len(st.seed.get("goalDetails", {})) + 1
    gid, did = "goal%016d" % (9000 + n), "gldef%015d" % (9000 + n)
    status = a["goalAssignmentStatus"]["id"]
    who["dashboard"]["goals"].append({"itemId": gid, "itemName": name, "startDate": start, "dueDate": due, "assigneeId": emp,
                                      "itemDisplayStatus": STATUSES[status], "weight": d.get("weight") or "NA", "overdue": False,
                                      "percentage": 0, "statusId": status})
    custom = {v["name"]: v.get("value") for v in ((d.get("definitionCustomValues") or [None, []])[1])}
    if custom:
        print("stand-in: goal %s custom values: %s" % (name, ", ".join("%s=%s" % kv for kv in sorted(custom.items()))), flush=True)
    st.seed.setdefault("goalDetails", {})[gid] = {"category": (d.get("goalCategory") or {}).get("id"), "description": d.get("description"),
                                                  "visibility": d.get("goalVisibility"), "definition": did, "custom": custom, "progress": []}
    return {"GoalReferenceWrapper": {"goalDefinition": {"id": did}, "goalAssignment": {"id": gid}}}


def _field(label, value, required=False, kind="kString", options=None):
    return {"type": kind, "ptype": "Text", "value": value, "label": label, "display": True, "options": options, "lov": options is not None,
            "required": required, "disabled": False, "size": None, "minimum": None, "maximum": None, "lovEditable": False, "referenceId": None}


def object_detail(st, rq):  # app.goals.GoalRepository.getGoalObjectDetails / getGoalByCategoryId -> GoalResponse: the fields of a new goal
    st.session(rq.headers)
    cats = [{"id": c["id"], "value": c["displayName"], "addAttribute": None, "disabled": False} for c in st.seed["goalCategories"]]
    cat = rq.query("goalCategoryId") or cats[0]["id"]
    viz = [{"id": v["gVizId"], "value": v["gVizName"], "addAttribute": None, "disabled": False} for v in st.seed["goalConfig"]["visibility"]]
    year = st.seed["goalActiveYear"]
    attrs = {"title": _field("Title", None), "description": _field("Description", None, True),
             "startDate": _field("Start date", time.strftime("%m/%d/%Y"), True, "kDate"), "dueDate": _field("Due date", year["end"], True, "kDate"),
             "goalCategory": _field("Category", cat, True, options=cats), "visibility": _field("Visible to", viz[0]["id"], True, options=viz),
             "excludeFromReviews": _field("Exclude from reviews", False, kind="kBoolean")}
    return {"Map": {"updateMetadata": None, "goalBasic": {"attributeList": attrs, "actions": []}}}


ROUTES = [
    ("GET", r"/performance/goals/goallist/search", goal_list),
    ("GET", r"/performance/goals/([^/]+)/getGoalConfigPolicies", config_policies),
    ("GET", r"/component/goal-definition/meta", definition_meta),
    ("POST", r"/performance/goals", create),
    ("GET", r"/performance/goals/goalObjectDetail", object_detail),
    ("GET", r"/performance/goals/category/weight", categories),
    ("GET", r"/performance/goals/goalActiveYearPolicy", active_year),
    ("GET", r"/performance/goals/goalDetail/([^/]+)", goal_detail),
    ("GET", r"/performance/goals/progressDetail/([^/]+)/next/(\d+)", progress_next),
    ("POST", r"/performance/goals/([^/]+)/progress", progress),
    ("PUT", r"/performance/goals/([^/]+)/progress", progress),
    ("PUT", r"/performance/goals/([^/]+)", goal),
    ("DELETE", r"/performance/goals/([^/]+)", goal),
]
