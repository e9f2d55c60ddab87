"""Stand-in endpoints of assessments: a test or survey launched from My learning (content format 13)
through the assessment launcher: its table of contents, its languages and the player's texts in each, the attempt
(kept per user and subscription, with the answers each navigation syncs), the finish that scores the answers (by the
seed's right answers, each question's topic scored too) and the review of a finished attempt, each answer's result
shown. Seed key `assessments`; the launch URL and player events of the same content come
from area_my_learning.py (seed myLearning.contents). Also the quick poll (seed key `pulse`): its questions by
dimension and the answers each user sends once. Loaded by server.py (area_*.py)."""
import importlib
import json
import time

from server import compact, error

_TYPE = "com.garrinix.assessment.tracking.TrackingKey"


def _find(st, sub):
    for a in st.seed.get("assessments", []):
        if a["subscriptionId"] == sub:
            return a
    return None


def _keyed(st, rq):
    """The session user and the assessment the posted tracking key names."""
    _, s = st.session(rq.headers)
    key = rq.json()
    a = _find(st, key.get("subscriptionId") if isinstance(key, dict) else None)
    if a is None or a["contextId"] != key.get("contextId"):
        raise error(404, "No assessment for this tracking key.")
    return s["user"], a


def content_toc(st, rq, ctx, sub):  # app.assessment2.ContentTocRepository: children[1] lists the lessons
    a = _find(st, sub)
    if a is None:
        return importlib.import_module("area_search").content_toc(st, rq, ctx, sub)  # LXP content, else a course's
    st.session(rq.headers)
    return {"contentItem": {"id": sub, "title": a["name"],
                            "children": ["list", [{"contentItem": {"id": a["lesson"], "title": a["name"]}}]]}}


def player_event(st, rq, kind, ctx, sub, lesson):  # app.assessment2.PlayerEventClient: raiseevent/event/<kind>/...
    return importlib.import_module("area_my_learning").player_event(st, rq, kind, ctx, sub, lesson)


def languages(st, rq):  # AssessLanguagesClient -> AssessLanguagesModel
    u, a = _keyed(st, rq)
    langs = [dict(id=k, displayName=v["displayName"], source=i == 0) for i, (k, v) in enumerate(a["languages"].items())]
    return compact({"allowLanguageChoice": len(langs) > 1, "attemptInProgress": (u["id"], a["subscriptionId"]) in _attempts(st),
                     "defaultLanguage": langs[0], "languageChoices": ["list", langs]})


def lang_strings(st, rq, lang):  # app.assessment.AssessLocalesRepository: the player's texts in that language
    _, a = _keyed(st, rq)
    if lang not in a["languages"]:
        raise error(404, "No language " + lang)
    return [{"bundleKey": k, "bundleValue": v} for k, v in a["languages"][lang]["texts"].items()]


def _attempts(st):
    return st.__dict__.setdefault("attempts", {})


def _result(q, at):  # a finished question's result code (AssessmentUtil.getResultIcon): c right, i wrong, n unanswered
    answer = at["responses"].get(q["id"])
    return "n" if answer in (None, "") else "c" if answer == str(q.get("correct")) else "i"


def _bean(a, at, review=False):
    qs = [{"id": q["id"], "questionId": q["id"], "type": "MULTIPLE_CHOICE", "html": q["text"], "text": q["text"],
           "allowComment": False, "allowNotApplicable": False, "mandatory": q.get("mandatory", False), "latency": 0, "weight": 1.0,
           "response": at["responses"].get(q["id"]), "result": _result(q, at) if review else None, "comment": None,
           "choices": ["list", [{"@type": "choice", "choiceGroup": 0, "correct": review and i == q["correct"], "html": c,
                                 "text": c, "name": None, "ordinal": i, "value": i} for i, c in enumerate(q["choices"])]]}
          for q in a["questions"]]
    return {"@type": "com.garrinix.assessment.player.Attempt", "id": at["id"], "currentPage": at["page"],
            "status": at["status"], "timeSpent": at["timeSpent"], "remoteProctered": False, "resultExam": None,
            "startedOn": {"date": at["startedOn"]}, "unansQuesBtnClicked": False, "versionNo": 1,
            "trackingKey": {"@type": _TYPE, "contextId": a["contextId"], "subscriptionId": a["subscriptionId"]},
            "playerExam": {"@type": "com.garrinix.assessment.player.PlayerExam", "name": a["name"],
                           "assessmentType": a["assessmentType"], "instrumentType": a["instrumentType"],
                           "messages": {"title": a["name"], "introduction": a.get("introduction"), "conclusion": None},
                           "allowNavigation": True, "allowQuestionComments": False, "anonymous": False,
                           "answerFeedbackAllowed": False, "hideAnswersInReview": False, "multipleQuestionsPerPage": False,
                           "partialCreditAllowed": False, "previousAllowed": True, "proctorMode": None,
                           "proctoringRequired": False, "questionCount": len(qs), "questionOrder": None, "questionsPerPage": 1,
                           "recordingInitDateTime": None, "showStructureHeader": False, "showUnansweredQues": a.get("showUnansweredQues", False),
                           "strictTimeLimit": False, "timeLimit": {"mode": "NONE", "timeLimit": 0, "timeoutWarning": 0},
                           "scoring": {"@type": "scoring", "mustPass": True, "passingScore": a["passingScore"], "showTopicResult": False},
                           "questions": ["list", qs], "linkedContentQuestions": None}}


def attempt(st, rq):  # POST content/attempt?languageId= (AssessmentRepository.postAssessment): the open attempt, else a new one
    u, a = _keyed(st, rq)
    if rq.query("languageId") and rq.query("languageId") not in a["languages"]:
        raise error(400, "No language " + rq.query("languageId"))
    key = (u["id"], a["subscriptionId"])
    at = _attempts(st).get(key)
    if at is None or at["status"] != "IN_PROGRESS":
        at = _attempts(st)[key] = {"id": "attmp%015d" % (len(st.__dict__.setdefault("finished", [])) + len(_attempts(st)) + 1),
                                   "page": 0, "status": "IN_PROGRESS", "timeSpent": 0, "responses": {},
                                   "startedOn": int(time.time() * 1000), "user": u["id"], "sub": a["subscriptionId"]}
    return compact(_bean(a, at))


def _mine(st, rq, attempt_id):
    _, s = st.session(rq.headers)
    for at in list(_attempts(st).values()) + st.__dict__.setdefault("finished", []):
        if at["id"] == attempt_id and at["user"] == s["user"]["id"]:
            return at, _find(st, at["sub"])
    raise error(404, "No attempt " + str(attempt_id))


def sync(st, rq):  # AttemptSyncRepository: the page, time and answers of one navigation (AttemptDetail)
    body = rq.json()
    at, _ = _mine(st, rq, body.get("attemptId"))
    if at["status"] != "IN_PROGRESS":
        raise error(409, "This attempt is finished.")
    for q in body.get("questions") or []:
        if isinstance(q, dict) and q.get("questionId"):
            at["responses"][q["questionId"]] = q.get("response")
    at["page"], at["timeSpent"] = body.get("currentPage", at["page"]), body.get("timeSpent") or at["timeSpent"]
    return {}


def _questions(exam):
    qs = exam.get("playerExam", {}).get("questions") or []
    return qs[1] if len(qs) == 2 and qs[0] == "list" else qs


def finish(st, rq):  # AssessmentFinishClient: PUT content/attempt/finish with the whole attempt -> AssessmentScoreCardBean
    body = rq.json()
    at, a = _mine(st, rq, body.get("id"))
    if at["status"] != "IN_PROGRESS":
        raise error(409, "This attempt is finished.")
    if a.get("closesOn") and a["closesOn"] < time.strftime("%Y-%m-%dT%H:%M"):
        raise error(403, "This test closed on " + a["closesOn"] + "; the answers were not scored.")
    for q in _questions(body):
        at["responses"][q.get("questionId")] = q.get("response")
    survey = a["assessmentType"] == "SURVEY"
    score, topics = _score(a["questions"], at), []
    for name in dict.fromkeys(q["topic"] for q in a["questions"] if q.get("topic")):  # each topic's share, in the seed's order
        qs = [q for q in a["questions"] if q.get("topic") == name]
        part = _score(qs, at)
        topics.append({"name": name, "correctAnsweredQuestions": sum(_result(q, at) == "c" for q in qs), "totalQuestions": len(qs),
                       "score": part, "scaledScore": part, "status": "PASS" if part >= a["passingScore"] else "FAIL"})
    at.update(status="COMPLETED" if survey else "PASS" if score >= a["passingScore"] else "FAIL", score=score,
              timeSpent=body.get("timeSpent") or at["timeSpent"])
    del _attempts(st)[(at["user"], at["sub"])]
    st.__dict__.setdefault("finished", []).append(at)
    board = st.by_id[at["user"]]["dashboard"]
    for e in board.get("evaluations", []) if survey else []:  # the filled evaluation is done: its dashboard card completed
        if e["subscriptionId"] == at["sub"]:
            e["status"] = 300
            for i in (i for i in board["learnings"] if i["id"] == e["id"]):
                i.update(status="200", statusDescription="Completed")
    return compact({"isSurvey": survey, "messages": {"passing": a.get("passing"), "failure": a.get("failure")},
            "pendingEval": False, "pendingReview": False, "reviewAllowed": not survey, "score": None if survey else score,
            "scaledScore": None if survey else score, "sectionScoreDisplay": "NONE", "showScorecard": not survey,
            "showSectionScores": False, "status": at["status"], "summaryMax": 100, "summaryMin": 0,
            "summaryScoreDisplay": "PERCENT", "summaryScoreMode": "PERCENT", "timeSpent": at["timeSpent"],
            "topicScoreCard": None if survey else ["list", topics]})


def _score(qs, at):  # the percent of the questions answered rightly
    return round(100.0 * sum(_result(q, at) == "c" for q in qs) / len(qs), 1)


def review(st, rq, attempt_id):  # content/attempt/review/<id>: a finished attempt with its answers and the right ones
    at, a = _mine(st, rq, attempt_id)
    return compact(_bean(a, at, review=at["status"] != "IN_PROGRESS"))


ROUTES = [
    ("GET", r"/content/player/toc/context/([^/]+)/subscription/([^/]+)", content_toc),
    ("POST", r"/content/playerevent/raiseevent/event/(\w+)/context/([^/]+)/subscription/([^/]+)/activity/([^/]+)", player_event),
    ("POST", r"/content/attempt/language/?", languages),
    ("POST", r"/content/attempt/langstrings/([^/]+)", lang_strings),
    ("POST", r"/content/attempt", attempt),
    ("PUT", r"/content/attempt/syncAttemptData", sync),
    ("PUT", r"/content/attempt/finish", finish),
    ("GET", r"/content/attempt/review/([^/]+)", review),
]


# ---------------------------------------------------------------- quick poll (pulse.PulseFragment, seed key `pulse`)


def _pulse_answers(st):
    return st.__dict__.setdefault("pulse_answers", {})  # user id -> the dimensions the user sent


def pulse_questions(st, rq):  # app.api.LearnerQuestionsRequest -> PulseSurveyHandler {"LearnersQuestionDTO"}
    _, s = st.session(rq.headers)
    p = st.seed["pulse"]
    done = s["user"]["id"] in _pulse_answers(st)

    def question(dim, q):
        return {"surveyQuestion": {"questionId": q["id"], "parentId": dim, "surveyId": p["surveyId"],
                                   "questionBean": {"bodyPlain": q["text"], "choices": ["list", [
                                       {"body": c, "ordinal": i} for i, c in enumerate(q.get("choices", []))]]}},
                "pulseQuestionDetails": ["list", [{"id": "%s-%s" % (q["id"], face), "questionType": q["type"],
                                                   "optionalQuestion": q["optional"], "emojiValue": {"key": face},
                                                   "dimension": {"key": dim}} for face in ("HPY", "NEU", "SAD")]]}
    return {"LearnersQuestionDTO": {"canUserProvideFeedback": not done, "canViewedByCurrentLearner": done,
                                    "remainingDaysForFeedBack": str(p["daysBetween"] if done else 0), "currentConfigId": p["configId"],
                                    "dimensionQuestions": {d: ["list", [question(d, q) for q in qs]] for d, qs in p["questions"].items()}}}


def pulse_answer(st, rq, user):  # app.api.SetLearnerResponseRequest: ["list", [one SabaPulseDimensionRespDTO a dimension]]
    _, s = st.session(rq.headers)
    if user != s["user"]["id"]:
        raise error(403, "Answers are taken for the signed-in user only.")
    if user in _pulse_answers(st):
        raise error(409, "You have answered this poll already.")
    body = rq.json()
    dims = body[1] if isinstance(body, list) and len(body) == 2 else None
    if not isinstance(dims, list) or {d.get("dimension") for d in dims} != set(st.seed["pulse"]["questions"]):
        raise error(400, "Expected a response for each dimension.")
    _pulse_answers(st)[user] = {d["dimension"]: {"emoji": d.get("emojiValue"), "answers": {
        a["questionId"]: a.get("questionResponseValue") for a in d["qustRespDTOList"][1]}} for d in dims}
    print("stand-in: quick poll of %s: %s" % (s["user"]["username"], json.dumps(_pulse_answers(st)[user], sort_keys=True)), flush=True)
    return {"LearnerResponseMessageDTO": {"defaultMessage": "Thank you: your answers are in."}}


ROUTES += [
    ("GET", r"/performance/sabapulse/learnerquestions", pulse_questions),
    ("POST", r"/performance/sabapulse/setLearnerResponse/([^/]+)", pulse_answer),
]
