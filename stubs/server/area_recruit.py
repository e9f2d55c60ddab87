"""Stand-in endpoints of the recruiting jobs (part of the plain stand-in server in server.py, not the real
backend): a hiring team member's open requisitions with their candidate tabs, the interviews she holds,
a requisition's candidates by tab or by name, a candidate's comments and ratings, and the attend URL of an
interview's web meeting. The web-meeting service itself is a stand-in too: the attend URL is a /stub-meeting/
link on this host for the event and the attendee, which the app hands to the meeting app (nothing here serves
it). Data: the seed's `recruiting` block."""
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
            "requisitionCandidate": {"id": c["id"]}, "sourceName": c["source"], "resumeExist": False,
            "interviewCount": len([i for i in _rec(st)["interviews"] if i["candidate"] == c["id"]]),
            "totalRatedPersons": len(c.get("ratings", {})), "applicantNumber": c["applicantNumber"],
            "actions": ["list", []], "source": c["source"],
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
    for e in st.seed.get("inbox", []):  # the approval request in the approver's inbox is answered
        if e["to"] == me["id"] and e.get("verb") == "REQUISITIONAPPROVAL" and e["object"]["objectId"] == rid:
            e["actionTaken"] = action.upper()
            e.setdefault("readOn", int(time.time() * 1000))
    return {}


ROUTES = [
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
