"""Stand-in endpoints of uploads (part of the plain stand-in server in server.py, not the real backend):
a file attached to a check-in task (kept in the seed's `taskAttachments`, listed on the next read; an empty file is
refused), and a video shared to groups from the share screen: the site makes the video's empty container at the
video host, the stand-in video host (`stub-video/upload/` under this host) takes its bytes, and the contribution
posts it to the groups' activity (seed `uploadedVideos`, `posts`); a contribution whose video never arrived is refused."""
import mimetypes
import re
import secrets
import time

from area_tasks import _ids, _task
from server import Raw, error


def _files(body):  # the file parts of a multipart body, delimited by its first line: [(file name, bytes)]
    delim, out = body.split(b"\r\n", 1)[0], []
    for part in body.split(delim)[1:]:
        head, sep, data = part.partition(b"\r\n\r\n")
        name = re.search(rb'filename="?([^"\r\n]+)"?', head)
        if sep and name:
            out.append((name.group(1).decode("utf-8"), data[:-2] if data.endswith(b"\r\n") else data))
    return out


def add_attachment(st, rq, tid):  # app.di.presenters.AttachmentUploadRepository: the file as a multipart part
    me, _ = _task(st, rq, tid)
    files = _files(rq.body)
    if not files or not files[0][1]:
        raise error(400, "The file is empty.")
    name, data = files[0]
    rows = st.seed.setdefault("taskAttachments", {})
    aid = "brtat%015d" % (1000 + next(_ids))
    ext = "." + name.rsplit(".", 1)[1] if "." in name else ""
    rows.setdefault(tid, []).append({"id": aid, "name": name, "extension": ext, "by": me,
                                     "contentType": mimetypes.guess_type(name)[0] or "application/octet-stream"})
    print("stand-in: attachment %s (%d bytes) added to %s" % (name, len(data), tid), flush=True)
    return {"id": aid}


def create_video(st, rq):  # app.api.CreateVideoRequest -> UploadResultParser: an empty container and its upload address
    _, s = st.session(rq.headers)
    body, videos = rq.json(), st.seed.setdefault("uploadedVideos", {})
    vid, token = "0_up%06d" % (len(videos) + 1), secrets.token_hex(12)
    videos[vid] = {"author": s["user"]["id"], "token": token, "size": 0}
    host = rq.headers.get("Host", "localhost")
    return {"id": vid, "author": s["user"]["id"], "category": body.get("category"), "description": body.get("description"),
            "title": body.get("title"), "uploadTokenId": token, "ks": token,
            "uploadURL": "https://%s/Saba/api/stub-video/upload/%s" % (host, token)}


def video_upload(st, rq, token):  # app.api.VideoUploader: the video host takes the file into the container
    v = next((v for v in st.seed.get("uploadedVideos", {}).values() if v["token"] == token), None)
    files = _files(rq.body) if v else []
    if not files or not files[0][1]:
        raise error(400, "No video in the upload.")
    v.update(name=files[0][0], size=len(files[0][1]))
    return Raw(b"<xml><result><id>%s</id></result></xml>" % token.encode(), "application/xml")


def video_contribution(st, rq):  # app.api.DiscussionPostRequest (a video): the uploaded video shared to groups
    me = st.session(rq.headers)[1]["user"]["id"]
    body = rq.json()
    vid = (body.get("videoContentMetadataDetail") or {}).get("videoContentId")
    v = st.seed.get("uploadedVideos", {}).get(vid)
    if v is None or v["author"] != me or not v["size"]:
        raise error(400, "The video was not uploaded.")
    gids = (body.get("recommendationList") or ["list", []])[1]
    groups = {g["id"]: g for g in st.seed.get("groups", [])}
    if not gids or any(me not in groups.get(gid, {}).get("members", []) for gid in gids):
        raise error(403, "Only members can share to this group.")
    posts = st.seed.setdefault("posts", [])
    for gid in gids:
        n = "%012d" % (len(posts) + 1)
        posts.append({"id": "asent" + n, "objectId": "vidct" + n, "objectType": "VIDEOCONTENT", "verb": "CONTRIBUTE", "author": me,
                      "title": body.get("name") or v["name"], "content": body.get("description") or "", "video": vid,
                      "at": time.strftime("%Y-%m-%dT%H:%M", time.gmtime()), "group": gid, "likes": [], "comments": []})
    print("stand-in: video %s (%d bytes) shared to %s" % (v["name"], v["size"], ", ".join(gids)), flush=True)
    return {}


ROUTES = [
    ("POST", r"/performance/brilalor/([^/]+)/addAttachment", add_attachment),
    ("POST", r"/content/marketplace/videovendor/createVideo", create_video),
    ("POST", r"/stub-video/upload/(\w+)", video_upload),
    ("POST", r"/learning/socialWeb20Service/videocontentcontribution/?", video_contribution),
]
