"""Stand-in endpoints of the profile editors: a section of a person's profile saved through
people/<id>/uiprofile:(<sections>), stored on the seed user and answered with the profile as it now reads; and a
person's business card (people/<id>/profile:Team) from the seed user as it now stands."""
from datetime import datetime, timezone
from email.parser import BytesParser
from itertools import count

from server import Raw, _person_card, compact, error, ui_profile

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
    if "JobInfo" in names and el.get("job_title") is not None:  # JobInfoFragment: the business card title
        if not el["job_title"].strip():
            raise error(400, "Enter the business card title.")
        u["jobTitle"] = el["job_title"].strip()
    if "BusinessContact" in names:
        u.update({k: el[k] for k in CONTACT if k in el})
        if "timezone_id" in el:  # sent without an id (cleared in the editor): no zone
            u["timezone"] = (el["timezone_id"] or {}).get("id")
    if "EducationElement" in names:
        save_education(st, u, el)
    if "ImInfoElement" in names:
        save_im(u, el)
    if "ExternalWorkHistoryElement" in names:
        save_work(u, el)
    if "LanguageElement" in names:
        save_language(st, u, el)
    if "HRInfo" in names:
        save_hr_info(st, u, el)
    if "LanmeDexElement" in names:
        save_career_interest(st, u, el)
    if "CentraElement" in names:
        save_meeting(st, u, el)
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


def save_im(u, el):  # InstantMessengerFragment: an alias (required) of a messenger type (seed profileLovs lovImType)
    alias, kind = (el.get("im_alias") or "").strip(), el.get("im_type")
    if not alias:
        raise error(400, "Enter the messenger id.")
    entries = u.setdefault("instantMessengers", [])
    if any(e["im_alias"] == alias and e["im_type"] == kind and e["id"] != el.get("id") for e in entries):
        raise error(409, "You already have the messenger id " + alias + ".")
    entry = next((e for e in entries if e["id"] == el.get("id")), None)
    if entry is None:
        entry = {"id": "imifo%015d" % next(_ids)}
        entries.append(entry)
    entry.update(im_alias=alias, im_type=kind, flags=(el.get("flags") or {}).get("value") == "true")


def _lov(st, lov, key):
    item = next((i for i in st.seed["profileLovs"].get(lov, []) if i["id"] == key), None)
    return {"id": key, "key": key, "displayName": item["displayName"], "value": item["displayName"]} if item else None


def _date(text):
    ms = int(datetime.strptime(text, "%Y-%m-%d").replace(tzinfo=timezone.utc).timestamp() * 1000)
    return {"date": ms, "locale": text, "dateInUserTimeZone": text}


def save_work(u, el):  # EditWorkHistoryFragment: a job outside the company; its title is required
    title = (el.get("job_title") or "").strip()
    if not title:
        raise error(400, "Enter the job title.")
    start, end = ((el.get(k) or {}).get("value") or None for k in ("start_date", "end_date"))
    if start and end and end < start:
        raise error(400, "The end date is before the start date.")
    entries = u.setdefault("workHistory", [])
    entry = next((e for e in entries if e["id"] == el.get("id")), None)
    if entry is None:
        entry = {"id": "exwhi%015d" % next(_ids)}
        entries.append(entry)
    entry.update({k: el.get(k) for k in ("company_lov", "location", "responsibilities")}, job_title=title, start_date=start, end_date=end)


# Languages (LanguageFragment): the language picked from the site's languages (seed profileLanguages), required and
# listed once; its speaking, reading and writing levels by their ids (seed profileLovs lovLanguageLevel) and notes.
LEVELS = ("speaking_level", "reading_level", "writing_level")


def save_language(st, u, el):
    lang = (el.get("language") or {}).get("id") or ""
    if not lang and not el.get("id"):
        raise error(400, "Pick a language.")
    entries = u.setdefault("languages", [])
    entry = next((e for e in entries if e["id"] == el.get("id")), None)
    lang = lang or entry["language"]
    name = next((x["displayName"] for x in st.seed["profileLanguages"] if x["id"] == lang), None)
    if name is None:
        raise error(400, "No language with id " + lang)
    if any(e["language"] == lang and e is not entry for e in entries):
        raise error(409, "You already have %s in your languages." % name)
    if entry is None:
        entry = {"id": "langu%015d" % next(_ids)}
        entries.append(entry)
    entry.update({k: el.get(k) for k in LEVELS}, language=lang, notes=el.get("notes"))


# Career interests (LanmeDexFragment2): a job type picked from the site's job types (seed profileJobTypes), required and
# listed once, and a description.
def save_career_interest(st, u, el):
    kind = (el.get("job_type_id") or {}).get("id") or ""
    if not kind:
        raise error(400, "Pick a job type.")
    if not any(x["id"] == kind for x in st.seed["profileJobTypes"]):
        raise error(400, "No job type with id " + kind)
    entries = u.setdefault("careerInterests", [])
    entry = next((e for e in entries if e["id"] == el.get("id")), None)
    if any(e["job_type"] == kind and e is not entry for e in entries):
        raise error(409, "You already have this job type in your career interests.")
    if entry is None:
        entry = {"id": "caint%015d" % next(_ids)}
        entries.append(entry)
    entry.update(job_type=kind, description=el.get("description"))


# Meeting information (app.viewmodel2.ProfileEditFragment): the user's conference call details (seed profileMeetings); the
# call number is required, the capacity a whole number; a field the form does not send stays as it was.
MEETING = [("meeting_capacity", "Meeting capacity", False, 4), ("conf_call_number", "Conference call number", True, 30),
           ("conf_call_alt_number", "Alternate number", False, 30), ("conf_call_access_code", "Access code", False, 20),
           ("conf_call_host_code", "Host code", False, 20), ("conf_call_instructions", "Call instructions", False, 500)]


def save_meeting(st, u, el):
    if "conf_call_number" in el and not (el["conf_call_number"] or "").strip():
        raise error(400, "Enter the conference call number.")
    cap = el.get("meeting_capacity")
    if cap is not None:
        cap = (cap.get("value") or "").strip()
        if cap and not cap.isdigit():
            raise error(400, "The meeting capacity must be a whole number.")
    m = st.seed["profileMeetings"].setdefault(u["id"], {"id": "centr%015d" % next(_ids)})
    m.update({k: el[k] for k, _, _, _ in MEETING[1:] if el.get(k) is not None})
    if cap is not None:
        m["meeting_capacity"] = int(cap) if cap else None


ENTRIES = {"LanmeDexElement": "careerInterests", "LanguageElement": "languages", "EducationElement": "education", "ImInfoElement": "instantMessengers",
           "ExternalWorkHistoryElement": "workHistory"}


# HR info (ProfileHrInfoFragment): gender (required), ethnicity and religion by their ids (seed profileLovs), the date of
# birth as yyyy-MM-dd, not in the future, and the legal id.
HR = (("gender", "lovGender"), ("ethnicity", "lovEthnicity"), ("religion", "lovReligion"))


def save_hr_info(st, u, el):
    for key, lov in HR:
        if key in el and el[key] and _lov(st, lov, el[key]) is None:
            raise error(400, "No value %s for %s." % (el[key], key))
    if "gender" in el and not el["gender"]:
        raise error(400, "Pick a gender.")
    born = (el.get("date_of_birth") or {}).get("value") or None
    if born and born > datetime.now(timezone.utc).strftime("%Y-%m-%d"):
        raise error(400, "The date of birth is in the future.")
    hr = u.setdefault("hrInfo", {})
    hr.update({k: el[k] for k, _ in HR if k in el}, **({"ss_no": el["ss_no"]} if "ss_no" in el else {}))
    if "date_of_birth" in el:
        hr["date_of_birth"] = born


def delete_element(st, rq, emp, section, element):  # LanguageListFragment's delete: DELETE people/<id>/uiprofile/<section>/ids:<id>
    _, s = st.session(rq.headers)
    if st.by_id.get(emp) is not s["user"]:
        raise error(403, "You can edit only your own profile.")
    entries = s["user"].get(ENTRIES.get(section, section), [])
    if not any(e["id"] == element for e in entries):
        raise error(404, "No entry " + element)
    entries[:] = [e for e in entries if e["id"] != element]
    return {}


def language_picker(st, rq):  # ProfileFieldLovFragment -> ProfileFieldLovConverter: {"data":[{id, uiname}]} whose name holds the text
    st.session(rq.headers)
    text = (rq.query("searchValue") or "").strip().lower()
    return {"data": [{"id": x["id"], "uiname": x["displayName"]} for x in st.seed["profileLanguages"] if text in x["displayName"].lower()]}


def job_type_picker(st, rq):  # LanmeDexFragment2's job type: the search picker's answer, as language_picker's
    st.session(rq.headers)
    text = (rq.query("searchValue") or "").strip().lower()
    return {"data": [{"id": x["id"], "uiname": x["displayName"]} for x in st.seed["profileJobTypes"] if text in x["displayName"].lower()]}


def _section(name, title, seq, own, attrs):  # attrs: (name, label, datatype, lovId or None, required, size)
    return {"sectionName": name, "sectionTitle": title, "sectionDisplaySequence": seq, "canViewSection": True, "canEditSection": own,
            "isMultiValued": True, "attributes": [{"name": n, "attributeUILabel": label, "displaySequence": j, "datatype": kind,
                                                   "canDisplay": True, "canEdit": own, "isRequired": req, "isLov": lov is not None,
                                                   "lovId": lov, "size": size}
                                                  for j, (n, label, kind, lov, req, size) in enumerate(attrs)]}


def more_sections(st, rq, u, own, body):  # ui_profile's sections of the editors: education, messengers, work history
    body["section"] += [
        _section("EducationElement", "Education", 6, own, [(n, label, "String", lov, False, 255) for n, label, lov in EDUCATION]
                 + [("completion_date", "Completion date", "Date", None, False, 0), ("completion_percent", "Completion (%)", "Integer", None, True, 3)]),
        _section("ImInfoElement", "Instant messengers", 7, own, [("im_type", "Messenger", "String", "lovImType", False, 255),
                                                                 ("im_alias", "Messenger id", "String", None, True, 100),
                                                                 ("flags", "Preferred", "Boolean", None, False, 0)]),
        _section("ExternalWorkHistoryElement", "Previous work history", 8, own, [
            ("job_title", "Job title", "String", None, True, 100), ("company_lov", "Company", "String", "lovCompany", False, 255),
            ("location", "Location", "String", None, False, 100), ("start_date", "Start date", "Date", None, False, 0),
            ("end_date", "End date", "Date", None, False, 0), ("responsibilities", "Responsibilities", "String", None, False, 1000)]),
        dict(_section("HRInfo", "Personal information", 11, own, [(k, k.capitalize(), "String", lov, k == "gender", 255) for k, lov in HR]
                      + [("date_of_birth", "Date of birth", "Date", None, False, 0), ("ss_no", "Legal id", "String", None, False, 20)]),
             isMultiValued=False),
        _section("LanguageElement", "Languages", 10, own, [("language", "Language", "String", None, True, 255)]
                 + [(k, k.split("_")[0].capitalize(), "String", "lovLanguageLevel", False, 255) for k in LEVELS]
                 + [("notes", "Notes", "String", None, False, 200)]),
        _section("LanmeDexElement", "Career interests", 12, own, [("job_type_id", "Job type", "String", None, True, 255),
                                                                  ("description", "Description", "String", None, False, 500)]),
        dict(_section("CentraElement", "Meeting information", 13, own, [("nickName", "Meeting name", "String", None, False, 100)]
                      + [(n, label, "Integer" if n == "meeting_capacity" else "String", None, req, size) for n, label, req, size in MEETING]),
             isMultiValued=False),
        _secondary_address(st, u, own, body["values"])]
    if "uploadedPicture" in u:  # the version in the address, so a new upload is read again
        body["pictureURL"] = "https://%s/Saba/api/businesscomponent/common/profile/%s/profilePicture?v=%d" % (
            rq.headers.get("Host", "localhost"), u["id"], u["uploadedPicture"][2])
    values = body["values"]
    values["EducationElement"] = [
        dict({k: _lov(st, lov, e.get(k)) for k, _, lov in EDUCATION}, id=e["id"], completion_percent=e["completion_percent"],
             completion_date=_date(e["completion_date"]) if e.get("completion_date") else None) for e in u.get("education", [])]
    hr = u.get("hrInfo", {})
    values["HRInfo"] = dict({k + ("String" if k == "gender" else "Display"): (_lov(st, lov, hr.get(k)) or {}).get("displayName") for k, lov in HR},
                            gender=int(hr["gender"]) if hr.get("gender") else None, ethnicity=hr.get("ethnicity"), religion=hr.get("religion"),
                            ss_no=hr.get("ss_no"), date_of_birth=_date(hr["date_of_birth"]) if hr.get("date_of_birth") else None)
    values["LanguageElement"] = [dict({k: _lov(st, "lovLanguageLevel", e.get(k)) for k in LEVELS}, id=e["id"], notes=e.get("notes"),
                                      language=next({"id": x["id"], "displayName": x["displayName"]} for x in st.seed["profileLanguages"]
                                                    if x["id"] == e["language"])) for e in u.get("languages", [])]
    values["CentraElement"] = st.seed["profileMeetings"].get(u["id"])
    values["LanmeDexElement"] = [{"id": e["id"], "description": e["description"], "job_type_id": next(
        {"id": x["id"], "displayName": x["displayName"]} for x in st.seed["profileJobTypes"] if x["id"] == e["job_type"])}
        for e in u.get("careerInterests", [])]
    values["ImInfoElement"] = [{"id": e["id"], "im_alias": e["im_alias"], "flags": e["flags"],
                                "im_type": _lov(st, "lovImType", e["im_type"])} for e in u.get("instantMessengers", [])]
    values["ExternalWorkHistoryElement"] = [
        {"id": e["id"], "job_title": e["job_title"], "company_lov": _lov(st, "lovCompany", e["company_lov"]), "location": e["location"],
         "responsibilities": e["responsibilities"], "functionalExperience": [], "geographicalExperience": [],
         "start_date": _date(e["start_date"]) if e["start_date"] else None, "end_date": _date(e["end_date"]) if e["end_date"] else None}
        for e in u.get("workHistory", [])]
    return body


ADDRESS = [("addr1", "Address"), ("addr2", "Address line 2"), ("city", "City"), ("state", "State"), ("zip", "Postal code"),
           ("country", "Country")]


def _secondary_address(st, u, own, values):  # profile.picture.ProfileAclFragment: served to others only if its owner shows it to all
    home = st.seed["profileSecondaryAddresses"].get(u["id"], {})
    seen = own or home.get("visibleTo") == "all"
    section = _section("SecondaryAddressElement", "Secondary address", 9, own, [(n, label, "String", None, False, 255) for n, label in ADDRESS])
    section.update(isMultiValued=False, canViewSection=seen)
    values["SecondaryAddressElement"] = {n: home.get(n) for n, _ in ADDRESS} if seen else None
    return section


def _own(st, rq, emp):
    _, s = st.session(rq.headers)
    if emp not in st.by_id:
        raise error(404, "No person with id " + emp)
    if st.by_id[emp] is not s["user"]:
        raise error(403, "You can change only your own picture.")
    return s["user"]


def upload_picture(st, rq, emp):  # ProfilePictureRepository: PUT multipart, the cropped picture as its one part
    u = _own(st, rq, emp)
    form = BytesParser().parsebytes(b"Content-Type: " + rq.headers.get("Content-Type", "").encode() + b"\r\n\r\n" + rq.body)
    parts = form.get_payload() if form.is_multipart() else []
    if not parts or not parts[0].get_payload(decode=True):
        raise error(400, "No picture was sent.")
    u["uploadedPicture"] = (parts[0].get_payload(decode=True), parts[0].get_content_type(), u.get("uploadedPicture", (0, 0, 0))[2] + 1)
    return {}


def delete_picture(st, rq, emp):  # ProfilePicRepository: the picture reset, the uploaded one dropped
    _own(st, rq, emp).pop("uploadedPicture", None)
    return {}


def uploaded_picture(st, rq, emp):  # the address ui_profile gives a person with an uploaded picture
    u = st.by_id.get(emp)
    if u is None or "uploadedPicture" not in u:
        raise error(404, "No picture.")
    return Raw(*u["uploadedPicture"][:2])


def lov_list(st, rq, lov):  # ProfileFieldLovFragment2 -> ProfileFieldLovParser: ["list",[{"@type":"map",id,displayName,name}]]
    st.session(rq.headers)
    if lov not in st.seed["profileLovs"]:
        raise error(404, "No list " + lov)
    return compact(["list", [dict({"@type": "map"}, **i) for i in st.seed["profileLovs"][lov]]])


def time_zones(st, rq):  # BusinessContactFragment's time zone -> ProfileFieldLovCollectionParser: {"Collection":[{id, displayName}]}
    st.session(rq.headers)
    return {"Collection": [{"id": z["id"], "displayName": z["displayName"]} for z in st.seed["timezones"]]}


def business_card(st, rq, emp):  # BizProfileRepository -> BizProfileApiModel: {"profile":{"elements":{"Person":[{...}]}}}
    st.session(rq.headers)
    u = st.by_id.get(emp)
    if u is None:
        raise error(404, "No person with id " + emp)
    boss = next((m for m in st.seed["users"] if emp in m.get("team", [])), None)
    return {"profile": {"elements": {"Person": [{
        "id": emp, "fullName": u["firstName"] + " " + u["lastName"], "businessCardTitle": u.get("jobTitle"), "email": u.get("email"),
        "directManager": {"id": boss["id"], "displayName": boss["firstName"] + " " + boss["lastName"]} if boss else None,
        "workphone": u.get("workphone"), "pictureUrl": _person_card(st, rq, u)["pictureURL"] or None,
        "org": {"displayName": u.get("org")}, "username": u["username"]}]}}}


ROUTES = [
    ("GET", r"/people/([^/]+)/profile:Team", business_card),
    ("GET", r"/ui/i18n/timezone", time_zones),
    ("GET", r"/people/getLovList/([^/?]+)", lov_list),
    ("POST", r"/people/([^/]+)/uiprofile:\(([^)]*)\)", update_profile),
    ("DELETE", r"/people/([^/]+)/uiprofile/([^/]+)/ids:([^/?]+)", delete_element),
    ("GET", r"/platform/globalsearch/picker/Language", language_picker),
    ("GET", r"/platform/globalsearch/picker/JobType", job_type_picker),
    ("PUT", r"/businesscomponent/common/profile/([^/]+)/profilePicture", upload_picture),
    ("GET", r"/businesscomponent/common/profile/([^/]+)/profilePicture", uploaded_picture),
    ("DELETE", r"/businesscomponent/common/profile/([^/]+)/profilePic", delete_picture),
]
