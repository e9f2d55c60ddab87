#!/usr/bin/env python3
"""Local stand-in for the app's backend (a plain stand-in for tests and the start command, not the
real server). HTTPS on a loopback address only (127.0.0.1 unless --host), state in memory seeded
from a JSON data file (seed.json).

It answers the start chain (site configuration, log-in, two-factor, password change and recovery,
terms, post-login sync, theme, the calls made before the main screen) and the dashboard, with the
JSON fields the app's parsers read. Later requests must carry the certificate from log-in in the
`SabaCertificate` header (or `AUTHORIZATION: Bearer ...`, or the session cookie that answers to such requests set,
which downloads made without the header carry); without a valid one the answer is 401
with {"errorCode":123}. Python 3 standard library only.

    python3 stubs/server/server.py --port 8443 --data stubs/server/seed.json \
        --cert target/stub-server/cert.pem --key target/stub-server/key.pem
"""
import argparse, base64, hashlib, hmac, importlib, io, json, os, re, secrets, ssl, struct, sys, threading, time, zipfile, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, unquote_plus, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
# The code spells its one context root five ways, with and without a leading slash; the LXP feed's second
# backend (/api/v2, area_lxp.py) is served here too, its routes starting with /v2.
ROOT = re.compile(r"^/?(?:(?:Saba|Portal|Acme|Nimbus|Example)/api|/api(?=/v2/))(/.*)$")
SESSION_EXPIRED = {"errorCode": 123, "errorMessage": "Your session has expired. Please log in again."}


class Fail(Exception):
    def __init__(self, status, body):
        super().__init__(status)
        self.status, self.body = status, body


def error(status, message):
    return Fail(status, {"errorMessage": message})


class State:
    """All data in memory: the seed plus what requests have changed since."""

    def __init__(self, seed):
        self.seed, self.lock = seed, threading.RLock()
        self.users = {u["username"].lower(): u for u in seed["users"]}
        self.by_id = {u["id"]: u for u in seed["users"]}
        self.sessions = {}   # certificate -> {"user", "expires", "pending": set of steps}
        self.otps = {}       # username -> (code, expires)
        self.skip = {}       # skip token -> (username, deviceid, expires)
        self.validity = int(seed.get("certificateValiditySeconds", 1800))

    def user(self, name):
        u = self.users.get(unquote_plus(name or "").strip().lower())
        if u is None:
            raise error(400, "User not found.")
        return u

    def open_session(self, user, pending):
        cert = secrets.token_urlsafe(32)
        self.sessions[cert] = {"user": user, "expires": time.time() + self.validity, "pending": set(pending)}
        return cert

    def session(self, headers, allow_pending=()):
        cert = headers.get("SabaCertificate")
        auth = headers.get("AUTHORIZATION") or ""
        if not cert and auth.lower().startswith("bearer "):
            cert = auth[7:].strip()
        if not cert:  # a download without the header carries the session cookie (Handler.handle_one)
            cert = next((c.split("=", 1)[1] for c in (headers.get("Cookie") or "").split("; ") if c.startswith("SabaCertificate=")), None)
        s = self.sessions.get(cert or "")
        if s is None or s["expires"] < time.time():
            self.sessions.pop(cert or "", None)
            raise Fail(401, SESSION_EXPIRED)
        left = s["pending"] - set(allow_pending)
        if left:
            raise error(403, "Log-in is not complete: " + ", ".join(sorted(left)) + " first.")
        return cert, s

    def terms_pending(self, user):
        t = self.seed.get("terms")
        return bool(t and t["id"] not in user.get("acceptedTerms", []))


def totp(secret, at):
    key = base64.b32decode(secret + "=" * (-len(secret) % 8))
    h = hmac.new(key, struct.pack(">Q", int(at) // 30), hashlib.sha1).digest()
    o = h[-1] & 15
    return "%06d" % ((struct.unpack(">I", h[o:o + 4])[0] & 0x7FFFFFFF) % 1000000)


# ---------------------------------------------------------------- start chain


def siteconfig(st, rq):  # app.api.SiteConfigRequest -> app.response.SiteConfigHandler
    body = dict(st.seed["site"])
    if st.seed.get("theme") is not None:
        body["themeURL"] = "https://%s/stub-theme/mobileAsset.zip" % rq.headers.get("Host", "localhost")
    else:
        body.pop("theme_last_updated_on", None)
    return body


def theme_zip(st, rq):  # app.api.MobileAssetRequest: zip holding mobileAsset/manifest.json (ThemeCommand)
    buf = io.BytesIO()
    with zipfile.ZipFile(buf, "w") as z:
        z.writestr("manifest.json", json.dumps(st.seed["theme"]))
        for key in ("loginLogo", "loginBackground", "menuLogo"):  # the images the manifest names: plain squares
            if st.seed["theme"].get(key):
                z.writestr(st.seed["theme"][key], _png(st.seed["theme"].get("imageColor", "808080")))
    return Raw(buf.getvalue(), "application/zip")


def picture(st, rq, emp):  # a person's picture (pictureUrl of common): a plain square in the seed's colour
    u = st.by_id.get(emp)
    if u is None or not u.get("pictureColor"):
        raise error(404, "No picture.")
    return Raw(_png(u["pictureColor"]), "image/png")


def _png(colour, size=64):  # a plain square PNG of the colour ("RRGGBB")
    rgb = bytes.fromhex(colour)
    rows = b"".join(b"\x00" + rgb * size for _ in range(size))

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))


def login(st, rq):  # app.api.LoginRequest -> app.response.CertificateHandler
    body = rq.json()
    u = st.users.get(str(body.get("user", "")).strip().lower())
    if u is None or not hmac.compare_digest(str(body.get("password", "")), u["password"]):
        raise error(401, "Invalid user name or password.")
    if rq.path.endswith("/proxylogin") and "SupportAdmin" not in u.get("roles", []):
        raise error(403, "User is not allowed to log in as support administrator.")
    tf = u.get("twoFactor") or {}
    skip = st.skip.get(rq.headers.get("skipTFA") or "")
    skipped = bool(skip and skip[0] == u["username"] and skip[2] > time.time())
    two_fa = bool(tf.get("enabled")) and not skipped
    pending = (["two-factor"] if two_fa else []) + (["password change"] if u.get("needChangePassword") else []) \
        + (["terms"] if st.terms_pending(u) else [])
    cert = st.open_session(u, pending)
    master = st.seed.get("securityQuestionMaster", [])
    terms = st.seed["terms"] if st.terms_pending(u) else None
    return {
        "sabaCertificate": {"certificate": cert},
        "twoFAMetadataMap": {"isTwoFactorEnabled": two_fa, "isProfileAtrributeEnabled": two_fa,
                             "isSkipTwoFactorAuthenticationEnabled": tf.get("skipDays", 0) > 0,
                             "skipTFAExpiryTime": tf.get("skipDays", 0) * 24 * 60,
                             "isSecretKeyGenerated": bool(tf.get("secret")), "isMailIdPresent": bool(u.get("email")),
                             "isMobileBased": bool(tf.get("mobile")), "isMailBased": bool(tf.get("mail"))},
        "otherMetadataMap": {"isMetricEnabled": False, "inactivityTimeout": st.seed["common"]["siteConfig"].get("inactivityTimeout", ""),
                             "accessTokenValidity": str(st.validity // 60)},
        "needChangePassword": bool(u.get("needChangePassword")),
        "numberOfSecurityQuestionsToBeSet": st.seed["passwordConfig"].get("noOfSecurityQuestions", 0),
        "securityQuestionMasterList": ["list", master] if u.get("needChangePassword") else None,
        "termsDetailsDTO": terms,
    }


def _two_fa_user(st, rq):
    cert, s = st.session(rq.headers, allow_pending=("two-factor", "password change", "terms"))
    u = st.user(rq.headers.get("username"))
    if u is not s["user"]:
        raise error(403, "The user does not match the session.")
    return cert, s, u


def tfa_secret(st, rq):  # otpauth.SecretKeyRepository: {"secret_key"}
    _, _, u = _two_fa_user(st, rq)
    u.setdefault("twoFactor", {})["secret"] = base64.b32encode(secrets.token_bytes(10)).decode()
    return {"secret_key": u["twoFactor"]["secret"]}


def tfa_send(st, rq):  # otpauth.OtpGenerateRepository (mail) / MobileOtpRepository (SMS)
    _, _, u = _two_fa_user(st, rq)
    code = "%06d" % secrets.randbelow(1000000)
    st.otps[u["username"]] = (code, time.time() + 300)
    way = "SMS" if "Mobile" in rq.path else "mail to " + u["email"]
    print("stand-in: one-time code for %s by %s: %s" % (u["username"], way, code), flush=True)
    return {"x-success": True}


def tfa_verify(st, rq):  # otpauth.OtpVerifyRepository: {"certificate","x-success","skipTFAToken"}
    cert, s, u = _two_fa_user(st, rq)
    otp = (rq.query("otp") or "").strip()
    sent = st.otps.get(u["username"])
    secret = (u.get("twoFactor") or {}).get("secret")
    ok = bool(sent and sent[1] > time.time() and hmac.compare_digest(otp, sent[0])) or bool(
        secret and any(hmac.compare_digest(otp, totp(secret, time.time() + d)) for d in (-30, 0, 30)))
    if not ok:
        return {"x-success": False, "certificate": None}
    st.otps.pop(u["username"], None)
    s["pending"].discard("two-factor")
    body = {"x-success": True, "certificate": cert}
    days = u["twoFactor"].get("skipDays", 0)
    if days > 0:
        token = secrets.token_urlsafe(24)
        st.skip[token] = (u["username"], rq.headers.get("deviceid"), time.time() + days * 86400)
        body["skipTFAToken"] = token
    return body


def tfa_cancel(st, rq):  # otpauth.CancelTwoFactorRepository: "true" ends the half-open session
    cert, _, _ = _two_fa_user(st, rq)
    st.sessions.pop(cert, None)
    return Raw(b"true", "application/json")


def password_config(st, rq):  # app.api.PasswordUpdateRequest.fetchPasswordConfig -> PasswordRecoveryFragment.parseConfig
    return st.seed["passwordConfig"]


def _questions(st, u):
    master = {q["id"]: q for q in st.seed.get("securityQuestionMaster", [])}
    return [{"@type": "com.garrinix.rest.service.authentication.dto.SecurityQuestionDTO", **master[k]}
            for k in u.get("securityAnswers", {}) if k in master]


def secret_questions(st, rq, name):  # app.api.SecretQuestionsRequest -> app.response.SecurityQuestionsParser
    u = st.user(unquote(name))
    qs = _questions(st, u)
    if not qs:
        raise Fail(400, {"errorCode": 1, "errorMessage": "No security questions are set for this user."})
    return {"@type": "com.garrinix.rest.service.authentication.dto.SecretQuestionAnswerDTO", "userName": u["username"],
            "emailId": u["email"], "noOfSecurityQuestion": len(qs), "securityQuestionDTOList": ["list", qs]}


def _answers(lst):
    items = lst[1] if isinstance(lst, list) and len(lst) == 2 and isinstance(lst[1], list) else []
    return {str(q.get("id")): str(q.get("answer", "")).strip().lower() for q in items if isinstance(q, dict)}


def password_recover(st, rq):  # app.api.PasswordUpdateRequest.updatePassword: empty body = done (arg1 169)
    body = rq.json()
    u = st.user(body.get("userName"))
    given, stored = _answers(body.get("securityQuestionDTOList")), u.get("securityAnswers", {})
    if stored and any(given.get(k) != v.strip().lower() for k, v in stored.items()):
        raise error(400, "The answers to the security questions are not correct.")
    if stored and body.get("password") and st.seed["passwordConfig"].get("onScreenPasswordChanged"):
        u["password"] = body["password"]
    else:
        u["password"] = secrets.token_urlsafe(9)
        print("stand-in: new password for %s by mail to %s: %s" % (u["username"], u["email"], u["password"]), flush=True)
    return Raw(b"", "application/json")


def password_change(st, rq):  # app.api.ChangePasswordRequest: {"certificate"} -> arg1 170
    cert, s = st.session(rq.headers, allow_pending=("password change", "terms"))
    body, u = rq.json(), s["user"]
    new = str((body.get("userInformation") or {}).get("password") or "")
    if not new or new == u["password"]:
        raise error(400, "Enter a new password that differs from the current one.")
    answers = {k: v for k, v in _answers(body.get("securityQuestionDTOS")).items() if v and v != "null"}
    needed = st.seed["passwordConfig"].get("noOfSecurityQuestions", 0) if u.get("needChangePassword") else 0
    if len(answers) < needed:
        raise error(400, "Answer %d security questions." % needed)
    u["password"], u["needChangePassword"] = new, False
    u["securityAnswers"] = answers or u.get("securityAnswers", {})
    s["pending"].discard("password change")
    return {"certificate": cert}


def terms_for_login(st, rq):  # terms.TermsConditionRequest (gettcforlogin): {"id","touPageText","denialPageUrl"} or {}
    _, s = st.session(rq.headers, allow_pending=("terms", "password change", "two-factor"))
    return st.seed["terms"] if st.terms_pending(s["user"]) else {}


def terms_accept(st, rq, tid):  # app.api.TermsConditionRequest(true) -> app.api.AuthTokenHandler: {"certificate"}
    cert, s = st.session(rq.headers, allow_pending=("terms", "password change"))
    if not st.seed.get("terms") or tid != st.seed["terms"]["id"]:
        raise error(404, "Unknown terms of use.")
    s["user"].setdefault("acceptedTerms", []).append(tid)
    s["pending"].discard("terms")
    return {"certificate": cert}


def terms_decline(st, rq, tid):  # app.api.TermsConditionRequest(false): the session ends
    cert, _ = st.session(rq.headers, allow_pending=("terms", "password change"))
    st.sessions.pop(cert, None)
    return {}


def logout(st, rq):  # api.LogoutApiService.logoutUser: the session ends; the body is the return URL (none here)
    cert, _ = st.session(rq.headers)
    st.sessions.pop(cert, None)
    return ""


def common(st, rq):  # app.api.CommonSyncRequest -> app.response.CommonSyncApiCommand
    _, s = st.session(rq.headers)
    u, c = s["user"], st.seed["common"]
    person = {"id": u["id"], "username": u["username"], "firstName": u["firstName"], "lastName": u["lastName"],
              "fullName": u["firstName"] + " " + u["lastName"], "email": u["email"], "timezone": {"id": u["timezone"]},
              "componentName": "Person, External" if u.get("external") else "Person, Internal",
              "managerAccess": bool(u.get("managerAccess")), "alternateTeamAvailable": False,
              "org": {"displayName": u.get("org")} if u.get("org") else None,
              "detail": {"securityDomain": {"id": u["securityDomain"]}, "jobtype_id": {"displayName": u.get("jobTitle")}}}
    if u.get("pictureColor"):
        person["pictureUrl"] = "https://%s/stub-people/%s.png" % (rq.headers.get("Host", "localhost"), u["id"])
    return {"siteConfig": dict(c["siteConfig"], landingPage=u.get("landingPage", c["siteConfig"]["landingPage"]),
                                  **{k: u[k] for k in ("individualWorkspaceId", "individualWorkspaceName") if k in u}), "services": c["services"], "lxpConfigurations": c.get("lxpConfigurations"),
            "benchmark": c.get("benchmark", False),
            "instructor": c.get("instructor", False) or any(u["id"] in k["instructors"] for k in st.seed.get("classes", [])),
            "inboxCount": {"filterList": [{"total": 0}]},
            "observationChecklist": {"observationChecklist": bool(u.get("checklistEvaluator")), "defaultView": "EVALUATOR_LED"},
            "profile": {"owner": {"id": u["id"]}, "elements": {"Person": [person]}}}


def content_configuration(st, rq):  # api.request.MobileConfigGetRequest: {"properties":{...}}
    st.session(rq.headers)
    return {"properties": st.seed["contentConfiguration"]}


def business_rules(st, rq):  # app.api.BusinessRuleRequest2 / BusinessRuleRequest / BusinessRuleRequest3: {"<rule>":{"brvalue":b}}
    st.session(rq.headers)
    rules = st.seed["businessRules"]
    return {r: {"brvalue": rules[r]} for r in (rq.query("businessrule") or "").split(",") if r in rules}


def timezones(st, rq):  # app.api.TimezoneRequest -> app.response.TimeZoneListHandler: ["list",[...]]
    st.session(rq.headers)
    return ["list", [{"displayName": z["displayName"], "detail": {"id": z["id"], "nonLocalizedName": z["nonLocalizedName"]}}
                     for z in st.seed["timezones"]]]


def my_tags(st, rq):  # app.api.MyTagsRequest: {"Collection":["list",[{"tagId","name"}]]}
    _, s = st.session(rq.headers)
    return {"Collection": ["list", s["user"].get("tags", [])]}


# ---------------------------------------------------------------- dashboard (GetDashboardRebuildApiService)


def _owner(st, rq, emp):
    """The dashboard of the session user, or of someone on their team."""
    _, s = st.session(rq.headers)
    me = s["user"]
    if emp != me["id"] and emp not in me.get("team", []):
        raise error(403, "You cannot see this person's dashboard.")
    if emp not in st.by_id:
        raise error(404, "Person not found.")
    return me, st.by_id[emp]


def condition(body, name, default=None):  # the value of a SearchQuery's condition (["java.util.ArrayList", [...]])
    return next((c.get("value") for c in (body.get("conditions") or [None, []])[1] if c.get("name") == name), default)


def _page(items, size, number):
    size, number = max(int(size or 10), 1), max(int(number or 1), 1)
    return items[(number - 1) * size:number * size], number * size < len(items), number > 1


def _recommendations(st, size, number):
    items, more, prev = _page(st.seed.get("recommendations", []), size, number)
    return {"currentPageNumber": int(number or 1), "currentPageSize": len(items), "next": more, "previous": prev,
            "size": len(st.seed.get("recommendations", [])),
            "recommendedItems": [{"itemId": r["itemId"], "name": r["name"], "extendedData": {"ownerPicture": r.get("ownerPicture")}}
                                 for r in items]}


def learnings(st, rq, emp):  # learnerPlanDataForMobile -> DashboardLearningsApiResponseBean
    _, who = _owner(st, rq, emp)
    items = who["dashboard"]["learnings"]
    size = int(rq.query("pageSize") or 10)

    def card(i):
        return {"associatedObjectId": i["associatedObjectId"], "title": i["title"], "planItemType": i["planItemType"],
                "imageURL": i.get("imageURL"), "dueInDays": i.get("dueInDays"),
                "dueDate": {"locale": i["dueDate"]} if i.get("dueDate") else None,
                "additionalInfo": {"id": i["id"], "addonData": {"statusDescription": i.get("statusDescription")}}}
    open_items = [i for i in items if i["status"] != "200"]
    group = {"INPROGRESS": [card(i) for i in open_items if i["status"] == "100"][:size],
             "NOTSTARTED": [card(i) for i in open_items if i["status"] == "300"][:size],
             "PRIORITY": [card(i) for i in open_items if i.get("priority")][:size]}
    # The app reads the buckets by position, in two orders (LearningsAdapter: 0 priority, 1 in progress,
    # 2 not started; LearningsDashboardFragment: 0 in progress, 1 not started, 2 priority): each entry holds all three.
    counts = [{"key": k, "count": sum(1 for i in items if i["status"] == k)} for k in ("100", "200", "300")]
    return {"CountInfo": {"learning": counts}, "LearningData": {"NOTCOMPLETED": [group, group, group]},
            "Recommendation": _recommendations(st, rq.query("pageSize"), rq.query("pageNumber"))}


def team_order_config(st, rq):  # app.bramelia.network.TeamOrderConfigRequest: brameLiaTabStatus.addtoplan + TeamOrderConfigBean
    _, s = st.session(rq.headers)
    u = s["user"]
    if rq.query("orderContact", "").strip() != u["id"]:
        raise error(403, "Order contact is not the signed-in user.")
    manager = bool(u.get("managerAccess"))
    return dict(st.seed.get("teamOrderConfig", {}), brameLiaTabStatus={"addtoplan": manager}, isManager=manager)


def recommendations(st, rq):  # common/recommendations/type/Learning -> Recommendation
    st.session(rq.headers)
    return _recommendations(st, rq.query("pageSize"), rq.query("pageNumber"))


def goals(st, rq, emp):  # performance/goals/mobile-dashboard/{id} -> DashboardGoalsApiResponse
    _, who = _owner(st, rq, emp)
    items = who["dashboard"]["goals"]
    keys = ("gstts000000000001000", "gstts000000000001001", "gstts000000000001002")
    return {"MobileGoalDashboardDTO": {"summaryDetails": [{"key": k, "count": sum(1 for g in items if g["statusId"] == k)} for k in keys],
                                       "itemDetails": items[:int(rq.query("count") or 10)]}}


def skills(st, rq, emp):  # common/competency/mobileDashboardSkills/{id} -> DashboardSkillsApiResponseBean
    _, who = _owner(st, rq, emp)
    items = who["dashboard"]["skills"]
    below = [dict(k, progress={"key": "BELOWAVERAGE", "count": k["heldLevel"]}, pendingApproval=k.get("pendingApproval", False))
             for k in items if k["heldLevel"] < k["requiredLevel"]]

    def band(k):
        return "BELOWAVERAGE" if k["heldLevel"] < k["requiredLevel"] else "AVERAGE" if k["heldLevel"] == k["requiredLevel"] else "ABOVEAVERAGE"
    return {"skills": {"belowTargetSkills": below[:int(rq.query("count") or 10)]},
            "summary": [{"key": b, "count": sum(1 for k in items if band(k) == b)} for b in ("BELOWAVERAGE", "AVERAGE", "ABOVEAVERAGE")]}


def _action(a):
    return dict(a, dueDate={"locale": a.get("dueDate"), "DateWithLocale": {"locale": a.get("dueDate")}})


def _kind(a):
    return "pending" if a["pendingApproval"] else "overdue" if a["overdue"] else "upcoming"


def _acts(me, who):  # a team member's action items are the manager's team actions that concern them
    return who["dashboard"]["teamActions"] if who["id"] == me["id"] else [a for a in me["dashboard"]["teamActions"] if a["assigneeId"] == who["id"]]


def team_actions_count(st, rq):  # performance/goals/mobile-dashboard/myteam -> MyTeamActionsCountAndRibbonDataApiBean
    me, who = _owner(st, rq, rq.query("employeeId") or "")
    acts, n = _acts(me, who), int(rq.query("count") or 10)
    out = {}
    for kind in ("overdue", "pending", "upcoming"):
        chosen = [_action(a) for a in acts if _kind(a) == kind]
        out[kind + "Activities"], out[kind + "ActivityCount"] = chosen[:n], len(chosen)
    return {"MobileTeamActivityDTO": out}


def team_actions(st, rq, emp):  # common/teamoverview/planactivities/{id} -> List<ActionItemsBean>
    me, who = _owner(st, rq, emp)
    kind = (rq.query("activitytype") or "").lower().replace("activities", "")  # overdueActivities -> overdue
    chosen = [_action(a) for a in _acts(me, who) if not kind or _kind(a) == kind]
    return _page(chosen, rq.query("pageSize"), rq.query("pageNumber"))[0]


def enrollment_decision(st, rq, course, action):  # learning/enrollments/{courseId}/{approvalAction}
    _, s = st.session(rq.headers)
    verb = action.lower()
    if not verb.startswith(("approve", "reject", "deny", "decline")):
        raise error(400, "Unknown approval action " + action)
    acts = s["user"]["dashboard"]["teamActions"]
    for a in acts:
        if a["itemId"] == course and a["pendingApproval"]:
            acts.remove(a)  # decided: it leaves the manager's action items
            return Raw(json.dumps("approved" if verb.startswith("approve") else "rejected").encode(), "application/json")
    raise error(404, "No enrollment waiting for approval with id " + course)


def evaluation_search(st, rq):  # platform/evaluation/search -> ArrayList<Evaluation>, FindCriteria body
    _, s = st.session(rq.headers)
    cond = ((rq.json().get("findCondition") or {}).get("conditionList") or [None, []])[1]
    want = {c["attributeName"]: (c["operator"], c["value"]) for c in cond}
    learner = want.get("learner_id", ("EQ", s["user"]["id"]))[1]
    _owner(st, rq, learner)
    hits = []
    for e in st.by_id[learner]["dashboard"].get("evaluations", []):
        fields = {"registration_id": e["registrationId"], "learner_id": learner, "status": e["status"]}
        if all((fields.get(k) == v) == (op == "EQ") for k, (op, v) in want.items()):
            hits.append({k: e[k] for k in ("id", "status", "contentFormat", "subscriptionId", "contextId", "heldCertification")})
    return hits[:int(rq.query("pageSize") or 1)]


def catalog_meta(st, rq):  # app.di.viewmodel.CatalogMetaFetcher -> CatalogMetaParser: the seed catalog's ribbons
    st.session(rq.headers)
    return [{"endPointUrl": "/Portal/api/learning/mobile/catalogribbon/%d?sortBy=name" % (i + 1), "sequenceNumber": i + 1,
             "title": r["title"], "type": r["type"]} for i, r in enumerate(st.seed.get("catalog", {}).get("ribbons", []))]


# ---------------------------------------------------------------- instructor classes (app.di.factories, app.injection3)


def _taught(st, rq):
    """The seed's classes the session user teaches."""
    _, s = st.session(rq.headers)
    return [k for k in st.seed.get("classes", []) if s["user"]["id"] in k["instructors"]]


def _day(d):  # MM/DD/YYYY -> the date object SabaDateMoshi / LocalizedDate read
    return {"date": int(time.mktime(time.strptime(d, "%m/%d/%Y"))) * 1000, "locale": d, "dateInUserTimeZone": d}


def class_search(st, rq):  # InstructorClassListAPIService.postSearch -> InstructorClassBeanParent {"results":[...]}
    hits = _taught(st, rq)
    fields = {"status": lambda k: "100" if k["statusNumValue"] == 100 else "200", "delivery_id": lambda k: k["deliveryTypeId"],
              "start_date": lambda k: k["startDate"], "end_date": lambda k: k["endDate"]}
    for c in ((rq.json().get("conditions") or [None, []])[1]):
        name, value = c.get("name"), str(c.get("value"))
        if name == "ci_name":
            hits = [k for k in hits if value.strip().lower() in k["name"].lower()]
        elif name in fields:
            hits = [k for k in hits if fields[name](k) == value]
    for param, desc in (("sort_asc", False), ("sort_desc", True)):
        by = rq.query(param)
        if by in ("start_date", "end_date"):
            key = "startDate" if by == "start_date" else "endDate"
            hits = sorted(hits, key=lambda k: time.strptime(k[key], "%m/%d/%Y"), reverse=desc)
        elif by == "name":
            hits = sorted(hits, key=lambda k: k["name"].lower(), reverse=desc)
    items = _page(hits, rq.query("count") or 20, rq.query("startPage") or 1)[0]
    return {"results": [{"id": k["id"], "offeringNumber": k["offeringNumber"], "name": k["name"], "status": k["status"],
                         "statusNumValue": k["statusNumValue"], "startDate": _day(k["startDate"]), "endDate": _day(k["endDate"]),
                         "location": {"displayName": k.get("location")}} for k in items]}


def class_detail(st, rq, cid):  # InstructorClassDetailRequest.fetchClassDetail -> InstructorClassDetailParser
    k = next((k for k in _taught(st, rq) if k["id"] == cid), None)
    if k is None:
        raise error(404, "You do not teach a class with id " + cid)
    sessions = [dict(x, startDate=_day(x["startDate"]), ownerId=k["id"], assignmentType=0) for x in k["sessions"]]
    return {"id": k["id"], "partNo": k["offeringNumber"], "name": k["name"], "status": k["status"],
            "statusNumValue": k["statusNumValue"], "price": None, "offeringPrices": None,
            "language": {"displayName": k["language"]}, "location": {"displayName": k.get("location")},
            "facility": {"displayName": k["facility"]} if k.get("facility") else None,
            "deliveryType": {"displayName": k["deliveryType"]}, "max_book": k["maxBook"],
            "registeredCount": k["registeredCount"], "startDate": _day(k["startDate"]), "endDate": _day(k["endDate"]),
            "actions": ["list", [["action", a] for a in k.get("actions", [])]], "learningAssignments": ["list", sessions],
            "cancelActionAffectedLearnerCout": k["registeredCount"], "deliveredActionAffectedLearnerCount": k["registeredCount"]}


def _preferences(rq):  # "?preferences=type:advisor,beginIndex:1" -> {"type": "advisor", "beginindex": "1"}
    return {k.lower(): v for k, v in (kv.split(":", 1) for kv in (rq.query("preferences") or "").split(",") if ":" in kv)}


def _hash_page(pref, items, row):  # a HashMap page of items; beginindex counts from 1, 30 a page unless limit says
    begin, limit = max(int(pref.get("beginindex", 1)), 1), max(int(pref.get("limit", 30)), 1)
    return {"HashMap": {"currentPage": (begin - 1) // limit + 1, "hasMoreRecords": begin - 1 + limit < len(items),
                        "List": ["list", [row(i) for i in items[begin - 1:begin - 1 + limit]]]}}


def _from_index(rq, items):  # beginindex counts from 1
    pref = _preferences(rq)
    begin = max(int(pref.get("beginindex") or 1), 1) - 1
    return ["list", items[begin:begin + int(pref.get("limit") or 20)]]


def _person_card(st, rq, u):
    host = rq.headers.get("Host", "localhost")
    return {"id": u["id"], "guid": u["id"], "name": u["firstName"] + " " + u["lastName"], "job": u.get("jobTitle") or "",
            "pictureURL": "https://%s/stub-people/%s.png" % (host, u["id"]) if u.get("pictureColor") else ""}


def connections(st, rq, person):  # app.api.MyConnectionsRequest -> app.response.AttendeeListHandler: ["list",[{id,guid,name,job,pictureURL}]]
    st.session(rq.headers)
    owner = st.by_id.get(person)
    if owner is None:
        raise error(404, "No person with id " + person)
    return _from_index(rq, [_person_card(st, rq, st.by_id[i]) for i in owner.get("following", []) if i in st.by_id])


def suggested_connections(st, rq):  # app.api.SuggestedPeopleRequest -> app.response.PersonListParser: ["list",[{target:{id,displayName},...}]]
    _, s = st.session(rq.headers)
    me = st.by_id.get(rq.query("personId") or "", s["user"])
    out = []
    for u in st.seed["users"]:
        if u is not me and u["id"] not in me.get("following", []):
            card = _person_card(st, rq, u)
            out.append({"target": {"id": u["id"], "displayName": card.pop("name")}, **card})
    return _from_index(rq, out)


def _group_entry(st, g, me):  # one group as app.response.GroupListParser reads it
    member, public = me["id"] in g["members"], g["visibility"].upper() == "PUBLIC"
    return {"pictureURL": "", "memberCount": len(g["members"]),
            "groupDetail": {"id": g["id"], "name": g["name"], "description": g.get("description", ""), "visibility": g["visibility"],
                            "canStartDiscussion": member, "canContributeFile": member, "personDefaultGroup": False,
                            "systemCommunity": bool(g.get("systemCommunity")), "allowWorkspace": bool(g.get("allowWorkspace")),
                            "owner": {"id": g["owner"], "name": st.by_id[g["owner"]]["firstName"] + " " + st.by_id[g["owner"]]["lastName"]}},
            "socialActions": {"join": not member and public, "leave": member and g["owner"] != me["id"],
                              "requestToJoin": not member and not public, "viewAll": member or public}}


def my_groups(st, rq, person):  # app.api.MyGroupsRequest -> app.response.GroupListParser: ["list",[{groupDetail,...}]]
    _, s = st.session(rq.headers)
    me = st.by_id.get(person) or s["user"]
    return _from_index(rq, [_group_entry(st, g, me) for g in st.seed.get("groups", []) if me["id"] in g["members"]])


def new_groups(st, rq):  # app.api.NewGroupsRequest -> app.response.GroupListParser: the groups the user is not in
    _, s = st.session(rq.headers)
    me = s["user"]
    return _from_index(rq, [_group_entry(st, g, me) for g in st.seed.get("groups", []) if me["id"] not in g["members"]])


def tim_recommendations(st, rq):  # app.activity.TimRecommendationsRequest -> TimApiParser -> TimApiModel
    _, s = st.session(rq.headers)
    n, groups = int(rq.query("groupedCount") or 10), {}

    def item(r):
        return {"itemId": r["itemId"], "itemType": r["itemType"], "name": r["name"], "recommendationId": r["recommendationId"],
                "description": r.get("description"), "extendedData": {"ownerPicture": r.get("ownerPicture")}}
    for r in st.seed.get("recommendations", []):
        groups.setdefault(r["itemType"], []).append(item(r))
    return {"ownerId": s["user"]["id"], "canCurrentPersonAssessSkill": False,
            "recommenderStatus": {"percentComplete": 100, "smartnessLevel": "HIGH"},
            "topItems": [item(r) for r in st.seed.get("recommendations", []) if r.get("top")],
            "groupedItems": {k: v[:n] for k, v in groups.items()}}


def skill_list(st, rq, emp):  # data.SkillsRepository.getSkills -> di.factory.zp.SkillDataParser -> SkillDataHolder
    _, who = _owner(st, rq, emp)
    items, groups, sources = who["dashboard"]["skills"], {}, {}

    def band(k):
        return "BELOWAVERAGE" if k["heldLevel"] < k["requiredLevel"] else "AVERAGE" if k["heldLevel"] == k["requiredLevel"] else "ABOVEAVERAGE"
    data = []
    for k in items:
        groups[k["groupId"]], sources[k["sourceId"]] = k["groupName"], k["sourceName"]
        data.append({"id": k["id"], "name": k["name"], "groupName": k["groupName"], "progress": {"key": band(k)},
                     "heldLevel": k["heldLevel"], "requiredLevel": k["requiredLevel"], "maximumLevel": k["maximumLevel"],
                     "pendingApproval": k.get("pendingApproval", False), "sourceType": k["sourceType"], "sourceName": k["sourceName"],
                     "sources": {"@type": "map", k["sourceId"]: k["sourceName"]}, "groups": {"@type": "map", k["groupId"]: k["groupName"]},
                     "plans": {"@type": "map"}})
    pairs = lambda m: ["list", [{"key": i, "value": n} for i, n in m.items()]]
    return {"data": ["list", data],
            "summary": ["list", [{"key": b, "count": sum(1 for k in items if band(k) == b)} for b in ("BELOWAVERAGE", "AVERAGE", "ABOVEAVERAGE")]],
            "filters": {"groups": pairs(groups), "source": pairs(sources), "plan": pairs({})}}


# ---------------------------------------------------------------- workspaces and video channels


def _dated(stamp):  # a seed time "YYYY-MM-DDTHH:MM" (UTC) as the app's {"DateWithLocale":{...}} (MM/DD/YYYY, hh:mm a)
    from datetime import datetime, timezone
    t = datetime.strptime(stamp, "%Y-%m-%dT%H:%M").replace(tzinfo=timezone.utc)
    day, hour = t.strftime("%m/%d/%Y"), t.strftime("%I:%M %p")
    return {"DateWithLocale": {"date": int(t.timestamp() * 1000), "locale": day, "timeInLocale": hour,
                               "dateInUserTimeZone": day, "timeInUserTimeZone": hour}}


def _name(st, emp):
    u = st.by_id[emp]
    return u["firstName"] + " " + u["lastName"]


def _workspace(st, wid):
    for w in st.seed.get("workspaces", []):
        if w["id"] == wid:
            return w
    raise Fail(404, {"SabaException": {"errorMessage": "Workspace not found."}})


def workspace_detail(st, rq, wid):  # app.social.WorkspaceDetailLoader -> app.mapping.WorkspaceDetailParser (WorkspaceDetailBean)
    st.session(rq.headers)
    w, pref = _workspace(st, wid), _preferences(rq)
    begin = int(pref.get("beginindex", 0))
    children = [c for c in st.seed["workspaces"] if c.get("parentId") == wid][begin:begin + int(pref.get("limit", 50))]

    def person(emp, role):
        return {"id": emp, "name": _name(st, emp), "type": "person", "role": role, "pictureUrl": None}
    body = {"RestWorkspaceDetail": {
        "id": w["id"], "name": w["name"], "updatedOn": _dated(w["updatedOn"]), "avgRating": w.get("avgRating"),
        "totalPageCount": len(w.get("pages", [])), "announcementText": w.get("announcementText"), "text": w.get("text"),
        "owner": person(w["owner"], "Owner"),
        "childWorkspaces": ["list", [{"id": c["id"], "name": c["name"], "shortName": c.get("shortName"), "updatedBy": _name(st, c["updatedBy"]),
                                      "avgRating": c.get("avgRating"), "totalPageCount": len(c.get("pages", [])),
                                      "updatedOn": _dated(c["updatedOn"])} for c in children]],
        "coOwners": ["list", [person(e, "Co-owner") for e in w.get("coOwners", [])]],
        "contributors": ["list", [person(e, "Contributor") for e in w.get("contributors", [])]]}}
    # The parser drops the "list" markers by plain text replacement, which needs the compact form.
    return Raw(json.dumps(body, separators=(",", ":")).encode(), "application/json; charset=utf-8")


def workspace_pages(st, rq, selection, wid):  # app.social.PageListingRequest -> app.mapping.PageListingParser
    st.session(rq.headers)
    pages = list(_workspace(st, wid).get("pages", []))
    if selection == "whatsnew":
        pages.sort(key=lambda g: g["updatedOn"], reverse=True)
    elif selection == "popular":
        pages.sort(key=lambda g: g["totalViewCount"], reverse=True)
    else:
        raise error(400, "Unknown page selection " + selection)
    return _hash_page(_preferences(rq), pages, lambda g: {
        "id": g["id"], "name": g["name"], "type": "page", "updatedBy": _name(st, g["updatedBy"]),
        "updatedOn": _dated(g["updatedOn"]), "createdOn": _dated(g["createdOn"]),
        "createdBy": {"id": g["createdBy"], "name": _name(st, g["createdBy"]), "type": "person"},
        "status": g["status"], "statusDisplayName": g["status"].capitalize(),
        "socialProfileDetail": {"averageRating": g.get("averageRating"), "totalPeopleRated": g.get("totalPeopleRated", 0),
                                "totalComments": g.get("totalComments", 0), "totalViewCount": g["totalViewCount"]}})


def video_channels(st, rq, emp):  # app.api.VideoChannelListRequest -> app.response.ChannelListHandler: the channels the user may see
    _, s = st.session(rq.headers)
    if emp != s["user"]["id"]:
        raise error(403, "You cannot list another person's channels.")
    seen = [c for c in st.seed.get("videoChannels", [])
            if c["visibility"] == "Public" or emp == c["owner"] or emp in c.get("members", [])]
    return {"ArrayList": ["list", [{"pictureURL": "", "socialProfileDetail": {"averageRating": c.get("averageRating", 0)},
                                    "channelDetail": {"id": c["id"], "name": c["name"], "description": c["description"],
                                                      "visibility": c["visibility"], "owner": {"id": c["owner"], "name": _name(st, c["owner"])},
                                                      "createdOn": _dated(c["createdOn"])}} for c in seen]]}


# ---------------------------------------------------------------- catalog items (app.catalog2, app.inject.course)


def _course(st, cid):
    for c in st.seed.get("catalog", {}).get("courses", []):
        if c["id"] == cid:
            return c
    raise error(404, "No learning item with id " + cid)


def catalog_ribbon(st, rq, seq):  # CatalogLearningFetcher (a LEARNING_LIST ribbon's endPointUrl) -> CatalogLearningParser
    st.session(rq.headers)
    ribbons = st.seed.get("catalog", {}).get("ribbons", [])
    if not 0 < int(seq) <= len(ribbons):
        raise error(404, "No catalog ribbon " + seq)
    size, number = int(rq.query("pageRecords") or 12), int(rq.query("pageNo") or 1)
    items = [_course(st, i) for i in ribbons[int(seq) - 1]["items"]]
    hits = [{"learningEvent": {"id": c["id"], "displayName": c["title"]}, "learningEventType": c["learningEventType"],
             "priceRange": c["priceRange"], "numberOfClasses": c["numberOfClasses"], "averageRating": c["averageRating"],
             "courseImageUrl": None, "showWeb2_0_actions": False} for c in items[(number - 1) * size:number * size]]
    return {"currentPageNumber": number, "pageSize": size, "hasMoreRecords": len(items) > number * size, "searchResults": hits}


def course_detail(st, rq, cid):  # app.di.course.LearningEventsRepository -> LearningEventParser (CourseDetailBean)
    st.session(rq.headers)
    c = _course(st, cid)
    return {"id": c["id"], "learningEventId": c["id"], "title": c["title"], "version": c["version"], "description": c["description"],
            "imageURL": "", "recurring": False, "registered": False, "completed": False, "showWeb2_0_actions": False,
            "socialProfile": {"averageRating": c["averageRating"], "totalPeopleRated": 0}}


def course_attachments(st, rq):  # app.di.course.AttachmentRepository -> AttachmentModelParser: the item's attachments
    st.session(rq.headers)
    return _course(st, rq.query("ownerId") or "")["attachments"]


def ui_profile(st, rq, emp):  # app.api3.ProfileAclFetcher -> ProfileApiParser (ProfileACLMapper): {id, pictureURL, section:[...], values:{...}}
    _, s = st.session(rq.headers)
    u = st.by_id.get(emp)
    if u is None:
        raise error(404, "No person with id " + emp)
    own = u is s["user"]

    def ref(p):
        return {"id": p["id"], "displayName": _name(st, p["id"])}

    def section(i, name, title, labels):  # the section's metadata: what the user may see and edit
        return {"sectionName": name, "sectionTitle": title, "sectionDisplaySequence": i, "canViewSection": True,
                "canEditSection": own, "isMultiValued": False,
                "attributes": [{"name": n, "attributeUILabel": label, "displaySequence": j, "datatype": "String", "canDisplay": True,
                                "canEdit": own, "isRequired": n in ("fname", "lname"), "isLov": False, "size": 255} for j, (n, label) in enumerate(labels)]}
    job = {"displayName": u.get("jobTitle")}
    zone = next((z for z in st.seed["timezones"] if z["id"] == u.get("timezone")), None)
    managers = [ref(m) for m in st.seed["users"] if emp in m.get("team", [])]
    body = {"id": u["id"], "pictureURL": _person_card(st, rq, u)["pictureURL"],
            "section": [section(1, "BasicDetail", "Basic details", [("fname", "First name"), ("mname", "Middle name"), ("lname", "Last name")]),
                        section(2, "JobInfo", "Job information", [("job_title", "Business card title"), ("jobtype_id", "Job"),
                                                                  ("company_id", "Organization"), ("manager_id", "Manager"),
                                                                  ("directReport", "Direct reports")]),
                        section(3, "BusinessContact", "Business contact", [("addr1", "Address"), ("city", "City"), ("workphone", "Work phone"),
                                                                                 ("email", "Email"), ("timezone_id", "Time zone")]),
                        section(5, "ObjectiveElement", "Career objective", [("shortTermAspirations", "Short-term aspirations"),
                                                                            ("longTermAspirations", "Long-term aspirations")]),
                        section(4, "OnlinePerson", "Online profiles", [("BLOG", "Blog"), ("FACEBOOK", "Facebook"),
                                                                       ("LINKEDIN", "LinkedIn"), ("OTHER", "Other")])],
            "values": {"BasicDetail": {"fname": u["firstName"], "mname": u.get("middleName"), "lname": u["lastName"], "fullname": _name(st, emp),
                                       "username": u["username"], "jobtype_id": job},
                       "JobInfo": {"job_title": u.get("jobTitle"), "jobtype_id": job, "company_id": {"displayName": u.get("org")},
                                   "manager_id": managers[0] if managers else None,
                                   "directReport": [ref(st.by_id[i]) for i in u.get("team", []) if i in st.by_id]},
                       "BusinessContact": {"email": u.get("email"), "addr1": u.get("addr1"), "city": u.get("city"), "workphone": u.get("workphone"),
                                           "timezone_id": {"id": zone["id"], "displayName": zone["displayName"]} if zone else None},
                       "ObjectiveElement": {k: u.get(k) for k in ("shortTermAspirations", "longTermAspirations")},
                       "OnlinePerson": {}}}
    return importlib.import_module("area_profile").more_sections(st, rq, u, own, body)  # the editors' sections


def announcements(st, rq):  # announcements.AnnouncementsApi -> AnnouncementsParser: {"AnnouncementDetail":{...}}, site-wide without teamId
    _, s = st.session(rq.headers)
    team, name = rq.query("teamId"), None
    if team is not None:
        g = next((g for g in st.seed.get("groups", []) if g["id"] == team), None)
        if g is None:
            raise error(404, "Group not found.")
        if g["visibility"].upper() != "PUBLIC" and s["user"]["id"] not in g["members"]:
            raise error(403, "You are not a member of this group.")
        name = g["name"]
    a = next((a for a in st.seed.get("announcements", []) if a.get("teamId") == team), {})
    body = {"AnnouncementDetail": {"description": a.get("description"), "defaultMessage": a.get("defaultMessage"), "teamName": name,
                                   "showDefaultMessage": str(not a.get("description") and bool(a.get("defaultMessage"))).lower()}}
    # The parser takes the object under the AnnouncementDetail wrapper key.
    return Raw(json.dumps(body, separators=(",", ":")).encode(), "application/json; charset=utf-8")


def team_plan_count(st, rq):  # app.di.modules.MyTeamApiService.searchMyTeamResults -> MyTeamResultBean, FindCriteria body
    _, s = st.session(rq.headers)
    me = s["user"]
    cond = ((rq.json().get("findCondition") or {}).get("conditionList") or [None, []])[1]
    want = {c["attributeName"]: c["value"] for c in cond if c.get("operator") == "EQ"}
    if want.get("managerId") != me["id"]:
        raise error(403, "You can list only your own team.")
    relation = {"directManager": "team", "alternateManager": "alternateTeam"}.get(rq.query("context"))
    if relation is None:
        raise error(400, "Unknown team context.")
    text = (want.get("personnameforsearch") or "").lower()
    zones = {z["id"]: z for z in st.seed.get("timezones", [])}
    found = []
    for emp in me.get(relation, []):
        u, z = st.by_id[emp], zones.get(st.by_id[emp]["timezone"], {})
        name = u["firstName"] + " " + u["lastName"]
        if text not in name.lower():
            continue
        counts = {k: sum(1 for a in me["dashboard"]["teamActions"] if a["assigneeId"] == emp and _kind(a) == k)
                  for k in ("pending", "upcoming", "overdue")}
        picture = "https://%s/stub-people/%s.png" % (rq.headers.get("Host", "localhost"), emp) if u.get("pictureColor") else None
        found.append({"basicProfile": {"personId": emp, "firstName": u["firstName"], "lastName": u["lastName"], "fullName": name,
                                       "pictureURL": picture, "managerId": me["id"], "timeZoneName": z.get("displayName"),
                                       "timeZoneJavaId": z.get("nonLocalizedName"), "directTeamCount": len(u.get("team", [])),
                                       "email": u["email"], "jobTitle": u.get("jobTitle"), "locationName": None},
                      "pendingActivitiesCnt": counts["pending"], "upcomingActivitiesCnt": counts["upcoming"],
                      "overdueActivitiesCnt": counts["overdue"]})
    page, more, _ = _page(found, rq.query("pageSize"), rq.query("pageNum"))
    if "application/json" not in (rq.headers.get("Accept") or ""):  # app.api.TeamPlanCountRequest -> TeamMemberHandler: typed list, total
        return {"searchResults": ["java.util.ArrayList", page], "totalRecords": len(found), "hasMoreRecords": more}
    return {"searchResults": page, "pageSize": len(page), "hasMoreRecords": more}


def workspace_listing(st, rq):  # app.social.ListingLoader -> app.mapping.WorkspaceListingParser: the workspaces the selection picks, by name condition
    _, s = st.session(rq.headers)
    me, pref = s["user"]["id"], _preferences(rq)
    mine = {"all": lambda w: True,
            "myworkspaces": lambda w: me == w["owner"] or me in w.get("coOwners", []) or me in w.get("contributors", []),
            "owner": lambda w: me == w["owner"] or me in w.get("coOwners", []),
            "individualcontributor": lambda w: me in w.get("contributors", []),
            "groupcontributor": lambda w: any(me in g["members"] for g in st.seed.get("groups", []) if g["id"] in w.get("groupContributors", []))}
    if pref.get("selectioncriteria") not in mine:
        raise error(400, "Unknown selection criteria " + str(pref.get("selectioncriteria")))
    names = [c.get("value") or "" for c in rq.json().get("conditions", []) if c.get("name") == "name"]
    found = [w for w in st.seed.get("workspaces", []) if mine[pref["selectioncriteria"]](w) and all(n.lower() in w["name"].lower() for n in names)]
    sort = pref.get("sortorder", "recentlyupdated")
    keys = {"recentlyupdated": (lambda w: w["updatedOn"], True), "recentlycreated": (lambda w: w.get("createdOn", w["updatedOn"]), True),
            "titleaz": (lambda w: w["name"].lower(), False), "titleza": (lambda w: w["name"].lower(), True),
            "mostpopular": (lambda w: sum(g["totalViewCount"] for g in w.get("pages", [])), True)}
    if sort not in keys:
        raise error(400, "Unknown sort order " + sort)
    found.sort(key=keys[sort][0], reverse=keys[sort][1])
    return _hash_page(pref, found, lambda w: {"id": w["id"], "name": w["name"], "shortName": w.get("shortName"), "updatedBy": _name(st, w["updatedBy"]),
                                              "avgRating": w.get("avgRating"), "totalPageCount": len(w.get("pages", [])),
                                              "updatedOn": _dated(w["updatedOn"])})


ROUTES = [
    ("GET", r"/siteconfig", siteconfig),
    ("GET", r"/stub-theme/mobileAsset\.zip", theme_zip),
    ("GET", r"/stub-people/([^/]+)\.png", picture),
    ("POST", r"/login/v1/mobile", login),
    ("POST", r"/login/proxylogin", login),
    ("POST", r"/platform/googleauth/generatesecret/?", tfa_secret),
    ("POST", r"/platform/googleauth/generateotp/?", tfa_send),
    ("POST", r"/platform/googleauth/generateOtpForMobile2FA/?", tfa_send),
    ("GET", r"/platform/googleauth/v1/verifyotp", tfa_verify),
    ("GET", r"/platform/googleauth/cancelTwoFactorAuth", tfa_cancel),
    ("GET", r"/platform/auth/password/config", password_config),
    ("GET", r"/platform/auth/password/secretquestions/([^/]+)", secret_questions),
    ("PUT", r"/platform/auth/password", password_recover),
    ("PUT", r"/platform/password/v1/change", password_change),
    ("GET", r"/learning/termscondition/gettcforlogin", terms_for_login),
    ("POST", r"/learning/termscondition/v1/createaudit/([^/?]+)", terms_accept),
    ("POST", r"/learning/termscondition/createaudit/decline/([^/?]+)", terms_decline),
    ("DELETE", r"/login/logout", logout),
    ("GET", r"/platform/mobile/common", common),
    ("GET", r"/content/service/mobile/configuration", content_configuration),
    ("GET", r"/platform/security/businessrules", business_rules),
    ("GET", r"/platform/mobile/timezone", timezones),
    ("GET", r"/sabasocial/socialWeb20Service/getMyTags/?", my_tags),
    ("GET", r"/common/learnerplan/([^/]+)/learnerPlanDataForMobile", learnings),
    ("GET", r"/learning/order/cart/bulkorderconfig/teamorderconfig", team_order_config),
    ("GET", r"/common/recommendations/type/Learning", recommendations),
    ("GET", r"/performance/goals/mobile-dashboard/myteam", team_actions_count),
    ("GET", r"/performance/goals/mobile-dashboard/([^/]+)", goals),
    ("GET", r"/common/competency/mobileDashboardSkills/([^/]+)", skills),
    ("GET", r"/common/teamoverview/planactivities/([^/]+)", team_actions),
    ("PUT", r"/learning/enrollments/([^/]+)/(?!changestatus$)([^/]+)", enrollment_decision),
    ("POST", r"/platform/evaluation/search", evaluation_search),
    ("GET", r"/learning/mobile/catalogmeta", catalog_meta),
    ("POST", r"/learning/offering/resourceOfferings/search", class_search),
    ("GET", r"/learning/offering/mobileGet/([^/]+)/sections:[\w,]+", class_detail),
    ("GET", r"/platform/mobile/connection/([^/]+)", connections),
    ("GET", r"/platform/mobile/suggestedconnections", suggested_connections),
    ("GET", r"/platform/mobile/mygroups/([^/]+)", my_groups),
    ("GET", r"/platform/mobile/newgroups", new_groups),
    ("GET", r"/common/recommendations/top,status,grouped", tim_recommendations),
    ("GET", r"/common/competency/skills/([^/]+)", skill_list),
    ("GET", r"/sabasocial/workspace/([^/]+)", workspace_detail),
    ("GET", r"/sabasocial/page/([^/]+)/additionalinfo/([^/]+)", workspace_pages),
    ("GET", r"/sabasocial/channel/getallchannel/([^/]+)", video_channels),
    ("POST", r"/learning/mobile/catalogribbon/(\d+)", catalog_ribbon),
    ("GET", r"/learning/learningevents/([^/]+)/sections:.*", course_detail),
    ("GET", r"/platform/attachments", course_attachments),
    ("GET", r"/people/([^/]+)/uiprofile", ui_profile),
    ("GET", r"/sabasocial/channel/announcements", announcements),
    ("POST", r"/platform/getTeamPlanCount/searchWithMeta", team_plan_count),
    ("POST", r"/sabasocial/workspace/additionalinfo", workspace_listing),
]


class Raw:
    def __init__(self, data, ctype):
        self.data, self.ctype = data, ctype


def compact(body):  # JSON without blanks: the parsers that drop the typed-list marker `"list",` as plain text need it
    return Raw(json.dumps(body, separators=(",", ":")).encode(), "application/json; charset=utf-8")


def duration(seconds):  # app.model2.Duration (RemainingTimeFormatter.formatShortDuration): weeks, days, hrs, min, sec
    s = max(int(seconds), 0)
    return {"weeks": s // 604800, "days": s % 604800 // 86400, "hrs": s % 86400 // 3600, "min": s % 3600 // 60, "sec": s % 60}


# Each part of the app keeps the endpoints of its jobs in a module of its own beside this file
# (area_<part>.py) with a ROUTES list of the same form, read after the ones above.
sys.modules.setdefault("server", sys.modules[__name__])
for _module in sorted(os.listdir(HERE)):
    if _module.startswith("area_") and _module.endswith(".py"):
        ROUTES += importlib.import_module(_module[:-3]).ROUTES


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    state = None

    def query(self, name, default=None):
        return (parse_qs(urlsplit(self.path).query).get(name) or [default])[0]

    def json(self):
        try:
            return json.loads(self.body or b"{}")
        except ValueError:
            raise error(400, "The request body is not JSON.")

    def handle_one(self):
        self.body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        path = urlsplit(self.path).path
        m = ROOT.match(path)
        sub = m.group(1) if m else path
        status, out = 404, {"errorMessage": "No such resource: " + path}
        for method, pattern, fn in ROUTES:
            hit = re.fullmatch(pattern, sub)
            if hit and (m or fn in (theme_zip, picture)):
                if method != self.command:
                    status, out = 405, {"errorMessage": "Method not allowed"}
                    continue
                try:
                    with self.state.lock:
                        status, out = 200, fn(self.state, self, *hit.groups())
                except Fail as f:
                    status, out = f.status, f.body
                break
        raw = out if isinstance(out, Raw) else Raw(json.dumps(out).encode(), "application/json; charset=utf-8")
        self.send_response(status)
        self.send_header("Content-Type", raw.ctype)
        self.send_header("Content-Length", str(len(raw.data)))
        if status == 200 and self.headers.get("SabaCertificate") in self.state.sessions:  # the session as a cookie too
            self.send_header("Set-Cookie", "SabaCertificate=%s; Path=/; Secure; HttpOnly" % self.headers["SabaCertificate"])
        self.end_headers()
        self.wfile.write(raw.data)

    do_GET = do_POST = do_PUT = do_DELETE = handle_one

    def log_message(self, fmt, *args):
        sys.stderr.write("stand-in: %s\n" % (fmt % args))


def main():
    p = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    p.add_argument("--host", default="127.0.0.1")
    p.add_argument("--port", type=int, default=8443)
    p.add_argument("--data", default=os.path.join(HERE, "seed.json"))
    p.add_argument("--cert", default="target/stub-server/cert.pem")
    p.add_argument("--key", default="target/stub-server/key.pem")
    a = p.parse_args()
    with open(a.data, encoding="utf-8") as f:
        Handler.state = State(json.load(f))
    httpd = ThreadingHTTPServer((a.host, a.port), Handler)
    ctx = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    ctx.load_cert_chain(a.cert, a.key)
    httpd.socket = ctx.wrap_socket(httpd.socket, server_side=True)
    print("stand-in server ready on https://localhost:%d (data %s)" % (httpd.server_address[1], a.data), flush=True)
    try:
        httpd.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
