"""Stand-in endpoints of the performance review jobs (com.garrinix.screens.obdalia, app.obdalia, performance.api), part
of the stand-in server (server.py loads this module). The reviews are the seed's reviews: a cycle, its reviewee, its
raters (each with a status and the ratings they gave by section), its sections and its due date.
"""
import time

from server import compact, error, _dated, _name


def _review(st, rq, rid):
    """The review with that id, if the session user takes part in it, and the user."""
    me = st.session(rq.headers)[1]["user"]
    for r in st.seed.get("reviews", []):
        if r["id"] == rid and (me["id"] == r["reviewee"] or me["id"] in r["raters"]):
            return r, me
    raise error(404, "Review not found.")


def _wanted_statuses(rq):
    """The review_status values of the to-do search body (a SearchQuery whose conditions hold ["java.util.ArrayList", [...]])."""
    for cond in (rq.json().get("conditions") or [None, []])[1]:
        if cond.get("name") == "review_status":
            return {v[1] for v in cond["value"][1]}
    return None


def todo_reviews(st, rq, emp):  # performance.api.TodoApi (context=followup) -> ObdaLiaBean {"searchResults":[...]}
    me = st.session(rq.headers)[1]["user"]
    if emp != me["id"]:
        raise error(403, "You can see only your own reviews.")
    wanted = _wanted_statuses(rq)
    rows = []
    for r in st.seed.get("reviews", []):
        if (emp == r["reviewee"] or emp in r["raters"]) and (wanted is None or r["status"] in wanted):
            due = _dated(r["dueDate"])["DateWithLocale"]
            rows.append({"itemId": r["id"], "itemName": r["cycleName"], "itemType": "REVIEWS", "itemStatus": r["status"],
                         "dueDate": due, "additionalInfo": {"revieweeName": _name(st, r["reviewee"]), "reviewee_id": r["reviewee"],
                                                            "reviewer_id": r["manager"]}})
    return {"searchResults": rows}


def _person(st, emp):
    return {"personId": emp, "personName": _name(st, emp), "jobTitle": st.by_id[emp].get("jobTitle")}


def basic_detail(st, rq, rid):  # ReviewApi.getBasicDetail -> ReviewBasicDetailBean
    r, me = _review(st, rq, rid)
    rater = r["raters"].get(me["id"])
    actions = {"SUBMIT_RATINGS": {"isPrimaryAction": True}} if rater and rater["status"] != "SUBMITTED" else {}
    if _awaits_owner(r, me):
        actions = {"SUBMIT_AND_COMPLETE": {"isPrimaryAction": True}}
    return {"ReviewBasicDetail": {"cycleId": r["id"], "cycleName": r["cycleName"], "cycleType": r["cycleType"], "formName": r["cycleName"],
                                  "reviewStatus": r["status"].title(), "reviewStatusKey": r["status"],
                                  "reviewee": _person(st, r["reviewee"]), "reviewOwner": _person(st, r["manager"]), "actions": actions}}


def milestones(st, rq, rid):  # ReviewApi.getMilestones -> ReviewMilestonesBean: writing the review, then its completion
    r, _ = _review(st, rq, rid)
    owners = [{"owner": {"id": emp, "displayName": _name(st, emp)}, "status": {"key": "COMPLETE" if v["status"] == "SUBMITTED" else "ACTIVE"}}
              for emp, v in r["raters"].items()]
    done = r["status"] == "COMPLETE"
    return {"ReviewMilestones": {"numberOfReviewSteps": 2, "reviewSteps": [
        {"stepName": "WRITE_THE_REVIEW", "stepSequence": 1, "currentStep": not done, "reviewStepStatus": "COMPLETE" if done else "ACTIVE",
         "stepDueDate": _dated(r["dueDate"]), "stepOwners": owners},
        {"stepName": "REVIEW_COMPLETED", "stepSequence": 2, "currentStep": done, "reviewStepStatus": "COMPLETE" if done else "NOT_STARTED",
         "stepDueDate": _dated(r["dueDate"]), "stepOwners": []}]}}


def _ratings(r, emp):
    comments = r["raters"][emp].get("comments", {})
    out = {sid: {"observableId": sid, "ratingLevel": {"id": lvl, "displayName": LEVELS[lvl]},
                 "ratingValue": ["java.math.BigDecimal", str(list(LEVELS).index(lvl) + 1)], "comment": comments.get(sid)}
           for sid, lvl in r["raters"][emp]["ratings"].items()}
    for sid, text in comments.items():
        out.setdefault(sid, {"observableId": sid, "comment": text})
    return out


LEVELS = {"rtlvl000000000000001": "Below expectations", "rtlvl000000000000002": "Meets expectations",
          "rtlvl000000000000003": "Exceeds expectations"}


def rating_info(st, rq, rid):  # ReviewApi.getRatingInfo -> ReviewRatingInfoBean
    r, _ = _review(st, rq, rid)
    users = [{"userId": emp, "personName": _name(st, emp), "isReviewer": True, "raterStatus": v["status"], "sectionRatings": _ratings(r, emp)}
             for emp, v in r["raters"].items()]
    return {"ReviewRatingInfo": {"cyclePeriodStart": _dated(r["period"][0]), "cyclePeriodEnd": _dated(r["period"][1]), "canHaveReviewOverallScore": False,
                                 "reviewUserIndices": users}}


def _future(r, s, editable):  # a future goals section (type 1400): the goals the raters added for the next cycle
    goals = r.setdefault("futureGoals", {}).get(s["id"], [])
    return {"id": s["id"], "name": s["name"], "type": "1400", "isSectionRequired": s["required"], "actions": ["ADD_ITEM"] if editable else [],
            "minGoalCount": s["minGoals"], "maxGoalCount": s["maxGoals"], "futureGoalCount": len(goals), "categoryBasedZaldeNor": False,
            "futureGoalBasicDetail": goals, "items": []}


def review_book(st, rq, rid):  # ReviewApi.getReviewBook -> ReviewBookBean
    r, me = _review(st, rq, rid)
    editable = me["id"] in r["raters"] and r["raters"][me["id"]]["status"] != "SUBMITTED"
    scale = [{"id": lvl, "name": name, "value": i + 1} for i, (lvl, name) in enumerate(LEVELS.items())]
    sections = [{"id": s["id"], "name": s["name"], "type": s.get("type", "1000"), "isSectionRequired": s["required"], "isRatingEnabled": True,
                 "isSectionSummaryEnabled": True, "isCommentEnabled": True, "makeCommentsOptional": True,
                 "isSectionSupportsRating": True, "isSectionSupportsComment": True, "items": [], "item_count": 0,
                 "sectionRatingScale": scale} if s.get("type") != "1400" else _future(r, s, editable) for s in r["sections"]]
    return {"ReviewBook": {"sections": sections, "cycleRatingScale": scale}}


def _unrated(r, emp):
    given = r["raters"][emp]["ratings"]
    return [s for s in r["sections"] if s["required"] and s["id"] not in given]


def validation(st, rq, rid):  # ReviewApi.getValidationSections -> ReviewValidationBean: the required sections the user left unrated
    r, me = _review(st, rq, rid)
    missing = _unrated(r, me["id"]) if me["id"] in r["raters"] else []
    return {"List": [{"id": s["id"], "displayName": s["name"]} for s in missing]}


def submit(st, rq, rid):  # ReviewApi.submitRatings (actionKey=SUBMIT_RATINGS): the rater's ratings are final
    r, me = _review(st, rq, rid)
    if rq.query("actionKey") == "SUBMIT_AND_COMPLETE":
        return complete(st, rq, r, me)
    rater = r["raters"].get(me["id"])
    if rq.query("actionKey") != "SUBMIT_RATINGS" or not rater or rater["status"] == "SUBMITTED":
        raise error(400, "You cannot submit this review.")
    if _unrated(r, me["id"]):
        raise error(400, "Rate every required section before you submit.")
    rater["status"] = "SUBMITTED"
    if all(v["status"] == "SUBMITTED" for v in r["raters"].values()) and not r.get("ownerCompletes"):
        r["status"] = "COMPLETE"
    return {}


def save_rating(st, rq, rid):  # ReviewApi.saveRating (ObservableRatingDetail): a rater's rating and comment of a section, kept until submitted
    r, me = _review(st, rq, rid)
    rater = r["raters"].get(me["id"])
    body = rq.json()
    sid = body.get("observableId")
    if not rater or rater["status"] == "SUBMITTED":
        raise error(400, "You cannot rate this review.")
    if sid not in {x["id"] for x in r["sections"]}:
        raise error(404, "No such section in this review.")
    if "comment" in body:
        rater.setdefault("comments", {})[sid] = body["comment"]
    if rq.query("saveCommentsOnly") != "true" and "ratingLevel" in body:
        lvl = body["ratingLevel"]["id"]
        if lvl == "rtlvl000000000000007":  # the app's id for a cleared rating
            rater["ratings"].pop(sid, None)
        elif lvl in LEVELS:
            rater["ratings"][sid] = lvl
        else:
            raise error(400, "Unknown rating level.")
    return {}


def add_future_goal(st, rq, rid, sid):  # app.goals.GoalRepository.addFutureGoal (FutureGoalDTO): a goal for the next cycle added to the review
    r, me = _review(st, rq, rid)
    rater = r["raters"].get(me["id"])
    sec = next((x for x in r["sections"] if x["id"] == sid and x.get("type") == "1400"), None)
    if not rater or rater["status"] == "SUBMITTED" or sec is None:
        raise error(400, "You cannot add goals to this review.")
    goals = r.setdefault("futureGoals", {}).setdefault(sid, [])
    if len(goals) >= sec["maxGoals"]:
        raise error(400, "This section holds at most %d goals." % sec["maxGoals"])
    g = rq.json().get("goalBasicDTO") or {}
    name = (g.get("title") or "").strip() or (g.get("description") or "").strip()
    if not name:
        raise error(400, "A goal needs a description.")
    n = sum(len(v) for x in st.seed.get("reviews", []) for v in x.get("futureGoals", {}).values()) + 1
    due = time.strftime("%m/%d/%Y", time.strptime((g.get("dueDate") or {}).get("date"), "%Y-%m-%d"))
    viz = next((v["gVizName"] for v in st.seed["goalConfig"]["visibility"] if v["gVizId"] == g.get("visibility")), None)
    goals.append({"id": "goal%016d" % (8000 + n), "itemId": "rvitm%015d" % (8000 + n), "title": name, "description": g.get("description"),
                  "weight": "NA" if g.get("weight") is None else str(g["weight"]), "dueDate": due, "actions": [], "categoryName": None,
                  "visibility": viz})
    return goals[-1]["id"]


# ---- the review score (app.observers.ReviewFragment): a review whose raters have all submitted waits for its owner
# (seed "ownerCompletes"), who sees the score calculated from the ratings and completes the review; the score method
# "1" (calculated, override allowed) lets the owner complete it with a score of her own within the levels' range.


def _awaits_owner(r, me):
    return r.get("ownerCompletes") and me["id"] == r["manager"] and r["status"] != "COMPLETE" \
        and all(v["status"] == "SUBMITTED" for v in r["raters"].values())


def _bounds(i):  # the score range of the i-th level (0-based) of LEVELS: 1-1.5, 1.51-2.5, 2.51-3
    return (1.0 if i == 0 else i + 0.51), (i + 1.5 if i < len(LEVELS) - 1 else float(len(LEVELS)))


def _level_of(value):
    for i, lvl in enumerate(LEVELS):
        low, high = _bounds(i)
        if low <= value <= high:
            return i, lvl
    raise error(400, "The score must be between 1 and %d." % len(LEVELS))


def _score(value, rater=None):
    i, lvl = _level_of(value)
    return {"feedbackScore": round(value, 2), "percentRating": ["list", [round(value * 100.0 / len(LEVELS), 2)]],
            "ratingLevelId": lvl, "ratingLevelName": LEVELS[lvl], "ratingLvlIntegerValue": i + 1,
            "scoreOverridden": False, "reviewRater": rater}


def _mean(values):
    return sum(values) / len(values) if values else 0.0


def _rater_values(v):
    return [list(LEVELS).index(lvl) + 1 for lvl in v["ratings"].values()]


def review_detail(st, rq, rid):  # dashboard.actions.ReviewDetailsRequest -> app.review.ReviewDetailParser, ReviewDetailsParser
    r, me = _review(st, rq, rid)
    actions = {"SUBMIT_AND_COMPLETE": {}, "OVERRIDE_REVIEW_SCORE": {}} if _awaits_owner(r, me) else {}
    raters = [{"reviewRaterDetail": {"id": emp, "pictureURL": None, "status": {"name": v["status"]},
                                     "party": {"id": emp, "displayName": _name(st, emp)}}} for emp, v in r["raters"].items()]
    mine = r["raters"].get(me["id"])
    levels = [{"id": lvl, "name": name, "value": i + 1, "percentage": round((i + 1) * 100 / len(LEVELS)),
               "minimumScore": ["java.math.BigDecimal", _bounds(i)[0]], "maximumScore": ["java.math.BigDecimal", _bounds(i)[1]]}
              for i, (lvl, name) in enumerate(LEVELS.items())]
    return compact({"RestReviewDetail": {
        "reviewScoreMethod": "1",
        "reviewDetail": {"id": r["id"], "name": r["cycleName"], "description": r["cycleName"], "startDate": _dated(r["period"][0]),
                         "endDate": _dated(r["period"][1]), "dueDate": _dated(r["dueDate"]), "finalOverallRating": None,
                         "finalizationComments": r.get("finalComments"),
                         "reviewState": {"listId": "REVIEW_STATE", "key": r["status"], "displayName": r["status"].title()},
                         "reviewee": {"id": r["reviewee"]}, "reviewCycle": {"id": r["id"], "displayName": r["cycleName"]}},
        "revieweeProfileCard": {"pictureURL": None, "fullName": _name(st, r["reviewee"])},
        "reviewRaterDetails": ["list", raters],
        "userRoles": ["list", ["REVIEW_OWNER"] if me["id"] == r["manager"] else ["RATER"]],
        "loggedInPersonRaterDetail": None if mine is None else {"id": me["id"], "pictureURL": None, "status": {"name": mine["status"]},
                                                                 "evaluationDueDate": _dated(r["dueDate"])},
        "reviewUIActions": actions,
        "reviewApprovers": {"approvalMethod": "NONE", "approvers": ["list", []]},
        "policies": {"@type": "map", "IS_NUMERIC_RATING_ENABLED": True, "showPercentRating": False, "canNotAccess": False},
        "ratingLevelDetails": ["list", levels]}})


def review_score(st, rq, rid):  # app.review.network.ReviewScoreRepository -> ReviewScoreModel: each rater's and the review's score
    r, _ = _review(st, rq, rid)
    summary = []
    for emp, v in r["raters"].items():
        if v["ratings"]:
            rater = {"id": emp, "party": {"id": emp, "displayName": _name(st, emp)}, "isReviewOwner": emp == r["manager"],
                     "accountabilityType": {"id": "MANAGER" if emp == r["manager"] else "RATER",
                                            "displayName": "Manager" if emp == r["manager"] else "Rater"},
                     "reviewRaterState": {"key": "COMPLETE" if v["status"] == "SUBMITTED" else "ACTIVE"}}
            summary.append(_score(_mean(_rater_values(v)), rater=rater))
    values = [x for v in r["raters"].values() for x in _rater_values(v)]
    default = _score(_mean(values)) if values else None
    if r.get("overrideScore") is not None:
        default = dict(_score(r["overrideScore"]), scoreOverridden=True, comments=r.get("overrideComment"))
    return compact({"RestReviewScore": {"ratersScoreSummary": ["list", summary], "reviewScore": {"@type": "map", "DEFAULT": default}}})


def complete(st, rq, r, me):  # submit?actionKey=SUBMIT_AND_COMPLETE (ReviewUserIndex): the owner completes the review, with a comment
    if not _awaits_owner(r, me):
        raise error(400, "You cannot complete this review.")
    body = rq.json()
    if body.get("overallRatingValue"):  # ["java.math.BigDecimal", "2.75"]: the owner's own score in place of the calculated one
        value = float(body["overallRatingValue"][1])
        _level_of(value)
        r["overrideScore"], r["overrideComment"] = value, body.get("overridenComments") or None
        print("stand-in: review %s score overridden: %s (%s)" % (r["id"], value, r["overrideComment"]), flush=True)
    r["finalComments"] = body.get("submitForApprovalComments") or None
    r["status"] = "COMPLETE"
    return {}


ROUTES = [
    ("POST", r"/common/todocontroller/detail/([^/]+)", todo_reviews),
    ("GET", r"/performance/reviews-new/([^/]+)/basicDetail", basic_detail),
    ("GET", r"/performance/reviews-new/([^/]+)/milestones", milestones),
    ("GET", r"/performance/reviews-new/([^/]+)/reviewRatingInfo", rating_info),
    ("GET", r"/performance/reviews-new/([^/]+)/reviewBook", review_book),
    ("GET", r"/performance/reviews/([^/]+)/validation/sections", validation),
    ("PUT", r"/performance/reviews-new/([^/]+)/submit", submit),
    ("PUT", r"/performance/reviews-new/([^/]+)/saveRating", save_rating),
    ("POST", r"/performance/reviews-new/([^/]+)/addFutureGoal/([^/]+)", add_future_goal),
    ("GET", r"/performance/reviews/([^/]+)", review_detail),
    ("GET", r"/performance/reviews/([^/]+)/score", review_score),
]
