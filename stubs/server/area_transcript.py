"""Stand-in endpoints of adding an externally completed course to one's transcript (issue 15, E19), loaded by
server.py (area_*.py). Part of the local stand-in server, not the real backend. What the site allows and its delivery
types are the seed's `transcript`; a submitted course is kept in the session user's `transcripts` and My learning's
todo list (area_my_learning.py) shows it among the completed items."""
from server import compact, error


def actions(st, rq):  # ActionsRepository -> AddCompletedCourseActionsApiBean (the CAN_ADD_* flags)
    st.session(rq.headers)
    return st.seed.get("transcript", {}).get("actions", {})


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
    name = (body.get("courseName") or "").strip()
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


def transcript_rows(who):  # My learning: the user's added courses, completed (called from area_my_learning._rows)
    return [{"itemType": "COURSE", "itemId": t["id"], "itemName": t["courseName"], "assigneeId": who["id"],
             "overdue": False, "itemStatus": "600", "isAdhocTranscript": True,
             "additionalInfo": {"course_id": t["courseId"], "current_status": "COMPLETED", "isRegistration": True,
                                "isAdhocTranscript": True, "baseDeliveryType": "100",
                                "courseEnrollmentStatus": {"name": "COMPLETED", "statusValue": 600}}}
            for t in who.get("transcripts", [])]


ROUTES = [
    ("GET", r"/learning/transcript/actions", actions),
    ("POST", r"/platform/deliveryType/search", delivery_types),
    ("GET", r"/learning/transcript/getRequiredCustomMeta", required_meta),
    ("POST", r"/learning/transcript/", submit),
]
