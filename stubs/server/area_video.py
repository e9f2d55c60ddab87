"""Stand-in endpoints of the hosted video job (part of the plain stand-in server in server.py, not the real
backend): a channel video's hosted content (seed `videoContents`, named by a `channelVideos` entry's
`videoContent`) gets a session token for its vendor, whether the site records view metrics (site setting
`videoMetricEvents`, on unless false), and the view, the play and watch activities and the watch usage the
player's page sends, kept in memory and printed on the server's output. The video host is a stand-in too:
`stub-video/` under this host serves its embed script, a plain player with a Play button and no media that
raises the events the page binds."""
import json
import secrets

from server import Raw, error

PLAYER = """// Stand-in for the video host's embed script, not the host's player: a Play button, no media.
var kWidget = {embed: function (o) {
  var el = document.getElementById(o.targetId), on = {}, t = 0, timer = null, started = false, end = %s[o.entry_id] || 60;
  var fire = function (e) { (on[e] || []).forEach(function (f) { f(); }); };
  el.kBind = function (e, f) { (on[e] = on[e] || []).push(f); };
  el.evaluate = function (x) { return x == '{video.player.currentTime}' ? t : null; };
  var b = el.appendChild(document.createElement('button'));
  b.style.cssText = 'width:100%%;height:100%%;font-size:24px;color:#fff;background:#1565c0;border:0';
  var stop = function () { clearInterval(timer); timer = null; b.textContent = 'Play'; };
  b.textContent = 'Play';
  b.onclick = function () {
    if (timer) { stop(); fire('playerPaused'); return; }
    if (!started) { started = true; fire('firstPlay'); }
    b.textContent = 'Pause';
    timer = setInterval(function () { if (++t >= end) { stop(); started = false; fire('playerPlayEnd'); t = 0; } }, 1000);
  };
  o.readyCallback(o.targetId);
  fire('mediaReady');
}};
"""


def _content(st, cid):
    return next((c for c in st.seed.get("videoContents", []) if c["id"] == cid), None)


def session_token(st, rq):  # prinetix.VideoSessionTokenRequest -> VideoSessionTokenParser (LearningItemBean)
    st.session(rq.headers)
    body = rq.json()
    c = _content(st, body.get("videoId"))
    if c is None or c["vendor"] != (rq.query("videovendor") or "").upper():
        return {"errorMessage": "This video is not available from its video host."}
    host = rq.headers.get("Host", "localhost")
    return {"videoId": c["entryId"], "playerFrameId": body.get("playerFrameId"), "playerId": c["uiconfId"],
            "accountId": c["partnerId"], "token": secrets.token_urlsafe(16),
            "properties": {"url": "https://%s/Saba/api/stub-video/" % host}}


def metric_allowed(st, rq):  # prinetix.MetricEventAllowedRequest: "NO_METRIC_ERROR", else the message to show
    st.session(rq.headers)
    if rq.query("Event") == "VIEW" and st.seed["site"].get("videoMetricEvents", True) is not False:
        return Raw(b"NO_METRIC_ERROR", "text/plain; charset=utf-8")
    return Raw(b"Views of videos are not recorded on this site.", "text/plain; charset=utf-8")


def create_view(st, rq):  # prinetix.CreateVideoViewRequest: one view of the content by the user
    _, s = st.session(rq.headers)
    c = _content(st, rq.json().get("videoContentId"))
    if c is None:
        raise error(404, "Video content not found.")
    c.setdefault("views", []).append(s["user"]["id"])
    print("stand-in: video view: %s by %s (%d views)" % (c["id"], s["user"]["id"], len(c["views"])), flush=True)
    return {}


def track_activity(st, rq):  # prinetix.TrackActivityRequest: an activity statement on a channel video
    _, s = st.session(rq.headers)
    body = rq.json()
    if not any(v["id"] == body.get("resourceId") for v in st.seed.get("channelVideos", [])):
        raise error(404, "Video not found.")
    st.seed.setdefault("videoActivities", []).append({"user": s["user"]["id"], "resource": body["resourceId"], "action": body.get("action")})
    print("stand-in: video activity: %s %s by %s" % (body.get("action"), body["resourceId"], s["user"]["id"]), flush=True)
    return {}


def content_usage(st, rq):  # prinetix.UpdateContentUsageRequest: INSERT makes the usage row (its id answers), UPDATE changes it
    _, s = st.session(rq.headers)
    body, rows = rq.json(), st.seed.setdefault("videoUsage", [])
    if body.get("action") == "INSERT":
        row = {"id": "vidwd%015d" % (len(rows) + 1), "user": s["user"]["id"], "source": body.get("source_id"),
               "meta": body.get("videocontentmeta_id")}
        rows.append(row)
    else:
        row = next((r for r in rows if r["id"] == body.get("id") and r["user"] == s["user"]["id"]), None)
        if row is None:
            raise error(404, "Video usage not found.")
    row.update(watched=body.get("watch_duration"), status=body.get("video_completion_status"))
    print("stand-in: video usage %s: %s %s watched %s status %s" % (row["id"], body.get("action"), row["source"], row["watched"], row["status"]), flush=True)
    return Raw(row["id"].encode(), "text/plain; charset=utf-8")


def embed_script(st, rq, partner, uiconf):  # the stand-in video host's embed script, loaded by the player page
    ends = {c["entryId"]: c.get("seconds", 60) for c in st.seed.get("videoContents", []) if c["partnerId"] == partner}
    return Raw((PLAYER % json.dumps(ends)).encode(), "application/javascript; charset=utf-8")


ROUTES = [
    ("POST", r"/content/marketplace/videovendor/getVideoSessionToken", session_token),
    ("GET", r"/content/marketplace/videovendor/isMetricEventAllowed", metric_allowed),
    ("POST", r"/common/videouser/createview", create_view),
    ("POST", r"/content/lrsws/trackActivity", track_activity),
    ("POST", r"/common/videocontentplayer/mobile/updateVideoContentUsage", content_usage),
    ("GET", r"/stub-video/p/(\w+)/sp/\w+/embedIframeJs/uiconf_id/(\w+)/partner_id/\w+", embed_script),
]
