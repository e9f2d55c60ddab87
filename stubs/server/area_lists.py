"""Stand-in endpoints of the site's lists of values, loaded by server.py (area_*.py). Part of the local
stand-in server, not the real backend. A list is the seed's `lists` entry under its id (listi...): its values, each
with an id, a name and a display name. The list-of-values editor (app.lov.LovRepository) reads a list, adds a value,
renames one and deletes one; a name the list already holds is refused. The reject reasons' list is area_recruit.py's."""
from urllib.parse import unquote_plus

from server import compact, error


def _list(st, rq, lid):
    st.session(rq.headers)
    values = st.seed.get("lists", {}).get(lid)
    if values is None:
        raise error(404, "No list of values with id " + lid)
    return values


def _named(values, name, but=None):  # refuses a second value of that name (case-blind)
    if not name.strip():
        raise error(400, "A value needs a name.")
    if any(v["name"].lower() == name.strip().lower() and v["id"] != but for v in values):
        raise error(409, "The list already holds a value named %s." % name.strip())


def values(st, rq, lid):  # FetchValuesRequest -> LovListJsonConverter: ["list",[{"@type":"map",id,name,displayName}]]
    return compact(["list", [{"@type": "map", "id": v["id"], "name": v["name"], "displayName": v["displayName"]}
                             for v in _list(st, rq, lid)]])


def add(st, rq, lid):  # AddValueRequest: POST {name, displayName}
    vals, body = _list(st, rq, lid), rq.json()
    name, shown = body.get("name") or "", (body.get("displayName") or "").strip()
    _named(vals, name)
    vid = "lstvl%015d" % (sum(len(v) for v in st.seed["lists"].values()) + 1)
    vals.append({"id": vid, "name": name.strip(), "displayName": shown or name.strip()})
    print("stand-in: list %s: value %s added (%s)" % (lid, name.strip(), shown), flush=True)
    return {"id": vid}


def update(st, rq, lid, vid):  # UpdateValueRepository: PUT {id, name, displayName}
    vals, body = _list(st, rq, lid), rq.json()
    v = next((v for v in vals if v["id"] == vid), None)
    if v is None:
        raise error(404, "No value %s in the list." % vid)
    name = body.get("name") or ""
    _named(vals, name, vid)
    v["name"], v["displayName"] = name.strip(), (body.get("displayName") or "").strip() or name.strip()
    print("stand-in: list %s: value %s now %s (%s)" % (lid, vid, v["name"], v["displayName"]), flush=True)
    return {"id": vid}


def delete(st, rq, lid):  # DeleteValuesRequest: DELETE ?entryids=<value ids, comma-separated>
    vals = _list(st, rq, lid)
    ids = [i for i in unquote_plus(rq.query("entryids") or "").split(",") if i]
    gone = [v for v in vals if v["id"] in ids]
    if not gone:
        raise error(404, "No such value in the list.")
    for v in gone:
        vals.remove(v)
        print("stand-in: list %s: value %s deleted" % (lid, v["name"]), flush=True)
    return {}


ROUTES = [
    ("GET", r"/list/(?!listi000000000012003/)([^/]+)/values", values),  # not the reject reasons (area_recruit.py)
    ("POST", r"/list/([^/]+)/addvalue", add),
    ("PUT", r"/list/([^/]+)/([^/]+)/updatevalue", update),
    ("DELETE", r"/list/([^/]+)/deletevalues", delete),
]
