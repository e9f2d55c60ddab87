"""Stand-in endpoints of the learning detail screens (course, class, certification; not the real server).

A course's classes for a learner (seed `offerings`, by `course`), a class's own details, registering for a
class through the cart, a registration's detail and dropping it; a certification's or curriculum's held detail
for a learner (seed `certifications`: status, percent completed, target date, path); the user's goals connected
to a course (seed `courseGoals`, the goals of the user's dashboard). Registrations are kept in memory (seed
`registrations`, grown by the cart): a full class or a second registration is refused as the cart refuses,
in its `errors` list. A learner with an active registration has a class QR code for attendance scans: its
address, and the picture there (a stand-in for a QR code: a grid of the bits of the id's SHA-256, not readable as
QR).
"""
import hashlib
import json
import struct
import time
import zlib

from server import _course, _day, _owner, condition, error

ACTIVE = ("REGISTERED", "INPROGRESS")


def _offering(st, oid):
    for o in st.seed.get("offerings", []):
        if o["id"] == oid:
            return o
    raise error(404, "No class with id " + oid)


def _registration(st, me, oid):  # the user's active registration in the class, or None
    return next((r for r in st.seed.setdefault("registrations", []) if r["offering"] == oid
                 and r["learner"] == me["id"] and r["status"] in ACTIVE), None)


def _completed(st, me, oid):  # the user's completed registration in the class, or None
    return next((r for r in st.seed.get("registrations", []) if r["offering"] == oid and r["learner"] == me["id"]
                 and r["status"] == "COMPLETED"), None)


_STATUS = {"REGISTERED": "Registered", "INPROGRESS": "Registered", "COMPLETED": "Completed"}


def _sessions(o):  # learningassignments: each session of the class
    return ["list", [{"assignmentType": 0, "title": s["title"], "maxAttempts": None, "startTime": s["startTime"],
                      "endTime": s["endTime"], "appliedTimeZone": "UTC", "startDate": _day(s["startDate"]),
                      "endDate": _day(s["startDate"]), "masteryScore": None, "required": True} for s in o["sessions"]]]


def offering_search(st, rq):  # app.di.course.CourseOfferingsRepository -> SearchResults3 (CourseOffering rows)
    _, s = st.session(rq.headers)
    course = condition(rq.json(), "offrgTempId")
    rows = []
    for o in (o for o in st.seed.get("offerings", []) if o["course"] == course):
        reg = _registration(st, s["user"], o["id"]) or _completed(st, s["user"], o["id"])
        active = bool(reg) and reg["status"] in ACTIVE
        rows.append({"id": o["id"], "partNo": o["offeringNumber"], "durationString": o["duration"],
                     "delivery": {"displayName": o["deliveryType"], "baseDeliveryType": o["baseDeliveryType"]},
                     "language": {"displayName": o["language"]}, "trainingUnits": 0, "consumeWithinCert": False,
                     "money": {"string": "USD %.2f" % o["price"], "amount": ["java.math.BigDecimal", o["price"]]},
                     "registrationId": reg and reg["id"], "myRegStatusDescription": reg and _STATUS.get(reg["status"]),
                     "courseEnrollmentStatus": reg and {"name": reg["status"], "statusValue": "100"},
                     "actions": ["list", [{"actionKey": "REGISTRATION_DROP" if active else "OFFERING_REGISTER"}] if active or not reg else []]})
    return {"results": ["list", rows]}


def class_sections(st, rq, oid):  # app.di.course.OfferingSectionsLoader -> OfferingJsonParser (CatalogItem)
    st.session(rq.headers)
    o = _offering(st, oid)
    return {"id": o["id"], "name": o["name"], "offeringNumber": o["offeringNumber"], "description": o["description"],
            "durationString": o["duration"], "priceDisplayString": "USD %.2f" % o["price"],
            "startDateI18n": o["startDate"], "endDateI18n": o["endDate"], "courseVersion": "", "enforced_seq": "",
            "location": {"displayName": o["location"]}, "deliveryType": {"displayName": o["deliveryType"]},
            "language_id": {"displayName": o["language"]}, "price": {"amount": ["java.math.BigDecimal", o["price"]]},
            "offeringTemplate": {"id": o["course"]}, "learningAssignments": _sessions(o)}


def cart(st, rq):  # app.di.course.CartFetcher (not walk-in) -> CartResultParser: orderId, errors, orderDetail
    _, s = st.session(rq.headers)
    me, item = s["user"], rq.json()["cartItems"][1][0]
    o = _offering(st, item["partId"])
    taken = sum(1 for r in st.seed.setdefault("registrations", []) if r["offering"] == o["id"] and r["status"] in ACTIVE)
    refusal = ("You are already registered for this class." if _registration(st, me, o["id"]) else
               "This class is full." if taken >= o["seats"] else None)
    if refusal:
        return {"orderId": "", "warnings": ["list", []],
                "errors": ["list", [{"errWarnObj": {"id": "140001", "displayName": refusal}}]]}
    if o["price"]:  # a paid class waits for its order's payment (area_payment)
        from area_payment import paid_cart
        return paid_cart(st, me, o)
    reg = register(st, me["id"], o["id"])
    n = len(st.seed["registrations"])
    return {"orderId": "ordrm%015d" % (7000 + n), "warnings": ["list", []], "errors": ["list", []],
            "orderDetail": {"price": None, "orderItems": ["list", [{"id": {"id": "ordit%015d" % (7000 + n)},
                                                                   "registration": {"id": reg["id"]}}]]}}


def register(st, learner, offering):  # the learner registered in the class (a free cart, or an order with nothing to pay)
    regs = st.seed.setdefault("registrations", [])
    regs.append({"id": "regdw%015d" % (7000 + len(regs) + 1), "offering": offering, "learner": learner, "status": "REGISTERED"})
    return regs[-1]


def _own(st, rq, rid):
    _, s = st.session(rq.headers)
    for r in st.seed.get("registrations", []):
        if r["id"] == rid and r["learner"] == s["user"]["id"]:
            return r
    raise error(404, "No registration with id " + rid)


def registration_detail(st, rq, rid):  # app.learning3.EnrollmentDetailRepository -> CourseDetail2
    _, s = st.session(rq.headers)
    mine = next((i for i in s["user"]["dashboard"]["learnings"] if i["id"] == rid), None)
    if mine is not None:  # a My learning enrollment (the dashboard's learnings): its course, with no class
        from area_my_learning import _STATUS as listed  # its status as My learning lists it
        _, name, code, _ = listed[mine["status"]]
        return {"classDetail": {"name": mine["title"], "id": mine["associatedObjectId"], "courseVersion": "",
                                "offeringTemplate": {"id": mine["associatedObjectId"]}},
                "registrationInfo": {"statusDescription": mine.get("statusDescription"), "id": {"id": rid},
                                     "enrollmentStatus": {"name": name, "statusValue": code}, "canViewLearnerResult": False,
                                     "evaluationCount": 0, "offeringActionId": rid, "learner": {"id": s["user"]["id"]}},
                "actionsForRegistration": ["list", []]}
    r = _own(st, rq, rid)
    o = _offering(st, r["offering"])
    active = r["status"] in ACTIVE
    return {"classDetail": {"name": o["name"], "id": o["id"], "courseVersion": "", "offeringNumber": o["offeringNumber"],
                            "baseDeliveryType": o["baseDeliveryType"], "language": {"displayName": o["language"]},
                            "deliveryType": {"displayName": o["deliveryType"]}, "offeringTemplate": {"id": o["course"]},
                            "startDate": _day(o["startDate"]), "endDate": _day(o["endDate"]), "status": "Open",
                            "statusNumValue": 100},
            "registrationInfo": {"statusDescription": _STATUS.get(r["status"], "Dropped"), "id": {"id": r["id"]},
                                 "enrollmentStatus": {"name": r["status"], "statusValue": "100" if active else "103"},
                                 "canViewLearnerResult": False, "evaluationCount": 0, "offeringActionId": r["id"],
                                 "learner": {"id": r["learner"]}},
            "actionsForRegistration": ["list", [{"actionKey": "REGISTRATION_DROP"}] if active else []]}


def drop(st, rq, rid):  # app.learning3.EnrollmentDropRequest: an empty body is done, else {"errorMessage"}
    r = _own(st, rq, rid)
    if r["status"] not in ACTIVE:
        return {"errorMessage": "This registration is already dropped."}
    r["status"] = "DROPPED"
    from server import Raw  # defined after the area modules are read
    return Raw(b"", "application/json")


def _certified(st, rq, rid):  # the user's completed registration and the certificate template asked for
    r = _own(st, rq, rid)
    tid = rq.query("certTempId") or ""
    if r["status"] != "COMPLETED" or tid not in {t["id"] for t in st.seed.get("certificateTemplates", [])}:
        raise error(403, "No certificate is issued for this registration.")
    return r, next(t for t in st.seed["certificateTemplates"] if t["id"] == tid)


def certificate_templates(st, rq, rid):  # app.learning3.CertificateTemplateRepository -> CertificateTemplateReferenceModel
    _own(st, rq, rid)
    items = [{"displayName": t["displayName"], "id": t["id"]} for t in st.seed.get("certificateTemplates", [])]
    body = {"itemList": ["list", items], "no": len(items), "certTempId": items[0]["id"] if items else None, "url": None}
    from server import Raw  # compact: the parser takes out the list markers by their exact text
    return Raw(json.dumps(body, separators=(",", ":")).encode(), "application/json")


def certificate_check(st, rq, rid):  # app.learning3.TranscriptCleanUpRequest: any success means issued
    _certified(st, rq, rid)
    from server import Raw
    return Raw(b"", "application/json")


def certificate_print(st, rq, rid):  # app.learning3.TranscriptPrintRepository: the body is the printed certificate's address
    r, t = _certified(st, rq, rid)
    from server import Raw
    return Raw(("https://%s/Saba/api/learning/transcript/%s/certificate.pdf?certTempId=%s"
                % (rq.headers.get("Host", "localhost"), r["id"], t["id"])).encode(), "text/plain")


def certificate_pdf(st, rq, rid):  # a one-page PDF: the template's title, the learner and the class
    r = next((r for r in st.seed.get("registrations", []) if r["id"] == rid and r["status"] == "COMPLETED"), None)
    t = next((t for t in st.seed.get("certificateTemplates", []) if t["id"] == rq.query("certTempId")), None)
    if not r or not t:
        raise error(404, "No certificate " + rid)
    who = st.by_id[r["learner"]]
    lines = [t["displayName"], who["firstName"] + " " + who["lastName"], _offering(st, r["offering"])["name"]]
    text = "BT /F1 24 Tf 72 700 Td " + " 0 -40 Td ".join(
        "(%s) Tj" % x.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") for x in lines) + " ET"
    objs = ["<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length %d >>\nstream\n%s\nendstream" % (len(text), text), "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"]
    out, offsets = b"%PDF-1.4\n", []
    for i, o in enumerate(objs, 1):
        offsets.append(len(out))
        out += ("%d 0 obj\n%s\nendobj\n" % (i, o)).encode("latin-1", "replace")
    xref = len(out)
    out += ("xref\n0 %d\n0000000000 65535 f \n" % (len(objs) + 1) + "".join("%010d 00000 n \n" % x for x in offsets)
            + "trailer\n<< /Size %d /Root 1 0 R >>\nstartxref\n%d\n%%%%EOF\n" % (len(objs) + 1, xref)).encode()
    from server import Raw
    return Raw(out, "application/pdf")


def held_certification(st, rq, emp):  # learning.remote.LearnerSectionsRequest -> CertificationParser (Course)
    _, s = st.session(rq.headers)
    cid = rq.query("certificationid") or ""
    if emp != s["user"]["id"] and emp not in s["user"].get("team", []):
        raise error(403, "You cannot see this person's certifications.")
    held = next((c for c in st.seed.get("certifications", []) if c["id"] == cid and c["learner"] == emp), None)
    person = {"sourceType": "Person", "activitySourceType": {"sourceType": "", "listId": "", "key": ""}, "id": emp,
              "displayName": st.by_id[emp]["firstName"] + " " + st.by_id[emp]["lastName"]}
    detail = {"type": "CERTIFICATION", "id": held and held["held"], "need_recert": False,
              "assignedOnDate": _day(held["assignedOn"] if held else time.strftime("%m/%d/%Y")),
              "owner": person, "certification_id": {"id": cid, "displayName": _course(st, cid)["title"]},
              "status": {"description": held["status"] if held else "Not registered", "intStatus": None, "key": None},
              "targetDate": held and _day(held["targetDate"]),
              "path": held and {"id": held["path"]["id"], "displayName": held["path"]["name"]}}
    return {"@type": "map", cid: {"basicdetail": detail, "percentcompleted": held["percent"] if held else 0, "requirers": None}}


def certification_rows(st, who):  # My learning rows (area_my_learning) of the user's certifications
    return [{"itemType": "CERTIFICATION", "itemId": c["id"], "itemName": _course(st, c["id"])["title"],
             "todoDefinitionId": c["id"], "assigneeId": who["id"], "overdue": False, "itemStatus": "100",
             "itemDisplayStatus": c["status"], "dueDate": _day(c["targetDate"]),
             # a path not yet registered is registered through an order (one-click registration), unless
             # the certification has its modules picked on its registration screen (oneClick false)
             # catalog_id: LearningListFragment opens the certification's detail with it as the learner's id
             "additionalInfo": {"current_status": "INPROGRESS", "catalog_id": who["id"],
                                "payment_required": None if c["held"] or c.get("oneClick") is False else "1"}}
            for c in st.seed.get("certifications", []) if c["learner"] == who["id"]]


def certification_actions(st, who, refs):  # their row actions: an unregistered path may be registered
    return {c["id"]: ["list", [] if c["held"] else [{"actionKey": "CERT_CURRICULUM_REGISTERPATH"}]]
            for c in st.seed.get("certifications", []) if c["learner"] == who["id"] and c["id"] in refs}


def one_click_registration(st, rq, emp):  # app.certification2.OneClickRegistrationRepository -> OrderDetailResponseModel
    _, s = st.session(rq.headers)
    me, cid = s["user"], rq.query("certificationid") or ""
    c = next((c for c in st.seed.get("certifications", []) if c["id"] == cid and c["learner"] == emp), None)
    if emp != me["id"] or c is None:
        raise error(404, "No certification %s assigned to %s" % (cid, emp))
    if c["held"]:
        body = {"orderId": "", "warnings": ["list", []], "errors": ["list", [
            {"errWarnObj": {"id": "140001", "displayName": "You are already registered for this certification."}}]]}
    else:
        n = sum(1 for x in st.seed["certifications"] if x["held"]) + 1
        c["held"], c["status"] = "hcert%015d" % (7300 + n), "Registered"
        money = {"amountString": "USD 0.00", "amount": ["java.math.BigDecimal", 0.0]}
        body = {"orderId": "ordrm%015d" % (7300 + n), "warnings": ["list", []], "errors": ["list", []],
                "orderDetail": {"orderNumber": "%05d" % (7300 + n), "orderStatus": "Confirmed", "price": money,
                                "billedTo": {"displayName": me["firstName"] + " " + me["lastName"]},
                                "totalPrice": money, "totalDiscount": money}}
    from server import Raw  # compact: the parser takes out the list markers by their exact text
    return Raw(json.dumps(body, separators=(",", ":")).encode(), "application/json")


def connected_goals(st, rq, emp, course):  # app.di.course.ConnectedGoalsRepository -> ActivityItemListParser
    _, who = _owner(st, rq, emp)
    linked = [g["goal"] for g in st.seed.get("courseGoals", []) if g["course"] == course]
    return ["list", [{"itemId": g["itemId"], "itemName": g["itemName"], "itemStatus": g["statusId"],
                      "itemDisplayStatus": g["itemDisplayStatus"], "dueDate": _day(g["dueDate"]), "actId": course,
                      "hyperConnected": False} for g in who["dashboard"].get("goals", []) if g["itemId"] in linked]]


def _has_class(st, emp):
    return any(r["learner"] == emp and r["status"] in ACTIVE for r in st.seed.get("registrations", []))


def profile_actions(st, rq, emp):  # app.api3.SocialProfileCardApi -> ProfileActions (own profile)
    _, s = st.session(rq.headers)
    own = emp == s["user"]["id"]
    return {"canChangeProfilePicture": own, "showQRCode": own and _has_class(st, emp)}


def qr_address(st, rq, emp):  # app.api3.QrCodeApi: the body is the address of the QR picture
    _, s = st.session(rq.headers)
    if emp != s["user"]["id"] or not _has_class(st, emp):
        raise error(403, "You have no class QR code.")
    from server import Raw
    return Raw(("https://%s/Saba/api/learning/profile/%s/qr.png" % (rq.headers.get("Host", "localhost"), emp)).encode(),
               "text/plain")


def qr_picture(st, rq, emp):  # 21 x 21 cells of 8 pixels, black where the bit of the id's hash is set
    bits = int.from_bytes(hashlib.sha256(emp.encode()).digest() * 2, "big")
    cells = [[0 if bits >> (y * 21 + x) & 1 else 255 for x in range(21)] for y in range(21)]
    rows = b"".join(b"\x00" + bytes(v for v in row for _ in range(8)) for row in cells for _ in range(8))

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    from server import Raw
    return Raw(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", 168, 168, 8, 0, 0, 0, 0))
               + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""), "image/png")


def sign_off(st, rq, reg):  # app.content.LessonLauncher.signOff (PUT ?action=signoff, routed by area_learning_tasks.action)
    _, s = st.session(rq.headers)
    if reg not in {i["id"] for i in s["user"]["dashboard"]["learnings"]}:
        raise error(404, "No registration " + reg)
    sub = rq.json().get("contentInventoryId")
    c = next((c for c in st.seed.get("myLearning", {}).get("contents", {}).get(reg, []) if c["subscriptionId"] == sub), None)
    done = st.__dict__.setdefault("signedOff", set())
    if c is None or not c.get("signOffRequired") or c["assignmentId"] in done:
        return {"errorMessage": "This item needs no sign-off."}
    done.add(c["assignmentId"])
    print("stand-in: signed off %s by %s" % (c["assignmentId"], s["user"]["id"]), flush=True)
    return {}


ROUTES = [
    ("POST", r"/learning/offering/availableOfferingsNew/search", offering_search),
    ("GET", r"/learning/offering/([^/]+)/sections:learningassignments", class_sections),
    ("POST", r"/learning/order/cart", cart),
    ("GET", r"/learning/enrollments/([^/]+)/sections:.*", registration_detail),
    ("POST", r"/learning/enrollments/([^/]+)/drop", drop),
    ("GET", r"/learning/transcript/([^/]+)/getCertTemplates", certificate_templates),
    ("GET", r"/learning/transcript/([^/]+)/cleanUp", certificate_check),
    ("GET", r"/learning/transcript/([^/]+)/print", certificate_print),
    ("GET", r"/learning/transcript/([^/]+)/certificate\.pdf", certificate_pdf),
    ("GET", r"/learning/heldlearningevent/learner/([^/]+)/sections:.*", held_certification),
    ("POST", r"/learning/heldlearningevent/learner/([^/]+)/oneclickregistration", one_click_registration),
    ("GET", r"/platform/mobile/dashboard/connectedGoals/([^/]+)/([^/]+)", connected_goals),
    ("GET", r"/people/getPersonSocialProfileCard/([^/]+)", profile_actions),
    ("GET", r"/learning/profile/([^/]+)/qr", qr_address),
    ("GET", r"/learning/profile/([^/]+)/qr\.png", qr_picture),
]
