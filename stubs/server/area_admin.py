"""Stand-in endpoints of the instructor and admin area, loaded by server.py after its own routes.
Part of the local stand-in server, not the real backend. Classes are the seed's `classes` (server._taught); their
learners are the seed's `classLearners` (registration id, class, learner, registration and completion status). A virtual
session's classroom (its `launchUrl`, `vleExtId`, `vleProvId`) is a stand-in too: a /stub-vle/ link on this host."""
from server import _taught, compact, condition, error

# DeliveryStatusDetail.actionName -> the class's status and its number (200: delivered, as the seed's)
_STATUS = {"kDeliveredStatus": ("Delivered", 200), "kCancelledStatus": ("Cancelled", 300)}


def audit_metadata(st, rq):  # ESignatureUtil.openAuditForm: the stand-in site asks no e-signature (NO_AUDIT)
    actions = [{"displayName": a, "auditType": "NO_AUDIT"} for a in
               ("UpdateRosterDeliveryStatus", "changeOfferingStatusForVC", "UpdateRosterDeliveryStatusForBlended")]
    return {"eSignMetadataDTO": {"esignatureEnabled": False, "loginAttempts": 3, "lovEnabled": False},
            "auditMetaDataList": ["list", [{"componentname": rq.query("componentnames") or "",
                                            "auditActions": ["list", actions]}]]}


def change_class_status(st, rq, cid):  # ClassStatusApi.changeClassStatus: deliver or cancel a class the user teaches
    k = next((k for k in _taught(st, rq) if k["id"] == cid), None)
    if k is None:
        raise error(404, "You do not teach a class with id " + cid)
    new = _STATUS.get(rq.json().get("actionName"))
    if new is None or k["statusNumValue"] != 100:
        raise error(400, "The status of class %s cannot be changed." % k["offeringNumber"])
    k["status"], k["statusNumValue"] = new
    k["actions"] = []
    return {}


def _learners(st, rq, cid):  # the registrations of a class the user teaches
    if not any(k["id"] == cid for k in _taught(st, rq)):
        raise error(404, "You do not teach a class with id " + cid)
    users = {u["id"]: u for u in st.seed["users"]}
    return [(r, users[r["learner"]]) for r in st.seed["classLearners"] if r["offering"] == cid]


_COMPLETION = {100: "In progress", 200: "Successful", 300: "Unsuccessful"}


def _result(r, u):  # one ResultsListBean.Result
    name = "%s %s" % (u["firstName"], u["lastName"])
    return {"id": {"id": r["id"], "displayName": name}, "learner": {"id": u["id"], "displayName": name},
            "learnerFirstName": u["firstName"], "learnerLastName": u["lastName"], "userName": u["username"],
            "offeringId": {"id": r["offering"]}, "registrationStatus": r["registrationStatus"], "orderApprovalStatus": 0,
            "completionStatus": {"key": r["completion"], "desc": _COMPLETION[r["completion"]]},
            "score": r.get("score"), "grade": r.get("grade"), "canViewLearnerResult": "true"}


def _detail(st, r, u):  # one MarkResultsLearnerDetailBean.Result: the learner detail of one registration
    name = "%s %s" % (u["firstName"], u["lastName"])
    k = next(k for k in st.seed["classes"] if k["id"] == r["offering"])
    attended = [a for a, minutes in (r.get("attendance") or {}).items() if minutes]
    score = r.get("score")
    active = r["registrationStatus"] not in (600, 604)  # a cancelled registration can be neither edited nor cancelled
    return {"learner": {"id": u["id"], "displayName": name}, "learnerFirstName": u["firstName"],
            "learnerLastName": u["lastName"], "offeringId": {"id": r["offering"]},
            "registrationStatus": {"registrationStatus": r["registrationStatus"]},
            "completionStatus": {"key": r["completion"], "desc": _COMPLETION[r["completion"]]},
            "score": None if score in (None, "", "null") else float(score), "grade": r.get("grade"),
            "possibleActions": [{"actionKey": a} for a in ("LEARNER_EDIT", "CHANGE_REGISTRATION_STATUS") if active],
            "actionsOnRegistration": ["DROP_REGISTRATION_WITHOUT_LATE_FEE"] if active else [],
            "attendanceCountMap": {"AttendedSessionCount": len(attended), "TotalSessionCount": len(k.get("sessions", []))}}


def offering_learners(st, rq):  # LearnersSearchRequest (instructorDesk) -> ResultsListParser: {"results":[...]}
    cid, rid = condition(rq.json(), "class_id", ""), condition(rq.json(), "registration_id")
    if rid is not None:  # OfferingLearnersSearch (a learner's detail) -> MarkResultsLearnerParser: the one registration
        rows = [_detail(st, r, u) for r, u in _learners(st, rq, cid) if r["id"] == rid]
        if not rows:
            raise error(404, "No registration %s in class %s." % (rid, cid))
        return {"results": rows}
    rows = [_result(r, u) for r, u in _learners(st, rq, cid)]
    return {"results": rows, "totalResults": len(rows), "startIndex": 1, "itemsPerPage": len(rows), "hasMoreResults": False}


def _score_ok(score):  # no score, or one from 0 to 100
    try:
        return score in (None, "", "null") or 0 <= float(score) <= 100
    except ValueError:
        return False


def mark_complete_all(st, rq, cid):  # MarkCompleteAllRequest: the completion of each registration sent
    regs = {r["id"]: r for r, _ in _learners(st, rq, cid)}
    infos = (rq.json().get("inputCompletionInfo") or [None, []])[1]
    if not infos or any(i.get("registrationId") not in regs or int(i.get("status") or 0) not in _COMPLETION for i in infos):
        raise error(400, "The results could not be saved.")
    if any(not _score_ok(i.get("score")) for i in infos):
        raise error(400, "A score is a number from 0 to 100.")
    update = rq.json().get("resultAttendanceAndCreditUpdate") or {}
    attendance = {k: v[1] for k, v in (update.get("attendanceData") or {}).items() if k != "@type"}
    for rid in (update.get("registrationIds") or [None, []])[1]:  # minutes attended per session (assignment id)
        if rid in regs and attendance:
            regs[rid].setdefault("attendance", {}).update(attendance)
            print("stand-in: attendance of %s: %s" % (rid, ", ".join("%s %s minutes" % a for a in sorted(attendance.items()))),
                  flush=True)
    for i in infos:
        r = regs[i["registrationId"]]
        r["completion"], r["score"], r["grade"] = int(i["status"]), i.get("score"), i.get("grade")
        print("stand-in: result of %s: completion %s, score %s, grade %s" % (r["id"], r["completion"], r["score"], r["grade"]),
              flush=True)
    return {}


def change_registration_status(st, rq, cid):  # EnrollmentStatusRequest (CancelRegistrationFragment): drop registrations
    body = rq.json()
    regs = {r["id"]: r for r, _ in _learners(st, rq, cid)}
    rids = (body.get("registrationIds") or [None, []])[1]
    if body.get("status") not in ("DROP_REGISTRATION", "DROP_REGISTRATION_WITHOUT_LATE_FEE", "NO_SHOW") or not rids \
            or any(rid not in regs or regs[rid]["registrationStatus"] in (600, 604) for rid in rids):
        raise error(400, "The registration could not be cancelled.")
    if not (body.get("reason") or "").strip():
        raise error(400, "A reason is required.")
    for rid in rids:
        regs[rid]["registrationStatus"] = 600
        print("stand-in: registration %s cancelled (%s): %s" % (rid, body["status"], body["reason"]), flush=True)
    return {}


def _session(st, rq, cid, aid):  # a session (by its assignment id) of a class the user teaches
    k = next((k for k in _taught(st, rq) if k["id"] == cid), None)
    if k is None or not any(x.get("assignmentId") == aid for x in k.get("sessions", [])):
        raise error(404, "No session %s in a class you teach." % aid)


def offering_attendance(st, rq):  # AttendanceListRepository -> LearnerListParser: a session's learners, attended or not
    body = rq.json()
    cid, aid = condition(body, "class_id", ""), condition(body, "timeelement_id", "")
    _session(st, rq, cid, aid)
    rows = []
    for r, u in _learners(st, rq, cid):
        row = {"classId": cid, "classSessionId": aid, "fname": u["firstName"], "lname": u["lastName"],
               "learnerName": "%s %s" % (u["firstName"], u["lastName"]), "learnerId": u["id"], "registrationId": r["id"]}
        minutes = (r.get("attendance") or {}).get(aid)
        if minutes is not None:  # an attendance row: its id and the minutes attended
            row.update(id="attnd" + r["id"][5:], durationInMinutes=["java.math.BigDecimal", float(minutes)],
                       durationString="%s minutes" % minutes)
        rows.append(row)
    return {"results": rows}


def mark_attendance(st, rq, cid):  # AttendanceSubmitter: ["list", [AttendanceInfoModel...]], present (minutes) or absent (0)
    rows = (rq.json() or [None, []])[1]
    regs = {r["id"]: r for r, _ in _learners(st, rq, cid)}
    if not rows or any(i.get("registrationId") not in regs for i in rows):
        raise error(400, "The attendance could not be saved.")
    for i in rows:
        _session(st, rq, cid, i.get("classSessionId"))
        minutes = (i.get("durationInMinutes") or [None, 0])[1]
        regs[i["registrationId"]].setdefault("attendance", {})[i["classSessionId"]] = minutes
        print("stand-in: attendance of %s: %s %s minutes" % (i["registrationId"], i["classSessionId"], minutes), flush=True)
    return {}


def vle_launch_url(st, rq, ext):  # InstructorClassDetailRequest.fetchLaunchUrl: the address to lead a virtual session
    k = next((k for k in _taught(st, rq) if k["id"] == rq.query("offeringId")), None)
    x = next((x for x in (k or {}).get("sessions", []) if x.get("vleExtId") == ext), None)
    if x is None or x.get("vleProvId") != rq.query("vleProvId"):
        raise error(404, "No virtual session %s in a class you teach." % ext)
    if rq.query("launchSessionAction") != "LEAD" or rq.query("learnerId") != st.session(rq.headers)[1]["user"]["id"]:
        raise error(403, "Only the session's instructor may lead it.")
    if x.get("sessionConducted"):
        raise error(409, "The session %s has ended." % x["title"])
    return "%s?role=LEAD&user=%s" % (x["launchUrl"], rq.query("learnerId"))


def walk_in(st, rq):  # OrderRepository.reload (SessionDetailViewModel.enrollLearner), markWalkIn: a learner into a class taught
    item = rq.json()["cartItems"][1][0]
    cid, who = item.get("partId"), item.get("learnerId")
    if not any(k["id"] == cid for k in _taught(st, rq)) or who not in st.by_id:
        raise error(404, "No class %s that you teach, or no person %s." % (cid, who))
    u = st.by_id[who]
    if any(r["offering"] == cid and r["learner"] == who for r in st.seed["classLearners"]):
        return compact({"orderId": None, "warnings": ["list", []], "errors": ["list", [{"errType": 2, "errWarnObj": {
            "id": "140001", "displayName": "%s %s is already registered in this class." % (u["firstName"], u["lastName"])}}]]})
    rid = "regdw%015d" % (7600 + len(st.seed["classLearners"]))
    st.seed["classLearners"].append({"id": rid, "offering": cid, "learner": who, "registrationStatus": 100, "completion": 100})
    print("stand-in: walk-in %s registered in %s as %s" % (who, cid, rid), flush=True)
    return compact({"orderId": "ordrw%015d" % (7600 + len(st.seed["classLearners"])), "warnings": ["list", []],
                    "errors": ["list", []], "orderDetail": {"orderStatus": "Confirmed",
                                                            "billedTo": {"displayName": u["firstName"] + " " + u["lastName"]}}})


ROUTES = [
    ("GET", r"/components/auditandesign/metadata", audit_metadata),
    ("POST", r"/learning/offering/([^/]+)/changeClassStatus", change_class_status),
    ("POST", r"/learning/offering/offeringLearners/search", offering_learners),
    ("POST", r"/learning/enrollments/([^/]+)/markcompleteall", mark_complete_all),
    ("PUT", r"/learning/enrollments/([^/]+)/changestatus", change_registration_status),
    ("GET", r"/learning/learningevents/vlelaunchurl/([^/?]+)", vle_launch_url),
    ("POST", r"/learning/enrollments/offeringAttendence/search", offering_attendance),
    ("POST", r"/learning/enrollments/([^/]+)/attendance", mark_attendance),
]
