"""Stand-in endpoints of the settings, meetings and devices jobs (part of the plain stand-in server in
server.py, not the real backend): the landing page preference, the devices registered for push
notifications, the web meetings (upcoming events, recordings) from the seed's `pushDevices` and
`meetings`, and the content of the files shared in posts (`posts` with a `file`)."""
from server import Raw, _png, error

LANDING_PAGE_PREFERENCE = "prefr000000000001041"


def set_preference(st, rq, emp, pref, value):  # app.api.PreferenceRepository: the user's landing page
    _, s = st.session(rq.headers)
    if emp != s["user"]["id"]:
        raise error(403, "You can only change your own preferences.")
    if pref != LANDING_PAGE_PREFERENCE or not value.startswith("syslv"):
        raise error(400, "Unknown preference " + pref + " = " + value)
    s["user"]["landingPage"] = value
    return {"id": pref, "value": value}


def _devices(st, user):
    return [d for d in st.seed["pushDevices"]["registered"] if d["ownerId"] == user["id"]]


def devices(st, rq):  # app.pushnotification.GetDevicesRequest -> DeviceListParser (deviceCount is the limit)
    _, s = st.session(rq.headers)
    return {"deviceCount": str(st.seed["pushDevices"]["limit"]), "devices": ["java.util.ArrayList", _devices(st, s["user"])]}


def delete_device(st, rq, token_id):  # app.pushnotification.DeleteDeviceRequest
    _, s = st.session(rq.headers)
    found = [d for d in _devices(st, s["user"]) if d["id"] == token_id]
    if not found:
        raise error(404, "No such device.")
    st.seed["pushDevices"]["registered"].remove(found[0])
    return {}


def register_device(st, rq):  # app.pushnotification.RegisterDeviceRequest: a PNClientDTO
    _, s = st.session(rq.headers)
    body, mine = rq.json(), _devices(st, s["user"])
    if not body.get("token") or not body.get("uuid"):
        raise error(400, "A device needs its token and id.")
    if len(mine) >= st.seed["pushDevices"]["limit"] >= 0:
        raise error(400, "You have registered the most devices you may.")
    device = {"id": "pncli%015d" % (len(st.seed["pushDevices"]["registered"]) + 1001), "ownerId": s["user"]["id"],
              "token": body["token"], "uuid": body["uuid"], "deviceName": body.get("deviceName") or body["uuid"]}
    st.seed["pushDevices"]["registered"].append(device)
    return {"id": device["id"]}


def _event(st, m, me):  # app.response.EventListHandler.parseEvent: every field it reads; userRoles 4 hosts, 1 attends
    people = [st.by_id[p] for p in m["attendees"]]
    ev = {k: m.get(k, "") for k in ("name", "description", "password", "guid", "alternateEventId", "subjectName",
                                    "guestAttendUrl", "costCenterName", "domainName", "playbackUrl", "joinUrl", "timeZoneID")}
    ev.update(sabaId=m["id"], classId=m["id"], serverName="Web meetings", status=m.get("status", 1), eventType=m.get("eventType", 1),
              createdBy=m["createdBy"], uninvitedAttendEnabled=False, userRoles=4 if m["createdBy"] == me else 1,
              alternateEventType=0, autoSelectionEnabled=False, enrollmentCount=len(people), enrollmentLimit=m.get("limit", 100),
              enrollmentType=0, leaderName=st.by_id[m["createdBy"]]["firstName"] + " " + st.by_id[m["createdBy"]]["lastName"],
              virtualClassRoom=m.get("virtualClassRoom", False), startDate=m["startDate"], endDate=m["endDate"],
              attendees=["java.util.ArrayList", [{"id": p["id"], "name": p["firstName"] + " " + p["lastName"],
                                                  "jobTitle": p.get("jobTitle") or "", "pictureURL": ""} for p in people]])
    return ev


def _meetings(st, rq, recorded):
    _, s = st.session(rq.headers)
    me = s["user"]["id"]
    found = [m for m in st.seed["meetings"] if me in m["attendees"] and bool(m.get("playbackUrl")) == recorded]
    found.sort(key=lambda m: m["startDate"]["date"])
    return ["java.util.ArrayList", [_event(st, m, me) for m in found]]


def upcoming(st, rq):  # app.api.UpcomingEventsRequest: the meetings the user attends that are not recorded yet
    return _meetings(st, rq, False)


def recordings(st, rq):  # app.api.RecordingsRequest: the user's meetings with a recording
    return _meetings(st, rq, True)


def attachment_content(st, rq, oid):  # a shared file's content, as the image viewer loads it (no certificate sent)
    found = [p["file"] for p in st.seed.get("posts", []) if p["objectId"] == oid and p.get("file")]
    if not found:
        raise error(404, "No such file.")
    return Raw(_png(found[0]["colour"], 256), found[0]["type"])


ROUTES = [
    ("POST", r"/people/setPreference/([^/]+)/([^/]+)/([^/]+)", set_preference),
    ("GET", r"/platform/pushnotification/user/devices", devices),
    ("GET", r"/platform/mobile/events/upcoming", upcoming),
    ("GET", r"/platform/mobile/events/recordings", recordings),
    ("GET", r"/platform/attachments/content/([^/]+)", attachment_content),
]
