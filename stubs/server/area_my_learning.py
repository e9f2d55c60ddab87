"""Stand-in endpoints of My learning (issue 15): the learner's enrollment list (todo list), the actions
each row offers, from the seed users' dashboard learnings and evaluations (the same data the dashboard's
learnerPlanDataForMobile serves) and the seed key myLearning. Loaded by server.py (area_*.py)."""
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
    return rows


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
    return out


ROUTES = [
    ("GET", r"/common/todocontroller/detail/([^/]+)", todo_list),
    ("POST", r"/common/actions/mobileCompatibleActions", row_actions),
]
