"""Stand-in endpoints of the learning task detail (part of the plain stand-in server in server.py, not the real
backend): a task's detail, the learner's actions on its registered module, and the module's comments, from the
seed's `learningTasks` (one entry per registered task module: `regModId`, the task's `id`, its learner). The inbox
opens a task by an item whose id is the registered module's id (objectType REGISTRATIONMODULE in seed `inbox`).
A task's `evaluators` (people's ids) are those the learner may ask; a request stores the evaluator and its time
(`requests`) and marks the task pending, and a comment posted with it joins the task's `comments`, with the file
sent beside it (its name and size)."""
import time
from email.parser import BytesParser

from area_uploads import _files
from server import Fail, error


def _task(st, rq, key):  # the user's own task, by the task's id or its registered module's id
    _, s = st.session(rq.headers)
    found = [t for t in st.seed.get("learningTasks", []) if key in (t["id"], t["regModId"])]
    if not found:
        raise error(404, "No such task.")
    if found[0]["learner"] != s["user"]["id"]:
        raise error(403, "This task is not yours.")
    return found[0]


def detail(st, rq, tid):  # app.learning.TaskDetailRepository -> TaskDetailParser (TaskDetailBean)
    t = _task(st, rq, tid)
    return {k: t.get(k) for k in ("id", "name", "taskNo", "taskType", "taskShortDescription", "description",
                                  "objectives", "taskReferences", "imageUrl", "launchURL")} | {
        "isURL": bool(t.get("launchURL")), "mEnfEvalAttach": t.get("mEnfEvalAttach", False)}


def actions(st, rq, rid):  # app.learning.TaskActionsRepository -> TaskActionsParser (first TaskActionsBean)
    t = _task(st, rq, rid)
    return [{"regModId": t["regModId"], "regId": t.get("regId"), "assignmentId": t["id"], "title": t["name"],
             "status": t.get("status"), "compStatusDesc": t.get("status"), "learner": {"employeeID": t["learner"]},
             "actions": t.get("actions", [])}]


def comments(st, rq, rid):  # app.learning.CommentsRepository -> CommentsParser (a list of TaskCommentsBean)
    return _task(st, rq, rid).get("comments", [])  # a plain array: the parser's "[[" flattening needs none


def _now():  # the date object SabaDateMoshi reads
    return {"date": int(time.time() * 1000), "locale": time.strftime("%m/%d/%Y"), "dateInUserTimeZone": time.strftime("%m/%d/%Y")}


def evaluators(st, rq, rid):  # app.learning.TaskEvaluatorRepository -> TaskEvaluatorParser (TaskEvaluatorBean list)
    t = _task(st, rq, rid)
    out = []
    for e in t.get("evaluators", []):
        p = st.by_id[e]
        out.append({"id": e, "evaluatorId": e, "fullName": p["firstName"] + " " + p["lastName"], "userName": p["username"],
                    "email": p.get("email"), "roles": [p.get("jobTitle") or "Evaluator"],
                    "requestedOn": t.get("requests", {}).get(e)})
    return out  # a plain array: the parser's "[[" flattening needs none


def action(st, rq, rid):  # app.learning.AssignmentActionRepository: PUT RegistrationModuleActionInfo, ?action=markComplete
    if rq.query("action") == "signoff":  # a launched content's sign-off: {} once signed off, else {"errorMessage"}
        from area_learning_detail import sign_off
        return sign_off(st, rq, rid)
    t = _task(st, rq, rid)
    if rq.query("action") != "markComplete":
        raise Fail(400, {"SabaRuntimeException": {"errorMessage": "A learner can only request an evaluation."}})
    chosen = (rq.json().get("evaluatorIds") or ["list", []])[1]
    if not chosen or any(e not in t.get("evaluators", []) for e in chosen):
        raise Fail(400, {"SabaRuntimeException": {"errorMessage": "Choose one of the task's evaluators."}})
    for e in chosen:
        t.setdefault("requests", {})[e] = _now()
    t["status"] = "Pending evaluation"
    return {}


def comment(st, rq, rid):  # attachments2.LearningCommentAttachmentUploader: multipart, field "comments" (+ a file)
    t = _task(st, rq, rid)
    form = BytesParser().parsebytes(b"Content-Type: " + rq.headers.get("Content-Type", "").encode() + b"\r\n\r\n" + rq.body)
    fields = {p.get_param("name", header="content-disposition"): p for p in (form.get_payload() if form.is_multipart() else [])}
    text = (fields["comments"].get_payload(decode=True) or b"").decode("utf-8").strip() if "comments" in fields else ""
    if not text:
        raise error(400, "A comment is required.")
    _, s = st.session(rq.headers)
    u = s["user"]
    files = _files(rq.body)  # the file part read raw (its type says multipart/form-data, which the parser above would unpack)
    t.setdefault("comments", []).insert(0, {"id": "cmmnt%015d" % (len(t["comments"]) + 1), "comment": text, "createdOn": _now(),
                                            "owner": {"id": u["id"], "name": u["firstName"] + " " + u["lastName"], "type": "PERSON"},
                                            "attachments": [{"name": n, "size": len(d)} for n, d in files]})
    for n, d in files:
        print("stand-in: attachment %s (%d bytes) posted with the comment on %s" % (n, len(d), rid), flush=True)
    return {}


ROUTES = [
    ("GET", r"/learning/task/([^/]*)", detail),
    ("GET", r"/learning/enrollments/assignments/([^/]+)", actions),
    ("GET", r"/learning/enrollments/getComments/([^/]+)", comments),
    ("GET", r"/learning/enrollments/assignments/([^/]+)/evaluators", evaluators),
    ("PUT", r"/learning/enrollments/assignments/action/([^/]+)", action),
    ("POST", r"/learning/enrollments/commentAndAttachment/([^/]+)", comment),
]
