"""Stand-in endpoints of people and groups (stubs/server, not the real server): one group's detail and activity,
joining a public group, asking to join a private one and leaving, on the seed's `groups` (a join shows in the next
read of my groups). A private group is joined only by request; its owner cannot leave it."""
from server import _group_entry, error


def _group(st, rq, gid):
    _, s = st.session(rq.headers)
    g = next((g for g in st.seed.get("groups", []) if g["id"] == gid), None)
    if g is None:
        raise error(404, "Group not found.")
    return g, s["user"]


def group_detail(st, rq, gid):  # app.api.GroupDetailsRequest -> app.response.GroupDetailParser
    g, me = _group(st, rq, gid)
    social = {"averageRating": 0, "totalComments": 0, "totalPeopleRated": 0, "totalViewCount": 0}
    return {**_group_entry(st, g, me), "socialProfileDetail": social}


def group_activity(st, rq, gid):  # app.api.GroupActivityRequest -> app.response.ActivityFeedParser
    _group(st, rq, gid)
    return {"nextPage": False, "lastAccessedToken": 0, "nextPageToken": "", "totalItems": 0, "totalPageItems": 0,
            "totalPages": 0, "asEntryDetails": ["list", []]}


def _person(st, rq, me):
    pid = rq.query("personId") or me["id"]
    if pid != me["id"]:
        raise error(403, "You can only change your own membership.")
    return pid


def join_group(st, rq, gid):  # app.api.AddGroupMemberRequest: POST .../group/{id}/member/add?personId=
    g, me = _group(st, rq, gid)
    pid = _person(st, rq, me)
    if g["visibility"].upper() != "PUBLIC":
        raise error(403, "This group is private; ask to join it.")
    if pid not in g["members"]:
        g["members"].append(pid)
    return {}


def leave_group(st, rq, gid):  # app.api.LeaveGroupRequest: POST .../group/{id}/member/remove?personId=
    g, me = _group(st, rq, gid)
    pid = _person(st, rq, me)
    if pid == g["owner"]:
        raise error(403, "The owner cannot leave the group.")
    if pid in g["members"]:
        g["members"].remove(pid)
    return {}


def request_to_join(st, rq, gid):  # app.api.PostJoinPrivateGroupRequest: .../member/sendrequesttojoin?personId=
    g, me = _group(st, rq, gid)
    pid = _person(st, rq, me)
    if pid not in g["members"] and pid not in g.setdefault("requests", []):
        g["requests"].append(pid)
    return {}


ROUTES = [
    ("GET", r"/platform/mobile/group/([^/]+)", group_detail),
    ("GET", r"/activitystream/group/([^/]+)", group_activity),
    ("POST", r"/platform/mobile/group/([^/]+)/member/add", join_group),
    ("POST", r"/platform/mobile/group/([^/]+)/member/remove", leave_group),
    ("POST", r"/platform/mobile/group/([^/]+)/member/sendrequesttojoin", request_to_join),
]
