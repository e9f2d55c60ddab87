"""Stand-in endpoints of the checklists (stubs/server, not the real server): a held checklist's detail,
completing and rating its items, comments, files attached to an item, evaluation requests and the final submit, from the seed's
`checklists`, and the evaluator dashboard over them (each held checklist stands for its checklist, `checklist` naming a shared
one). The learner sees their checklist; its evaluators may change it while it waits for evaluation."""
import json
import time
from email.parser import BytesParser

from server import _dated, _name, _page, condition, error

PENDING = ("NOT_EVALUATED", "INPROGRESS")


def _held(st, rq, cid, change=False):
    """The checklist and whether the session user evaluates it; a change needs an evaluator and an open checklist."""
    _, s = st.session(rq.headers)
    me = s["user"]["id"]
    c = next((c for c in st.seed.get("checklists", []) if c["id"] == cid), None)
    if c is None:
        raise error(404, "Checklist not found.")
    evaluator = me in c["evaluators"]
    if not evaluator and me != c["learner"]:
        raise error(403, "You cannot see this checklist.")
    if change and (not evaluator or c["status"] not in PENDING):
        raise error(403, "You cannot change this checklist.")
    return c, evaluator


def _item(c, iid):
    for sec in c["sections"]:
        for i in sec["items"]:
            if i["id"] == iid:
                return i
    raise error(404, "Item not found.")


def _comment(rq):  # the body ["list",["text"]]
    try:
        return json.loads(rq.body or b"[]")[1][0].strip()
    except (ValueError, IndexError, TypeError):
        raise error(400, "The comment is missing.")


def _comments(lst):
    return [{"id": c["id"], "comment": c["comment"], "createdOn": _dated(c["on"])["DateWithLocale"]} for c in lst]


def _now():
    return time.strftime("%Y-%m-%dT%H:%M", time.gmtime())


def detail(st, rq, cid):  # checklist.ChecklistDetailRepository.fetchTransferDetail -> ChecklistDetailBean
    c, evaluator = _held(st, rq, cid)
    open_ = c["status"] in PENDING
    levels = [{"id": l["id"], "name": l["name"], "value": l["value"], "integerValue": l["value"]} for l in c.get("ratingLevels", [])]
    actions = []
    if evaluator and open_:
        actions += ["HELDCHECKLIST_SUBMIT"] + (["HELDCHECKLIST_ADD_COMMENT"] if c.get("allowOverallComment") else [])
    if not evaluator and open_:
        actions.append("HELDCHECKLIST_REREQUESTEVALUATION" if c.get("requested") else "HELDCHECKLIST_REQUESTEVALUATION")
    done = sum(i["status"] == "SUCCESSFUL" for s in c["sections"] for i in s["items"])
    total = sum(len(s["items"]) for s in c["sections"]) or 1

    def item(i):
        rated = next((l for l in levels if l["id"] == i.get("ratedLevel")), None)
        return {"id": i["id"], "taskName": i["name"], "taskDescription": i.get("description"), "status": i["status"],
                "ratedLevel": rated, "comments": _comments(i.get("comments", [])), "attachments": i.get("attachments", []),
                "taskEvaluators": [{"id": e, "fullName": _name(st, e)} for e in c["evaluators"]],
                "actions": (["HELDCHECKLIST_ITEM_RATE"] if levels else []) + ["HELDCHECKLIST_ITEM_ADD_COMMENT"]
                + (["HELDCHECKLIST_ITEM_ADD_ATTACHMENT"] if c.get("allowItemAttachments") else []) if evaluator and open_ else [],
                "forceEvaluationItemComment": i.get("forceComment", False), "allowEvaluationItemAttachments": c.get("allowItemAttachments", False),
                "allowOverallItemComment": True}
    return {"id": c["id"], "checklistName": c["name"], "description": c.get("description"), "instructions": None,
            "rating": {"ratingLevels": levels} if levels else None, "checklistType": "OBSERVATIONAL", "drivenType": c["drivenType"],
            "forceEvaluationOverallComment": c.get("forceOverallComment", False), "forceRating": c.get("forceRating", False),
            "completeBeforeSubmit": c.get("completeBeforeSubmit", False), "allowEvaluationAttachments": False,
            "allowOverallComment": c.get("allowOverallComment", False),
            "learner": {"personId": c["learner"], "fullName": _name(st, c["learner"])}, "status": c["status"],
            "dueDate": _dated(c["dueDate"])["DateWithLocale"] if c.get("dueDate") else None, "completedOn": None,
            "lockedBy": None, "locked": False, "actions": actions, "percentComplete": [round(100.0 * done / total, 2)],
            "comments": _comments(c.get("comments", [])), "evaluators": [{"id": e, "fullName": _name(st, e)} for e in c["evaluators"]],
            "sectionDetails": [{"id": s["id"], "name": s["name"], "itemDetails": [item(i) for i in s["items"]]} for s in c["sections"]],
            "adminAttachments": [], "evaluationAttachments": [], "imageURL": None, "assignedByDetails": []}


def complete_item(st, rq, cid, iid, status):  # checklist.CompleteItem: 300 completes an item, 100 reopens it
    c, _ = _held(st, rq, cid, change=True)
    if status not in ("100", "300"):
        raise error(400, "Unknown item status.")
    _item(c, iid)["status"] = "SUCCESSFUL" if status == "300" else "NOT_EVALUATED"
    evaluated = any(i["status"] != "NOT_EVALUATED" or i.get("ratedLevel") for s in c["sections"] for i in s["items"])
    c["status"] = "INPROGRESS" if evaluated else "NOT_EVALUATED"
    return {}


def rate_item(st, rq, cid, iid, rid):  # checklist.HeldChecklistRateRepository
    c, _ = _held(st, rq, cid, change=True)
    if rid not in [l["id"] for l in c.get("ratingLevels", [])]:
        raise error(400, "Unknown rating.")
    _item(c, iid)["ratedLevel"] = rid
    c["status"] = "INPROGRESS"
    return {}


def comment(st, rq, cid, iid=None):  # checklist.HeldChecklistCommentRepository / checklist.PostComment (an item's)
    c, evaluator = _held(st, rq, cid)
    if not evaluator or (iid is None and not c.get("allowOverallComment")):
        raise error(403, "You cannot comment on this checklist.")
    text = _comment(rq)
    if not text:
        raise error(400, "The comment is missing.")
    target = _item(c, iid) if iid else c
    target.setdefault("comments", []).append({"id": "chcmt%015d" % int(time.time() * 1000 % 10 ** 15), "comment": text, "on": _now()})
    return {}


def attach(st, rq, iid):  # checklist.BulkAttachmentUpload: the file as the one part of a multipart POST, filed on the item
    c = next((c for c in st.seed.get("checklists", []) for s in c["sections"] for i in s["items"] if i["id"] == iid), None)
    if c is None and iid.startswith("trscr"):  # a course added to the transcript takes its files on this route too
        from area_transcript import attach as to_transcript
        return to_transcript(st, rq, iid)
    if c is None:
        raise error(404, "Item not found.")
    c, _ = _held(st, rq, c["id"], change=True)
    if not c.get("allowItemAttachments"):
        raise error(403, "This checklist takes no attachments.")
    form = BytesParser().parsebytes(b"Content-Type: " + rq.headers.get("Content-Type", "").encode() + b"\r\n\r\n" + rq.body)
    parts = form.get_payload() if form.is_multipart() else []
    name = parts[0].get_filename() if parts else None
    if not name or not parts[0].get_payload(decode=True):
        raise error(400, "No file was sent.")
    aid = "attch%015d" % int(time.time() * 1000 % 10 ** 15)
    _item(c, iid).setdefault("attachments", []).append({"id": aid, "name": name, "extension": name.rsplit(".", 1)[-1] if "." in name else None,
                                                         "uRL": None, "resourceStream": {"name": name, "contentType": parts[0].get_content_type()}})
    return {"id": aid}


def notify(st, rq, cid, status):  # checklist.NotifyEvaluators / NotifyItemEvaluators: the learner asks for evaluation
    c, evaluator = _held(st, rq, cid)
    if evaluator or c["status"] not in PENDING:
        raise error(403, "Only the learner of an open checklist asks for evaluation.")
    c["requested"] = c.get("requested", 0) + 1
    return {}


def submit(st, rq, cid, status):  # checklist.MarkCompleteRepository: 400 successful, 300 unsuccessful
    c, _ = _held(st, rq, cid, change=True)
    if status not in ("300", "400"):
        raise error(400, "Unknown checklist status.")
    items = [i for s in c["sections"] for i in s["items"]]
    if c.get("completeBeforeSubmit") and any(i["status"] != "SUCCESSFUL" for i in items):
        raise error(400, "Complete every item before you submit.")
    c["status"] = "SUCCESSFUL" if status == "400" else "UNSUCCESSFUL"
    return {}


def _code(c):  # a held checklist's status as the dashboard's code: 100 not started, 200 in progress, 300 overdue, 400 done
    if c["status"] not in PENDING:
        return 400
    if c.get("dueDate") and c["dueDate"] < _now():
        return 300
    return 100 if c["status"] == "NOT_EVALUATED" and not c.get("requested") else 200


def _evaluated(st, rq, body):
    """The session user's held checklists that the search's conditions keep (drivenType, checklistId, name, status)."""
    _, s = st.session(rq.headers)
    me = s["user"]["id"]
    driven, cid, name = condition(body, "drivenType"), condition(body, "checklistId"), (condition(body, "checklistName") or "").lower()
    learner = condition(body, "learnerId")
    codes = condition(body, "status")
    codes = {int(v[1]) for v in codes[1]} if codes else None
    return [c for c in st.seed.get("checklists", []) if me in c["evaluators"]
            and (driven is None or c["drivenType"] == driven) and (cid is None or c.get("checklist", c["id"]) == cid)
            and name in c["name"].lower() and learner in (None, c["learner"]) and (codes is None or _code(c) in codes)]


def dashboard(st, rq):  # app.checklist.api.FendaRioApiService: checklistDetails (the checklists) or learnerChecklistDetails (a checklist's learners)
    body = json.loads(rq.body or b"{}")
    held = _evaluated(st, rq, body)
    if rq.query("searchContext") == "learnerChecklistDetails":
        rows = [{"id": c["id"], "checklistName": c["name"], "imageUrl": None,
                 "dueDate": _dated(c["dueDate"])["DateWithLocale"] if c.get("dueDate") else None,
                 "learnerChecklistDetails": {"heldChecklistId": c["id"], "learnerId": c["learner"], "learnerName": _name(st, c["learner"]),
                                             "status": _code(c), "dueDate": _dated(c["dueDate"])["DateWithLocale"] if c.get("dueDate") else None,
                                             "completedOn": None, "isLocked": False, "organization": None, "pictureURL": None,
                                             "source": None, "location": None, "canEvaluate": True}} for c in held]
    else:
        rows = {}
        for c in held:
            r = rows.setdefault(c.get("checklist", c["id"]), {"id": c.get("checklist", c["id"]), "checklistName": c["name"], "imageUrl": None,
                                                              "dueDate": _dated(c["dueDate"])["DateWithLocale"] if c.get("dueDate") else None,
                                                              "learnerCount": 0, "locationCount": 0, "canAssignChecklist": True})
            r["learnerCount"] += 1
        rows = list(rows.values())
    items, more, _ = _page(rows, rq.query("count"), rq.query("startPage"))
    return {"totalResults": len(rows), "hasMoreResults": more, "results": items}


def dashboard_filters(st, rq):  # app.checklist2.ChecklistFilterApi / FendaRioApiService.fetchChecklistFilters: a filter's options
    body = json.loads(rq.body or b"{}")
    kind = condition(body, "filterType")
    body["conditions"][1] = [x for x in body["conditions"][1] if x.get("name") != "status"]
    held = _evaluated(st, rq, body)
    if kind == "status":
        opts = sorted({str(_code(c)) for c in held})
        opts = [{"key": k, "value": k} for k in opts]
    elif kind == "learner":
        opts = [{"key": e, "value": _name(st, e)} for e in sorted({c["learner"] for c in held})]
    else:
        opts = []
    items, more, _ = _page(opts, rq.query("count"), rq.query("startPage"))
    return {"totalResults": len(opts), "hasMoreResults": more, "results": items}


def _template(st, rq, cid):  # a checklist the session user evaluates, by its dashboard id
    c = next((c for c in _evaluated(st, rq, {}) if c.get("checklist", c["id"]) == cid), None)
    if c is None:
        raise error(404, "Checklist not found.")
    return c


def people(st, rq):  # app.checklist.assign.AssignChecklistApi.fetchPersonList: people found by name, and who holds the checklist
    c = _template(st, rq, rq.query("checklistId"))
    text = (condition(json.loads(rq.body or b"{}"), "name_sort") or "").lower()
    held = {h["learner"] for h in st.seed.get("checklists", []) if h.get("checklist", h["id"]) == c.get("checklist", c["id"])}
    found = [{"id": u["id"], "name": _name(st, u["id"]), "organization": u.get("org"), "location": None, "job": u.get("jobTitle"),
              "hasAlreadyAssignedChecklist": u["id"] in held, "pictureURL": None}
             for u in st.seed["users"] if text in _name(st, u["id"]).lower()]
    items, more, _ = _page(found, rq.query("count"), rq.query("startPage"))
    return {"hasMoreResults": more, "results": items}


def assign(st, rq):  # app.checklist.assign.AssignChecklistApi.assignChecklist: a held copy of the checklist for each learner
    body = json.loads(rq.body or b"{}")
    c = _template(st, rq, (body.get("checklist") or {}).get("id"))
    learners = [p["id"] for p in (body.get("learners") or [None, []])[1] if p.get("id") in st.by_id]
    if not learners:
        raise error(400, "Choose the learners first.")
    holders = {h["learner"] for h in st.seed["checklists"] if h.get("checklist", h["id"]) == c.get("checklist", c["id"])}
    if holders & set(learners):
        raise error(400, "%s already has this checklist." % ", ".join(_name(st, p) for p in learners if p in holders))
    with st.lock:
        for who in learners:
            held = json.loads(json.dumps(c))
            held.update(id="hdchk%015d" % (len(st.seed["checklists"]) + 8000), checklist=c.get("checklist", c["id"]), learner=who,
                        status="NOT_EVALUATED", requested=False, comments=[])
            for sec in held["sections"]:
                for i in sec["items"]:
                    i.update(status="NOT_EVALUATED", comments=[], attachments=[])
                    i.pop("ratedLevel", None)
            st.seed["checklists"].append(held)
    print("stand-in: checklist %s assigned to %s" % (c.get("checklist", c["id"]), ", ".join(learners)), flush=True)
    return "true"


ROUTES = [
    ("POST", r"/common/evaluatorDashboard/people", people),
    ("POST", r"/common/heldchecklist/assign", assign),
    ("POST", r"/common/evaluatorDashboard/dashboardChecklists/search", dashboard),
    ("POST", r"/common/evaluatorDashboard/dashboardChecklistsFilters/search", dashboard_filters),
    ("GET", r"/common/heldchecklist/transferdetail/([^/]+)", detail),
    ("PUT", r"/common/heldchecklist/rate/([^/]+)/([^/]+)/([^/]+)", rate_item),
    ("PUT", r"/common/heldchecklist/([^/]+)/([^/]+)/(\d+)/complete", complete_item),
    ("GET", r"/common/heldchecklist/([^/]+)/(\d+)/complete", submit),
    ("GET", r"/common/heldchecklist/([^/]+)/([^/]+)/notifyEvalutors", notify),
    ("POST", r"/common/heldchecklist/([^/]+)/comment", comment),
    ("POST", r"/common/heldchecklist/([^/]+)/([^/]+)/comment", comment),
    ("POST", r"/platform/attachments/attachment/bulk/([^/]+)", attach),
]
