"""Stand-in endpoints of registering for a certification's path (NorreVioFragment; not the real server).

A certification's paths, their modules and the courses in each (seed `certificationPaths`); the learner's
progress on a path (the registrations in its courses' classes, area_learning_detail); the class each course
suggests (the first with a free seat that the learner is not in); a path's blended programs (none are kept);
and the order that registers the learner in the picked classes and for the certification itself, with the
answers to the order's custom fields (seed `orderMeta`) that the picked classes ask for. An order that picks no
class is refused in its `errors` list.
"""
import json

from area_admin import walk_in
from area_learning_detail import ACTIVE, _offering, _registration
from server import _course, _day, error


def _paths(st, cid):
    return [p for p in st.seed.get("certificationPaths", []) if p["certification"] == cid]


def _path(st, cid, pid):
    for p in _paths(st, cid):
        if p["id"] == pid:
            return p
    raise error(404, "No path %s in certification %s" % (pid, cid))


def _raw(body):  # compact: the parsers take out the list markers by their exact text
    from server import Raw
    return Raw(json.dumps(body, separators=(",", ":")).encode(), "application/json")


def learning_event(st, rq, cid):  # app.certification.LearningEventRepository -> LearningEventParser (CertCurrDetail)
    st.session(rq.headers)
    c = _course(st, cid)
    paths = [{"id": p["id"], "name": p["name"], "defaultPath": i == 0, "recertificationTrack": False,
              "learningModules": ["list", [
                  {"id": m["id"], "name": m["name"], "required": m["required"], "reqdNoOfItems": len(m["courses"]),
                   "waiver": False, "sequence": j + 1, "learningInterventions": ["list", [
                       {"id": "%s-%s" % (m["id"], k), "name": _course(st, k)["title"], "required": m["required"],
                        "learningInterventionElement": {"id": k, "displayName": _course(st, k)["title"]},
                        "learningEventType": _course(st, k)["learningEventType"], "imageURL": "", "waiver": False,
                        "sequence": n + 1, "addToOrder": True} for n, k in enumerate(m["courses"])]]}
                  for j, m in enumerate(p["modules"])]]}
             for i, p in enumerate(_paths(st, cid))]
    return _raw({"id": cid, "title": c["title"], "description": c.get("description", ""), "owner": "", "version": "1",
                 "status": "Available", "auditReason": "", "imageURL": "", "learningEventId": cid,
                 "learningEventType": c["learningEventType"], "securityDomain": {"id": "domin000000000000001",
                                                                                 "displayName": "world"},
                 "paths": ["list", paths], "validTill": 0, "notifyBefore": 0, "availableFrom": _day("01/01/2031"),
                 "recurring": False, "discontinued": False, "targetDays": 365, "completed": False,
                 "publishToCatalog": True, "pastCreditDays": 0, "historyLookupPolicy": "", "learnerCreditsString": "",
                 "recertWindow": 0, "registered": False, "actions": ["list", []],
                 "consumptionStats": {"registrationsCount": 0, "learningEventId": cid, "completedCount": 0,
                                      "completedThisYear": 0}})


def _in_path(st, p, who):  # the learner's registrations in the classes of the path's courses
    courses = {k for m in p["modules"] for k in m["courses"]}
    for r in st.seed.get("registrations", []):
        o = next((o for o in st.seed.get("offerings", []) if o["id"] == r["offering"]), None)
        if r["learner"] == who and o and o["course"] in courses:
            yield r, o


def path_progress(st, rq, cid, pid):  # learning.remote.HeldEventProgressRequest -> RegistrationParser (CertRegistration)
    _, s = st.session(rq.headers)
    who = rq.query("learnerId") or s["user"]["id"]
    p = _path(st, cid, pid)
    rows = {"COMPLETED": [], "ACTIVE": []}
    for r, o in _in_path(st, p, who):
        if r["status"] != "COMPLETED" and r["status"] not in ACTIVE:
            continue
        rows["COMPLETED" if r["status"] == "COMPLETED" else "ACTIVE"].append({
            "deliveryType": {"baseDeliveryType": o["baseDeliveryType"], "id": "eqcat000000000000001",
                             "displayName": o["deliveryType"]},
            "completedByEquivalent": False, "mandatory": True, "completed": r["status"] == "COMPLETED",
            "assignedOn": _day(o["startDate"]), "assignmentId": r["id"], "offeringId": o["id"],
            "eventId": o["offeringNumber"], "learningEventId": o["course"],
            "statusDescription": "Completed" if r["status"] == "COMPLETED" else "Registered", "status": 100,
            "courseEnrollmentStatus": {"name": r["status"], "statusValue": "100"}})
    return {"learnerId": who, "learningEventId": cid, "heldLearningEventId": "", "pathId": pid,
            "completedRegistrations": {"@type": "map", pid: ["list", rows["COMPLETED"]]},
            "inprogressRegistrations": {"@type": "map", pid: ["list", rows["ACTIVE"]]}}


def programs(st, rq):  # app.certification.ProgramSearchRequest: a path's blended programs (none are kept)
    st.session(rq.headers)
    return ["list", []]


def _suggested(st, course, who):  # the first class of the course with a free seat that the learner is not in
    for o in st.seed.get("offerings", []):
        taken = sum(1 for r in st.seed.get("registrations", []) if r["offering"] == o["id"] and r["status"] in ACTIVE)
        if o["course"] == course and taken < o["seats"] and not _registration(st, {"id": who}, o["id"]):
            return o
    return None


def suggested_offerings(st, rq, cid, pid, who):  # app.certification.SuggestedOfferingsParser: intervention id -> class
    st.session(rq.headers)
    out = {"@type": "map"}
    for m in _path(st, cid, pid)["modules"]:
        for k in m["courses"]:
            o = _suggested(st, k, who)
            if o:
                out["%s-%s" % (m["id"], k)] = {
                    "offeringId": o["id"], "eventId": o["offeringNumber"], "courseName": o["name"], "status": -1,
                    "deliveryType": {"baseDeliveryType": o["baseDeliveryType"], "displayName": o["deliveryType"],
                                     "id": "eqcat000000000000001"},
                    "language": {"displayName": o["language"], "id": "lang_000000000000001"},
                    "location": {"displayName": o["location"]}, "hasMoreClasses": False,
                    "price": {"amount": ["java.math.BigDecimal", str(o["price"])], "string": "USD %.2f" % o["price"]}}
    return _raw(out)


def place_order(st, rq):  # OrderDetailRepository -> OrderDetailResponseModel: registers the picked classes
    if rq.json().get("markWalkIn"):  # the same route takes an instructor's walk-in registration
        return walk_in(st, rq)
    _, s = st.session(rq.headers)
    me, item = s["user"], rq.json()["cartItems"][1][0]
    cid = item["event"]["id"]
    c = next((c for c in st.seed.get("certifications", []) if c["id"] == cid and c["learner"] == me["id"]), None)
    if c is None:
        raise error(404, "No certification %s assigned to %s" % (cid, me["id"]))
    picked = [li["selectedLearningItem"] for p in item["event"]["paths"][1] for m in p["learningModules"][1]
              for li in m["learningInterventions"][1] if li["selected"]]
    classes = [_offering(st, x) for x in picked if x.startswith("class")]
    if not classes:
        return _raw({"orderId": None, "warnings": ["list", []], "errors": ["list", [
            {"errType": 2, "errWarnObj": {"id": "140002", "displayName": "Select a class in at least one module."}}]]})
    regs = st.seed.setdefault("registrations", [])
    for o in classes:
        if not _registration(st, me, o["id"]):
            regs.append({"id": "regdw%015d" % (7000 + len(regs) + 1), "offering": o["id"], "learner": me["id"],
                         "status": "REGISTERED"})
    n = sum(1 for x in st.seed["certifications"] if x["held"]) + 1
    path = next(p for p in item["event"]["paths"][1])["id"]
    c["held"], c["status"] = c["held"] or "hcert%015d" % (7300 + n), "Registered"
    c["path"] = {"id": path, "name": _path(st, cid, path)["name"]}
    answers = [(v["name"], v.get("value")) for v in (rq.json().get("customValues") or [0, []])[1]]
    print("stand-in: %s registered for %s in %s%s" % (me["username"], cid, ", ".join(o["id"] for o in classes),
                                                      "".join("; %s=%s" % a for a in answers)), flush=True)
    total = float(sum(o["price"] for o in classes))
    money = {"amountString": "USD %.2f" % total, "amount": ["java.math.BigDecimal", total]}
    return _raw({"orderId": "ordrm%015d" % (7400 + n), "warnings": ["list", []], "errors": ["list", []],
                 "orderDetail": {"orderNumber": "%05d" % (7400 + n), "orderStatus": "Confirmed", "price": money,
                                 "billedTo": {"displayName": me["firstName"] + " " + me["lastName"]},
                                 "totalPrice": money, "totalDiscount": {"amountString": "USD 0.00"}}})


def custom_values_asked(st, rq):  # app.certification.CourseRegCustomValRequest: do the picked classes ask the order's fields
    st.session(rq.headers)
    picked = (rq.json() or [0, []])[1]
    asked = bool(st.seed.get("orderMeta", {}).get("attributes")) and any(
        o["id"] in picked for o in st.seed.get("offerings", []))
    return {"customValuesRequired": asked}


def order_meta(st, rq):  # app.di.course.MetaFetcher -> AttributeDetailsParser (OrderMetaBean): the order's custom fields
    st.session(rq.headers)
    meta = st.seed.get("orderMeta", {"attributes": []})
    return {"sampleData": [{"customValues": {a["name"]: "" for a in meta["attributes"]}}],
            "details": {"attributeDetails": {"name": "Order", "displayName": "Order", "attributes": meta["attributes"]}}}


ROUTES = [
    ("POST", r"/learning/course/getcourseregcustomval", custom_values_asked),
    ("GET", r"/learning/order/meta", order_meta),
    ("GET", r"/learning/learningevents/([^/]+)", learning_event),
    ("GET", r"/learning/heldlearningevent/([^/]+)/path/([^/]+)/progress", path_progress),
    ("POST", r"/platform/programs/search", programs),
    ("GET", r"/learning/learningevents/([^/]+)/path/([^/]+)/learner/([^/]+)/suggestedOfferings", suggested_offerings),
    ("POST", r"/learning/order", place_order),
]
