"""Stand-in endpoints of the recruiting jobs (part of the plain stand-in server in server.py, not the real
backend): a hiring team member's open requisitions with their candidate tabs, the interviews she holds,
a requisition's candidates by tab or by name, a candidate's comments, ratings, status changes and application files,
a requisition's or job offer's approval, and the attend URL of an interview's web meeting. The web-meeting service
itself is a stand-in too: the attend URL is a /stub-meeting/ link on this host for the event and the attendee, which
the app hands to the meeting app (nothing here serves it). Data: the seed's `recruiting` block."""
import json
import time

from server import Raw, duration, error


def _rec(st):
    return st.seed["recruiting"]


def _me(st, rq):
    return st.session(rq.headers)[1]["user"]


def _date(stamp):  # "YYYY-MM-DDTHH:MM" (UTC) as the plain date object LocalizedDate reads
    from datetime import datetime, timezone
    t = datetime.strptime(stamp, "%Y-%m-%dT%H:%M").replace(tzinfo=timezone.utc)
    day, hour = t.strftime("%m/%d/%Y"), t.strftime("%I:%M %p")
    return {"date": int(t.timestamp() * 1000), "locale": day, "timeInLocale": hour, "dateInUserTimeZone": day,
            "timeInUserTimeZone": hour}


def _age(stamp):  # app.model2.Duration: the time since a seed time
    from datetime import datetime, timezone
    return duration(time.time() - datetime.strptime(stamp, "%Y-%m-%dT%H:%M").replace(tzinfo=timezone.utc).timestamp())


def _pic(rq, pid):  # the stand-in's picture of a person (server.picture; none for a candidate from outside)
    return "https://%s/stub-people/%s.png" % (rq.headers.get("Host", "localhost"), pid)


def _requisition(st, rq, rid):
    me = _me(st, rq)
    r = next((r for r in _rec(st)["requisitions"] if r["id"] == rid), None)
    if r is None:
        raise error(404, "No such requisition.")
    if me["id"] not in r["hiringTeam"]:
        raise error(403, "You are not on this requisition's hiring team.")
    return r, me


def _candidates(st, rid):
    return [c for c in _rec(st)["candidates"] if c["requisition"] == rid]


def _paged(rows):
    return {"currentPageNumber": 1, "pageSize": max(len(rows), 1), "totalRecords": len(rows), "hasMoreRecords": False,
            "totalCountIncorrect": False, "searchResults": ["list", rows]}


def requisitions(st, rq, pid):  # PersonRequisitionsRequest -> com.garrinix.spc.command.AllRequisitionCommand
    me = _me(st, rq)
    if pid != me["id"]:
        raise error(403, "You can only see your own requisitions.")
    rows = []
    for r in _rec(st)["requisitions"]:
        if me["id"] not in r["hiringTeam"] or r["status"] != (rq.query("status") or "ACTIVE"):
            continue
        cands = _candidates(st, r["id"])
        info = {"createdOn": _date(r["createdOn"]), "age": _age(r["createdOn"]), "requisitionId": r["id"],
                "requisitionTitle": r["title"], "candidatesCount": len(cands), "teamId": r["teamId"],
                "topCandidateCount": len([c for c in cands if c.get("experienceRating", 0) >= 4]),
                "bottomCandidateCount": len([c for c in cands if 0 < c.get("experienceRating", 0) <= 2])}
        if r.get("targetDate"):
            info["targetDate"] = _date(r["targetDate"])
        tabs = [{"categoryKey": t["key"], "categoryName": t["name"], "sequence": n + 1,
                 "count": len([c for c in cands if c["status"] == t["key"]]), "statusList": None}
                for n, t in enumerate(_rec(st)["tabs"])]
        rows.append({"requisitionInfo": info, "requisitionCandidateSummary": {"defaultTab": r["defaultTab"],
                                                                              "statusTabs": ["list", tabs]}})
    return _paged(rows)


def _interview(st, rq, i):  # one interview as app.response.InterviewSearchParser reads it
    c = next(c for c in _rec(st)["candidates"] if c["id"] == i["candidate"])
    people = [st.by_id[p] for p in i["interviewers"]]
    return {"interviewersImageMap": {p["id"]: _pic(rq, p["id"]) for p in people},
            "interviewers": ["list", [{"sourceType": "person", "activitySourceType": {"listId": "sysli000000000000100",
                                       "sourceType": 1, "key": "person"}, "id": p["id"],
                                       "displayName": p["firstName"] + " " + p["lastName"]} for p in people]],
            "meetingStatus": {"key": i["meetingStatus"]}, "meetingEventId": i["meetingEventId"] or "",
            "interviewType": {"displayName": i["type"], "key": i["type"].upper()}, "meetingTopic": i["topic"],
            "candidateStageId": c["status"], "phoneNumber1": i.get("phone", ""), "phoneNumber2": "",
            "location": {"displayName": i["location"]} if i.get("location") else None,
            "candidateApplicationDetail": {"applicantNo": c["applicantNumber"],
                                           "personDetail": {"pictureURL": _pic(rq, c["personId"]), "personId": c["personId"], "fullName": c["name"]},
                                           "candidateStatus": {"listId": "sysli000000000000200", "displayName": c["status"].title(),
                                                               "key": c["status"]}},
            "interviewDate": _date(i["start"]), "interviewEndDate": _date(i["end"]), "meetingEventName": i["topic"],
            "timeZone": {"id": "tzone000000000000007", "primaryKey": {"prefix": "tzone"}, "displayName": "(GMT-05:00) Eastern Time"}}


def my_interviews(st, rq):  # InterviewRequest(id): the session user's upcoming interviews as interviewer
    me = _me(st, rq)
    now = time.strftime("%Y-%m-%dT%H:%M", time.gmtime())
    return _paged([_interview(st, rq, i) for i in _rec(st)["interviews"] if me["id"] in i["interviewers"] and i["end"] >= now])


def candidate_interviews(st, rq):  # InterviewRequest(personId, requisitionId): a candidate's interviews
    r, _ = _requisition(st, rq, rq.query("jobRequisitionId") or "")
    ids = [c["id"] for c in _candidates(st, r["id"]) if c["personId"] == rq.query("attendee")]
    return _paged([_interview(st, rq, i) for i in _rec(st)["interviews"] if i["candidate"] in ids])


def _candidate_row(st, rq, c, r):  # one candidate as app.response.SearchResultsParser reads it
    return {"appliedOn": _date(c["appliedOn"]), "email": c["email"], "averageRating": c.get("experienceRating", 0),
            "commentCount": len(c["comments"]), "age": _age(c["appliedOn"]),
            "potentialRating": {"rating": ["java.lang.Integer", c.get("potentialRating", 0)]},
            "experienceRating": {"rating": ["java.lang.Integer", c.get("experienceRating", 0)]},
            "jobRequisition": {"id": r["id"], "displayName": r["title"]},
            "candidate": {"displayName": c["name"], "imageUrl": _pic(rq, c["personId"]), "personId": c["personId"], "candidateId": c["personId"]},
            "requisitionCandidate": {"id": c["id"]}, "sourceName": c["source"], "resumeExist": bool(c.get("files")),
            "interviewCount": len([i for i in _rec(st)["interviews"] if i["candidate"] == c["id"]]),
            "totalRatedPersons": len(c.get("ratings", {})), "applicantNumber": c["applicantNumber"],
            "actions": ["list", [{"actionKey": "REQUISITION_CANDIDATE_" + a.replace("-", "_"), "primaryAction": n == 0,
                                  "reference": c["id"]} for n, a in enumerate(_MOVES.get(c["status"], []) + ["MESSAGE"])]],
            "source": c["source"],
            "status": {"requisitionId": r["id"], "displayName": c["status"].title(), "key": c["status"]}}


def candidates(st, rq, rid, tab):  # RequisitionCandidatesRequest(2) -> SearchResultsParser: a tab, or a name search
    r, _ = _requisition(st, rq, rid)
    cond = (rq.json() or {}).get("findCondition") or {}
    term = (cond.get("value") or "").lower() if cond.get("attributeName") == "searchString" else ""
    rows = [c for c in _candidates(st, rid) if (tab.lower() == "all" or c["status"] == tab) and term in c["name"].lower()]
    return _paged([_candidate_row(st, rq, c, r) for c in sorted(rows, key=lambda c: c["name"])])


def _candidate(st, rq, cid):
    c = next((c for c in _rec(st)["candidates"] if c["id"] == cid), None)
    if c is None:
        raise error(404, "No such candidate.")
    _requisition(st, rq, c["requisition"])
    return c


def rate(st, rq, cid):  # RequisitionRateRequest: the ratings in the query, the comment as the body
    c, me = _candidate(st, rq, cid), _me(st, rq)
    exp, pot = int(rq.query("experiencerating") or 0), int(rq.query("potentialrating") or 0)
    if not (0 <= exp <= 5 and 0 <= pot <= 5):
        raise error(400, "A rating runs from 0 to 5.")
    c.setdefault("ratings", {})[me["id"]] = [exp, pot]
    c["experienceRating"] = round(sum(v[0] for v in c["ratings"].values()) / len(c["ratings"]))
    c["potentialRating"] = round(sum(v[1] for v in c["ratings"].values()) / len(c["ratings"]))
    text = rq.body.decode("utf-8").strip()
    if text:
        c["comments"].append({"author": me["id"], "content": text, "at": time.strftime("%Y-%m-%dT%H:%M", time.gmtime())})
    return Raw(b"", "application/json")


def comments(st, rq, cid):  # ActivityMessageRequest -> app.response.CommentHandler(205)
    c = _candidate(st, rq, cid)
    rows = [{"likes": {"details": ["list", []]}, "valid": 1, "parent": cid, "type": "comment", "siblingId": "",
             "content": m["content"], "author": {"internalId": m["author"], "name": st.by_id[m["author"]]["firstName"] + " " +
                                                 st.by_id[m["author"]]["lastName"], "image": {"url": _pic(rq, m["author"])}},
             "age": _age(m["at"]), "createdOn": _date(m["at"])} for m in c["comments"]]
    return {"object": {"comments": {"details": ["list", rows]}}}


def attend_url(st, rq, event):  # CentraEventsAdapter.AttendUrlRequest: the meeting's join URL, as plain text
    me = _me(st, rq)
    i = next((i for i in _rec(st)["interviews"] if i["meetingEventId"] == event), None)
    if i is None:
        raise error(404, "No such meeting.")
    if me["id"] not in i["interviewers"]:
        raise error(403, "You are not invited to this meeting.")
    i.setdefault("joined", []).append(me["id"])
    host = rq.headers.get("Host", "localhost")
    return Raw(("https://%s/stub-meeting/%s?attendee=%s" % (host, event, me["id"])).encode(), "text/plain")


def summary(st, rq, rid):  # RequisitionSummaryRequest -> app.model2.JobRequisition (an approver sees it too)
    me = _me(st, rq)
    r = next((r for r in _rec(st)["requisitions"] if r["id"] == rid), None)
    if r is None:
        raise error(404, "No such requisition.")
    if me["id"] not in r["hiringTeam"] and me["id"] not in r.get("approvers", []):
        raise error(403, "You are not on this requisition's hiring team.")
    return {"title": r["title"], "requisitionNo": r.get("number", r["id"]), "status": r["status"]}


def approval(st, rq, rid, action):  # ApprovalRequest (inbox): an approver's decision, with the comment as the body
    me = _me(st, rq)
    r = next((r for r in _rec(st)["requisitions"] if r["id"] == rid), None)
    if r is None:
        raise error(404, "No such requisition.")
    if me["id"] not in r.get("approvers", []) or me["id"] in r.setdefault("decisions", {}):
        raise error(403, "This requisition is not waiting for your approval.")
    if r["status"] != "PENDING":
        raise error(409, "This requisition is no longer waiting for approval.")
    r["decisions"][me["id"]] = {"action": action, "comment": rq.body.decode("utf-8").strip()}
    if action == "Reject":
        r["status"] = "REJECTED"
    elif all(a in r["decisions"] for a in r["approvers"]):
        r["status"] = "ACTIVE"
    _answered(st, me, "REQUISITIONAPPROVAL", rid, action)
    return {}


def _answered(st, me, verb, oid, action):  # the approval request in the approver's inbox is answered
    for e in st.seed.get("inbox", []):
        if e["to"] == me["id"] and e.get("verb") == verb and e["object"]["objectId"] == oid:
            e["actionTaken"] = action.upper()
            e.setdefault("readOn", int(time.time() * 1000))


# The status changes a candidate's step offers (CandidateDetailFragment.RequisitionStatusUrls), and the step each leads to
_MOVES = {"NEW": ["INTERESTED-HIGH", "INTERESTED-MEDIUM", "INTERESTED-LOW", "INTERVIEWING", "REJECTED"],
          "INTERVIEWING": ["INTERVIEW-COMPLETED", "REJECTED"], "OFFERED": ["REJECTED"]}
_STEP = {"INTERVIEWING": "INTERVIEWING", "REJECTED": "REJECTED", "HIRED": "HIRED"}


def status(st, rq, cid, new):  # StatusUpdateTask / MarkRejectedRequest (the reason as the body): a candidate moves on
    c = _candidate(st, rq, cid)
    r, me = _requisition(st, rq, c["requisition"])
    if r["status"] != "ACTIVE":
        raise error(409, "The requisition is not open.")
    if new not in _MOVES.get(c["status"], []):
        raise error(409, "%s cannot be moved from %s to %s." % (c["name"], c["status"].title(), new.title()))
    now = time.strftime("%Y-%m-%dT%H:%M", time.gmtime())
    if new == "INTERVIEW-COMPLETED" and not any(i["candidate"] == cid and i["end"] <= now for i in _rec(st)["interviews"]):
        raise error(409, "No interview of %s has taken place yet." % c["name"])
    reason = rq.body.decode("utf-8").strip()
    if new == "REJECTED" and reason not in [x["name"] for x in _rec(st)["rejectReasons"]]:
        raise error(400, "Choose a reason for the rejection.")
    c["status"] = _STEP.get(new, c["status"])
    if new.startswith("INTERESTED-"):
        c["interest"] = new.split("-")[1]
    c.setdefault("history", []).append({"by": me["id"], "status": new, "reason": reason, "at": now})
    print("stand-in: %s set %s to %s %s" % (me["username"], cid, new, reason), flush=True)
    return Raw(b"", "application/json")


def sub_status(st, rq, cid):  # StatusUpdateTask: the candidate marked as needing review, or as reviewed
    c = _candidate(st, rq, cid)
    c["reviewed"] = rq.query("subStatus") != "NEED-REVIEW"
    return Raw(b"", "application/json")


def reject_reasons(st, rq):  # MarkRejectReasonsRequest -> MarkRejectReasonsHandler: a plain array of the reasons
    _me(st, rq)
    return Raw(json.dumps(_rec(st)["rejectReasons"]).encode(), "application/json")


def application_file(st, rq, pid):  # the candidate's resume or cover letter (ResumableDownloadTask), as a text file
    kind = rq.query("applicantfile") or "RESUME"
    c = next((c for c in _rec(st)["candidates"] if c["personId"] == pid), None)
    if c is None:
        raise error(404, "No such applicant.")
    _requisition(st, rq, c["requisition"])
    text = (c.get("files") or {}).get(kind)
    if text is None:
        raise error(404, "%s sent no %s." % (c["name"], kind.replace("_", " ").lower()))
    return Raw(text.encode("utf-8"), "text/plain")


def _offer(st, rq, oid):
    o = next((o for o in _rec(st)["offers"] if o["id"] == oid), None)
    if o is None:
        raise error(404, "No such job offer.")
    return o


def offer_details(st, rq, cid):  # JobOfferDetailsRequest -> app.response.JobOfferHandler (an approver reads it)
    me = _me(st, rq)
    o = next((o for o in _rec(st)["offers"] if o["candidate"] == cid and o["requisition"] == rq.query("jobRequisitionId")), None)
    if o is None:
        raise error(404, "No job offer for this candidate.")
    if me["id"] not in o["approvers"]:
        _requisition(st, rq, o["requisition"])
    r = next(r for r in _rec(st)["requisitions"] if r["id"] == o["requisition"])
    c = next(c for c in _rec(st)["candidates"] if c["id"] == cid)
    first, last = c["name"].split(" ", 1)
    job = r.get("job", {})
    return {"jobRequisitionDTO": {"title": r["title"], "jobType": {"displayName": job.get("type", "")},
                                  "hrPartner": {"displayName": job.get("hrPartner", "")},
                                  "jobFamily": {"displayName": job.get("family", "")}, "costCenter": job.get("costCenter", ""),
                                  "salaryType": {"description": job.get("salaryType", "")},
                                  "salaryCurrency": {"displayName": job.get("currency", "")},
                                  "minimumSalary": float(job.get("minSalary", 0)), "maximumSalary": float(job.get("maxSalary", 0))},
            "jobOfferDetail": {"title": o["title"], "location": {"displayName": o["location"]},
                               "hiringManager": {"displayName": o["hiringManager"]}, "jobStartDate": o["startDate"] + "T09:00:00",
                               "jobOfferedSalary": float(o["salary"])},
            "jobOfferCandidateDTO": dict(c.get("address", {}), fname=first, lname=last, preferredName=first, email=c["email"])}


def offer_approval(st, rq, oid, action):  # ApprovalRequest (inbox, an offer): an approver's decision, the comment as the body
    me, o = _me(st, rq), _offer(st, rq, oid)
    if me["id"] not in o["approvers"] or me["id"] in o.setdefault("decisions", {}):
        raise error(403, "This job offer is not waiting for your approval.")
    if o["status"] != "PENDING":
        raise error(409, "This job offer is no longer waiting for approval.")
    o["decisions"][me["id"]] = {"action": action, "comment": rq.body.decode("utf-8").strip()}
    if action == "Reject":
        o["status"] = "REJECTED"
    elif all(a in o["decisions"] for a in o["approvers"]):
        o["status"] = "APPROVED"
    _answered(st, me, "OFFERAPPROVAL", oid, action)
    return {}


ROUTES = [
    ("POST", r"/recruiting/requisition-candidate/([^/]+)/status/([A-Z-]+)", status),
    ("POST", r"/recruiting/requisition-candidate/([^/]+)/sub-status", sub_status),
    ("GET", r"/list/listi000000000012003/values", reject_reasons),
    ("GET", r"/recruiting/applicant/application/([^/]+)/resume", application_file),
    ("GET", r"/recruiting/joboffer/details/([^/?]+)", offer_details),
    ("POST", r"/recruiting/joboffer/([^/]+)/approval/(Approve|Reject)", offer_approval),
    ("GET", r"/component/job-requisition/([^/?]+)", summary),
    ("POST", r"/recruiting/requisition/([^/]+)/approval/(Approve|Reject)", approval),
    ("GET", r"/recruiting/person/([^/]+)/requisitions-mobile", requisitions),
    ("GET", r"/recruiting/requisition/person/interviews", my_interviews),
    ("GET", r"/recruiting/requisition/interviews", candidate_interviews),
    ("GET", r"/recruiting/requisition/centra-event/([^/]+)/attend-url", attend_url),
    ("POST", r"/recruiting/requisition/rate/([^/?]+)", rate),
    ("POST", r"/recruiting/requisition/([^/]+)/candidates/([^/?]+)", candidates),
    ("GET", r"/activitystream/resource/(reqcd[^/?]+)", comments),
]
