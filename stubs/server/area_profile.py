"""Stand-in endpoints of the profile editors (issue 26): a section of a person's profile saved through
people/<id>/uiprofile:(<sections>), stored on the seed user and answered with the profile as it now reads."""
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
    if "ObjectiveElement" in names:
        u.update({k: el[k] for k in ("shortTermAspirations", "longTermAspirations") if k in el})
    return ui_profile(st, rq, emp)


ROUTES = [
    ("POST", r"/people/([^/]+)/uiprofile:\(([^)]*)\)", update_profile),
]
