"""Stand-in endpoints of the log-in variants and the session (issue 13), read by server.py after its own routes.
Part of the local stand-in server, not the real backend.

Single sign-on: the site's sign-in page, as the browser posts it to the stand-in identity provider, checks the
user and answers the app's callback URL (the intent filter of LoginActivity) that carries a new certificate:
com.garrinix.spc://login/sabacertificate::<certificate>::<user>::<terms to accept>.
"""
import hmac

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


ROUTES = [
    ("POST", r"/login/sso", sso_sign_in),
    ("GET", r"/login/v1/accessToken/isValid", access_token_valid),
]
