"""Stand-in endpoints of the check-in jobs (app.checkins*, com.garrinix.screens.checkins, app.performance,
app.inject.repo), part of the stand-in server (server.py loads this module). A check-in's private notes are in the
seed's checkInNotes (id -> {title, description, owner}); a note is changed or deleted by its owner only. The site's
conversation starters are the seed's checkInStarterQuestions; the check-in assistant is a plain stand-in that asks
about the topic's note (seed checkInTopics: id -> {conversation, note}), or about every topic of the conversation.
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


ASK = ["What went well with %s since we last met?", "What is in the way of %s?", "What help do you need for %s?",
       "What is the next step for %s?"]


def starter_questions(st, rq):  # CheckInQuestionsRepository.getStarterQuestions -> CheckInStarterQuestionBeanForRetro
    st.session(rq.headers)
    return {"results": st.seed.get("checkInStarterQuestions", [])}


def generate_questions(st, rq, conv):  # CheckInQuestionsRepository.generateQuestions -> {"Map":{"questions":[...]}}
    st.session(rq.headers)
    topics = st.seed.get("checkInTopics", {})
    tid = rq.query("topicId")
    chosen = [topics[tid]] if tid in topics else [t for t in topics.values() if t["conversation"] == conv]
    if not chosen:
        raise error(404, "No such check-in topic.")
    notes = st.seed.get("checkInNotes", {})
    subjects = [notes[t["note"]]["title"].lower() for t in chosen if t.get("note") in notes]
    counter = int(rq.query("counter") or 0)  # each new attempt asks other questions first
    return {"Map": {"questions": [ASK[(counter + i) % len(ASK)] % s for s in subjects for i in range(3)]}}


ROUTES = [
    ("GET", r"/ConversationStarterQuestions/search", starter_questions),
    ("GET", r"/performance/checkin-genai/generateQuestions/([^/]+)", generate_questions),
    ("POST", r"/performance/conversation/createNote/([^/]+)", create_note),
    ("PUT", r"/performance/conversation/updateNote/([^/]+)", update_note),
    ("DELETE", r"/performance/conversation/deleteNote/([^/]+)", delete_note),
]
