"""Stand-in endpoints of My learning: the learner's enrollment list (todo list), the actions
each row offers, from the seed users' dashboard learnings and evaluations (the same data the dashboard's
learnerPlanDataForMobile serves) and the seed key myLearning. Loaded by server.py (area_*.py)."""
import sys

from server import _day, _owner, error

# dashboard status -> (current_status, enrollment status name, item status code, row actions)
_STATUS = {"100": ("INPROGRESS", "INPROGRESS", "100", ["LAUNCH"]),
           "300": ("PENDINGACTION", "REGISTERED", "200", ["START"]),
           "200": ("COMPLETED", "COMPLETED", "600", ["REVIEW"])}


def _rows(st, who):
    extra = st.seed.get("myLearning", {})
    titles = {i["id"]: i["title"] for i in who["dashboard"]["learnings"]}
    rows = []
    for i in who["dashboard"]["learnings"]:
        current, name, code, _ = _STATUS[i["status"]]
        rows.append({"itemType": "COURSE", "itemId": i["id"], "itemName": i["title"], "todoDefinitionId": i["associatedObjectId"],
                     "assigneeId": who["id"], "overdue": False, "itemStatus": code, "itemDisplayStatus": i.get("statusDescription"),
                     "dueDate": _day(i["dueDate"]) if i.get("dueDate") else None,
                     "additionalInfo": {"course_id": i["associatedObjectId"], "current_status": current, "isRegistration": True,
                                        "baseDeliveryType": "100",
                                        "courseEnrollmentStatus": {"name": name, "statusValue": int(code)}}})
    for e in who["dashboard"].get("evaluations", []):
        rows.append({"itemType": "EVALUATIONS", "itemId": e["id"], "itemName": extra.get("evaluations", {}).get(e["id"]),
                     "assigneeId": who["id"], "overdue": False, "itemStatus": str(e["status"]),
                     "additionalInfo": {"course_name": titles.get(e["registrationId"]), "registration_id": e["registrationId"],
                                        "current_status": "PENDINGACTION" if e["status"] == 100 else "COMPLETED",
                                        "content_format": str(e["contentFormat"]), "subscription_id": e["subscriptionId"],
                                        "context_id": e["contextId"]}})
    from area_learning_detail import certification_rows  # certifications
    from area_transcript import transcript_rows  # courses the user added to the transcript
    return rows + certification_rows(st, who) + transcript_rows(who)


def todo_list(st, rq, emp):  # app.injection2.EnrollmentsRepository -> EnrollmentSearchParser {"searchResults":["list",[...]]}
    _, who = _owner(st, rq, emp)
    return {"searchResults": ["list", _rows(st, who)]}


def row_actions(st, rq):  # app.injection2.ActionsRepository -> ActionsParser {"<reference>":["list",[{"actionKey"}]]}
    _, s = st.session(rq.headers)
    body = rq.json()
    asked = body[1] if isinstance(body, list) and len(body) == 2 else None
    if not isinstance(asked, list):
        raise error(400, "Expected [\"list\", [ControlData...]].")
    mine = {i["id"]: i for i in s["user"]["dashboard"]["learnings"]}
    out = {}
    for c in asked:
        item = mine.get(c.get("reference"))
        if item is not None:
            out[item["id"]] = ["list", [{"actionKey": k} for k in _STATUS[item["status"]][3]]]
    from area_learning_detail import certification_actions  # certifications
    out.update(certification_actions(st, s["user"], {c.get("reference") for c in asked}))
    return out


ROUTES = [
    ("GET", r"/common/todocontroller/detail/([^/]+)", todo_list),
    ("POST", r"/common/actions/mobileCompatibleActions", row_actions),
]


# ---------------------------------------------------------------- content launch (LearningActionsFragment, ContentPlayerFragment)


def _content(st, ctx, sub):
    for items in st.seed.get("myLearning", {}).get("contents", {}).values():
        for c in items:
            if c["contextId"] == ctx and c["subscriptionId"] == sub:
                return c
    raise error(404, "No content %s / %s" % (ctx, sub))


def toc(st, rq, reg):  # app.injection2.TocRepository -> TocResponseParser {"sections":["list",[{"activities":["list",[...]]}]]}
    _, s = st.session(rq.headers)
    if reg not in {i["id"] for i in s["user"]["dashboard"]["learnings"]}:
        raise error(404, "No registration " + reg)
    done = st.__dict__.setdefault("launched", set())
    acts = [{"type": 100, "title": c["title"], "assignmentId": c["assignmentId"], "regId": reg, "regModId": c["assignmentId"],
             "canLaunch": True, "regModuleStatus": "COMPLETED" if c["assignmentId"] in done else "NOT_EVALUATED",
             "signOffRequired": bool(c.get("signOffRequired")), "signedOff": c["assignmentId"] in st.__dict__.get("signedOff", ()),
             "contentContextId": c["contextId"], "subscriptionId": c["subscriptionId"],
             "contentInfo": {"id": c["subscriptionId"], "title": c["title"], "contentFormat": c["contentFormat"],
                             "ioscompatibility": "allDevices", "contentStatus": 0}}
            for c in st.seed.get("myLearning", {}).get("contents", {}).get(reg, [])]
    return {"sections": ["list", [{"activities": ["list", acts]}]]}


def content_toc(st, rq, ctx, sub):  # api.request.ContentManifestGetRequest -> ContentItemHelperParent
    st.session(rq.headers)
    c = _content(st, ctx, sub)
    return {"contentItem": {"id": sub, "title": c["title"],
                            "children": [{"contentItem": {"id": l["id"], "title": l["title"], "children": []}} for l in c["lessons"]]}}


def launch_url(st, rq, ctx, sub, lesson):  # api.request.LaunchUrlGetRequest: {"launchURL"}
    lxp = sys.modules["area_search"].launch_url(st, rq, ctx, sub, lesson)  # LXP content's (area_search.py)
    if lxp is not None:
        return lxp
    st.session(rq.headers)
    c = _content(st, ctx, sub)
    if lesson not in {l["id"] for l in c["lessons"]}:
        raise error(404, "No lesson " + lesson)
    return {"launchURL": "https://%s/Saba/api/content/player/lesson/%s/%s" % (rq.headers.get("Host", "localhost"), sub, lesson)}


def lesson_page(st, rq, sub, lesson):  # the page the launch URL names: the lesson's title
    for items in st.seed.get("myLearning", {}).get("contents", {}).values():
        for c in items:
            for l in c["lessons"] if c["subscriptionId"] == sub else []:
                if l["id"] == lesson:
                    return sys.modules["server"].Raw(("<html><body><h1>%s</h1></body></html>" % l["title"]).encode(), "text/html")
    raise error(404, "No lesson " + lesson)


def player_event(st, rq, kind, ctx, sub, lesson):  # api.request.PlayerEventPostRequest: the launch is recorded
    if sys.modules["area_search"].player_event(st, rq, kind, ctx, sub, lesson) is not None:  # LXP content's
        return {}
    st.session(rq.headers)
    c = _content(st, ctx, sub)
    st.__dict__.setdefault("events", []).append((kind, c["assignmentId"], lesson))
    if kind == "onLessonExit":
        st.__dict__.setdefault("launched", set()).add(c["assignmentId"])
    return {}


ROUTES += [
    ("GET", r"/learning/enrollments/toc/([^/]+)", toc),
    ("GET", r"/content/player/launchurl/context/([^/]+)/subscription/([^/]+)/activity/([^/]+)", launch_url),
    ("GET", r"/content/player/lesson/([^/]+)/([^/]+)", lesson_page),
    ("POST", r"/content/playerevent/raiseevent/(\w+)/context/([^/]+)/subscription/([^/]+)/activity/([^/]+)", player_event),
]
