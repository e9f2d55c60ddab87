"""Stand-in endpoints of the LXP feed, loaded by server.py after its own routes. Part of the local
stand-in server, not the real backend. The feed is a second backend under /api/v2 on the same loopback server:
`common/lxp/auth` hands the signed-in user a token (and this server's address), which later /api/v2 calls carry
in X-Api-Token. Seed `lxp`: the organisation (its feed configuration) and the cards; likes, bookmarks,
completions, comments and ratings are kept per card and user."""
import secrets, time

from server import Fail, error

# Every key the card parsers name (app.feed.model.Card, detailviewmodel.DetailViewApiModel): they have no defaults.
_CARD_KEYS = ("id eclId title message cardMessage cardType cardSubtype templateType slug state isOfficial provider "
              "providerImage readableCardType shareUrl averageRating filestack votesCount commentsCount publishedAt "
              "createdAt skillLevel prices isAssigned isSelfAssigned isBookmarked hidden isPublic isPaid "
              "markFeatureDisabledForSource completionState isUpvoted allRatings userRating language isReported "
              "cardMetadatum eclDurationMetadata author paymentEnabled paidByUser resource fileResources "
              "eclSourceDisplayName eclSourceTypeName eclSourceLogoUrl isEclSourcePrivate eclSourceCpeCredits "
              "eclSourceCpeSubArea promotion discount allowEnrollment videoStream trainingDetails isClone "
              "completedPercentage showContent displayDuration cardTitle externalId cardLanguageState eclSourceId "
              "translatedSkillLevel translatedSkillLevelDesc autoComplete dueAt assigner projectSubmissionExists "
              "isProjectAssignor userTaxonomyTopics tags languageCodes contentInlinePlayConfiguration "
              "isContentFromInternalLms launchInline accessible isAssessment quiz poll completableBy").split()
_USER_KEYS = ("id email name lastName handle isSuspended avatarimages pictureUrl followingCount followersCount roles "
              "rolesDefaultNames permissions onboardingCompleted step passwordChangeable filestackApiKey pubnubKeys "
              "filestackApp filestackAppV2 profile fullName").split()


def _now():
    return time.strftime("%Y-%m-%dT%H:%M:%SZ", time.gmtime())


def _lxp(st):
    if not hasattr(st, "lxp"):
        st.lxp = {"tokens": {}, "cards": {str(c["id"]): dict(c, likes=[], bookmarks=[], done=[], ratings={},
                                                               comments=[_seed_comment(st, m) for m in c.get("comments", [])],
                                                               answers={}, registered=_seed_registrations(st, c))
                                    for c in st.seed["lxp"]["cards"]}}
    return st.lxp


def _user(st, name):
    return next(u for u in st.seed["users"] if u["username"] == name)


def _seed_registrations(st, c):  # a seed training's registered and pending usernames
    t = c.get("trainingDetails") or {}
    return dict([(_user(st, n)["id"], "approved") for n in t.get("registered", [])] +
                [(_user(st, n)["id"], "pending") for n in t.get("pending", [])])


def _seed_comment(st, m):  # a seed comment {id, message, by: username}
    return dict(m, by=_user(st, m["by"]), at=m.get("at") or _now(), likes=[], edited=False, reported=[])


def _me(st, rq):  # the user whose token the call carries; 401 (the feed's "unauthorized") without one
    u = _lxp(st)["tokens"].get(rq.headers.get("X-Api-Token") or "")
    if u is None:
        raise Fail(401, {"message": "Invalid token"})
    return u


def _lxp_id(st, u):  # the feed's numeric user id: the user's place in the seed
    return st.seed["users"].index(u) + 1


def _card(st, cid):
    c = _lxp(st)["cards"].get(cid) or next((c for c in _lxp(st)["cards"].values() if c.get("slug") == cid), None)
    if c is None:
        raise error(404, "No card " + cid)
    return c


def _card_json(st, c, u):
    me = u["id"]
    rated = list(c["ratings"].values())
    out = {k: None for k in _CARD_KEYS}
    out.update({k: v for k, v in c.items() if k not in ("likes", "bookmarks", "done", "ratings", "comments", "answers",
                                                         "registered", "author")})
    if c.get("poll"):
        out["poll"] = _poll_json(c, me)
    if c.get("quiz"):
        out["quiz"] = _quiz_json(c, me)
    if c.get("author"):
        out["author"] = _author_json(st, _user(st, c["author"]))
    if c.get("trainingDetails"):
        out["trainingDetails"] = _training_json(st, c, u)
    out.update(id=str(c["id"]), prices=[], isBookmarked=me in c["bookmarks"], isUpvoted=me in c["likes"],
               votesCount=len(c["likes"]), commentsCount=len(c["comments"]), userRating=c["ratings"].get(me),
               averageRating=round(sum(rated) / len(rated)) if rated else 0,
               allRatings={str(n): rated.count(n) for n in range(1, 6) if n in rated},
               completionState="COMPLETED" if me in c["done"] else None,
               completedPercentage=100 if me in c["done"] else 0)
    return out


def _poll_json(c, me):  # app.poll.PollApiModel: the user's own attempts, each option's count of answers
    mine, p = c["answers"].get(me), dict(c["poll"])
    p["questions"] = [dict(q, attempts=[{"id": q["id"], "selected_options": mine[str(q["id"])]}] if mine else [],
                           questionAttemptsCount=sum(1 for a in c["answers"].values() if str(q["id"]) in a),
                           options=[dict(o, count=sum(o["id"] in a.get(str(q["id"]), []) for a in c["answers"].values()))
                                    for o in q["options"]])
                      for q in p["questions"]]
    return dict(p, hasAttempted=mine is not None, pollAttemptsCount=len(c["answers"]))


def _quiz_json(c, me):  # detailviewmodel.QuizApiModel: the user's own attempt, whether each of its answers was right
    mine, q = c["answers"].get(me), dict(c["quiz"])
    right = lambda qq: sorted(o["id"] for o in qq["questionOptions"] if o.get("isCorrect"))
    q["quizQuestions"] = [dict(qq, isRequired=qq.get("isRequired"), questionAttempts=mine.get(str(qq["id"]), []) if mine else None,
                               passed=sorted(mine.get(str(qq["id"]), [])) == right(qq) if mine else None)
                          for qq in q["quizQuestions"]]
    passed = [all(sorted(a.get(str(qq["id"]), [])) == right(qq) for qq in q["quizQuestions"]) for a in c["answers"].values()]
    return dict({k: None for k in "canBeEdited canDownloadReport mandatory passingCriteria averageScore".split()}, **q,
                hasAttempted=mine is not None, passed=passed[list(c["answers"]).index(me)] if mine else None,
                quizAttemptsCount=len(passed), quizPassedAttempts=sum(passed))


def _author_json(st, u):  # app.feed.model.Author
    return {"id": _lxp_id(st, u), "handle": "@" + u["username"], "avatarimages": None, "name": u["firstName"],
            "fullName": u["firstName"] + " " + u["lastName"], "profile": None, "isSuspended": False, "jobTitle": None}


def _user_json(st, u):  # UserInfoApiModel (every key present)
    out = {k: None for k in _USER_KEYS}
    out.update(id=_lxp_id(st, u), email=u["email"], name=u["firstName"], lastName=u["lastName"],
               fullName=u["firstName"] + " " + u["lastName"], handle="@" + u["username"], isSuspended=False,
               roles=["member"], permissions=st.seed["lxp"].get("permissions", []))
    return out


def _day(days, hour):  # the hour of a day the given days from today, as the feed writes dates
    return time.strftime("%Y-%m-%dT{:02d}:00:00.000Z".format(hour), time.gmtime(time.time() + days * 86400))


def _registration_json(st, c, uid, state):  # detailviewmodel.Registrations
    u = next(u for u in st.seed["users"] if u["id"] == uid)
    tid = c["trainingDetails"]["id"]
    return {"id": "%s-%s" % (tid, _lxp_id(st, u)), "state": state, "registrationDate": None, "registrationTime": None,
            "trainingId": tid, "registerUser": _user_json(st, u)}


def _training_json(st, c, u):  # detailviewmodel.TrainingDetails: dates from the seed's days ahead, the user's registration
    t, regs = c["trainingDetails"], c["registered"]
    days = t.get("startsInDays", 30)
    out = {k: t.get(k) for k in ("id", "timeZone", "registrationType", "conferencingTool", "registrationLimit",
                                  "meetingDetails", "meetingDetailType", "recordingDetails", "icsFile", "sessionUrl",
                                  "sessionLocation")}
    out.update(startDate=_day(days, 9), endDate=_day(days, 17), lastRegistrationDate=_day(days - 1, 17),
               registrationsCount=sum(1 for v in regs.values() if v != "unregistered"),
               registrations=_registration_json(st, c, u["id"], regs[u["id"]]) if u["id"] in regs else None)
    return out


def lxp_auth(st, rq):  # api.SpcApiService.fetchLxpAuthInfo -> LXPAuthBeanResponse {"body":{access_token,url}}
    _, s = st.session(rq.headers)
    token = secrets.token_urlsafe(24)
    _lxp(st)["tokens"][token] = s["user"]
    return {"body": {"access_token": token, "url": "https://" + rq.headers.get("Host", "localhost")}}


def org_details(st, rq):  # OrganizationDetailsAndUserInfoApi.getServerInfo (no token) -> OrganizationDetailApiModel
    return st.seed["lxp"]["organization"]


def user_info(st, rq):  # OrganizationDetailsAndUserInfoApi.getSessionInfo -> UserInfoApiModel (every key present)
    return _user_json(st, _me(st, rq))


def cards(st, rq):  # DefaultFeedsApi.fetchTrainingRecords: the official cards, a page by limit and offset
    u = _me(st, rq)
    lst = [c for c in _lxp(st)["cards"].values() if c.get("isOfficial")]
    off, lim = int(rq.query("offset", "0")), int(rq.query("limit", "0") or 0)
    return {"cards": [_card_json(st, c, u) for c in lst[off:off + lim if lim else None]]}


def card_detail(st, rq, cid):  # DetailViewApi.getCardDetail -> DetailViewApiModel
    return _card_json(st, _card(st, cid), _me(st, rq))


def _toggle(st, rq, key, field):  # votes.json / bookmarks.json: {"vote"|"bookmark": {content_id, content_type}}
    u, body = _me(st, rq), rq.json().get(key) or {}
    if body.get("content_type") == "Comment":  # a like on a comment
        c = next((m for c in _lxp(st)["cards"].values() for m in c["comments"] if str(m["id"]) == str(body.get("content_id"))), None)
        if c is None:
            raise error(404, "No comment")
    else:
        c = _card(st, str(body.get("content_id")))
    have = c[field]
    if rq.command == "POST" and u["id"] not in have:
        have.append(u["id"])
    elif rq.command == "DELETE" and u["id"] in have:
        have.remove(u["id"])
    return {}


def votes(st, rq):
    return _toggle(st, rq, "vote", "likes")


def bookmarks(st, rq):
    return _toggle(st, rq, "bookmark", "bookmarks")


def complete(st, rq, cid):  # DetailViewApi.getCardMetadata -> MarkCompleteApiModel
    u, c = _me(st, rq), _card(st, cid)
    if u["id"] not in c["done"]:
        c["done"].append(u["id"])
    return {"completableId": int(c["id"]), "completableType": "Card", "state": "COMPLETED",
            "completedPercentage": 100, "startedAt": None, "completedAt": _now()}


def _comment(st, cid, mid):
    m = next((m for m in _card(st, cid)["comments"] if str(m["id"]) == mid), None)
    if m is None:
        raise error(404, "No comment " + mid)
    return m


def comments(st, rq, cid):  # DetailViewApi.getCardRelatedItems -> Comments {comments, total}; addComment
    u, c = _me(st, rq), _card(st, cid)
    if rq.command == "POST":
        msg = ((rq.json().get("comment") or {}).get("message") or "").strip()
        if not msg:
            raise Fail(422, {"message": "A comment needs a message"})
        # A new comment's id follows every id held (the seed's comments too), so no two comments share one.
        _lxp(st)["next"] = max([_lxp(st).get("next", 900)] + [int(m["id"]) for k in _lxp(st)["cards"].values() for m in k["comments"]]) + 1
        c["comments"].append({"id": _lxp(st)["next"], "message": msg, "by": u, "at": _now(), "likes": [],
                              "edited": False, "reported": []})
        return {}
    me = u["id"]
    lst = list(reversed(c["comments"])) if rq.query("order") == "desc" else c["comments"]
    off, lim = int(rq.query("offset", "0")), int(rq.query("limit", "0") or 0)
    return {"total": len(lst), "comments": [
        {"id": m["id"], "message": m["message"], "votesCount": len(m["likes"]), "updatedAt": m["at"],
         "isReported": me in m["reported"], "isEdited": m["edited"], "isUpvoted": me in m["likes"], "mentions": [],
         "user": {"id": _lxp_id(st, m["by"]), "name": m["by"]["firstName"] + " " + m["by"]["lastName"],
                  "firstName": m["by"]["firstName"], "lastName": m["by"]["lastName"],
                  "handle": "@" + m["by"]["username"], "avatarimages": None}}
        for m in lst[off:off + lim if lim else None]]}


def comment(st, rq, cid, mid):  # updateComment (PUT {"comment":{message}}) and removeCardComment: the author's own
    u, m = _me(st, rq), _comment(st, cid, mid)
    if m["by"] is not u:
        raise Fail(403, {"message": "Not your comment"})
    if rq.command == "DELETE":
        _card(st, cid)["comments"].remove(m)
    else:
        m.update(message=(rq.json().get("comment") or {}).get("message") or m["message"], edited=True, at=_now())
    return {}


def comment_report(st, rq):  # DetailViewApi.updateCommentMapping: ?comment_id&reason
    u, mid = _me(st, rq), rq.query("comment_id", "")
    m = next((m for c in _lxp(st)["cards"].values() for m in c["comments"] if str(m["id"]) == mid), None)
    if m is None:
        raise error(404, "No comment " + mid)
    if u["id"] not in m["reported"]:
        m["reported"].append(u["id"])
    return {}


def rate(st, rq, cid):  # DetailViewApi.rateCard: PUT ?rating=1..5, one rating per user
    u, c, r = _me(st, rq), _card(st, cid), int(rq.query("rating", "0"))
    if not 1 <= r <= 5:
        raise Fail(422, {"message": "A rating is 1 to 5"})
    c["ratings"][u["id"]] = r
    return {}


def poll_answer(st, rq, cid):  # PollApiImpl.postCard: {"completion_language", "submitted_answer": {question: [options]}}
    u = _me(st, rq)
    c = next((c for c in _lxp(st)["cards"].values() if str(c["id"]) == cid or str((c.get("poll") or {}).get("id")) == cid), None)
    if c is None or not c.get("poll"):
        raise error(404, "No poll " + cid)
    given = {str(k): v or [] for k, v in (rq.json().get("submitted_answer") or {}).items()}
    for q in c["poll"]["questions"]:
        ids = [o["id"] for o in q["options"]]
        if q.get("mandatory") and not given.get(str(q["id"])) or any(o not in ids for o in given.get(str(q["id"]), [])):
            raise Fail(422, {"message": "Answer each required question with its own options"})
    c["answers"][u["id"]] = given
    return {}


def quiz_answer(st, rq, qid):  # QuizApiImpl.updateCard: {"completion_language", "submitted_answer": {question: [options]}}
    u = _me(st, rq)
    c = next((c for c in _lxp(st)["cards"].values() if str((c.get("quiz") or {}).get("id")) == qid), None)
    if c is None:
        raise error(404, "No quiz " + qid)
    if u["id"] in c["answers"] and not c["quiz"].get("reanswerable"):
        raise Fail(422, {"message": "This quiz is answered once"})
    given = {str(k): v or [] for k, v in (rq.json().get("submitted_answer") or {}).items()}
    for q in c["quiz"]["quizQuestions"]:
        ids = [o["id"] for o in q["questionOptions"]]
        if not given.get(str(q["id"])) or any(o not in ids for o in given[str(q["id"])]):
            raise Fail(422, {"message": "Answer each question with its own options"})
    c["answers"][u["id"]] = given
    return {}


def scorm_launch(st, rq, cid):  # DetailViewApi.getCardLocalization -> ScormLaunchLinkApiModel: the SCORM player's address
    _me(st, rq)
    c = _card(st, cid)
    if c.get("cardType") != "scorm":
        raise Fail(422, {"message": "Not a SCORM card"})
    return {"launchLink": "https://%s/scorm/%s/player?language=%s" % (rq.headers.get("Host", "localhost"), c["id"],
                                                                      rq.query("language", ""))}


def _training(st, tid):
    c = next((c for c in _lxp(st)["cards"].values() if str((c.get("trainingDetails") or {}).get("id")) == tid), None)
    if c is None:
        raise error(404, "No training " + tid)
    return c


def register(st, rq, tid):  # DetailViewApi: POST register / PUT unregister -> RegisterTrainingApiModel
    u, c = _me(st, rq), _training(st, tid)
    regs, t = c["registered"], c["trainingDetails"]
    if rq.command == "POST":
        if t.get("registrationLimit") and sum(1 for v in regs.values() if v != "unregistered") >= t["registrationLimit"]:
            raise Fail(422, {"message": "The training is full"})
        regs[u["id"]] = "pending" if t.get("registrationType") == "moderated" else "approved"
    elif regs.pop(u["id"], None) is None:
        raise Fail(422, {"message": "Not registered"})
    return {"trainingDetails": _training_json(st, c, u)}


def registrations(st, rq, tid):  # AttendeesApiImpl.getAttendeesListByState: the author's list of one state, a page
    u, c = _me(st, rq), _training(st, tid)
    if c.get("author") != u["username"]:
        raise Fail(403, {"message": "Only the organiser sees the attendees"})
    state = rq.query("state", "all")
    lst = [(uid, v) for uid, v in c["registered"].items() if state in ("all", v)]
    off, lim = int(rq.query("offset", "0")), int(rq.query("limit", "0") or 0)
    return {"total": len(lst), "registrations": [_registration_json(st, c, uid, v) for uid, v in lst[off:off + lim if lim else None]]}


def bulk_action(st, rq, tid):  # AttendeesApiImpl.postTrainingAction: {current_state, new_state, training_registration_ids}
    u, c, body = _me(st, rq), _training(st, tid), rq.json()
    if c.get("author") != u["username"]:
        raise Fail(403, {"message": "Only the organiser acts on registrations"})
    chosen = [uid for uid, v in c["registered"].items() if v == body.get("current_state") and
              _registration_json(st, c, uid, v)["id"] in body.get("training_registration_ids", [])]
    limit = c["trainingDetails"].get("registrationLimit")
    if body.get("new_state") == "approved" and limit and \
            sum(1 for v in c["registered"].values() if v == "approved") + len(chosen) > limit:
        raise Fail(422, {"message": "The training is full"})
    for uid in chosen:
        c["registered"][uid] = "completed" if body.get("new_state") == "mark_as_completed" else body.get("new_state")
    return {}


ROUTES = [
    ("GET", r"/common/lxp/auth", lxp_auth),
    ("GET", r"/v2/organizations/details", org_details),
    ("GET", r"/v2/users/info", user_info),
    ("GET", r"/v2/cards", cards),
    ("GET", r"/v2/cards/([^/]+)", card_detail),
    ("POST", r"/v2/votes\.json", votes),
    ("DELETE", r"/v2/votes\.json", votes),
    ("POST", r"/v2/bookmarks\.json", bookmarks),
    ("DELETE", r"/v2/bookmarks\.json", bookmarks),
    ("POST", r"/v2/cards/([^/]+)/complete", complete),
    ("GET", r"/v2/cards/([^/]+)/comments\.json", comments),
    ("POST", r"/v2/cards/([^/]+)/comments\.json", comments),
    ("PUT", r"/v2/cards/([^/]+)/comments/([^/]+)", comment),
    ("DELETE", r"/v2/cards/([^/]+)/comments/([^/]+)", comment),
    ("POST", r"/v2/comment_reportings", comment_report),
    ("PUT", r"/v2/cards/([^/]+)/rate\.json", rate),
    ("POST", r"/v2/polls/([^/]+)/answer", poll_answer),
    ("POST", r"/v2/quizzes/([^/]+)/answer", quiz_answer),
    ("GET", r"/v2/scorm/([^/]+)/launch", scorm_launch),
    ("POST", r"/v2/trainings/([^/]+)/register", register),
    ("PUT", r"/v2/trainings/([^/]+)/unregister", register),
    ("GET", r"/v2/trainings/([^/]+)/registrations", registrations),
    ("POST", r"/v2/trainings/([^/]+)/registrations/bulk_action", bulk_action),
]
