"""Stand-in endpoints of the learning task detail (part of the plain stand-in server in server.py, not the real
backend): a task's detail, the learner's actions on its registered module, and the module's comments, from the
seed's `learningTasks` (one entry per registered task module: `regModId`, the task's `id`, its learner). The inbox
opens a task by an item whose id is the registered module's id (objectType REGISTRATIONMODULE in seed `inbox`)."""
from server import error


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


ROUTES = [
    ("GET", r"/learning/task/([^/]*)", detail),
    ("GET", r"/learning/enrollments/assignments/([^/]+)", actions),
    ("GET", r"/learning/enrollments/getComments/([^/]+)", comments),
]
