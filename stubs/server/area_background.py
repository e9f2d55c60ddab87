"""Stand-in endpoints of the background jobs (part of the plain stand-in server in server.py, not the real
backend): the push token of this device, registered again when it changes and dropped at logout, beside
the registered devices of area_settings.py (seed `pushDevices`); the attendance code a learner replies to a
class session's push with (seed `attendanceCodes`: the session's code, and who has attended); the usage logs the app
sends, one at a time or in a batch, kept in memory and printed on the server's output."""
import sys

import area_settings
from server import error


def register_token(st, rq):  # app.api.FcmRegisterRequest: a PNClientDTO; a known id or device gets its new token
    _, s = st.session(rq.headers)
    body = rq.json()
    mine = [d for d in area_settings._devices(st, s["user"]) if d["id"] == body.get("id") or d["uuid"] == body.get("uuid")]
    if not mine:
        return area_settings.register_device(st, rq)
    if not body.get("token"):
        raise error(400, "A device needs its token and id.")
    mine[0].update(token=body["token"], uuid=body.get("uuid") or mine[0]["uuid"], deviceName=body.get("deviceName") or mine[0]["deviceName"])
    return {"id": mine[0]["id"]}


def deregister_token(st, rq, key):  # api.LogoutApiService.deRegisterFcmToken (by token); else a device by its id
    _, s = st.session(rq.headers)
    found = [d for d in area_settings._devices(st, s["user"]) if d["token"] == key]
    if not found:
        return area_settings.delete_device(st, rq, key)
    st.seed["pushDevices"]["registered"].remove(found[0])
    return {}


def validate_access_code(st, rq):  # app.learning3.AccessCodeValidator -> HasAttendedParser
    _, s = st.session(rq.headers)
    body = rq.json()
    me = s["user"]["id"]
    session = next((c for c in st.seed["attendanceCodes"] if c["offering"] == body.get("offeringId")
                    and c["session"] == body.get("sessionId")), None)
    if session is None or not any(r["offering"] == session["offering"] and r["learner"] == me for r in st.seed["registrations"]):
        raise error(400, "You are not registered for this class session.")
    if str(body.get("accessCode") or "").strip() != session["code"]:
        return {"hasAttended": False}
    if me not in session["attended"]:
        session["attended"].append(me)
    return {"hasAttended": True}


def _store_usage(st, rq, logs):
    _, s = st.session(rq.headers)
    body = rq.json()
    if body.get("personId") != s["user"]["id"]:
        raise error(403, "Usage can only be logged for yourself.")
    for log in logs:
        if not log.get("moduleType"):
            raise error(400, "A usage log needs its module.")
        st.seed.setdefault("mobileUsage", []).append(dict(log, personId=s["user"]["id"], deviceType=body.get("deviceType")))
        sys.stderr.write("mobile usage of %s: %s\n" % (s["user"]["username"], log["moduleType"]))
    return {}


def usage(st, rq):  # com.garrinix.analytics.AnalyticsUsageRequest: one module opened
    return _store_usage(st, rq, [rq.json()])


def usage_batch(st, rq):  # app.analytics.AnalyticsBatchRequest: the stored logs, {"adoptions": ["list", [...]]}
    adoptions = rq.json().get("adoptions") or ["list", []]
    return _store_usage(st, rq, adoptions[1])


ROUTES = [
    ("POST", r"/analytics/mobileUsage", usage),
    ("POST", r"/analytics/mobileUsage/batched", usage_batch),
    ("POST", r"/learning/offering/validateAccessCode", validate_access_code),
    ("POST", r"/platform/pushnotification/?", register_token),
    ("DELETE", r"/platform/pushnotification/([^/]+)", deregister_token),
]
