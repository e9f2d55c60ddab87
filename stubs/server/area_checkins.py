"""Stand-in endpoints of the check-in jobs (app.checkins*, com.garrinix.screens.checkins, app.performance,
app.inject.repo), part of the stand-in server (server.py loads this module). A check-in's private notes are in the
seed's checkInNotes (id -> {title, description, owner}); a note is changed or deleted by its owner only.
"""
import itertools

from server import error

_ids = itertools.count(1)


def _note(st, rq, nid):
    me = st.session(rq.headers)[1]["user"]
    note = st.seed.setdefault("checkInNotes", {}).get(nid)
    if note is None:
        raise error(404, "Note not found.")
    if note["owner"] != me["id"]:
        raise error(403, "Only the note's author may change it.")
    return note


def create_note(st, rq, uid):  # NoteRequest (action 1, POST CheckInNoteDTO {title, description}) -> the new note
    me = st.session(rq.headers)[1]["user"]
    body = rq.json()
    if not (body.get("title") or "").strip():
        raise error(400, "A note needs a title.")
    nid = "cnote%015d" % next(_ids)
    st.seed.setdefault("checkInNotes", {})[nid] = {"title": body["title"], "description": body.get("description") or "",
                                                   "owner": me["id"], "about": uid}
    return {"noteId": nid, "title": body["title"], "description": body.get("description") or "", "canEdit": True}


def update_note(st, rq, nid):  # NoteRequest (action 2, PUT CheckInNoteDTO {title, description, createdId})
    note, body = _note(st, rq, nid), rq.json()
    if not (body.get("title") or "").strip():
        raise error(400, "A note needs a title.")
    note.update(title=body["title"], description=body.get("description") or "")
    return {"noteId": nid, "title": note["title"], "description": note["description"], "canEdit": True}


def delete_note(st, rq, nid):  # DeleteNoteApi: DELETE, any success body
    _note(st, rq, nid)
    del st.seed["checkInNotes"][nid]
    return {"id": nid}


ROUTES = [
    ("POST", r"/performance/conversation/createNote/([^/]+)", create_note),
    ("PUT", r"/performance/conversation/updateNote/([^/]+)", update_note),
    ("DELETE", r"/performance/conversation/deleteNote/([^/]+)", delete_note),
]
