"""Stand-in endpoints for scheduling a web meeting (part of the plain stand-in server in server.py, not the
real backend): the people search that picks the attendees, the meeting template, the new meeting and its
enrollment. A scheduled meeting joins the seed's `meetings`, so the upcoming list (area_settings.py) shows it."""
from area_inbox import _date
from server import compact, condition, error


def people_search(st, rq):  # app.api.SearchRequest -> SearchResultHandler, person.search.SearchPersonParser: name_sort, resource_type
    st.session(rq.headers)
    body = rq.json()
    if condition(body, "resource_type") != "PERSON":
        raise error(400, "Only people can be searched here.")
    text = (condition(body, "name_sort") or "").lower()
    found = [u for u in st.seed["users"] if text in (u["firstName"] + " " + u["lastName"]).lower()]
    return compact({"totalResults": len(found), "results": ["list", [
        {"vals": {"colNames": ["id", "name", "profile_guid", "jobname"],
                  "resultSet": ["[Ljava.lang.Object;", [u["id"], u["firstName"] + " " + u["lastName"], u["id"], u["jobTitle"]]]}}
        for u in found]]})


def template(st, rq):  # app.api.MeetingTemplateRequest: the event and meeting that MeetingEventPoster fills in
    st.session(rq.headers)
    return {"event": {"name": "", "uninvitedAttendEnabled": False, "eventType": 1},
            "meeting": {"timeZone": "", "startTime": 0, "stopTime": 0, "startTimeString": "", "stopTimeString": ""}}


def schedule(st, rq):  # app.api.EmeetingRequest: the filled template -> {meeting: {guid}, confExt: {joinUrl}}
    _, s = st.session(rq.headers)
    body = rq.json()
    name, meeting = (body.get("event") or {}).get("name", "").strip(), body.get("meeting") or {}
    if not name:
        raise error(400, "A meeting needs a name.")
    if int(meeting.get("stopTime", 0)) <= int(meeting.get("startTime", 0)):
        raise error(400, "The meeting must end after it starts.")
    mid = "evnt%016d" % (len(st.seed["meetings"]) + 2001)
    st.seed["meetings"].append({"id": mid, "name": name, "description": "", "createdBy": s["user"]["id"],
                                "attendees": [s["user"]["id"]], "joinUrl": "https://127.0.0.1/stub-meetings/" + mid,
                                "startDate": _date(int(meeting["startTime"])), "endDate": _date(int(meeting["stopTime"]))})
    return {"meeting": {"guid": mid}, "confExt": {"joinUrl": "https://127.0.0.1/stub-meetings/" + mid}}


def enroll(st, rq, mid):  # app.api.EventEnrollmentRequest: ["list", [{extUserGuid, role, ...}]]
    _, s = st.session(rq.headers)
    found = [m for m in st.seed["meetings"] if m["id"] == mid]
    if not found or found[0]["createdBy"] != s["user"]["id"]:
        raise error(404, "No such meeting of yours.")
    for user in rq.json()[1]:
        if user.get("extUserGuid") in st.by_id and user["extUserGuid"] not in found[0]["attendees"]:
            found[0]["attendees"].append(user["extUserGuid"])
    return {}


ROUTES = [
    ("POST", r"/social/search", people_search),
    ("GET", r"/platform/mobile/events/emeeting/template", template),
    ("POST", r"/platform/mobile/events/emeeting", schedule),
    ("POST", r"/platform/mobile/events/([^/]+)/enrollment", enroll),
]
