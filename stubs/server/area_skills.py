"""Stand-in endpoints of the skills jobs (app.skills, addskills, app.factory2, app.competencies, app.skills2,
competency, di.injector.zl), part of the stand-in server (server.py loads this module). A person's skills are the rows
of their dashboard (users[].dashboard.skills); what a skill has beyond its row (description, proficiency levels,
assessment model, past assessments, recommended learning) is in the seed's skillDetails, keyed by skill id.
"""
import time

from server import error, _owner, _name


def _skill(st, rq, emp, cid):
    """The skill row of that person (the session user or one of their team) and its details."""
    _, who = _owner(st, rq, emp)
    for k in who["dashboard"]["skills"]:
        if k["id"] == cid:
            return k, st.seed.setdefault("skillDetails", {}).setdefault(cid, {"levels": [], "assessments": []}), who
    raise error(404, "Skill not found.")


def _band(k):
    return "BELOWAVERAGE" if k["heldLevel"] < k["requiredLevel"] else "AVERAGE" if k["heldLevel"] == k["requiredLevel"] else "ABOVEAVERAGE"


def _now():
    t = time.time()
    return {"date": int(t * 1000), "locale": time.strftime("%m/%d/%Y", time.gmtime(t)),
            "dateInUserTimeZone": time.strftime("%m/%d/%Y", time.gmtime(t))}


def _level(d, value):
    names = d["levels"]
    return {"name": names[value - 1] if 0 < value <= len(names) else "", "value": value}


def detail(st, rq, cid):  # competencies/detail/{id}?person= -> app.performance.SkillDetailParser
    k, d, _ = _skill(st, rq, rq.query("person") or "", cid)
    levels = [{"name": n, "description": n, "value": i + 1} for i, n in enumerate(d["levels"])]
    return {"id": k["id"], "name": k["name"], "heldLevel": k["heldLevel"], "requiredLevel": k["requiredLevel"],
            "maximumLevel": k["maximumLevel"], "pendingApproval": k.get("pendingApproval", False),
            "sourceType": k["sourceType"], "sourceName": k["sourceName"], "progress": {"key": _band(k)},
            "description": d.get("description", ""), "shortDescription": d.get("shortDescription", ""),
            "assessmentModel": d.get("assessmentModel", 0), "proficiencyLevels": ["list", levels],
            "actions": ["list", ["COMPETENCY_ASSESS_HELD_LEVEL"] if d.get("selfAssess", True) else []],
            "groups": {"@type": "map", k["groupId"]: k["groupName"]}, "behaviouralDescriptors": None, "attachmentList": None}


def last_assessment(st, rq, emp, cid):  # people/{p}/competencies/{id}/lastassessmentsdetail -> AssessmentHistoryParser
    k, d, _ = _skill(st, rq, emp, cid)
    last = d["assessments"][-1] if d["assessments"] else None
    if last is None:
        raise error(404, "No assessment yet.")
    return {"comments": last.get("comments", ""), "status": 1, "heldLevel": _level(d, last["level"]), "acquiredOn": last["on"]}


def past_assessments(st, rq, emp, cid):  # people/{p}/competencies/{id}/assessmentsPast -> SkillAssessmentParser
    k, d, _ = _skill(st, rq, emp, cid)
    rows = list(reversed(d["assessments"]))
    num, size = int(rq.query("pageNum") or 0), max(int(rq.query("pageSize") or 10), 1)
    page = rows[num * size:(num + 1) * size]
    return {"hasMoreRecords": (num + 1) * size < len(rows), "currentPageNumber": num, "searchResults": [
        {"comments": a.get("comments", ""), "assessmentMethod": {"name": a.get("method", "Self assessment")},
         "maximumProficiencyLevel": k["maximumLevel"], "status": 1, "assessmentLevel": _level(d, a["level"]),
         "assessedBy": {"id": a["by"], "name": _name(st, a["by"]), "pictureURL": None}, "acquiredOnDate": a["on"]}
        for a in page]}


def recommendations(st, rq, emp, cid):  # people/{p}/competencies/{id}/recommendations -> RecommendationParser
    _, d, _ = _skill(st, rq, emp, cid)
    return d.get("recommendations", {})


def assess(st, rq, emp, cid):  # POST people/{p}/competencies/{id} {"heldLevel":{"value":n},"comments":...}
    me = st.session(rq.headers)[1]["user"]
    k, d, _ = _skill(st, rq, emp, cid)
    value = (rq.json().get("heldLevel") or {}).get("value")
    if not isinstance(value, int) or not 0 < value <= k["maximumLevel"]:
        raise error(400, "Choose a level from 1 to %d." % k["maximumLevel"])
    d["assessments"].append({"by": me["id"], "level": value, "comments": rq.json().get("comments") or "", "on": _now()})
    k["heldLevel"] = value
    return {}


def _catalog(st):
    return st.seed.get("skillCatalog", {"groups": [], "skills": []})


def _group_name(st, gid):
    return next((g["name"] for g in _catalog(st)["groups"] if g["id"] == gid), None)


def groups(st, rq):  # POST common/competency/competencyGroup -> SkillGroupListBean
    st.session(rq.headers)
    skills = _catalog(st)["skills"]
    rows = [{"id": g["id"], "name": g["name"], "count": sum(1 for k in skills if k["groupId"] == g["id"]),
             "hasChildCompGroups": False, "default": False} for g in _catalog(st)["groups"]]
    return {"totalResults": len(rows), "hasMoreResults": False, "startIndex": 1, "itemsPerPage": len(rows), "results": rows}


def search_meta(st, rq):  # common/competency/getCompetenciesMetaData?personId= -> SearchSkillsMetaBean
    me, who = _owner(st, rq, rq.query("personId") or "")
    link = lambda label, url: {"label": label, "display": True, "url": url, "required": False, "disabled": False}
    return {"BasicDetailDTO": {"id": who["id"], "attributeList": {
                "skillGroups": link("Skill groups", "/Saba/api/common/competency/competencyGroup"),
                "skillsSearch": link("Skills", "/Saba/api/common/competency/searchSkills")}},
            "PersonDetailDTO": {"personId": who["id"], "profilePictureUrl": None, "jobTitle": who.get("jobTitle"),
                                "name": _name(st, who["id"])}}


def search(st, rq):  # the meta's skillsSearch link ?name=&compGroupId=a,b&startPage=&count= -> SkillListBean
    st.session(rq.headers)
    name, wanted = (rq.query("name") or "").lower(), set(filter(None, (rq.query("compGroupId") or "").split(",")))
    rows = [k for k in _catalog(st)["skills"] if name in k["name"].lower() and (not wanted or k["groupId"] in wanted)]
    start, count = max(int(rq.query("startPage") or 1), 1), int(rq.query("count") or 10)
    page = rows[(start - 1) * count:start * count]
    return {"totalResults": len(rows), "hasMoreResults": start * count < len(rows), "startIndex": start, "itemsPerPage": count,
            "results": [{"id": k["id"], "name": k["name"], "groups": _group_name(st, k["groupId"]), "behaviorIndicatorCount": 0,
                         "proficiencyLevelCount": len(k["levels"])} for k in page]}


def _catalog_skill(st, cid):
    for k in _catalog(st)["skills"]:
        if k["id"] == cid:
            return k
    raise error(404, "Skill not found.")


def person_detail(st, rq):  # POST getPersonCompDetail {"@type":"map", id:["list",[person]]} -> {id: Competency}
    out = {}
    for cid, people in rq.json().items():
        if cid == "@type":
            continue
        k = _catalog_skill(st, cid)
        learners = []
        for emp in people[1]:
            _, who = _owner(st, rq, emp)
            held = next((r for r in who["dashboard"]["skills"] if r["id"] == cid), None)
            learners.append({"employeeId": emp, "requiredLevel": held["requiredLevel"] if held else 0})
        out[cid] = {"learners": learners, "behaviorIndicators": None, "proficiencyLevels": [
            {"id": "%s-%d" % (cid, i + 1), "name": n, "description": n, "value": i + 1} for i, n in enumerate(k["levels"])]}
    return out


def _row(st, who, cid):
    """The person's row of that skill, added from the catalog if they did not have it."""
    for r in who["dashboard"]["skills"]:
        if r["id"] == cid:
            return r
    k = _catalog_skill(st, cid)
    st.seed.setdefault("skillDetails", {}).setdefault(cid, {"description": k.get("description", ""), "levels": k["levels"], "assessments": []})
    r = {"id": cid, "name": k["name"], "groupName": _group_name(st, k["groupId"]), "groupId": k["groupId"], "heldLevel": 0,
         "requiredLevel": 0, "maximumLevel": len(k["levels"]), "sourceName": "Self", "sourceType": "SELF", "sourceId": "self"}
    who["dashboard"]["skills"].append(r)
    return r


def assign(st, rq):  # POST assignSkill ["list",[{competency, personSkillDTO:["list",[{employeeId, requiredLevel}]]}]]
    for a in rq.json()[1]:
        for p in a["personSkillDTO"][1]:
            _, who = _owner(st, rq, p["employeeId"])
            if not 0 < p["requiredLevel"] <= len(_catalog_skill(st, a["competency"])["levels"]):
                raise error(400, "Choose the level you want to reach.")
            r = _row(st, who, a["competency"])
            r["requiredLevel"], r["toImprove"] = p["requiredLevel"], True
    return {}


def bulk_assess(st, rq, emp):  # POST bulkAssessSkills/{id} ["list",[{competencyId, progress:{heldLevelValue, comments}}]]
    _, who = _owner(st, rq, emp)
    for a in rq.json()[1]:
        value = a["progress"]["heldLevelValue"]
        if not 0 < value <= len(_catalog_skill(st, a["competencyId"])["levels"]):
            raise error(400, "Rate every skill.")
        r = _row(st, who, a["competencyId"])
        r["heldLevel"] = value
        st.seed["skillDetails"][r["id"]]["assessments"].append(
            {"by": st.session(rq.headers)[1]["user"]["id"], "level": value, "comments": a["progress"].get("comments", ""), "on": _now()})
    return {}


def _profile_bean(st, who):
    bean = lambda r: {"skillId": r["id"], "name": r["name"], "skillsGraphId": r["id"], "isSkillWithBI": False}
    rows = who["dashboard"]["skills"]
    return {"data": {"detectedSkills": [], "availableActions": {"canAssignSkill": True, "canRemoveSkill": True, "canAssessSkill": True},
                     "notApprovedSkills": [bean(r) for r in rows if r.get("pendingApproval")],
                     "declaredSkills": [bean(r) for r in rows if r["heldLevel"] > 0 and not r.get("ignored")],
                     "toImproveSkills": [bean(r) for r in rows if r.get("toImprove") and not r.get("ignored")],
                     "toIgnoreSkills": [bean(r) for r in rows if r.get("ignored")]}}


def profile_skills(st, rq, emp):  # GET common/competency/profileSkills/{id} -> ProfileSkillsBean
    return _profile_bean(st, _owner(st, rq, emp)[1])


def remove_skills(st, rq, emp):  # POST removeSkills/{id}?context= ["list",[ids]] -> ProfileSkillsBean
    _, who = _owner(st, rq, emp)
    ids = set(rq.json()[1])
    who["dashboard"]["skills"] = [r for r in who["dashboard"]["skills"] if r["id"] not in ids]
    return _profile_bean(st, who)


def ignore_skills(st, rq, emp):  # POST ignoreSkills/{id} ["list",[ids]] -> ProfileSkillsBean
    _, who = _owner(st, rq, emp)
    for cid in rq.json()[1]:
        _row(st, who, cid)["ignored"] = True
    return _profile_bean(st, who)


def _pending(st, rq, cid, emp):
    """A team member's skill row with its self-assessment waiting for the manager, and the manager."""
    me, who = _owner(st, rq, emp)
    row = next((r for r in who["dashboard"]["skills"] if r["id"] == cid and r.get("pendingAssessment")), None)
    if row is None or who["id"] == me["id"]:
        raise error(404, "No skill assessment waiting for your approval.")
    return me, who, row


def approval(st, rq, cid, emp):  # common/competency/{c}/getCompetencyAssessmentApproval/{p}?action= -> CompetencyApprovalBean
    me, who, row = _pending(st, rq, cid, emp)
    a = row["pendingAssessment"]
    person = lambda u: {"personId": u["id"], "profilePictureUrl": None, "jobTitle": u.get("jobTitle"), "name": _name(st, u["id"])}
    return {"currentLevel": row["heldLevel"], "assessedLevel": a["level"], "requiredLevel": row["requiredLevel"], "behaviorIndicators": [],
            "cardDetailList": [{"assessmentDetails": {"assessorId": who["id"], "assessmentType": "SELF", "assessmentId": cid + "-" + who["id"],
                                                      "progress": {"heldLevelValue": a["level"], "comments": a["comments"], "date": a["on"]}},
                                "approvers": [{"approverId": me["id"], "approvalStatus": "PENDING", "approvalStatusValue": "Pending"}]}],
            "personDetailList": [person(me), person(who)]}


def competency_detail(st, rq, cid):  # common/competency/{c}/competencyDetail -> CompetencyDetailsBean
    st.session(rq.headers)
    k = _catalog_skill(st, cid)
    return {"id": cid, "name": k["name"], "competencyTitle": k["name"], "summary": k.get("description", ""), "behaviorIndicators": [],
            "proficiencyLevels": [{"id": "%s-%d" % (cid, i + 1), "name": n, "description": n, "value": i + 1} for i, n in enumerate(k["levels"])]}


def decide(st, rq, cid, emp):  # POST common/competency/{c}/competencyAssessmentApproval/{p}[?action=CHANGE_LEVEL] CompetencyApproverAction
    me, who, row = _pending(st, rq, cid, emp)
    a, body = row["pendingAssessment"], rq.json()
    if rq.query("action") == "CHANGE_LEVEL":  # approve, at the level the manager chose
        level = body.get("newAssessedLevel")
        if not isinstance(level, int) or not 0 < level <= row["maximumLevel"]:
            raise error(400, "Choose a level from 1 to %d." % row["maximumLevel"])
        row["heldLevel"] = level
        st.seed.setdefault("skillDetails", {}).setdefault(cid, {"levels": _catalog_skill(st, cid)["levels"], "assessments": []})["assessments"].append(
            {"by": me["id"], "level": level, "comments": body.get("comments") or a["comments"], "method": "Manager approval", "on": _now()})
    del row["pendingAssessment"]
    row["pendingApproval"] = False
    acts = me["dashboard"]["teamActions"]
    acts[:] = [t for t in acts if not (t.get("todoDefinitionId") == cid and t["assigneeId"] == who["id"])]
    return {}


ROUTES = [
    ("POST", r"/common/competency/competencyGroup", groups),
    ("GET", r"/common/competency/getCompetenciesMetaData", search_meta),
    ("GET", r"/common/competency/searchSkills", search),
    ("POST", r"/common/competency/getPersonCompDetail", person_detail),
    ("POST", r"/common/competency/assignSkill", assign),
    ("POST", r"/common/competency/bulkAssessSkills/([^/]+)", bulk_assess),
    ("GET", r"/common/competency/profileSkills/([^/]+)", profile_skills),
    ("POST", r"/common/competency/removeSkills/([^/]+)", remove_skills),
    ("POST", r"/common/competency/ignoreSkills/([^/]+)", ignore_skills),
    ("GET", r"/competencies/detail/([^/]+)", detail),
    ("GET", r"/people/([^/]+)/competencies/([^/]+)/lastassessmentsdetail", last_assessment),
    ("GET", r"/people/([^/]+)/competencies/([^/]+)/assessmentsPast", past_assessments),
    ("GET", r"/people/([^/]+)/competencies/([^/]+)/recommendations", recommendations),
    ("POST", r"/people/([^/]+)/competencies/([^/]+)", assess),
    ("GET", r"/common/competency/([^/]+)/getCompetencyAssessmentApproval/([^/]+)", approval),
    ("GET", r"/common/competency/([^/]+)/competencyDetail", competency_detail),
    ("POST", r"/common/competency/([^/]+)/competencyAssessmentApproval/([^/]+)", decide),
]
