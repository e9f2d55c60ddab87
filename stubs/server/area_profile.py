"""Stand-in endpoints of the profile editors (issue 26): a section of a person's profile saved through
people/<id>/uiprofile:(<sections>), stored on the seed user and answered with the profile as it now reads."""
from datetime import datetime, timezone
from itertools import count

from server import error, ui_profile

NAMES = {"fname": "firstName", "mname": "middleName", "lname": "lastName"}
CONTACT = ("addr1", "city", "workphone", "email")


def update_profile(st, rq, emp, sections):  # ProfileRepository.updateProfile: {owner:{id}, elements:{...}} -> ProfileApiParser
    _, s = st.session(rq.headers)
    u = st.by_id.get(emp)
    if u is None:
        raise error(404, "No person with id " + emp)
    if u is not s["user"]:
        raise error(403, "You can edit only your own profile.")
    names, el = sections.split(","), rq.json().get("elements") or {}
    if "BasicDetail" in names:
        for key, field in NAMES.items():
            if key in el:
                if key != "mname" and not (el[key] or "").strip():
                    raise error(400, "First and last name are required.")
                u[field] = el[key]
    if "JobInfo" in names and "manager_id" in el:
        boss = (el["manager_id"] or {}).get("id")
        if boss and boss not in st.by_id:
            raise error(400, "No person with id " + boss)
        for m in st.seed["users"]:
            if emp in m.get("team", []) and m["id"] != boss:
                m["team"].remove(emp)
        if boss and emp not in st.by_id[boss].setdefault("team", []):
            st.by_id[boss]["team"].append(emp)
    if "BusinessContact" in names:
        u.update({k: el[k] for k in CONTACT if k in el})
        zone = (el.get("timezone_id") or {}).get("id")
        if zone:
            u["timezone"] = zone
    if "EducationElement" in names:
        save_education(st, u, el)
    if "ObjectiveElement" in names:
        u.update({k: el[k] for k in ("shortTermAspirations", "longTermAspirations") if k in el})
    return ui_profile(st, rq, emp)


# Education (EducationFragment): each entry's lists by the id the editor picked (seed profileLovs), its completion
# date as yyyy-MM-dd and its completion percent, a whole number from 0 to 100.
EDUCATION = [("institute_lov", "Institute", "lovInstitute"), ("institution_type", "Institution type", "lovInstitutionType"),
             ("degree", "Degree", "lovDegree"), ("major_lov", "Major", "lovMajor")]
_ids = count(1)


def save_education(st, u, el):
    pct = ((el.get("completion_percent") or {}).get("value") or "").strip()
    if not pct.isdigit() or int(pct) > 100:
        raise error(400, "Completion must be a whole number from 0 to 100.")
    entries = u.setdefault("education", [])
    entry = next((e for e in entries if e["id"] == el.get("id")), None)
    if entry is None:
        entry = {"id": "educa%015d" % next(_ids)}
        entries.append(entry)
    entry.update({k: el.get(k) for k, _, _ in EDUCATION}, completion_percent=int(pct),
                 completion_date=(el.get("completion_date") or {}).get("value") or None)


def _lov(st, lov, key):
    item = next((i for i in st.seed["profileLovs"].get(lov, []) if i["id"] == key), None)
    return {"id": key, "key": key, "displayName": item["displayName"], "value": item["displayName"]} if item else None


def _date(text):
    ms = int(datetime.strptime(text, "%Y-%m-%d").replace(tzinfo=timezone.utc).timestamp() * 1000)
    return {"date": ms, "locale": text, "dateInUserTimeZone": text}


def more_sections(st, u, own, body):  # ui_profile's sections of the editors: EducationElement
    attrs = [{"name": n, "attributeUILabel": label, "displaySequence": j, "datatype": "String", "canDisplay": True, "canEdit": own,
              "isRequired": False, "isLov": True, "lovId": lov, "size": 255} for j, (n, label, lov) in enumerate(EDUCATION)]
    attrs += [{"name": "completion_date", "attributeUILabel": "Completion date", "displaySequence": 4, "datatype": "Date",
               "canDisplay": True, "canEdit": own, "isRequired": False, "isLov": False, "size": 0},
              {"name": "completion_percent", "attributeUILabel": "Completion (%)", "displaySequence": 5, "datatype": "Integer",
               "canDisplay": True, "canEdit": own, "isRequired": True, "isLov": False, "size": 3}]
    body["section"].append({"sectionName": "EducationElement", "sectionTitle": "Education", "sectionDisplaySequence": 6,
                            "canViewSection": True, "canEditSection": own, "isMultiValued": True, "attributes": attrs})
    body["values"]["EducationElement"] = [
        dict({k: _lov(st, lov, e.get(k)) for k, _, lov in EDUCATION}, id=e["id"], completion_percent=e["completion_percent"],
             completion_date=_date(e["completion_date"]) if e.get("completion_date") else None) for e in u.get("education", [])]
    return body


ROUTES = [
    ("POST", r"/people/([^/]+)/uiprofile:\(([^)]*)\)", update_profile),
]
