"""Stand-in endpoints of the LXP feed (issue 18), loaded by server.py after its own routes. Part of the local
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
                                                               comments=[]) for c in st.seed["lxp"]["cards"]}}
    return st.lxp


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
    out.update({k: v for k, v in c.items() if k not in ("likes", "bookmarks", "done", "ratings", "comments")})
    out.update(id=str(c["id"]), prices=[], isBookmarked=me in c["bookmarks"], isUpvoted=me in c["likes"],
               votesCount=len(c["likes"]), commentsCount=len(c["comments"]), userRating=c["ratings"].get(me),
               averageRating=round(sum(rated) / len(rated)) if rated else 0,
               allRatings={str(n): rated.count(n) for n in range(1, 6) if n in rated},
               completionState="COMPLETED" if me in c["done"] else None,
               completedPercentage=100 if me in c["done"] else 0)
    return out


def lxp_auth(st, rq):  # api.SpcApiService.fetchLxpAuthInfo -> LXPAuthBeanResponse {"body":{access_token,url}}
    _, s = st.session(rq.headers)
    token = secrets.token_urlsafe(24)
    _lxp(st)["tokens"][token] = s["user"]
    return {"body": {"access_token": token, "url": "https://" + rq.headers.get("Host", "localhost")}}


def org_details(st, rq):  # OrganizationDetailsAndUserInfoApi.getServerInfo (no token) -> OrganizationDetailApiModel
    return st.seed["lxp"]["organization"]


def user_info(st, rq):  # OrganizationDetailsAndUserInfoApi.getSessionInfo -> UserInfoApiModel (every key present)
    u = _me(st, rq)
    out = {k: None for k in _USER_KEYS}
    out.update(id=_lxp_id(st, u), email=u["email"], name=u["firstName"], lastName=u["lastName"],
               fullName=u["firstName"] + " " + u["lastName"], handle="@" + u["username"], isSuspended=False,
               roles=["member"], permissions=st.seed["lxp"].get("permissions", []))
    return out


def cards(st, rq):  # DefaultFeedsApi.fetchTrainingRecords: the official cards, a page by limit and offset
    u = _me(st, rq)
    lst = [c for c in _lxp(st)["cards"].values() if c.get("isOfficial")]
    off, lim = int(rq.query("offset", "0")), int(rq.query("limit", "0") or 0)
    return {"cards": [_card_json(st, c, u) for c in lst[off:off + lim if lim else None]]}


def card_detail(st, rq, cid):  # DetailViewApi.getCardDetail -> DetailViewApiModel
    return _card_json(st, _card(st, cid), _me(st, rq))


def _toggle(st, rq, key, field):  # votes.json / bookmarks.json: {"vote"|"bookmark": {content_id, content_type}}
    u = _me(st, rq)
    c = _card(st, str((rq.json().get(key) or {}).get("content_id")))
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
]
