"""Stand-in endpoints of the check-in jobs (app.checkins*, com.garrinix.screens.checkins, app.performance,
app.inject.repo), part of the stand-in server (server.py loads this module). A check-in's private notes are in the
seed's checkInNotes (id -> {title, description, owner}); a note is changed or deleted by its owner only. The site's
conversation starters are the seed's checkInStarterQuestions; the check-in assistant is a plain stand-in that asks
about the topic's note (seed checkInTopics: id -> {conversation, note}), or about every topic of the conversation; an
open check-in offers it (action generate_questions) where the site has it (seed checkInGenerateQuestions).
"""
import itertools
from datetime import datetime

from server import error, _dated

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
    for c in st.seed.get("checkInConversations", {}).values():  # the note leaves the check-ins it is a topic of
        c["topics"] = [t for t in c["topics"] if t.get("note") != nid]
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


# A manager's check-ins with a team member (seed checkInConversations: id -> {user, manager, status, start, end,
# summary, topics [{topicId, assocId, note or task, comment}]}). Status 100: not started; 200: held (the agenda's topics are
# talked about, commented and the check-in ended); 300: ended, with its summary. The topics are the notes of the
# check-in (topic type 500, the seed's checkInNotes) and tasks of the notes board (topic type 300, the seed's tasks). A
# note its author sees may be edited and deleted; an open check-in's topics offer the assistant where the site has it.
# The time a check-in took (end - start) comes in days, hours and minutes; duration, which the app shows in minutes
# beside any of them or alone, stays 0 so the time reads once.
def _conv(st, cid, c, me):
    def name(emp):
        u = st.by_id[emp]
        return u["firstName"] + " " + u["lastName"]
    notes, tasks, topics = st.seed.get("checkInNotes", {}), st.seed.get("tasks", {}), []
    ask = c["status"] in (100, 200) and st.seed.get("checkInGenerateQuestions")
    for t in c["topics"]:
        n = notes.get(t.get("note"), {"title": "", "description": ""})
        mine = n.get("owner") == me["id"]
        topic = {"topicId": t["topicId"], "assocId": t["assocId"], "canDelete": mine, "topicType": 500,
                 "topicCreatedOn": _dated(c["start"]), "actions": ["list", ["generate_questions"] if ask else []],
                 "checkInItem": {"id": t.get("note"), "title": n["title"], "description": n["description"], "canEdit": mine}}
        if t.get("task") in tasks:  # a task of the notes board (topic type 300)
            k = tasks[t["task"]]
            silo = next(s for s in st.seed["taskSilos"] if s["id"] == k["silo"])
            topic.update(topicType=300, checkInItem={"id": t["task"], "subject": k["subject"], "siloId": k["silo"],
                                                     "siloName": silo["siloname"], "ownerId": k["owner"], "ownerName": name(k["owner"])})
        if t.get("comment") is not None:
            topic["topicComment"] = t["comment"]
        if t.get("revisit"):  # stored by updateDiscussedTopics
            topic.update(revisitStatus=t["revisit"], revisitDuration=t["weeks"])
        topics.append(topic)
    took = int((datetime.strptime(c["end"], "%Y-%m-%dT%H:%M") - datetime.strptime(c["start"], "%Y-%m-%dT%H:%M"))
               .total_seconds() // 60) if c.get("end") else 0
    body = {"conversationId": cid, "userId": c["user"], "userName": name(c["user"]), "userProfilePicUrl": "",
            "managerId": c["manager"], "managerName": name(c["manager"]), "mgrProfilePicURL": "",
            "checkInConversationStatus": c["status"], "topicCount": len(topics),
            "commentCount": len([t for t in c["topics"] if t.get("comment")]), "days": took // 1440, "hours": took // 60 % 24,
            "minutes": took % 60, "duration": 0, "startDate": _dated(c["start"]), "checkInTopics": ["list", topics],
            "actions": ["list", {100: ["can_start", "can_add_topic"], 200: ["can_end", "can_edit", "can_add_topic"]}
                        .get(c["status"], []) + (["conversation_starter"] if c["status"] in (100, 200)
                                                 and st.seed.get("checkInStarterQuestions") else [])
                        + (["generate_questions"] if ask else [])]}
    if c.get("summary") is not None:
        body["summaryComment"] = c["summary"]
    if c.get("end"):
        body["endDate"] = _dated(c["end"])
    return body


def _manages(st, rq, emp):
    me = st.session(rq.headers)[1]["user"]
    if emp != me["id"] and emp not in me.get("team", []):
        raise error(403, "You can see the check-ins of your team only.")
    return me


def _open(st, emp):  # the person's check-in not yet ended
    convs = st.seed.setdefault("checkInConversations", {})
    return next(((k, c) for k, c in convs.items() if c["user"] == emp and c["status"] < 300), (None, None))


def agenda(st, rq):  # AgendaItemsApi -> CheckInAgendaParser: the open check-in and its topics
    emp = rq.query("employeeId")
    me = _manages(st, rq, emp)
    cid, c = _open(st, emp)
    if c is None:
        raise error(404, "No check-in with this person.")
    conv = _conv(st, cid, c, me)
    return {"CheckinAgendaConversationDTO": {"checkInConversationDTO": conv, "checkInTopicDTOS": conv["checkInTopics"]}}


def process_conversation(st, rq, key):  # ConversationProcessor: start (key = the person) or end (key = the check-in)
    import datetime
    now = datetime.datetime.now(datetime.timezone.utc).strftime("%Y-%m-%dT%H:%M")
    convs = st.seed.setdefault("checkInConversations", {})
    if rq.query("isEndConversation") == "false":
        me = _manages(st, rq, key)
        cid, c = _open(st, key)
        if c is None:
            raise error(404, "No check-in with this person.")
        c.update(status=200, start=now)
        return {"CheckInConversationDTO": _conv(st, cid, c, me)}
    c = convs.get(key)
    if c is None:
        raise error(404, "No such check-in.")
    me = _manages(st, rq, c["user"])
    if c["manager"] != me["id"]:
        raise error(403, "Only the person's manager ends a check-in.")
    body = rq.json()
    comments = {a["mAssociationId"]: a["mTopicComment"] for a in (body.get("checkInTopicAssociationDTOS") or ["list", []])[1]}
    for t in c["topics"]:
        if t["assocId"] in comments:
            t["comment"] = comments[t["assocId"]]
    if body.get("summaryComment") not in (None, "null"):
        c["summary"] = body["summaryComment"]
    c.update(status=300, end=c.get("end") or now)
    return {"CheckInConversationDTO": _conv(st, key, c, me)}


REVISIT = {"DO_NOT_REVISIT": 100, "REVISIT_IN_NEXT_CHECKIN": 200, "REVISIT_DURATION": 300}


def update_discussed_topic(st, rq):  # DiscussedTopicsUpdater: a held check-in's topic, its revisit status and comment
    body = rq.json()
    c = st.seed.setdefault("checkInConversations", {}).get(body.get("conversationId"))
    if c is None:
        raise error(404, "No such check-in.")
    if c["manager"] != _manages(st, rq, c["user"])["id"] or c["status"] != 200:
        raise error(403, "Only the manager comments the topics of a held check-in.")
    t = next((t for t in c["topics"] if t["assocId"] == body.get("mAssociationId")), None)
    weeks = (body.get("mRevisitDuration") or [None, 0])[1]
    if t is None or body.get("revisitStatus") not in REVISIT or body.get("checkInTopicRevisitDurationType") != "WEEK" \
            or not isinstance(weeks, int) or weeks < 1:
        raise error(400, "A topic of the check-in, a revisit status and a duration in weeks are needed.")
    comment = body.get("mTopicComment")
    t.update(revisit=REVISIT[body["revisitStatus"]], weeks=weeks, comment=None if comment in (None, "null") else comment)
    return {"mAssociationId": t["assocId"]}


def past_checkins(st, rq, emp):  # PastCheckInsFetcher -> CheckInConversationListParser: {"List": ["list", [...]]}
    me = _manages(st, rq, emp)  # the check-ins held (200, whose summary ends them) and ended, the latest first
    convs = st.seed.setdefault("checkInConversations", {})
    ended = sorted(((k, c) for k, c in convs.items() if c["user"] == emp and c["status"] >= 200),
                   key=lambda kc: kc[1].get("end") or kc[1]["start"], reverse=True)
    return {"List": ["list", [_conv(st, k, c, me) for k, c in ended]]}


def checkin_summary(st, rq, cid):  # CheckInSummaryApi -> CheckInConversationParser
    c = st.seed.setdefault("checkInConversations", {}).get(cid)
    if c is None:
        raise error(404, "No such check-in.")
    return {"CheckInConversationDTO": _conv(st, cid, c, _manages(st, rq, c["user"]))}


ROUTES = [
    ("GET", r"/performance/conversation/getAllConversationAgendaItems", agenda),
    ("POST", r"/performance/conversation/processConversation/([^/?]+)", process_conversation),
    ("POST", r"/performance/conversation/updateDiscussedTopics", update_discussed_topic),
    ("GET", r"/performance/conversation/getPastCheckIns/([^/?]+)", past_checkins),
    ("GET", r"/performance/conversation/getCheckInSummary/([^/?]+)", checkin_summary),
    ("GET", r"/ConversationStarterQuestions/search", starter_questions),
    ("GET", r"/performance/checkin-genai/generateQuestions/([^/]+)", generate_questions),
    ("POST", r"/performance/conversation/createNote/([^/]+)", create_note),
    ("PUT", r"/performance/conversation/updateNote/([^/]+)", update_note),
    ("DELETE", r"/performance/conversation/deleteNote/([^/]+)", delete_note),
]
