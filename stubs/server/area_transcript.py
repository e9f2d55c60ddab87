"""Stand-in endpoints of adding an externally completed course to one's transcript, loaded by
server.py (area_*.py). Part of the local stand-in server, not the real backend. What the site allows and its delivery
types are the seed's `transcript`; the search for an existing course looks in the seed's catalog; a submitted course is kept in the session user's `transcripts` and My learning's
todo list (area_my_learning.py) shows it among the completed items; files attached to it (where the site allows) are
kept with it. A manager approves or rejects a team member's
transcript request among her team actions (seed `dashboard.teamActions`, itemType TRANSCRIPT_APPROVALS); the request in
her inbox shows the course asked about, from the learner's `transcripts`."""
import time
from urllib.parse import unquote_plus

from area_inbox import _date, _ms
from area_uploads import _files
from server import compact, error


def actions(st, rq):  # ActionsRepository -> AddCompletedCourseActionsApiBean (the CAN_ADD_* flags)
    st.session(rq.headers)
    return st.seed.get("transcript", {}).get("actions", {})


def _course(st, cid):  # a COURSE of the seed's catalog by id, or None
    return next((c for c in st.seed.get("catalog", {}).get("courses", [])
                 if c["id"] == cid and c.get("learningEventType") == "COURSE"), None)


def search(st, rq):  # LearningEventsRepository (adhocTranscriptLearner) -> LearningEventsParser: results ["list",[{vals}]]
    st.session(rq.headers)
    conds = (rq.json().get("conditions") or [None, []])[1]
    words = next((c.get("value") or "" for c in conds if c.get("name") == "name_sort"), "").strip().lower()
    cols = ["id", "name", "part_no", "description"]
    rows = [{"vals": {"colNames": cols, "resultSet": [[c["id"], c["title"], c.get("partNumber", ""), c.get("description", "")]]}}
            for c in st.seed.get("catalog", {}).get("courses", [])
            if c.get("learningEventType") == "COURSE" and words and words in c["title"].lower()]
    return compact({"results": ["list", rows]})


def delivery_types(st, rq):  # DeliveryTypeRepository -> DeliveryTypeParser: ["list",[{id,name,displayName}]]
    st.session(rq.headers)
    return compact(["list", st.seed.get("transcript", {}).get("deliveryTypes", [])])


def required_meta(st, rq):  # CustomMetaRepository -> GetCustomMetaResponseBean {"COURSE":[...],"TRANSCRIPT":[...]}
    st.session(rq.headers)
    meta = st.seed.get("transcript", {}).get("customMeta", {})
    return {"COURSE": meta.get("COURSE", []), "TRANSCRIPT": meta.get("TRANSCRIPT", [])}


def submit(st, rq):  # TranscriptRepository.postTranscript: AdHocLearningTranscriptDetail -> counts, ids per learner
    _, s = st.session(rq.headers)
    body = rq.json()
    me = s["user"]
    known = _course(st, body.get("courseId") or "")  # an existing course picked in the search: its own name
    name = known["title"] if known else (body.get("courseName") or "").strip()
    done = body.get("completedOnDate")
    if not name or not done:
        raise error(400, "A course name and a completion date are required.")
    mine = me.setdefault("transcripts", [])
    tid = "trscr%015d" % (len(mine) + 1)
    cid = body.get("courseId") or "cours9%014d" % (len(mine) + 1)
    mine.append({"id": tid, "courseId": cid, "courseName": name, "completedOnDate": done,
                 "registrationDate": body.get("registrationDate"), "deliveryType": body.get("deliveryType"),
                 "description": body.get("description")})
    print("stand-in: transcript of %s: %s, completed %s, %s" % (me["username"], name, done, body.get("deliveryType")), flush=True)
    return {"errorCount": 0, "successCount": 1, "courseId": cid, "successMap": {me["id"]: {"transcriptId": tid}}}


def attach(st, rq, tid):  # app.injection.singletons.AttachmentRepository: bulk/<transcript id>, handed on by area_checklists.attach
    _, s = st.session(rq.headers)
    t = next((t for t in s["user"].get("transcripts", []) if t["id"] == tid), None)
    if t is None or not st.seed.get("transcript", {}).get("actions", {}).get("CAN_ADD_ATTACHMENT_FOR_SELF"):
        raise error(404 if t is None else 403, "No course of yours with id %s takes attachments." % tid)
    files = _files(rq.body)
    if not files:
        raise error(400, "No file was sent.")
    for name, data in ((unquote_plus(n), d) for n, d in files):  # the app sends the file's name URL-encoded
        t.setdefault("attachments", []).append({"name": name, "size": len(data)})
        print("stand-in: attachment %s (%d bytes) added to %s's %s" % (name, len(data), s["user"]["username"], t["courseName"]), flush=True)
    return {}


def decision(st, rq, tid, verb):  # dashboard.actions / app.api.TranscriptApprovalRequest (action item, inbox request): PUT
    _, s = st.session(rq.headers)
    me, acts = s["user"], s["user"]["dashboard"]["teamActions"]
    asked = [e for e in st.seed.get("inbox", []) if e["to"] == me["id"] and e.get("verb") == "TRANSCRIPTMANAGERAPPROVAL"
             and e["object"]["objectId"] == tid and not e.get("actionTaken")]
    for e in asked:  # the request in the approver's inbox is answered
        e["actionTaken"], e["readOn"] = verb.upper(), e.get("readOn") or int(time.time() * 1000)
    for a in list(acts):
        if a["itemId"] == tid and a["itemType"] == "TRANSCRIPT_APPROVALS" and a["pendingApproval"]:
            acts.remove(a)  # decided: it leaves the manager's action items
            asked.append(a)
    if not asked:
        raise error(404, "No transcript request waiting for approval with id " + tid)
    print("stand-in: transcript request %s %sd by %s" % (tid, verb, me["username"]), flush=True)
    return {"id": tid, "status": verb + "d"}


def course(st, rq, tid):  # app.api.TranscriptRequest -> CourseDetailParser: a course added, for its learner or an approver asked
    _, s = st.session(rq.headers)
    me = s["user"]
    whose = [me] + [st.by_id[e["from"]] for e in st.seed.get("inbox", []) if e["to"] == me["id"]
                    and e.get("verb") == "TRANSCRIPTMANAGERAPPROVAL" and e["object"]["objectId"] == tid]
    t = next((t for u in whose for t in u.get("transcripts", []) if t["id"] == tid), None)
    if t is None:
        raise error(404, "No course added to a transcript with id " + tid)
    on = t.get("registrationDate") or t["completedOnDate"]  # "yyyy-MM-dd" as the app posts them
    return {"courseDetail": {"title": t["courseName"], "courseNo": (_course(st, t["courseId"]) or {}).get("partNumber") or t["courseId"]},
            "completionStatusDisplay": "Completed", "registrationDate": _date(_ms(on + "T00:00")),
            "deliveryTypeReference": {"displayName": t.get("deliveryType") or ""}}


def transcript_rows(who):  # My learning: the user's added courses, completed (called from area_my_learning._rows)
    return [{"itemType": "COURSE", "itemId": t["id"], "itemName": t["courseName"], "assigneeId": who["id"],
             "overdue": False, "itemStatus": "600", "itemDisplayStatus": "Completed", "isAdhocTranscript": True,
             "additionalInfo": {"course_id": t["courseId"], "current_status": "COMPLETED", "isRegistration": True,
                                "isAdhocTranscript": True, "baseDeliveryType": "100",
                                "courseEnrollmentStatus": {"name": "COMPLETED", "statusValue": 600}}}
            for t in who.get("transcripts", [])]


ROUTES = [
    ("GET", r"/learning/transcript/actions", actions),
    ("POST", r"/learning/learningevents/search", search),
    ("POST", r"/platform/deliveryType/search", delivery_types),
    ("GET", r"/learning/transcript/getRequiredCustomMeta", required_meta),
    ("POST", r"/learning/transcript/", submit),
    ("PUT", r"/learning/transcript/([^/]+)/(approve|reject)", decision),
    ("GET", r"/learning/transcript/([^/]+)", course),
]
