"""Stand-in endpoints of the notes board (app.brilalor, app.activitystream.ui.CheckinAdapter), part of the
stand-in server (server.py loads this module). The site's silos are the seed's taskSilos (the first, of type 0, is
the archive); its notes are the seed's tasks (id -> {subject, note, silo, owner, coOwner, due, private, comments,
watchers, created}). A note shows on the board of its owner and of its co-owner, to them only; its owner may do
everything with it (edit it in its form too), its co-owner may move it, change its due date and comment on it. A note
with comments is not deleted (it is archived instead). A note's comments (seed taskComments: id -> [{author, content,
at}]) are read as the activity stream reads a resource's and posted as a discussion's; its attachments are the seed's
taskAttachments (id -> [{id, name, extension, contentType, by}]), one deleted by its id.
"""
import calendar
import itertools
import time

from server import Fail, _dated, _name, duration, error

_ids = itertools.count(1)


def _refuse(status, message):  # RemoveTaskRequest reads {"SabaDBException": {"errorMessage"}}
    return Fail(status, {"SabaDBException": {"errorMessage": message}, "errorMessage": message})


def _me(st, rq):
    return st.session(rq.headers)[1]["user"]["id"]


def _silos(st):
    return st.seed.setdefault("taskSilos", [])


def _silo(st, sid):
    return next((s for s in _silos(st) if s["id"] == sid), None)


def _day(d):  # "YYYY-MM-DD" -> the flat date LocalizedDate(JSONObject) reads
    return _dated(d + "T09:00")["DateWithLocale"]


def _task(st, rq, tid, owner_only=False):
    me, t = _me(st, rq), st.seed.setdefault("tasks", {}).get(tid)
    if t is None:
        raise _refuse(404, "This note no longer exists.")
    if me != t["owner"] and (owner_only or me != t.get("coOwner")):
        raise _refuse(403, "Only the note's owner may do that.")
    return me, t


def _entry(st, rq, me, tid, t):  # one note as CheckinListParser and TaskDetailHandler read it
    archived = t["silo"] == _silos(st)[0]["id"]
    actions = ["CAN_CHANGE_DUE_DATE", "CAN_MOVE_CHECKIN", "CAN_MODIFY_CHECKIN_COMMENTS"]
    if me == t["owner"]:
        actions += ["CAN_EDIT_CHECKIN", "CAN_DELETE_CHECKIN", "CAN_UNARCHIVE_CHECKIN" if archived else "CAN_ARCHIVE_CHECKIN"]
    actions.append("UNWATCH_CHECKIN" if me in t.get("watchers", []) else "WATCH_CHECKIN")
    people = [(t["owner"], "OWNER")] + ([(t["coOwner"], "CO_OWNER")] if t.get("coOwner") else [])
    created = _day(t["created"])
    return {"checkinAttachmentsCount": len(st.seed.get("taskAttachments", {}).get(tid, [])), "checkinCommentsCount": t.get("comments", 0),
            "brilalorTaskDetail": {"id": tid, "siloId": t["silo"], "siloName": _silo(st, t["silo"])["siloname"],
                                   "subject": t["subject"], "note": t.get("note"), "isPrivate": bool(t.get("private")),
                                   "ownerId": t["owner"], "ownerName": _name(st, t["owner"]), "createdId": t["owner"],
                                   "updatedBy": t["owner"], "timeStamp": str(created["date"]), "createdOn": created,
                                   "updatedOn": created, "dueDate": _day(t["due"]) if t.get("due") else None},
            "actions": ["list", [{"actionKey": a} for a in actions]],
            "brilalorUserDetail": ["list", [{"fullName": _name(st, u), "imageURL": "https://%s/stub-people/%s.png" % (rq.headers.get("Host", "localhost"), u), "taskId": tid, "userId": u,
                                             "userType": kind, "watchFlag": u in t.get("watchers", [])} for u, kind in people]]}


def silos(st, rq):  # BrilalorSilosRequest -> SiloListHandler: {"List": ["list", [{id, siloname, isenabled, type, seqnum}]]}
    st.session(rq.headers)
    return {"List": ["list", [s for s in _silos(st) if s.get("isenabled", True)]]}


def _conditions(criteria):  # a FindCriteria's conditions: {attributeName: value}
    found = {}
    for c in ((criteria.get("findCondition") or {}).get("conditionList") or [None, []])[1]:
        found[c.get("attributeName")] = c.get("value")
    return found


def search(st, rq):  # BrilalorSearchRequest (context my_checkins / archived) -> CheckinListParser: ["list", [...]]
    me, cond = _me(st, rq), _conditions(rq.json())
    archive, context = _silos(st)[0]["id"], rq.query("context")
    owner = cond.get("my_notes") or cond.get("shared_view")
    found = []
    for tid, t in sorted(st.seed.setdefault("tasks", {}).items(), key=lambda kv: kv[1]["subject"].lower()):
        people = (t["owner"], t.get("coOwner"))
        if me not in people or owner not in people or (context == "archived") != (t["silo"] == archive):
            continue
        if "shared_view" in cond and t["owner"] == owner:  # shared with the user by someone else
            continue
        if cond.get("subject") and cond["subject"].lower() not in t["subject"].lower():
            continue
        if cond.get("is_private") and bool(t.get("private")) != (cond["is_private"] == "0"):
            continue
        if cond.get("co_owner") and cond["co_owner"] not in people:
            continue
        found.append(_entry(st, rq, me, tid, t))
    return ["list", found]


def create(st, rq):  # TaskUpdateRequest POST RestBrilalorTaskDTO {brilalorTaskDetail: {ownerId, coOwnerId, subject, siloId, ...}}
    me, d = _me(st, rq), rq.json().get("brilalorTaskDetail") or {}
    if not (d.get("subject") or "").strip():
        raise error(400, "A note needs a subject.")
    if _silo(st, d.get("siloId")) is None:
        raise error(400, "No such silo.")
    tid = "brtsk%015d" % next(_ids)
    st.seed["tasks"][tid] = {"subject": d["subject"], "note": None, "silo": d["siloId"], "owner": me,
                             "coOwner": d.get("coOwnerId"), "due": None, "private": bool(d.get("isPrivate")),
                             "watchers": [me], "created": "2026-12-15"}
    return {"id": tid}


def update(st, rq):  # app.di.presenters.TaskUpdateRequest PUT RestBrilalorTaskDTO (the edit form): its owner's only
    d = rq.json().get("brilalorTaskDetail") or {}
    t = _task(st, rq, d.get("id"), owner_only=True)[1]
    if not (d.get("subject") or "").strip():
        raise _refuse(400, "A note needs a subject.")
    due = d.get("dueDate")
    t.update({"subject": d["subject"], "note": d.get("note") or None, "private": bool(d.get("isPrivate")),
              "coOwner": d.get("coOwnerId") or t.get("coOwner"), "due": due.get("time") if isinstance(due, dict) else None})
    if _silo(st, d.get("siloId")) is not None:
        t["silo"] = d["siloId"]
    return {"id": d["id"]}


def move(st, rq):  # MoveTaskRequest PUT {"checkinIds", "siloId"}
    body = rq.json()
    me, t = _task(st, rq, body.get("checkinIds"))
    silo = _silo(st, body.get("siloId"))
    if silo is None or not silo.get("isenabled", True):
        raise _refuse(400, "No such silo.")
    if silo is _silos(st)[0] and me != t["owner"]:
        raise _refuse(403, "Only the note's owner may archive it.")
    t["silo"] = silo["id"]
    return {"id": body["checkinIds"]}


def remove(st, rq, tid):  # RemoveTaskRequest DELETE; a refusal is read from SabaDBException.errorMessage
    t = _task(st, rq, tid, owner_only=True)[1]
    if t.get("comments"):
        raise _refuse(400, "A note with comments can't be deleted. Archive it instead.")
    del st.seed["tasks"][tid]
    return {"id": tid}


def due_date(st, rq, tid):  # ChangeDueDateRequest PUT {"@type": "java.util.Date", "time": "yyyy-MM-dd"}
    t = _task(st, rq, tid)[1]
    t["due"] = rq.json().get("time")
    return {"id": tid}


def watch(st, rq, tid, watcher):  # SetTaskWatchRequest PUT ?watchFlag=true|false
    t = _task(st, rq, tid)[1]
    watchers = [w for w in t.setdefault("watchers", []) if w != watcher]
    t["watchers"] = watchers + ([watcher] if rq.query("watchFlag") == "true" else [])
    return {"id": tid}


def detail(st, rq, tid):  # TaskDetailRequest -> TaskDetailHandler: {"RestBrilalorTaskDTO": {...}}, dueDate as DateWithLocale
    me, t = _task(st, rq, tid)
    dto = _entry(st, rq, me, tid, t)
    if t.get("due"):
        dto["brilalorTaskDetail"]["dueDate"] = {"DateWithLocale": _day(t["due"])}
    return {"RestBrilalorTaskDTO": dto}


def is_private(st, rq):  # IsTaskPrivateRequest: {"Boolean": "false"}, notes are public unless marked
    st.session(rq.headers)
    return {"Boolean": "false"}


def attachments(st, rq, tid):  # AttachmentListRepository -> AttachmentListParser: {"ArrayList": ["list", [{"CustomMap": {...}}]]}
    _task(st, rq, tid)
    host = rq.headers.get("Host", "localhost")
    return {"ArrayList": ["list", [{"CustomMap": {"id": a["id"], "name": a["name"], "extension": a["extension"],
                                                  "uRL": "https://%s/stub-files/%s" % (host, a["id"]), "createdId": a["by"],
                                                  "createdByName": _name(st, a["by"]), "resourceStream": {"contentType": a["contentType"]}}}
                                   for a in st.seed.get("taskAttachments", {}).get(tid, [])]]}


def delete_attachment(st, rq, tid, aid):  # AttachmentDeleteRepository DELETE: one of the task's attachments, by its id
    _task(st, rq, tid)
    rows = st.seed.get("taskAttachments", {}).get(tid, [])
    if not any(a["id"] == aid for a in rows):
        raise _refuse(404, "This attachment no longer exists.")
    rows[:] = [a for a in rows if a["id"] != aid]
    return {"id": aid}


def comments(st, rq, tid):  # CommentsFetchRequest -> CommentParser: {id, object: {comments: {details: ["list", [...]]}}}
    _task(st, rq, tid)
    host = rq.headers.get("Host", "localhost")
    rows = [{"content": c["content"], "siblingId": "", "parent": tid, "type": "comment", "valid": 1, "likes": {"totalItems": 0},
             "author": {"internalId": c["author"], "name": _name(st, c["author"]), "image": {"url": "https://%s/stub-people/%s.png" % (host, c["author"])}},
             "age": duration(time.time() - calendar.timegm(time.strptime(c["at"], "%Y-%m-%dT%H:%M"))),
             "createdOn": _dated(c["at"])["DateWithLocale"]} for c in st.seed.setdefault("taskComments", {}).get(tid, [])]
    return {"id": tid, "object": {"comments": {"totalItems": len(rows), "details": ["list", rows]}}}


def comment(st, rq, tid):  # CommentPostRequest: the comment's text as the body
    me, t = _task(st, rq, tid)
    text = rq.body.decode("utf-8").strip()
    if not text:
        raise error(400, "A comment needs some text.")
    st.seed.setdefault("taskComments", {}).setdefault(tid, []).append(
        {"author": me, "content": text, "at": time.strftime("%Y-%m-%dT%H:%M", time.gmtime())})
    t["comments"] = t.get("comments", 0) + 1
    return {}


ROUTES = [
    ("GET", r"/performance/brilalor/silos", silos),
    ("POST", r"/platform/brilalorTaskDashboard/searchWithContext", search),
    ("POST", r"/performance/brilalor/task", create),
    ("PUT", r"/performance/brilalor/task", update),
    ("PUT", r"/performance/brilalor/movetask", move),
    ("DELETE", r"/performance/brilalor/removetask/([^/]+)", remove),
    ("GET", r"/performance/brilalor/istaskprivate", is_private),
    ("PUT", r"/performance/brilalor/task/([^/]+)/changeduedate", due_date),
    ("GET", r"/performance/brilalor/task/([^/]+)/getdetail", detail),
    ("PUT", r"/performance/brilalor/task/([^/]+)/([^/]+)", watch),
    ("GET", r"/performance/brilalor/([^/]+)/getAttachments", attachments),
    ("DELETE", r"/performance/brilalor/([^/]+)/([^/]+)/deleteAttachment", delete_attachment),
    ("GET", r"/activitystream/resource/(brtsk[^/]+)", comments),
    ("POST", r"/sabasocial/discussion/comment/(brtsk[^/]+)", comment),
]
