"""Stand-in endpoints of the instructor and admin area (issue 30), loaded by server.py after its own routes.
Part of the local stand-in server, not the real backend. Classes are the seed's `classes` (server._taught)."""
from server import _taught, error

# DeliveryStatusDetail.actionName -> the class's status and its number (200: delivered, as the seed's)
_STATUS = {"kDeliveredStatus": ("Delivered", 200), "kCancelledStatus": ("Cancelled", 300)}


def audit_metadata(st, rq):  # ESignatureUtil.openAuditForm: the stand-in site asks no e-signature (NO_AUDIT)
    actions = [{"displayName": a, "auditType": "NO_AUDIT"} for a in
               ("UpdateRosterDeliveryStatus", "changeOfferingStatusForVC", "UpdateRosterDeliveryStatusForBlended")]
    return {"eSignMetadataDTO": {"esignatureEnabled": False, "loginAttempts": 3, "lovEnabled": False},
            "auditMetaDataList": ["list", [{"componentname": rq.query("componentnames") or "",
                                            "auditActions": ["list", actions]}]]}


def change_class_status(st, rq, cid):  # ClassStatusApi.changeClassStatus: deliver or cancel a class the user teaches
    k = next((k for k in _taught(st, rq) if k["id"] == cid), None)
    if k is None:
        raise error(404, "You do not teach a class with id " + cid)
    new = _STATUS.get(rq.json().get("actionName"))
    if new is None or k["statusNumValue"] != 100:
        raise error(400, "The status of class %s cannot be changed." % k["offeringNumber"])
    k["status"], k["statusNumValue"] = new
    k["actions"] = []
    return {}


ROUTES = [
    ("GET", r"/components/auditandesign/metadata", audit_metadata),
    ("POST", r"/learning/offering/([^/]+)/changeClassStatus", change_class_status),
]
