"""Stand-in endpoints of the checklists (stubs/server, not the real server): a held checklist's detail,
completing and rating its items, comments, files attached to an item, evaluation requests and the final submit, from the seed's
`checklists`. The learner sees their checklist; its evaluators may change it while it waits for evaluation."""
import json
import time
from email.parser import BytesParser

from server import _dated, _name, error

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


ROUTES = [
    ("GET", r"/common/heldchecklist/transferdetail/([^/]+)", detail),
    ("PUT", r"/common/heldchecklist/rate/([^/]+)/([^/]+)/([^/]+)", rate_item),
    ("PUT", r"/common/heldchecklist/([^/]+)/([^/]+)/(\d+)/complete", complete_item),
    ("GET", r"/common/heldchecklist/([^/]+)/(\d+)/complete", submit),
    ("GET", r"/common/heldchecklist/([^/]+)/([^/]+)/notifyEvalutors", notify),
    ("POST", r"/common/heldchecklist/([^/]+)/comment", comment),
    ("POST", r"/common/heldchecklist/([^/]+)/([^/]+)/comment", comment),
    ("POST", r"/platform/attachments/attachment/bulk/([^/]+)", attach),
]
