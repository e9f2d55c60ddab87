"""Stand-in endpoints of the log-in variants and the session, read by server.py after its own routes.
Part of the local stand-in server, not the real backend.

Single sign-on: the site's sign-in page, as the browser posts it to the stand-in identity provider, checks the
user and answers the app's callback URL (the intent filter of LoginActivity) that carries a new certificate:
com.garrinix.spc://login/sabacertificate::<certificate>::<user>::<terms to accept>.

QR log-in: the site's page shows a QR code with a one-time token; the app trades it for an auth token, encrypts that
with the site's public key (a key pair made at each start) and trades it for a certificate.
"""
import base64
import hmac
import secrets

from cryptography.hazmat.primitives.asymmetric import padding, rsa

import server  # server.Raw is defined after the area modules are read: looked up when called
from server import Fail, error

CALLBACK = "com.garrinix.spc://login/sabacertificate::%s::%s::%s"


def sso_sign_in(st, rq):  # the browser's sign-in at the site's identity provider
    site, body = st.seed["site"], rq.json()
    if not (site.get("isSAMLEnabled") or site.get("isOIDCEnabled")):
        raise error(403, "Single sign-on is not enabled for this site.")
    u = st.users.get(str(body.get("user", "")).strip().lower())
    if u is None or not hmac.compare_digest(str(body.get("password", "")), u["password"]):
        raise error(401, "Invalid user name or password.")
    terms = st.terms_pending(u)
    cert = st.open_session(u, ["terms"] if terms else [])
    return server.Raw((CALLBACK % (cert, u["username"], str(terms).lower())).encode(), "text/plain")


def access_token_valid(st, rq):  # token.AccessTokenRequest: "true" while the single sign-on session lives
    try:
        st.session(rq.headers)
    except Fail:
        return server.Raw(b"false", "application/json")
    return server.Raw(b"true", "application/json")


def mpin_token(st, rq):  # app.mpin.MpinTokenRequest -> app.auth2.AuthTokenHandler: {"id","token","userInfo"}
    # The site hands each user a one-time 9-character activation code ("mpinActivationCodes": code -> user).
    name = st.seed.get("mpinActivationCodes", {}).pop(rq.headers.get("activation-token") or "", None)
    if name is None:
        raise error(400, "The activation code is not valid.")
    u = st.user(name)
    tid = secrets.token_hex(8)
    st.mpin_tokens = getattr(st, "mpin_tokens", {})
    st.mpin_tokens[tid] = {"token": secrets.token_urlsafe(24), "user": u, "device": rq.headers.get("device-id")}
    return {"id": tid, "token": st.mpin_tokens[tid]["token"], "userInfo": {"userName": u["username"], "userId": u["id"]}}


def mpin_cert(st, rq):  # app.mpin.MpinCertificateRequest -> app.auth2.TermsConfigHandler: the token JSON buys a certificate
    body = rq.json()
    t = getattr(st, "mpin_tokens", {}).get(str(body.get("id", "")))
    if t is None or not hmac.compare_digest(str(body.get("token", "")), t["token"]):
        raise error(401, "The PIN sign-in is no longer valid. Please activate it again.")
    u, terms = t["user"], st.terms_pending(t["user"])
    return {"sabaCertificate": {"certificate": st.open_session(u, ["terms"] if terms else [])},
            "otherMetadataMap": {"isMetricEnabled": False, "accessTokenValidity": str(st.validity // 60)},
            "termsDetailsDTO": st.seed["terms"] if terms else None}


def mpin_revoke(st, rq, scope, tid):  # app.mpin.MpinRevokeRequest: the earlier token stops working
    getattr(st, "mpin_tokens", {}).pop(tid, None)
    return {}


def _xpress_key(st):  # the site's key pair for QR log-in, made once per server run
    if not hasattr(st, "xpress_key"):
        st.xpress_key = rsa.generate_private_key(public_exponent=65537, key_size=2048)
    return st.xpress_key


def _b64url(n):
    return base64.urlsafe_b64encode(n.to_bytes((n.bit_length() + 7) // 8, "big")).decode().rstrip("=")


def xpress_jwks(st, rq):  # app.login.JwksRepository: {"keys":[{"n","e"}]}, the key the app encrypts its token with
    pub = _xpress_key(st).public_key().public_numbers()
    return {"keys": [{"kty": "RSA", "use": "enc", "n": _b64url(pub.n), "e": _b64url(pub.e)}]}


def xpress_token(st, rq):  # app.login.ActivationTokenRepository: a QR code's one-time token buys an auth token
    # The site's web page shows each user a QR code with a one-time token ("qrLoginTokens": token -> user).
    name = st.seed.get("qrLoginTokens", {}).pop(rq.headers.get("activation-token") or "", None)
    if name is None:
        raise error(400, "The QR code is not valid.")
    u = st.user(name)
    tid = secrets.token_hex(8)
    st.xpress_tokens = getattr(st, "xpress_tokens", {})
    st.xpress_tokens[tid] = {"token": secrets.token_urlsafe(24), "user": u, "device": rq.headers.get("device-id")}
    return {"id": tid, "authToken": st.xpress_tokens[tid]["token"], "userInfo": {"userName": u["username"], "userId": u["id"]}}


def xpress_cert(st, rq):  # app.login.CertificateRepository: the token JSON, its authToken encrypted, buys a certificate
    body = rq.json()
    t = getattr(st, "xpress_tokens", {}).get(str(body.get("id", "")))
    try:
        token = _xpress_key(st).decrypt(base64.b64decode(str(body.get("authToken", ""))), padding.PKCS1v15()).decode()
    except ValueError:
        token = None
    if t is None or token is None or not hmac.compare_digest(token, t["token"]):
        raise error(401, "The QR sign-in is no longer valid. Please scan a new code.")
    return {"sabaCertificate": {"certificate": st.open_session(t["user"], [])}}


ROUTES = [
    ("GET", r"/jwk/mobile_auth/\.well-known/jwks\.json", xpress_jwks),
    ("POST", r"/login/xpresslogin/generatetoken", xpress_token),
    ("POST", r"/login/xpress/generateCert", xpress_cert),
    ("POST", r"/login/mpin/generatetoken", mpin_token),
    ("POST", r"/login/mpin/v1/generateCert", mpin_cert),
    ("DELETE", r"/(login|platform)/mpin/([^/]+)/revoke", mpin_revoke),
    ("POST", r"/login/sso", sso_sign_in),
    ("GET", r"/login/v1/accessToken/isValid", access_token_valid),
]
